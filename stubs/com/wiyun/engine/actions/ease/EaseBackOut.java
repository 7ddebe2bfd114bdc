/* Stand-in for the com.wiyun.engine 2D engine (not available): runs its action on the BackOut easing curve. */
package com.wiyun.engine.actions.ease;

import com.wiyun.engine.actions.IntervalAction;

public class EaseBackOut extends EaseAction {
	protected EaseBackOut(IntervalAction inner) {
		super(inner);
	}

	public static EaseBackOut make(IntervalAction inner) {
		return new EaseBackOut(inner);
	}

	@Override
	protected float ease(float t) {
		return (t - 1) * (t - 1) * ((1.70158f + 1) * (t - 1) + 1.70158f) + 1;
	}
}
