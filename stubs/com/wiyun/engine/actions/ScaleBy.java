/* Stand-in for the com.wiyun.engine 2D engine (not available): multiplies the node's scale. */
package com.wiyun.engine.actions;

public class ScaleBy extends IntervalAction {
	final float byX, byY;
	float startX, startY;

	protected ScaleBy(float duration, float byX, float byY) {
		super(duration);
		this.byX = byX;
		this.byY = byY;
	}

	public static ScaleBy make(float duration, float by) {
		return new ScaleBy(duration, by, by);
	}

	public static ScaleBy make(float duration, float byX, float byY) {
		return new ScaleBy(duration, byX, byY);
	}

	@Override
	protected void onBegin() {
		startX = target.getScaleX();
		startY = target.getScaleY();
	}

	@Override
	public void update(float t) {
		target.setScale(startX * (1 + (byX - 1) * t), startY * (1 + (byY - 1) * t));
	}

	@Override
	public ScaleBy reverse() {
		return new ScaleBy(duration, byX == 0 ? 0 : 1 / byX, byY == 0 ? 0 : 1 / byY);
	}
}
