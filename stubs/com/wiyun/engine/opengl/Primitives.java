/* Stand-in for the com.wiyun.engine 2D engine (not available): there is no renderer, so primitives draw nothing. */
package com.wiyun.engine.opengl;

import com.wiyun.engine.types.WYLagrangeConfig;

public class Primitives {
	public static void drawPoint(float x, float y) {
	}

	public static void drawLagrange(WYLagrangeConfig config, int segments) {
	}
}
