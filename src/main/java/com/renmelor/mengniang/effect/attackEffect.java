/*
 * Short fire-textured moving burst whose direction depends on isplayer, with capacity 10 or 5
 * following Data.highQuality.
 */
package com.renmelor.mengniang.effect;

import com.renmelor.mengniang.Data;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.particle.QuadParticleSystem;

/**
 * 火焰 移动 的粒子效果
 */
public class attackEffect extends QuadParticleSystem {

	public attackEffect(boolean isplayer) {
		this(Data.highQuality ? 10 : 5, isplayer);
	}

	protected attackEffect(int capacityHint, boolean isplayer) {
		super(capacityHint);

		// isplayer flips the sign of the speed, so player particles travel opposite to the others
		// along the same 90 plus or minus 30 direction.
		if (isplayer) {
			
			setSpeedVariance(-300f, 50f);
		} else {

			setSpeedVariance(300f, 50f);
		}
		
		setDuration(0.2f);
		setLifeVariance(0.2f, 0.1f);
		setStartSizeVariance(30, 0);
		setEndSizeVariance(0, 10);
		setTangentialAccelerationVariance(100, 0);
		setDirectionAngleVariance(90, 30);
		// Capacity over life, for example 10 / 0.2 = 50 per second across the 0.2-second duration.
		setEmissionRate(getMaxParticleCount() / getLife());
		setStartColorVariance(0.69f, 1f, 1f, 1f, 0, 0, 0, 1f);
		setEndColorVariance(0.69f, 1f, 1f, 0.5f, 0, 0, 0, 0.5f);

		setTexture((Texture2D) Texture2D.make("image/game/plane/effect/fire.png").autoRelease());
		setBlendAdditive(true);
		setAutoRemoveOnFinish(true);
		autoRelease(true);
	}
}
