/* Stand-in for the com.wiyun.engine 2D engine (not available): moves along an ellipse arc. */
package com.wiyun.engine.actions;

import com.wiyun.engine.types.WYHypotrochoidConfig;
import com.wiyun.engine.types.WYPoint;

public class Hypotrochoid extends IntervalAction {
	final WYHypotrochoidConfig config;

	protected Hypotrochoid(float duration, WYHypotrochoidConfig config) {
		super(duration);
		this.config = config;
	}

	public static Hypotrochoid make(float duration, WYHypotrochoidConfig config) {
		return new Hypotrochoid(duration, config);
	}

	@Override
	public void update(float t) {
		WYPoint p = config.pointAt(t);
		target.setPosition(p.x, p.y);
	}
}
