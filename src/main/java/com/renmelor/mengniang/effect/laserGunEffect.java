/*
 * Endless spray of 30 or 15 short-lived particles (by Data.highQuality) on bigbomb.png, aimed up
 * with 20 degrees of spread; particles shrink to nothing and blend additively.
 */
package com.renmelor.mengniang.effect;

import com.renmelor.mengniang.Data;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.particle.QuadParticleSystem;

public class laserGunEffect extends QuadParticleSystem {

	public laserGunEffect(){
		this(Data.highQuality ? 30 : 15);
	}

	protected laserGunEffect(int particleCount) {
            super(particleCount);
            setDuration(-1);// 设定特效持续时间 -1表示无限
            setPositionType(2); // 设定特效跟随
            setSpeedVariance(400, 100); // 设定粒子运动速度 和 浮动率
            setDirectionAngleVariance(90, 20); // 设定粒子浮动角度 默认向上 360表示四面八方
            setLifeVariance(0.2f, 0.1f); // 设定各阶段动画时间长度
            setStartSizeVariance(50, 10); // 设定初始粒子大小 和 结束时的粒子大小 浮动率
            // End size 0 makes each particle shrink away over its life.
            setEndSizeVariance(0, 0);
            // 30 / 0.2 s = 150 per second on high quality, 75 on low.
            setEmissionRate(getMaxParticleCount() / getLife()); // 粒子发射速度
            setStartColorVariance(0.0f, 0.0f, 0.0f, 1.0f, 0.2f, 0.0f,
                            0.2f, 0.1f); // 设定初始和结束时的颜色(经常会突破范围，小心使用）
            // This call runs after the one above, so its values are the start colour that takes
            // effect.
            setStartColorVariance(0.2f, 0.0f, 0.2f, 1.0f, 0.2f, 0.0f, 0.2f, 0.1f); // 设定初始和结束时的颜色(经常会突破范围，小心使用）

            setTexture((Texture2D) Texture2D.make(
                            "image/game/plane/effect/bigbomb.png").autoRelease()); // 设定粒子贴图

            setBlendAdditive(true); // 设置加深效果
            setAutoRemoveOnFinish(true); // 播放完毕后自动从图层删除
            autoRelease(true); // 播放完毕后自动释放
    }

}
