/*
 * Stand-in for the com.wiyun.engine 2D engine (not available): keeps a node centred in the
 * screen by moving the layer that runs it, within the layer's bounds.
 */
package com.wiyun.engine.actions;

import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Node;

public class Follow extends Action {
	final Node followed;
	final float left, bottom, right, top;

	protected Follow(Node followed, float x, float y, float width, float height) {
		this.followed = followed;
		left = x;
		bottom = y;
		right = x + width;
		top = y + height;
	}

	public static Follow make(Node followed, float x, float y, float width, float height) {
		return new Follow(followed, x, y, width, height);
	}

	@Override
	public void step(float dt) {
		float w = Director.getInstance().getWindowWidth(), h = Director.getInstance().getWindowHeight();
		float px = w / 2 - followed.getPositionX(), py = h / 2 - followed.getPositionY();
		px = Math.max(w - right, Math.min(-left, px));
		py = Math.max(h - top, Math.min(-bottom, py));
		target.setPosition(px, py);
	}

	@Override
	public boolean isDone() {
		return followed.getParent() == null;
	}
}
