/* Stand-in for the com.wiyun.engine 2D engine (not available): moves along a cubic Bezier curve. */
package com.wiyun.engine.actions;

import com.wiyun.engine.types.WYBezierConfig;
import com.wiyun.engine.types.WYPoint;

public class Bezier extends IntervalAction {
	final WYBezierConfig config;

	protected Bezier(float duration, WYBezierConfig config) {
		super(duration);
		this.config = config;
	}

	public static Bezier make(float duration, WYBezierConfig config) {
		return new Bezier(duration, config);
	}

	@Override
	public void update(float t) {
		WYPoint p = config.pointAt(t);
		target.setPosition(p.x, p.y);
	}
}
