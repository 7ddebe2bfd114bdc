/* Stand-in for the com.wiyun.engine 2D engine (not available): alpha from 0 to 255. */
package com.wiyun.engine.actions;

public class FadeIn extends FadeTo {
	protected FadeIn(float duration) {
		super(duration, 0, 255);
	}

	public static FadeIn make(float duration) {
		return new FadeIn(duration);
	}

	@Override
	public FadeTo reverse() {
		return FadeOut.make(duration);
	}
}
