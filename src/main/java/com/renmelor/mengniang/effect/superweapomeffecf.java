/*
 * Seven-second burst of 25 large piece.png particles flying out in all directions with additive
 * blending; make() is a static shortcut returning a new instance typed as ParticleSystem.
 */
package com.renmelor.mengniang.effect;

import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.particle.ParticleSystem;
import com.wiyun.engine.particle.QuadParticleSystem;

public class superweapomeffecf extends QuadParticleSystem {
	
    public static ParticleSystem make() {
        return new superweapomeffecf();
    }
	
    public superweapomeffecf(){
		this(25);	
    }
	
    protected superweapomeffecf(int particleCount) {
            super(particleCount);
            setDuration(7);
            setDirectionAngleVariance(0, 360);
            setSpeedVariance(700, 300);
            
            setLifeVariance(1f, 0.5f); // 设定各阶段动画时间长度
            setStartSizeVariance(150, 75); // 设定初始粒子大小 和 结束时的粒子大小 浮动率
            setEndSizeVariance(75, 0);
            // A rate of 99999 per second refills any free slot of the 25-particle pool at once,
            // instead of deriving it from the life.
            setEmissionRate(99999); // 粒子发射速度
            setTexture((Texture2D)Texture2D.make("image/game/plane/effect/piece.png").autoRelease()); // 设定粒子贴图

            setBlendAdditive(true); // 设置加深效果
    }

}
