/*
 * Stand-in for the com.wiyun.engine 2D engine (not available): an action that changes its node
 * over its duration through update(t), t going from 0 to 1.
 */
package com.wiyun.engine.actions;

public abstract class IntervalAction extends FiniteTimeAction {
	protected float elapsed;

	protected IntervalAction(float duration) {
		this.duration = Math.max(0, duration);
	}

	@Override
	public void reset() {
		super.reset();
		elapsed = 0;
	}

	@Override
	public void step(float dt) {
		elapsed += dt;
		setProgress(duration <= 0 ? 1 : Math.min(1, elapsed / duration));
	}

	/** Moves the action to t and tells the callback. */
	public void setProgress(float t) {
		update(t);
		fireUpdate(t);
	}

	/** Changes the node for t in 0..1. */
	public abstract void update(float t);

	@Override
	public boolean isDone() {
		return elapsed >= duration;
	}

	/** The time left over past the end, for a repeat. */
	public float getOvershoot() {
		return elapsed - duration;
	}

	/** The action back to front: only the actions that the game reverses have one. */
	public IntervalAction reverse() {
		throw new UnsupportedOperationException(getClass().getSimpleName() + " is never reversed");
	}
}
