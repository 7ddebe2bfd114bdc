/* Stand-in for the com.wiyun.engine 2D engine (not available): a cubic Bezier path in absolute coordinates. */
package com.wiyun.engine.types;

public class WYBezierConfig {
	public float startX, startY, endX, endY, cp1X, cp1Y, cp2X, cp2Y;

	public static WYBezierConfig makeCubic(float startX, float startY, float endX, float endY, float cp1X,
			float cp1Y, float cp2X, float cp2Y) {
		WYBezierConfig c = new WYBezierConfig();
		c.startX = startX;
		c.startY = startY;
		c.endX = endX;
		c.endY = endY;
		c.cp1X = cp1X;
		c.cp1Y = cp1Y;
		c.cp2X = cp2X;
		c.cp2Y = cp2Y;
		return c;
	}

	/** The point at t in 0..1. */
	public WYPoint pointAt(float t) {
		float u = 1 - t;
		float a = u * u * u, b = 3 * u * u * t, c = 3 * u * t * t, d = t * t * t;
		return new WYPoint(a * startX + b * cp1X + c * cp2X + d * endX, a * startY + b * cp1Y + c * cp2Y + d * endY);
	}
}
