/* Stand-in for the com.wiyun.engine 2D engine (not available): the root of a screen, filling the base size. */
package com.wiyun.engine.nodes;

public class Scene extends Node {
	public Scene() {
		setContentSize(Director.getInstance().getWindowWidth(), Director.getInstance().getWindowHeight());
	}

	/** The back key; true when handled. */
	protected boolean onBackButton() {
		return false;
	}
}
