/*
 * Short burst of 10 piece-textured fragments that fall under a gravity of -100 on y; make returns
 * it typed as ParticleSystem.
 */
package com.renmelor.mengniang.effect;

import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.particle.ParticleSystem;
import com.wiyun.engine.particle.QuadParticleSystem;

public class accounbomxingEffecf extends QuadParticleSystem {

	public static ParticleSystem make() {
		return new accounbomxingEffecf();
	}

	public accounbomxingEffecf() {
		this(10);
	}

	protected accounbomxingEffecf(int capacityHint) {
		super(capacityHint);
		
		setDuration(0.1f);
			
		setParticleGravity(0, -100.0f);
		setDirectionAngleVariance(90f, 360f);
		setSpeedVariance(70f, 40);
		setLifeVariance(1f, 0.5f);
		setStartSizeVariance(30, 15);
		// Dividing capacity by duration rather than life emits the whole pool within the burst: 10
		// / 0.1 = 100 per second.
		setEmissionRate(getMaxParticleCount() / getDuration());
		setStartColorVariance(1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 0.4f);
		setEndColorVariance(0.3f, 0.3f, 0.3f, 0.2f, 0.3f, 0.3f, 0.3f, 0.2f);
		setTexture((Texture2D) Texture2D.make("image/game/plane/effect/piece.png").autoRelease());
		setBlendAdditive(false);
		setAutoRemoveOnFinish(true);
		autoRelease(true);
	}

}
