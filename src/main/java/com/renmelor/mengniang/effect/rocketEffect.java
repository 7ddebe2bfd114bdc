/*
 * A 0.15 s fiery explosion of 200 or 100 particles (by Data.highQuality) on fire.png, scattered in
 * every direction with radial acceleration, growing from about 20 to 60 and fading from pale
 * yellow to transparent dark red; it removes itself once done.
 */
package com.renmelor.mengniang.effect;

import com.renmelor.mengniang.Data;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.particle.QuadParticleSystem;

public class rocketEffect extends QuadParticleSystem {
	
    public rocketEffect(){
		this(Data.highQuality ? 200 : 100);
    }
	
    protected rocketEffect(int particleCount) {
            super(particleCount);
            setDuration(0.15f); // 设定特效持续时间 -1表示无限
            setSpeedVariance(50, 100); // 设定粒子运动速度 和 浮动率
            setRadialAccelerationVariance(100, 200);
            setDirectionAngleVariance(0, 360); // 设定粒子浮动角度 默认向上 360表示四面八方
            setLifeVariance(0.5f, 0.2f); // 设定各阶段动画时间长度
            setStartColorVariance(1.0f, 1.0f, 0.8f, 1.0f, 0.2f, 0.2f,0.2f, 0.2f); // 设定初始和结束时的颜色(经常会突破范围，小心使用）
            setEndColorVariance(0.5f, 0.0f, 0.0f, 0.0f, 0.2f, 0.2f,0.2f, 0.2f); // 设定初始和结束时的颜色(经常会突破范围，小心使用）
            setParticlePositionVariance(0, 0, 10, 10); 
            setStartSizeVariance(20, 20); // 设定初始粒子大小 和 结束时的粒子大小 浮动率
            setEndSizeVariance(60, 30);
            // 200 / 0.5 s = 400 per second, so about 60 particles leave during the 0.15 s
            // duration.
            setEmissionRate(getMaxParticleCount() / getLife()); // 粒子发射速度
            setTexture((Texture2D) Texture2D.make("image/game/plane/effect/fire.png").autoRelease()); // 设定粒子贴图

            setBlendAdditive(true); // 设置加深效果
            setAutoRemoveOnFinish(true); // 播放完毕后自动从图层删除
            autoRelease(true); // 播放完毕后自动释放
    }

}
