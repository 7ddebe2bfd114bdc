/*
 * Star particle system for loading with duration -1 and 20 particles at 20 / 1 = 20 per second,
 * drawn with normal rather than additive blending.
 */
package com.renmelor.mengniang.effect;

import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.particle.QuadParticleSystem;

public class LoadingMoveEffecf extends QuadParticleSystem {

	public LoadingMoveEffecf() {
		this(20);
	}

	protected LoadingMoveEffecf(int capacityHint) {
		super(capacityHint);
		
		setDuration(-1f);
		setSpeedVariance(80f, 20f);
		// Negative radial acceleration pulls the stars inward, while the tangential term circles
		// them around the emitter.
		setRadialAccelerationVariance(-120f, 0f);
		setTangentialAccelerationVariance(60f, 0);	
		setDirectionAngleVariance(90, 360);
		setLifeVariance(1, 1);		
		setEndSpinVariance(0, 2000);
		setStartSizeVariance(15, 0f);
		setEndSizeVariance(-1, 0f);		
		setEmissionRate(getMaxParticleCount() / getLife());
		
		setTexture((Texture2D) Texture2D.make("image/loading/xing.png").autoRelease());
		setBlendAdditive(false);
		setAutoRemoveOnFinish(true);
		autoRelease(true);
	}

}
