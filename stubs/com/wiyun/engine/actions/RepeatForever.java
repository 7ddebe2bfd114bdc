/* Stand-in for the com.wiyun.engine 2D engine (not available): runs its action again and again. */
package com.wiyun.engine.actions;

public class RepeatForever extends Action {
	final IntervalAction inner;

	protected RepeatForever(IntervalAction inner) {
		this.inner = inner;
	}

	public static RepeatForever make(FiniteTimeAction inner) {
		return new RepeatForever((IntervalAction) inner);
	}

	@Override
	protected void onBegin() {
		inner.reset();
		inner.begin(target);
	}

	@Override
	public void reset() {
		super.reset();
		inner.reset();
	}

	@Override
	public void step(float dt) {
		inner.step(dt);
		int guard = 0;
		while (inner.isDone() && guard++ < 100) {
			float over = inner.getOvershoot();
			inner.finish();
			inner.reset();
			inner.begin(target);
			if (over <= 0 || inner.getDuration() <= 0)
				break;
			inner.step(over);
		}
	}

	@Override
	public boolean isDone() {
		return false;
	}
}
