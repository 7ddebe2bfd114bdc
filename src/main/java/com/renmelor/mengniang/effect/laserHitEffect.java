/*
 * Brief 0.2 s spark burst on fire.png, 20 or 10 particles by Data.highQuality, thrown upward
 * within ±40 degrees at 0 to 400 speed and shrinking toward end size 0 ± 20; it removes itself
 * once done.
 */
package com.renmelor.mengniang.effect;

import com.renmelor.mengniang.Data;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.particle.QuadParticleSystem;

public class laserHitEffect extends QuadParticleSystem {
	
    public laserHitEffect(){
		this(Data.highQuality ? 20 : 10);	
    }
	
    protected laserHitEffect(int particleCount) {
            super(particleCount);
            setDuration(.2f);
            setSpeedVariance(200, 200);
            setDirectionAngleVariance(90, 40);
            // Life is 0.2 ± 0.2, so some particles can live almost no time.
            setLifeVariance(.2f, .2f);
            setStartColorVariance(0.9f, 0.9f, 1.0f, 1.0f, 0.5f, 0.1f,0.1f, 0.2f); // 设定初始和结束时的颜色(经常会突破范围，小心使用）
            setEndColorVariance(0.8f, 0.1f, 1.0f, 0.7f, 0.5f, 0.1f,0.1f, 1f); // 设定初始和结束时的颜色(经常会突破范围，小心使用）
            setStartSizeVariance(40, 20);
            setEndSizeVariance(00, 20);
            // Uses the base life 0.2: 20 / 0.2 = 100 per second on high quality.
            setEmissionRate(getMaxParticleCount() / getLife()); // 粒子发射速度
            setTexture((Texture2D) Texture2D.make("image/game/plane/effect/fire.png").autoRelease()); // 设定粒子贴图

            setBlendAdditive(true); // 设置加深效果
            setAutoRemoveOnFinish(true); // 播放完毕后自动从图层删除
            autoRelease(true); // 播放完毕后自动释放
    }

}
