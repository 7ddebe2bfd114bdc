/*
 * Debris burst of 200 or 100 spinning particles (by Data.highQuality) on piece.png, emitted for
 * 0.1 s in every direction with normal blending; it removes itself after playing.
 */
package com.renmelor.mengniang.effect;

import com.renmelor.mengniang.Data;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.particle.QuadParticleSystem;

public class pieceEffect extends QuadParticleSystem {
	
    public pieceEffect(){
		this(Data.highQuality ? 200 : 100);	
     
    }
	
    protected pieceEffect(int particleCount) {
            super(particleCount);
            setDuration(0.1f);
            setSpeedVariance(600, 200);
            setDirectionAngleVariance(0, 360); 
            setStartSpinVariance(0, 360); // 设定初始时浮动的旋转角度
            setEndSpinVariance(0, 360); // 设定结束时浮动的旋转角度
            // A 2 s life keeps fragments flying long after the 0.1 s emission ends.
            setLifeVariance(2f, 0.2f);
            setStartSizeVariance(0, 20); // 设定初始粒子大小 和 结束时的粒子大小 浮动率
            setEndSizeVariance(-1, 0);
            // 200 / 2 s = 100 per second, so only about 10 particles leave during the 0.1 s
            // duration.
            setEmissionRate(getMaxParticleCount() / getLife()); // 粒子发射速度

            setTexture((Texture2D) Texture2D.make("image/game/plane/effect/piece.png").autoRelease()); // 设定粒子贴图
            setBlendAdditive(false);
            setAutoRemoveOnFinish(true); // 播放完毕后自动从图层删除
            autoRelease(true); // 播放完毕后自动释放
    }

}
