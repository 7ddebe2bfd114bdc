/* Stand-in for the com.wiyun.engine 2D engine's quad particle system (not available); see ParticleSystem. */
package com.wiyun.engine.particle;

public class QuadParticleSystem extends ParticleSystem {
	public QuadParticleSystem(int maxParticleCount) {
		super(maxParticleCount);
	}
}
