/*
 * Small endless glow of 6 or 3 particles (by Data.highQuality) on piece.png that grows and fades
 * from grey to black; the caller's isin flag picks a wider, shifted spawn area.
 */
package com.renmelor.mengniang.effect;

import com.renmelor.mengniang.Data;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.particle.QuadParticleSystem;

public class playeringameEffecf extends QuadParticleSystem {
	
	/**
	 * The protected constructor always reads false here, because this initializer runs right after
	 * its super() call and before its body.
	 */
	boolean isin=false;

	public playeringameEffecf(boolean isin){
		this(Data.highQuality ? 6 : 3);
		this.isin=isin;
		// 字段在受保护构造函数运行后才赋值，这里补上对应的位置浮动
		if(isin){
			setParticlePositionVariance(-15, -15, 65, 65);
		}
	}
	
	 protected playeringameEffecf(int particleCount) {
	        super(particleCount);
	        setPositionType(2); // 设定特效跟随
	        setDuration(-1); // 设定特效持续时间 -1表示无限
	        if(isin){
	        	 setParticlePositionVariance(-15, -15, 65, 65);
	        }else{
	        	 setParticlePositionVariance(0, 0, 40, 40);
	        }
	        setDirectionAngleVariance(0, 360); // 设定粒子浮动角度 默认向上 360表示四面八方
	        setSpeedVariance(0, 5); // 设定粒子运动速度 和 浮动率
	        setLifeVariance(0.3f, 0.1f);
	        setStartSizeVariance(15, 15); // 设定初始粒子大小 和 结束时的粒子大小 浮动率
	        setEndSizeVariance(30, 15);
	        // 3 particles over a 0.3 s life gives 10 per second on low quality, 20 on high.
	        setEmissionRate(getMaxParticleCount() / getLife()); // 粒子发射速度
	        setStartColorVariance(0.5f, 0.5f, 0.5f, 0.8f, 0.3f, 0.3f,0.3f, 0.1f); // 设定初始和结束时的颜色(经常会突破范围，小心使用）
	        setEndColorVariance(0, 0, 0, 0.5f, 0, 0,0, 0.1f); // 设定初始和结束时的颜色(经常会突破范围，小心使用）
	        setTexture((Texture2D) Texture2D.make("image/game/plane/effect/piece.png").autoRelease()); // 设定粒子贴图

	        setBlendAdditive(true); // 设置加深效果
	        setAutoRemoveOnFinish(true); // 播放完毕后自动从图层删除
	        autoRelease(true); // 播放完毕后自动释放
	    }
	
	
	
}
