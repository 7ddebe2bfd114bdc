/*
 * Flame particle system with duration -1 and 100 particles, emitted at 100 / 4 = 25 per second.
 */
package com.renmelor.mengniang.effect;

import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.particle.QuadParticleSystem;

public class FlameEffecf extends QuadParticleSystem {

	public FlameEffecf() {
		this(100);
	}

	protected FlameEffecf(int capacityHint) {
		super(capacityHint);

		setDuration(-1f);
		setDirectionAngleVariance(90f, 360f);
		setSpeedVariance(100f, 10f);
		// Negative radial acceleration pulls particles back toward the emitter, while the
		// tangential term adds a swirl.
		setRadialAccelerationVariance(-60f, 0f);
		setTangentialAccelerationVariance(15f, 0f);
		setLifeVariance(4f, 1f);
		setStartSizeVariance(30f, 10f);
		setEmissionRate(getMaxParticleCount() / getLife());
		setStartColorVariance(0.5f, 0.5f, 0.5f, 1f, 0.5f, 0.5f, 0.5f, 0.5f);
		// Ending black fades particles out, since black adds nothing under additive blending.
		setEndColorVariance(0f, 0f, 0f, 1f, 0, 0, 0, 0f);
		setTexture((Texture2D) Texture2D.make("image/menu/fire.png").autoRelease());
		setBlendAdditive(true);
		setAutoRemoveOnFinish(true);

		autoRelease(true);
	}
}
