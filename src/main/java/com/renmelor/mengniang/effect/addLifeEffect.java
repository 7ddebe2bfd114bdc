/*
 * Half-second cyan-tinted burst with capacity 100 or 50 by Data.highQuality. It emits in emitter
 * mode 2 with start radius 70 and rotation variance 600, using the additive fire texture.
 */
package com.renmelor.mengniang.effect;

import com.renmelor.mengniang.Data;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.particle.QuadParticleSystem;

public class addLifeEffect extends QuadParticleSystem {

	public addLifeEffect() {
		this(Data.highQuality ? 100 : 50);
	}

	protected addLifeEffect(int capacityHint) {
		super(capacityHint);
		setPositionType(2);
		setDuration(0.5f);
		setEmitterMode(2);
		setRotationVariance(600f, 0f);
		setDirectionAngleVariance(90f, 360f);
		setLifeVariance(0.5f, 0f);

		setStartRadiusVariance(70, 0);
		
		setStartColorVariance(0, 1, 1, 0.6f, 0.2f, 0.2f, 0.2f, 0.2f);
		setEndColorVariance(0, 0.6f,0.8f, 0.3f, 0.1f, 0.1f, 0.1f, 0.2f);		
		setParticlePositionVariance(0, 0, 300, 300);

		setStartSizeVariance(20, 10);
		setEndSizeVariance(40, 10);
		
		// 150 per second over 0.5 seconds asks for about 75 particles, so the low-quality capacity
		// of 50 caps the count.
		setEmissionRate(150.0f);

		setTexture((Texture2D) Texture2D.make("image/game/plane/effect/fire.png").autoRelease());
		setBlendAdditive(true);
		setAutoRemoveOnFinish(true);
		autoRelease(true);
	}

}
