/*
 * Brief additive burst using the fire texture, with capacity 20 or 10 chosen by Data.highQuality.
 */
package com.renmelor.mengniang.effect;

import com.renmelor.mengniang.Data;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.particle.QuadParticleSystem;

public class GoldEffect extends QuadParticleSystem {

	public GoldEffect() {
		this(Data.highQuality ? 20 : 10);
	}

	protected GoldEffect(int capacityHint) {
		super(capacityHint);

		setDuration(0.1f);
		setSpeedVariance(200f, 50f);
		// Tangential acceleration curves the outward spray.
		setTangentialAccelerationVariance(100f, 0f);
		setDirectionAngleVariance(0, 360);
		setLifeVariance(0.2f, 0.1f);
		setStartColorVariance(0.2f, 0.3f, 0.4f, 1f, 0.2f, 0.2f, 0.2f, 0.2f);
		setEndColorVariance(0.2f, 0.16f, 0.38f, 0.5f, 0.1f, 0.1f, 0.1f, 1);
		setParticlePositionVariance(0, 0, 5, 5);
		setStartSizeVariance(50, 20);
		setEndSizeVariance(30, 20);
		// A fixed rate of 100 per second over the 0.1-second duration emits about 10 particles,
		// whichever capacity was chosen.
		setEmissionRate(100f);
		setTexture((Texture2D) Texture2D.make("image/game/plane/effect/fire.png").autoRelease());
		setBlendAdditive(true);
		setAutoRemoveOnFinish(true);
		autoRelease(true);
	}

}
