package com.tortador.particle;

import com.wiyun.engine.nodes.Layer;

/**
 * Keeps the layer and the z order that a layer's particle effects are added at.
 */
public class PubParticleManager {
	public Layer layer;
	public int z;

	public PubParticleManager(Layer layer, int z) {
		this.layer = layer;
		this.z = z;
	}
}
