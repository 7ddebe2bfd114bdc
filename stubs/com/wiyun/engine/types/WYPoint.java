/* Stand-in for the com.wiyun.engine 2D engine (not available): a point value. */
package com.wiyun.engine.types;

public class WYPoint {
	public float x, y;

	public WYPoint() {
	}

	public WYPoint(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public static WYPoint make(float x, float y) {
		return new WYPoint(x, y);
	}

	public static WYPoint makeZero() {
		return new WYPoint(0, 0);
	}

	public static float distance(WYPoint a, WYPoint b) {
		return (float) Math.hypot(a.x - b.x, a.y - b.y);
	}

	public static WYPoint midpoint(WYPoint a, WYPoint b) {
		return new WYPoint((a.x + b.x) / 2, (a.y + b.y) / 2);
	}

	/** True when the two points lie within the given distance of each other. */
	public static boolean near(WYPoint a, WYPoint b, float tolerance) {
		return distance(a, b) <= tolerance;
	}

	@Override
	public String toString() {
		return "(" + x + ", " + y + ")";
	}
}
