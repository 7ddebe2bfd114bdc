/*
 * Cloud particle system with duration -1, room for 20 large particles, the yan.png texture and
 * additive blending.
 */
package com.renmelor.mengniang.effect;

import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.particle.QuadParticleSystem;

public class CloudEffecf extends QuadParticleSystem {

	public CloudEffecf() {
		this(20);
	}
	protected CloudEffecf(int capacityHint) {
		super(capacityHint);
		setPositionType(2);
		
		setDuration(-1f);
		setSpeedVariance(300f, 100f);

		setDirectionAngleVariance(90, 20);
		setLifeVariance(8, 1);
		setStartSizeVariance(800f, 400f);
		setEndSizeVariance(1000f, 500f);

		setParticlePositionVariance(0, -400, 400, 0);
		
		// Capacity over life, for example 20 / 8 = 2.5 per second, replaces particles about as
		// fast as they expire.
		setEmissionRate(getMaxParticleCount() / getLife());

		setStartColorVariance(0.5f, 0.5f, 0.5f, 0.5f, 0, 0, 0, 0.1f);
		setEndColorVariance(1f, 1f, 1f, 0.5f, 0, 0, 0, 0.2f);
		setTexture((Texture2D) Texture2D.make("image/menu/yan.png").autoRelease());
		setBlendAdditive(true);
		setAutoRemoveOnFinish(true);
		autoRelease(true);
	}

}
