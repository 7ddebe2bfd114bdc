/* Stand-in for the com.wiyun.engine 2D engine (not available): a layer of one colour filling the base size. */
package com.wiyun.engine.nodes;

import com.wiyun.engine.types.WYColor3B;
import com.wiyun.engine.types.WYColor4B;

public class ColorLayer extends Node {
	public ColorLayer(WYColor4B c) {
		setContentSize(Director.getInstance().getWindowWidth(), Director.getInstance().getWindowHeight());
		setColor(WYColor3B.make(c.r, c.g, c.b));
		setAlpha(c.a);
	}

	public static ColorLayer make(WYColor4B c) {
		return new ColorLayer(c);
	}
}
