/*
 * Stand-in for the com.wiyun.engine 2D engine's particle system (not available). No particle is
 * drawn or simulated one by one: every setting is kept, the getters the game calls answer it,
 * and the system's lifetime is real. A system with a duration stops emitting when it has passed, finishes once its
 * particles' life is over too, and with auto-remove on finish removes itself.
 */
package com.wiyun.engine.particle;

import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.opengl.Texture2D;

public abstract class ParticleSystem extends Node {
	public static final float DURATION_INFINITY = -1;

	private final int maxParticleCount;
	private Texture2D texture;
	// Without setDuration a system emits for one frame: a burst that ends once its particles'
	// life is over. A system meant to run for ever sets DURATION_INFINITY.
	private float duration, elapsed, emissionRate;
	private boolean active = true, autoRemoveOnFinish, blendAdditive, finished;
	private int emitterMode, positionType;
	private float life, lifeVariance, speed, speedVariance, angle, angleVariance;
	private float startSize, startSizeVariance, endSize, endSizeVariance;
	private float startSpin, startSpinVariance, endSpin, endSpinVariance, rotation, rotationVariance;
	private float radialAcceleration, radialAccelerationVariance, tangentialAcceleration,
			tangentialAccelerationVariance;
	private float startRadius, startRadiusVariance, gravityX, gravityY;
	private float positionX, positionY, positionVarianceX, positionVarianceY;
	private final float[] startColor = new float[4], startColorVariance = new float[4], endColor = new float[4],
			endColorVariance = new float[4];

	protected ParticleSystem(int maxParticleCount) {
		this.maxParticleCount = maxParticleCount;
	}

	public int getMaxParticleCount() {
		return maxParticleCount;
	}

	public void setTexture(Texture2D t) {
		texture = t;
	}

	public void setDuration(float d) {
		duration = d;
	}

	public float getDuration() {
		return duration;
	}

	public void setEmissionRate(float r) {
		emissionRate = r;
	}

	public void setAutoRemoveOnFinish(boolean b) {
		autoRemoveOnFinish = b;
	}

	public void setBlendAdditive(boolean b) {
		blendAdditive = b;
	}

	public void setEmitterMode(int m) {
		emitterMode = m;
	}

	public void setPositionType(int t) {
		positionType = t;
	}

	public void setLifeVariance(float life, float variance) {
		this.life = life;
		lifeVariance = variance;
	}

	public float getLife() {
		return life;
	}

	public void setSpeedVariance(float speed, float variance) {
		this.speed = speed;
		speedVariance = variance;
	}

	public void setDirectionAngleVariance(float angle, float variance) {
		this.angle = angle;
		angleVariance = variance;
	}

	public void setStartSizeVariance(float size, float variance) {
		startSize = size;
		startSizeVariance = variance;
	}

	public void setEndSizeVariance(float size, float variance) {
		endSize = size;
		endSizeVariance = variance;
	}

	public void setStartSpinVariance(float spin, float variance) {
		startSpin = spin;
		startSpinVariance = variance;
	}

	public void setEndSpinVariance(float spin, float variance) {
		endSpin = spin;
		endSpinVariance = variance;
	}

	public void setRotationVariance(float r, float variance) {
		rotation = r;
		rotationVariance = variance;
	}

	public void setRadialAccelerationVariance(float a, float variance) {
		radialAcceleration = a;
		radialAccelerationVariance = variance;
	}

	public void setTangentialAccelerationVariance(float a, float variance) {
		tangentialAcceleration = a;
		tangentialAccelerationVariance = variance;
	}

	public void setStartRadiusVariance(float r, float variance) {
		startRadius = r;
		startRadiusVariance = variance;
	}

	public void setParticleGravity(float x, float y) {
		gravityX = x;
		gravityY = y;
	}

	public void setParticlePositionVariance(float x, float y, float varianceX, float varianceY) {
		positionX = x;
		positionY = y;
		positionVarianceX = varianceX;
		positionVarianceY = varianceY;
	}

	public void setStartColorVariance(float r, float g, float b, float a, float vr, float vg, float vb, float va) {
		set(startColor, r, g, b, a);
		set(startColorVariance, vr, vg, vb, va);
	}

	public void setEndColorVariance(float r, float g, float b, float a, float vr, float vg, float vb, float va) {
		set(endColor, r, g, b, a);
		set(endColorVariance, vr, vg, vb, va);
	}

	private static void set(float[] a, float... v) {
		System.arraycopy(v, 0, a, 0, 4);
	}

	/** Stops emitting; the system finishes when the particles' life is over. */
	public void stopSystem() {
		if (active) {
			active = false;
			duration = elapsed;
		}
	}

	@Override
	protected void update(float dt) {
		if (finished)
			return;
		elapsed += dt;
		if (active && duration >= 0 && elapsed >= duration)
			active = false;
		if (!active && elapsed >= duration + life + lifeVariance) {
			finished = true;
			if (autoRemoveOnFinish && getParent() != null)
				getParent().removeChild(this, true);
		}
	}
}
