/*
 * Endless smoke of 50 or 25 particles (by Data.highQuality) on fire.png with playerSmoke's colours
 * but slow speed, no gravity or position type, a longer 1.5 s life and no end size set.
 */
package com.renmelor.mengniang.effect;

import com.renmelor.mengniang.Data;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.particle.QuadParticleSystem;

public class smokeEffect extends QuadParticleSystem {
	
    public smokeEffect(){
		this(Data.highQuality ? 50 : 25);	
    }
	
    protected smokeEffect(int particleCount) {
            super(particleCount);
            setDuration(-1);
            setSpeedVariance(10, 10);
            setLifeVariance(1.5f, 0.5f);
            setStartSizeVariance(20, 5);
            // 50 / 1.5 s ≈ 33 per second on high quality.
            setEmissionRate(getMaxParticleCount() / getLife()); // 粒子发射速度
            setStartColorVariance(0.2f, 0.4f, 0.7f, 1.0f, 0.0f, 0.0f,0.2f, 0.1f); // 设定初始和结束时的颜色(经常会突破范围，小心使用）
            setEndColorVariance(0.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f,0.0f, 0.0f); // 设定初始和结束时的颜色(经常会突破范围，小心使用）
            setTexture((Texture2D) Texture2D.make("image/game/plane/effect/fire.png").autoRelease()); // 设定粒子贴图

            setBlendAdditive(true); // 设置加深效果
            setAutoRemoveOnFinish(true); // 播放完毕后自动从图层删除
            autoRelease(true); // 播放完毕后自动释放
    }

}
