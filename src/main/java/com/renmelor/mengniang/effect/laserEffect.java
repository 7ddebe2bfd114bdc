/*
 * Endless emitter on uuu.png whose particle count follows Data.highQuality (50 or 25); the
 * protected constructor sets speed, direction, spawn spread, size and colour, then marks it for
 * removal once finished.
 */
package com.renmelor.mengniang.effect;

import com.renmelor.mengniang.Data;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.particle.QuadParticleSystem;

public class laserEffect extends QuadParticleSystem {
	
    public laserEffect(){
		this(Data.highQuality ? 50 : 25);	
    }
	
    protected laserEffect(int particleCount) {
            super(particleCount);
            // Duration -1 keeps the emitter running with no end, as laserGunEffect's comment
            // notes.
            setDuration(-1);
            setPositionType(2); 
            setSpeedVariance(800, 0);
            setDirectionAngleVariance(90, 0);
            setParticlePositionVariance(0, 50, 5, 0);
            setLifeVariance(1, 0); // 设定各阶段动画时间长度
            setStartSizeVariance(250, 0); // 设定初始粒子大小 和 结束时的粒子大小 浮动率
            setEndSizeVariance(100, 50);
            // With a 1 s life this is 50 or 25 particles per second, matching the chosen count.
            setEmissionRate(getMaxParticleCount() / getLife()); // 粒子发射速度
            setStartColorVariance(0.7f, 0.4f, 0.7f, 1.0f, 0.5f, 0.0f,0.5f, 0.1f); // 设定初始和结束时的颜色(经常会突破范围，小心使用）
            setTexture((Texture2D) Texture2D.make("image/game/plane/effect/uuu.png").autoRelease()); // 设定粒子贴图

            setBlendAdditive(true); // 设置加深效果
            setAutoRemoveOnFinish(true); // 播放完毕后自动从图层删除
            autoRelease(true); // 播放完毕后自动释放
    }

}
