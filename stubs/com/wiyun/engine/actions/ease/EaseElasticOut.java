/* Stand-in for the com.wiyun.engine 2D engine (not available): runs its action on the ElasticOut easing curve. */
package com.wiyun.engine.actions.ease;

import com.wiyun.engine.actions.IntervalAction;

public class EaseElasticOut extends EaseAction {
	protected EaseElasticOut(IntervalAction inner) {
		super(inner);
	}

	public static EaseElasticOut make(IntervalAction inner) {
		return new EaseElasticOut(inner);
	}

	@Override
	protected float ease(float t) {
		return t == 0 || t == 1 ? t : (float) (Math.pow(2, -10 * t) * Math.sin((t - 0.3f / 4) * (2 * Math.PI) / 0.3f) + 1);
	}
}
