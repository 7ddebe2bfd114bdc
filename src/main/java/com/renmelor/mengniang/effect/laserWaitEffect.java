/*
 * Endless blue-to-white swirl on fire.png sized by Data.highQuality (50 or 25); it switches to
 * emitter mode 2 and sets a start radius of 70 with a full 360 degree direction spread.
 */
package com.renmelor.mengniang.effect;

import com.renmelor.mengniang.Data;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.particle.QuadParticleSystem;

public class laserWaitEffect extends QuadParticleSystem {
	
    public laserWaitEffect(){
		this(Data.highQuality ? 50 : 25);	
    }
	
    protected laserWaitEffect(int particleCount) {
            super(particleCount);
            setPositionType(2); 
            setDuration(-1f);//特效持续时间
            setEmitterMode(2); // 发散特效
            // A 360 spread lets particles start at any angle around the centre.
            setDirectionAngleVariance(90, 360);
            setLifeVariance(0.5f, 0.f);
            setStartRadiusVariance(70.f,0.f);
            setStartColorVariance(0.3f, 0.3f, 1.0f, 1.0f, 0.2f, 0.2f,0.2f, 0.2f); // 设定初始和结束时的颜色(经常会突破范围，小心使用）
            setEndColorVariance(1.0f, 1.0f, 1.0f, 1f, 0.1f, 0.1f,0.1f, 0.2f); // 设定初始和结束时的颜色(经常会突破范围，小心使用）
            setParticlePositionVariance(0, 0, 200, 200); 
            // Particles start near size 0 and grow to about 40, so they seem to bloom.
            setStartSizeVariance(0, 10);
            setEndSizeVariance(40, 10);
            // 50 / 0.5 s = 100 per second on high quality.
            setEmissionRate(getMaxParticleCount() / getLife()); // 粒子发射速度
            setTexture((Texture2D) Texture2D.make("image/game/plane/effect/fire.png").autoRelease()); // 设定粒子贴图

            setBlendAdditive(true); // 设置加深效果
            setAutoRemoveOnFinish(true); // 播放完毕后自动从图层删除
            autoRelease(true); // 播放完毕后自动释放
    }

}
