/*
 * Three-second shower of piece-textured fragments spread across the screen width, with capacity
 * 1000 and normal blending.
 */
package com.renmelor.mengniang.effect;

import com.renmelor.mengniang.Data;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.particle.QuadParticleSystem;

public class accounswayStatrEffect extends QuadParticleSystem {
	
	public accounswayStatrEffect() {
		this(1000);
	}

	protected accounswayStatrEffect(int capacityHint) {
		super(capacityHint);
		
		setDuration(3.0f);
		setParticleGravity(10, -10);
		setDirectionAngleVariance(-90f, 5);		
		setSpeedVariance(200f, 100f);	
		setRadialAccelerationVariance(0, 1);
		setTangentialAccelerationVariance(0, 1);
		// An x variance of half of Data.width lets particles start anywhere across a span one full
		// screen width wide.
		setParticlePositionVariance(0, 0, Data.width/2.0f, 0);		
		setLifeVariance(4.5f, 0);
		setStartSizeVariance(20, 15);
		// 20 per second for 3 seconds gives about 60 particles, each living 4.5 seconds.
		setEmissionRate(20.0f);
		setStartColorVariance(1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f);
		setEndColorVariance(0.3f, 0.3f, 0.3f, 0.2f, 0.3f, 0.3f, 0.3f, 0.2f);
		setTexture((Texture2D) Texture2D.make("image/game/plane/effect/piece.png").autoRelease());
		setBlendAdditive(false);
		setAutoRemoveOnFinish(true);
		autoRelease(true);
	}
}
