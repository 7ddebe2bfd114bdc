/*
 * Short fire-textured burst particle system, sized by Data.highQuality, whose start and end colors
 * come from the data table in 0–255 units. setStartColor and setEndColor scale each of the eight
 * entries to 0–1 before passing them to the engine's variance setters.
 */
package com.renmelor.mengniang.effect;

import com.renmelor.mengniang.Data;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.particle.QuadParticleSystem;

public class BigbombEffect extends QuadParticleSystem {
	
	/**
	 * Row 0 is the start color and row 1 the end color, each as base RGBA followed by variance
	 * RGBA.
	 */
	float[][] data = { { 255.0f, 72.0f, 0.0f, 255.0f ,255.0f, 72.0f, 0.0f, 255.0f}, { 81.0f,	81.0f, 81.0f, 0.8f, 81.0f, 81.0f,81.0f, 0.8f } };

	public BigbombEffect() {
		this(Data.highQuality ? 200 : 100);
	}

	protected BigbombEffect(int capacityHint) {
		super(capacityHint);

		setDuration(0.4f);
		setSpeedVariance(50f, 100f);
		setRadialAccelerationVariance(100, 200);
		setDirectionAngleVariance(0, 360);
		setLifeVariance(0.5f, 0.2f);
		setStartColor(data[0]);
		setEndColor(data[1]);
		setParticlePositionVariance(0, 0, 30, 30);
		setStartSizeVariance(30, 30);
		setEndSizeVariance(100, 50);
		// Emission is capacity over life, for example 200 / 0.5 = 400 per second, so the full
		// capacity is emitted over one lifetime.
		setEmissionRate(getMaxParticleCount() / getLife());
		setTexture((Texture2D) Texture2D.make("image/game/plane/effect/fire.png").autoRelease());
		setBlendAdditive(true);
		setAutoRemoveOnFinish(true);
		autoRelease(true);
	}

	//设置开始颜色的颜色
	public void setStartColor(float data[]) {
		float R = data[0] / 255.0f;
		float G = data[1] / 255.0f;
		float B = data[2] / 255.0f;
		float A = data[3] / 255.0f;
		float R2 = data[4] / 255.0f;
		float G2 = data[5] / 255.0f;
		float B2 = data[6] / 255.0f;
		float A2 = data[7] / 255.0f;
		setStartColorVariance(R,G,B,A,R2,G2,B2,A2);
	}
	//设置停止颜色的颜色
	public void setEndColor(float data[]) {
		float R = data[0] / 255.0f;
		float G = data[1] / 255.0f;
		float B = data[2] / 255.0f;
		float A = data[3] / 255.0f;
		float R2 = data[4] / 255.0f;
		float G2 = data[5] / 255.0f;
		float B2 = data[6] / 255.0f;
		float A2 = data[7] / 255.0f;
		setEndColorVariance(R,G,B,A,R2,G2,B2,A2);
	}
}
