/* Stand-in for the com.wiyun.engine 2D engine (not available): moves along a quadratic Lagrange curve. */
package com.wiyun.engine.actions;

import com.wiyun.engine.types.WYLagrangeConfig;
import com.wiyun.engine.types.WYPoint;

public class Lagrange extends IntervalAction {
	final WYLagrangeConfig config;

	protected Lagrange(float duration, WYLagrangeConfig config) {
		super(duration);
		this.config = config;
	}

	public static Lagrange make(float duration, WYLagrangeConfig config) {
		return new Lagrange(duration, config);
	}

	@Override
	public void update(float t) {
		WYPoint p = config.pointAt(t);
		target.setPosition(p.x, p.y);
	}
}
