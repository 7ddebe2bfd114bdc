/* Stand-in for the com.wiyun.engine 2D engine (not available): an ellipse path (a special hypotrochoid). */
package com.wiyun.engine.types;

public class WYHypotrochoidConfig {
	public float a, b, startAngle, endAngle, centreX, centreY;

	public static WYHypotrochoidConfig makeEllipse(float a, float b, float startAngle, float endAngle,
			float centreX, float centreY) {
		WYHypotrochoidConfig c = new WYHypotrochoidConfig();
		c.a = a;
		c.b = b;
		c.startAngle = startAngle;
		c.endAngle = endAngle;
		c.centreX = centreX;
		c.centreY = centreY;
		return c;
	}

	/** The point at t in 0..1, the angle going from startAngle to endAngle (degrees). */
	public WYPoint pointAt(float t) {
		double r = Math.toRadians(startAngle + (endAngle - startAngle) * t);
		return new WYPoint((float) (centreX + a * Math.cos(r)), (float) (centreY + b * Math.sin(r)));
	}
}
