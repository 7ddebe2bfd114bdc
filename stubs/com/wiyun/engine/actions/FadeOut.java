/* Stand-in for the com.wiyun.engine 2D engine (not available): alpha from 255 to 0. */
package com.wiyun.engine.actions;

public class FadeOut extends FadeTo {
	protected FadeOut(float duration) {
		super(duration, 255, 0);
	}

	public static FadeOut make(float duration) {
		return new FadeOut(duration);
	}
}
