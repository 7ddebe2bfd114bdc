/*
 * A 0.3 s red burst of 100 or 50 particles (by Data.highQuality) thrown in all directions, pulled
 * down by gravity and curved by tangential acceleration; it removes itself after playing.
 */
package com.renmelor.mengniang.effect;

import com.renmelor.mengniang.Data;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.particle.QuadParticleSystem;

public class lifeBarEffect extends QuadParticleSystem {
	
    public lifeBarEffect(){
		this(Data.highQuality ? 100 : 50);	
    }

    protected lifeBarEffect(int particleCount) {
            super(particleCount);
            setDuration(0.3f); // 设定特效持续时间 -1表示无限
            setSpeedVariance(200, 50); // 设定粒子运动速度 和 浮动率
            // Negative y gravity pulls particles downward as they fly.
            setParticleGravity(0, -100);
            setTangentialAccelerationVariance(100, 0);
            setDirectionAngleVariance(0, 360); // 设定粒子浮动角度 默认向上 360表示四面八方
            setLifeVariance(0.3f, 0.1f); // 设定各阶段动画时间长度
            // Base alpha is 0, so only the 0.2 alpha spread makes particles visible, and faintly.
            setStartColorVariance(1.0f, 0.0f, 0.0f, 0.0f, 0.5f, 0.2f, 0.2f,0.2f); // 设定初始和结束时的颜色(经常会突破范围，小心使用）
            setEndColorVariance(1.0f, 0.0f, 0.0f, 0.0f, 0.2f, 0.2f, 0.2f, 0.2f); // 设定初始和结束时的颜色(经常会突破范围，小心使用）
            setParticlePositionVariance(0, 0, 10, 5);
            setStartSizeVariance(40, 10); // 设定初始粒子大小 和 结束时的粒子大小 浮动率
            setEndSizeVariance(20, 10);
            // 100 / 0.3 s ≈ 333 per second, so about the whole pool is emitted within the 0.3 s
            // duration.
            setEmissionRate(getMaxParticleCount() / getLife()); // 粒子发射速度
            setTexture((Texture2D) Texture2D.make("image/game/plane/effect/fire.png").autoRelease()); // 设定粒子贴图

            setBlendAdditive(true); // 设置加深效果
            setAutoRemoveOnFinish(true); // 播放完毕后自动从图层删除
            autoRelease(true); // 播放完毕后自动释放
    }

}
