/* Stand-in for the com.wiyun.engine 2D engine (not available): the base of eases, which drive a wrapped action on a curve. */
package com.wiyun.engine.actions.ease;

import com.wiyun.engine.actions.IntervalAction;

public abstract class EaseAction extends IntervalAction {
	protected final IntervalAction inner;

	protected EaseAction(IntervalAction inner) {
		super(inner.getDuration());
		this.inner = inner;
	}

	protected abstract float ease(float t);

	@Override
	protected void onBegin() {
		inner.begin(target);
	}

	@Override
	public void reset() {
		super.reset();
		inner.reset();
	}

	@Override
	public void update(float t) {
		inner.setProgress(ease(t));
	}

	@Override
	public void finish() {
		if (isStarted() && !isFinished())
			inner.finish();
		super.finish();
	}
}
