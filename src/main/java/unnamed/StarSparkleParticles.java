/*
 * Configures a 200-particle additive star-light sparkle with a 1-second duration and particle
 * lives of 3 seconds plus or minus 1.
 */
package unnamed;

import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.particle.ParticleSystem;
import com.wiyun.engine.particle.QuadParticleSystem;

/**
 * 明星火痕粒子
 * 
 */
public final class StarSparkleParticles extends QuadParticleSystem {
    protected StarSparkleParticles() {
        this(200);
    }

    private StarSparkleParticles(int particles) {
        super(particles);

        setDuration(1.0f);

        setDirectionAngleVariance(90.f, 180.0f);
        setSpeedVariance(120.0f, 60.0f);
        setRadialAccelerationVariance(-80, 20);
        setTangentialAccelerationVariance(60, 20);
        setLifeVariance(3, 1);
        setStartSizeVariance(6, 6);

        // 200 / 3 gives about 66.7 particles per second.
        setEmissionRate(getMaxParticleCount() / getLife());

        // A variance of 0.5 on each channel around a white start and a black end gives each
        // particle a random tint.
        setStartColorVariance(1.0f, 1.0f, 1.0f, 0.5f,   0.5f, 0.5f, 0.5f, 0.5f);
        setEndColorVariance(0.0f, 0.0f, 0.0f, 0.5f,     0.5f, 0.5f, 0.5f, 0.5f);

        setTexture(Texture2D.make("pic_particle/particle_star_light.png"));

        setBlendAdditive(true);
    }

    public static ParticleSystem create() {
        return new StarSparkleParticles();
    }
}
