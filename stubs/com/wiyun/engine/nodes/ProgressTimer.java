/* Stand-in for the com.wiyun.engine 2D engine (not available): shows part of a sprite; style and percentage (0..100) kept. */
package com.wiyun.engine.nodes;

public class ProgressTimer extends Node {
	private final Sprite sprite;
	private int style;
	private float percentage;

	protected ProgressTimer(Sprite sprite) {
		this.sprite = sprite;
		setAnchor(0.5f, 0.5f);
		setContentSize(sprite.getWidth(), sprite.getHeight());
	}

	public static ProgressTimer make(Sprite sprite) {
		return new ProgressTimer(sprite);
	}

	public void setStyle(int style) {
		this.style = style;
	}

	public void setPercentage(float p) {
		percentage = Math.max(0, Math.min(100, p));
	}

	public float getPercentage() {
		return percentage;
	}
}
