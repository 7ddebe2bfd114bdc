/*
 * Star-textured particle system created through the static make factory, since both constructors
 * are protected. It holds 150 particles and uses position type 3 with a small gravity.
 */
package com.renmelor.mengniang.effect;

import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.particle.QuadParticleSystem;

public class WhitherEffect extends QuadParticleSystem {

	public static WhitherEffect make() {
		return new WhitherEffect();
	}

	protected WhitherEffect() {
		this(150);
	}
	protected WhitherEffect(int capacityHint) {
		super(capacityHint);
		setPositionType(3);
		setDuration(-1f);
		setParticleGravity(10, 10);

		setDirectionAngleVariance(90, 360);
		setSpeedVariance(15, 5f);
		setLifeVariance(0.5f, 1);
		setStartSizeVariance(10f, 2f);
		
		// Emits 150 / 0.5 = 300 per second, about the whole capacity in each lifetime.
		setEmissionRate(getMaxParticleCount() / getLife());

		setStartColorVariance(0.2f, 0.4f, 0.7f, 1f, 0, 0, 0.2f, 0.1f);
		setEndColorVariance(0f, 0f, 0f, 1f, 0, 0, 0f, 0f);
		setTexture((Texture2D) Texture2D.make("image/menu/bigmap/stars.png").autoRelease());
		setBlendAdditive(true);
		setAutoRemoveOnFinish(true);
		autoRelease(true);
	}

}
