/*
 * Endless smoke of 50 or 25 particles (by Data.highQuality) on fire.png that falls under gravity,
 * grows from about 15 to 60 and fades from blue to black. Two public setters let callers replace
 * the start or end colour after construction with 0 to 255 channel values, which they scale to the
 * 0 to 1 floats the engine setters take.
 */
package com.renmelor.mengniang.effect;

import com.renmelor.mengniang.Data;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.particle.QuadParticleSystem;

public class playerSmoke extends QuadParticleSystem {
	
    public playerSmoke(){
		this(Data.highQuality ? 50 : 25);	
    }
	
    protected playerSmoke(int particleCount) {
            super(particleCount);
            setPositionType(2); // 设定特效跟随
            setDuration(-1); // 设定特效持续时间 -1表示无限
            // Gravity of -500 on y drags the smoke down quickly.
            setParticleGravity(0, -500); // 设定重力效果
            setSpeedVariance(0, 10); // 设定粒子运动速度 和 浮动率
            setLifeVariance(0.5f, 0.5f); // 设定各阶段动画时间长度
            setStartSizeVariance(15, 10); // 设定初始粒子大小 和 结束时的粒子大小 浮动率
            setEndSizeVariance(60, 10);
            // With life 0.5: 50 / 0.5 = 100 per second on high quality.
            setEmissionRate(getMaxParticleCount() / getLife()); // 粒子发射速度
            setStartColorVariance(0.2f, 0.4f, 0.7f, 1.0f, 0.0f, 0.0f,0.2f, 0.1f); // 设定初始和结束时的颜色(经常会突破范围，小心使用）
            setEndColorVariance(0.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f,0.0f, 0.0f); // 设定初始和结束时的颜色(经常会突破范围，小心使用）
            setTexture((Texture2D) Texture2D.make("image/game/plane/effect/fire.png").autoRelease()); // 设定粒子贴图

            setBlendAdditive(true); // 设置加深效果
            setAutoRemoveOnFinish(true); // 播放完毕后自动从图层删除
            autoRelease(true); // 播放完毕后自动释放
    }

    /**
     * 设定初始颜色效果
     * [0-3] 红色 绿色 蓝色 透明度
     * [4-7] 红色 绿色 蓝色 透明度 的浮动值
     * @param data 整数值分别对应0~255
     */
    public void setStartColor(int [] data) {
            // data needs at least eight entries: a shorter array throws
            // ArrayIndexOutOfBoundsException and null throws NullPointerException. Each value is
            // divided by 255f, e.g. 51 becomes 0.2 and 255 becomes 1.0; values outside 0 to 255
            // are passed on unclamped.
            final float R = (float)data[0] / 255f;
            final float G = (float)data[1] / 255f;
            final float B = (float)data[2] / 255f;
            final float A = (float)data[3] / 255f;
            final float R2 = (float)data[4] / 255f;
            final float G2 = (float)data[5] / 255f;
            final float B2 = (float)data[6] / 255f;
            final float A2 = (float)data[7] / 255f;
            // 设定初始和结束时的颜色(经常会突破范围，小心使用）
            setStartColorVariance(R, G, B, A, R2, G2, B2, A2);
    }

    /**
     * 设定结束颜色效果
     * [0-3] 红色 绿色 蓝色 透明度
     * [4-7] 红色 绿色 蓝色 透明度 的浮动值
     * @param data 整数值分别对应0~255
     */
    public void setEndColor(int [] data) {
            // Same layout and scaling as setStartColor, e.g. {0,0,0,255,0,0,0,0} gives the opaque
            // black the constructor sets as the end colour.
            final float R = (float)data[0] / 255f;
            final float G = (float)data[1] / 255f;
            final float B = (float)data[2] / 255f;
            final float A = (float)data[3] / 255f;
            final float R2 = (float)data[4] / 255f;
            final float G2 = (float)data[5] / 255f;
            final float B2 = (float)data[6] / 255f;
            final float A2 = (float)data[7] / 255f;
            // 设定初始和结束时的颜色(经常会突破范围，小心使用）
            setEndColorVariance(R, G, B, A, R2, G2, B2, A2);
    }
}
