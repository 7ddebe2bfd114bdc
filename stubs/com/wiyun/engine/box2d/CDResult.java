/* Stand-in for the com.wiyun.engine 2D engine's collision result (not available): two points of the overlap. */
package com.wiyun.engine.box2d;

import com.wiyun.engine.types.WYPoint;

public class CDResult {
	public WYPoint[] points = { WYPoint.makeZero(), WYPoint.makeZero() };
	public int pointCount;
}
