/* Stand-in for the com.wiyun.engine 2D engine (not available): a camera orbit; with no renderer only its time passes. */
package com.wiyun.engine.actions;

public class OrbitCamera extends IntervalAction {
	final float radius, deltaRadius, angleZ, deltaAngleZ, angleX, deltaAngleX;

	protected OrbitCamera(float duration, float radius, float deltaRadius, float angleZ, float deltaAngleZ,
			float angleX, float deltaAngleX) {
		super(duration);
		this.radius = radius;
		this.deltaRadius = deltaRadius;
		this.angleZ = angleZ;
		this.deltaAngleZ = deltaAngleZ;
		this.angleX = angleX;
		this.deltaAngleX = deltaAngleX;
	}

	public static OrbitCamera make(float duration, float radius, float deltaRadius, float angleZ,
			float deltaAngleZ, float angleX, float deltaAngleX) {
		return new OrbitCamera(duration, radius, deltaRadius, angleZ, deltaAngleZ, angleX, deltaAngleX);
	}

	@Override
	public void update(float t) {
	}
}
