/*
 * Stand-in for the com.wiyun.engine 2D engine (not available): the base of actions. An action is
 * begun on its target, advanced each frame and finished once; its callback hears each of those.
 */
package com.wiyun.engine.actions;

import com.wiyun.engine.BaseWYObject;
import com.wiyun.engine.nodes.Node;

public abstract class Action extends BaseWYObject {
	public interface Callback {
		void onStart(int actionPointer);

		void onStop(int actionPointer);

		void onUpdate(int actionPointer, float t);
	}

	protected Node target;
	private Callback callback;
	private boolean started, finished;

	public void setCallback(Callback callback) {
		this.callback = callback;
	}

	/** Set by a node that will run this action once it is running. */
	public void setTarget(Node node) {
		target = node;
	}

	/** Begins the action on the node unless it has begun already; a finished action starts over. */
	public void startIfNeeded(Node node) {
		if (started && !finished)
			return;
		if (finished)
			reset();
		begin(node);
	}

	/** Begins the action on the node and tells the callback. */
	public void begin(Node node) {
		target = node;
		started = true;
		finished = false;
		onBegin();
		if (callback != null)
			callback.onStart(getPointer());
	}

	protected void onBegin() {
	}

	/** Ends the action once and tells the callback. */
	public void finish() {
		if (!started || finished)
			return;
		finished = true;
		if (callback != null)
			callback.onStop(getPointer());
	}

	protected void fireUpdate(float t) {
		if (callback != null)
			callback.onUpdate(getPointer(), t);
	}

	public boolean isStarted() {
		return started;
	}

	public boolean isFinished() {
		return finished;
	}

	/** Makes the action ready to begin again. */
	public void reset() {
		started = false;
		finished = false;
	}

	/** Advances the action by dt seconds. */
	public abstract void step(float dt);

	public abstract boolean isDone();

	/** Called by the node when it drops the action: a completed action finishes here. */
	public void stop() {
		if (isDone())
			finish();
	}
}
