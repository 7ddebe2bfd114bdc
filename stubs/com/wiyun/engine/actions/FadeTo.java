/* Stand-in for the com.wiyun.engine 2D engine (not available): changes alpha from one value to another. */
package com.wiyun.engine.actions;

public class FadeTo extends IntervalAction {
	final int from, to;

	protected FadeTo(float duration, int from, int to) {
		super(duration);
		this.from = from;
		this.to = to;
	}

	public static FadeTo make(float duration, int from, int to) {
		return new FadeTo(duration, from, to);
	}

	@Override
	public void update(float t) {
		target.setAlpha(Math.round(from + (to - from) * t));
	}

	@Override
	public FadeTo reverse() {
		return new FadeTo(duration, to, from);
	}
}
