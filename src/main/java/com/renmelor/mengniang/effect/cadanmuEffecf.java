/*
 * Red additive burst of 40 particles drawn from the attack texture; the public constructor fixes
 * the count and the protected one sets every emitter value, ending with removal from the layer
 * once played.
 */
package com.renmelor.mengniang.effect;

import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.particle.QuadParticleSystem;

public class cadanmuEffecf extends QuadParticleSystem {

	public cadanmuEffecf(){
		this(40);	
	     
	}
	
	 protected cadanmuEffecf(int particleCount) {
	        super(particleCount);
	        setRadialAccelerationVariance(-500.F,0.F);
	        setLifeVariance(0.2f, 0.0f);
	        setStartColorVariance(1.0f, 0.0f, 0.0f, 0.7f, 0.0f, 0.0f, 0.0f, 0.0f);
	        setEndColorVariance(1.0f, 0.0f, 0.0f, 0.1f, 0.0f, 0.0f, 0.0f, 0.0f);
	        setStartSizeVariance(40.0f, 10.0f);
	        setEndSizeVariance(100.0f, 30.0f);
	        // 40 particles over a 0.2 s life gives 200 per second, so the pool refills as fast as
	        // particles expire.
	        setEmissionRate(getMaxParticleCount() / getLife());
	        setTexture((Texture2D)Texture2D.make("image/game/plane/effect/attack.png").autoRelease());
	        setBlendAdditive(true);  // 设置加深效果 
	        setAutoRemoveOnFinish(true); // 播放完毕后自动从图层删除
	        autoRelease(true);
	    }
	
}
