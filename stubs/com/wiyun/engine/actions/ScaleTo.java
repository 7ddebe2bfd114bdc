/* Stand-in for the com.wiyun.engine 2D engine (not available): scales from one factor to another. */
package com.wiyun.engine.actions;

public class ScaleTo extends IntervalAction {
	final float fromX, fromY, toX, toY;

	protected ScaleTo(float duration, float fromX, float fromY, float toX, float toY) {
		super(duration);
		this.fromX = fromX;
		this.fromY = fromY;
		this.toX = toX;
		this.toY = toY;
	}

	public static ScaleTo make(float duration, float from, float to) {
		return new ScaleTo(duration, from, from, to, to);
	}

	public static ScaleTo make(float duration, float fromX, float fromY, float toX, float toY) {
		return new ScaleTo(duration, fromX, fromY, toX, toY);
	}

	@Override
	public void update(float t) {
		target.setScale(fromX + (toX - fromX) * t, fromY + (toY - fromY) * t);
	}

	@Override
	public ScaleTo reverse() {
		return new ScaleTo(duration, toX, toY, fromX, fromY);
	}
}
