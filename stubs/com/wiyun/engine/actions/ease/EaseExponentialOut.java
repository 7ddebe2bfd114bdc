/* Stand-in for the com.wiyun.engine 2D engine (not available): runs its action on the ExponentialOut easing curve. */
package com.wiyun.engine.actions.ease;

import com.wiyun.engine.actions.IntervalAction;

public class EaseExponentialOut extends EaseAction {
	protected EaseExponentialOut(IntervalAction inner) {
		super(inner);
	}

	public static EaseExponentialOut make(IntervalAction inner) {
		return new EaseExponentialOut(inner);
	}

	@Override
	protected float ease(float t) {
		return t == 1 ? 1 : (float) (1 - Math.pow(2, -10 * t));
	}
}
