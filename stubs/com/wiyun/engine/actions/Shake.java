/* Stand-in for the com.wiyun.engine 2D engine (not available): jitters the node within a radius, then puts it back. */
package com.wiyun.engine.actions;

import java.util.Random;

public class Shake extends IntervalAction {
	private static final Random random = new Random();
	final float radius;
	float startX, startY;

	protected Shake(float duration, float radius) {
		super(duration);
		this.radius = radius;
	}

	public static Shake make(float duration, float radius) {
		return new Shake(duration, radius);
	}

	@Override
	protected void onBegin() {
		startX = target.getPositionX();
		startY = target.getPositionY();
	}

	@Override
	public void update(float t) {
		if (t >= 1)
			target.setPosition(startX, startY);
		else
			target.setPosition(startX + (random.nextFloat() * 2 - 1) * radius,
					startY + (random.nextFloat() * 2 - 1) * radius);
	}
}
