/* Stand-in for the com.wiyun.engine 2D engine (not available): moves through points, each reached after its own time. */
package com.wiyun.engine.actions;

import java.util.ArrayList;
import java.util.List;

public class MoveByPath extends IntervalAction {
	final List<float[]> points = new ArrayList<>();

	protected MoveByPath() {
		super(0);
	}

	public static MoveByPath make() {
		return new MoveByPath();
	}

	/** The node reaches (x, y) time seconds after the previous point. */
	public void addPoint(float x, float y, float time) {
		points.add(new float[] { x, y, time });
		duration += time;
	}

	@Override
	public void update(float t) {
		if (points.isEmpty())
			return;
		float now = t * duration, at = 0;
		float[] prev = points.get(0);
		for (float[] p : points) {
			if (now <= at + p[2] && p[2] > 0) {
				float f = (now - at) / p[2];
				target.setPosition(prev[0] + (p[0] - prev[0]) * f, prev[1] + (p[1] - prev[1]) * f);
				return;
			}
			at += p[2];
			prev = p;
		}
		target.setPosition(prev[0], prev[1]);
	}
}
