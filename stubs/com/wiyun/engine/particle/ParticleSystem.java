// Stand-in for the WiEngine engine: a particle system; it emits and draws nothing, and keeps its settings by setter name (e.g. "SpeedVariance").
package com.wiyun.engine.particle;

import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.opengl.Texture2D;

import java.util.HashMap;

public abstract class ParticleSystem extends Node {
	private final int maxParticles;
	private final HashMap<String, float[]> settings = new HashMap<>();
	private Texture2D texture;

	protected ParticleSystem(int maxParticles) {
		this.maxParticles = maxParticles;
	}

	private void set(String name, float... values) {
		settings.put(name, values);
	}

	public float[] getSetting(String name) {
		return settings.get(name);
	}

	public int getMaxParticleCount() {
		return maxParticles;
	}

	/** The mean life of a particle, in seconds. */
	public float getLife() {
		float[] v = settings.get("LifeVariance");
		return v == null ? 0 : v[0];
	}

	public void setTexture(Texture2D texture) {
		this.texture = texture;
	}

	public Texture2D getTexture() {
		return texture;
	}

	public void setDuration(float d) {
		set("Duration", d);
	}

	public void setEmissionRate(float rate) {
		set("EmissionRate", rate);
	}

	/**
	 * This stub only stores 1 or 0 under "BlendAdditive" for getSetting to read back, while the
	 * engine's particle system switches its drawing to additive blending.
	 */
	public void setBlendAdditive(boolean additive) {
		set("BlendAdditive", additive ? 1 : 0);
	}

	public void setParticleGravity(float x, float y) {
		set("ParticleGravity", x, y);
	}

	public void setParticlePositionVariance(float x, float y, float varX, float varY) {
		set("ParticlePositionVariance", x, y, varX, varY);
	}

	public void setDirectionAngleVariance(float angle, float var) {
		set("DirectionAngleVariance", angle, var);
	}

	public void setSpeedVariance(float speed, float var) {
		set("SpeedVariance", speed, var);
	}

	public void setRadialAccelerationVariance(float accel, float var) {
		set("RadialAccelerationVariance", accel, var);
	}

	public void setTangentialAccelerationVariance(float accel, float var) {
		set("TangentialAccelerationVariance", accel, var);
	}

	public void setLifeVariance(float life, float var) {
		set("LifeVariance", life, var);
	}

	public void setStartSizeVariance(float size, float var) {
		set("StartSizeVariance", size, var);
	}

	public void setStartColorVariance(float r, float g, float b, float a, float varR, float varG, float varB, float varA) {
		set("StartColorVariance", r, g, b, a, varR, varG, varB, varA);
	}

	public void setEndColorVariance(float r, float g, float b, float a, float varR, float varG, float varB, float varA) {
		set("EndColorVariance", r, g, b, a, varR, varG, varB, varA);
	}
}
