/* Stand-in for the com.wiyun.engine 2D engine (not available): turns by an angle (degrees, clockwise). */
package com.wiyun.engine.actions;

public class RotateBy extends IntervalAction {
	final float delta;
	float start;

	protected RotateBy(float duration, float delta) {
		super(duration);
		this.delta = delta;
	}

	public static RotateBy make(float duration, float delta) {
		return new RotateBy(duration, delta);
	}

	@Override
	protected void onBegin() {
		start = target.getRotation();
	}

	@Override
	public void update(float t) {
		target.setRotation(start + delta * t);
	}
}
