// Stand-in for the WiEngine engine: a particle system drawn with quads (nothing is drawn here).
package com.wiyun.engine.particle;

public abstract class QuadParticleSystem extends ParticleSystem {
	protected QuadParticleSystem(int maxParticles) {
		super(maxParticles);
	}
}
