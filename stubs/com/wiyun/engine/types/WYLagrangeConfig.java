/* Stand-in for the com.wiyun.engine 2D engine (not available): a quadratic Lagrange curve through three points. */
package com.wiyun.engine.types;

public class WYLagrangeConfig {
	public float startX, startY, cp1X, cp1Y, endX, endY;

	public static WYLagrangeConfig makeQuad(float startX, float startY, float cp1X, float cp1Y, float endX,
			float endY) {
		WYLagrangeConfig c = new WYLagrangeConfig();
		c.startX = startX;
		c.startY = startY;
		c.cp1X = cp1X;
		c.cp1Y = cp1Y;
		c.endX = endX;
		c.endY = endY;
		return c;
	}

	/** The point at t in 0..1 of the curve through start (t=0), cp1 (t=0.5) and end (t=1). */
	public WYPoint pointAt(float t) {
		float l0 = 2 * (t - 0.5f) * (t - 1), l1 = -4 * t * (t - 1), l2 = 2 * t * (t - 0.5f);
		return new WYPoint(l0 * startX + l1 * cp1X + l2 * endX, l0 * startY + l1 * cp1Y + l2 * endY);
	}
}
