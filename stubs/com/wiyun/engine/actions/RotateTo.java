/* Stand-in for the com.wiyun.engine 2D engine (not available): turns from one angle to another (degrees, clockwise). */
package com.wiyun.engine.actions;

public class RotateTo extends IntervalAction {
	final float from, to;

	protected RotateTo(float duration, float from, float to) {
		super(duration);
		this.from = from;
		this.to = to;
	}

	public static RotateTo make(float duration, float from, float to) {
		return new RotateTo(duration, from, to);
	}

	@Override
	public void update(float t) {
		target.setRotation(from + (to - from) * t);
	}
}
