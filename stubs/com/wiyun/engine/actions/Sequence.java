/* Stand-in for the com.wiyun.engine 2D engine (not available): runs its actions one after another. */
package com.wiyun.engine.actions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Sequence extends IntervalAction {
	final List<FiniteTimeAction> actions;

	protected Sequence(List<FiniteTimeAction> actions) {
		super(0);
		this.actions = actions;
		for (FiniteTimeAction a : actions)
			duration += a.getDuration();
	}

	public static Sequence make(FiniteTimeAction... actions) {
		return new Sequence(new ArrayList<>(Arrays.asList(actions)));
	}

	@Override
	public void reset() {
		super.reset();
		for (FiniteTimeAction a : actions)
			a.reset();
	}

	@Override
	public void update(float t) {
		float now = t * duration, at = 0;
		for (FiniteTimeAction a : actions) {
			float d = a.getDuration();
			if (now < at || (now == at && d > 0 && t < 1))
				break;
			if (!a.isStarted())
				a.begin(target);
			IntervalAction ia = (IntervalAction) a;
			if (now >= at + d) {
				if (!a.isFinished()) {
					ia.elapsed = d;
					ia.setProgress(1);
					a.finish();
				}
			} else {
				ia.elapsed = now - at;
				ia.setProgress((now - at) / d);
				break;
			}
			at += d;
		}
	}
}
