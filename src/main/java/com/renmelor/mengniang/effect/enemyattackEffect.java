/*
 * Same setup as cadanmuEffecf but with 20 particles and a cyan tone (0.69, 1, 1), on the shared
 * attack texture with additive blending and removal after playing.
 */
package com.renmelor.mengniang.effect;

import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.particle.QuadParticleSystem;

public class enemyattackEffect extends QuadParticleSystem {

	public enemyattackEffect(){
		this(20);	
	     
	}
	
	 protected enemyattackEffect(int particleCount) {
	        super(particleCount);
	        setRadialAccelerationVariance(-500.F,0.F);
	        setLifeVariance(0.2f, 0.0f);
	        // Start colour is fully opaque and ends near alpha 0.2 with a 0.1 spread.
	        setStartColorVariance(0.69f, 1.0f, 1.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f);
	        setEndColorVariance(0.69f, 1.0f, 1.0f, 0.2f, 0.0f, 0.0f, 0.0f, 0.1f);
	        setStartSizeVariance(50.0f, 20.0f);
	        setEndSizeVariance(100.0f, 20.0f);
	        // 20 / 0.2 s = 100 particles per second.
	        setEmissionRate(getMaxParticleCount() / getLife());
	        setTexture((Texture2D)Texture2D.make("image/game/plane/effect/attack.png").autoRelease());
	        setBlendAdditive(true);  // 设置加深效果 
	        setAutoRemoveOnFinish(true); // 播放完毕后自动从图层删除
	        autoRelease(true);
	    }
	
}
