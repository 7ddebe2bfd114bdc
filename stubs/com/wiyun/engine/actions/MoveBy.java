/* Stand-in for the com.wiyun.engine 2D engine (not available): moves by an offset from where the node is. */
package com.wiyun.engine.actions;

public class MoveBy extends IntervalAction {
	final float dx, dy;
	float startX, startY;

	protected MoveBy(float duration, float dx, float dy) {
		super(duration);
		this.dx = dx;
		this.dy = dy;
	}

	public static MoveBy make(float duration, float dx, float dy) {
		return new MoveBy(duration, dx, dy);
	}

	@Override
	protected void onBegin() {
		startX = target.getPositionX();
		startY = target.getPositionY();
	}

	@Override
	public void update(float t) {
		target.setPosition(startX + dx * t, startY + dy * t);
	}

	@Override
	public MoveBy reverse() {
		return new MoveBy(duration, -dx, -dy);
	}
}
