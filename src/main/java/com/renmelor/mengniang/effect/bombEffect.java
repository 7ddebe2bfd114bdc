/*
 * Short 0.15-second fire burst with capacity 200 or 100 by Data.highQuality, with start and end
 * colors given directly in 0–1 units.
 */
package com.renmelor.mengniang.effect;

import com.renmelor.mengniang.Data;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.particle.QuadParticleSystem;

public class bombEffect extends QuadParticleSystem {

	public bombEffect() {
		this(Data.highQuality ? 200 : 100);
	}

	protected bombEffect(int capacityHint) {
		super(capacityHint);

		setDuration(0.15f);
		setSpeedVariance(50f, 100f);
		setRadialAccelerationVariance(100, 200);
		setDirectionAngleVariance(0, 360);
		setLifeVariance(0.5f, 0.2f);
		setStartColorVariance(1f,1f,0.8f,1f,0.2f,0.2f,0.2f,0.2f);
		// An end alpha of 0 fades the particles out as they die.
		setEndColorVariance(0.5f,0f,0f,0f,0.2f,0.2f,0.2f,0.2f);
		setParticlePositionVariance(0, 0, 30, 30);
		setStartSizeVariance(30, 30);
		setEndSizeVariance(100, 50);
		// Emits 200 / 0.5 = 400 per second, so the 0.15-second duration produces about 60
		// particles.
		setEmissionRate(getMaxParticleCount() / getLife());
		setTexture((Texture2D) Texture2D.make("image/game/plane/effect/fire.png").autoRelease());
		setBlendAdditive(true);
		setAutoRemoveOnFinish(true);
		autoRelease(true);
	}

}
