/*
 * Configures a 50-particle star-light effect with additive blending, whose particles spread over a
 * wide arc and slow under negative radial acceleration.
 */
package unnamed;

import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.particle.ParticleSystem;
import com.wiyun.engine.particle.QuadParticleSystem;

/**
 * 星星粒子
 * 
 */
public final class StarBurstParticles extends QuadParticleSystem {
    protected StarBurstParticles() {
        this(50);
    }

    private StarBurstParticles(int particles) {
        super(particles);

        setDuration(-1.0f);

        setDirectionAngleVariance(90.f, 270.0f);
        setSpeedVariance(180.0f, 80.0f);
        setRadialAccelerationVariance(-160.0f, 0.0f);
        setTangentialAccelerationVariance(10, 0);
        setLifeVariance(6.0f, 2.0f);
        setStartSizeVariance(20, 6);

        // 50 / 6 gives about 8.3 particles per second.
        setEmissionRate(getMaxParticleCount() / getLife());

        setStartColorVariance(0.5f, 0.5f, 0.5f, 1.0f,   0.5f, 0.5f, 0.5f, 0.5f);
        // The end color is black RGB at alpha 0.5; under additive blending, dark colors add little
        // light.
        setEndColorVariance(0.0f, 0.0f, 0.0f, 0.5f,     0.0f, 0.0f, 0.0f, 0.0f);

        setTexture(Texture2D.make("pic_particle/particle_star_light.png"));

        setBlendAdditive(true);
    }

    public static ParticleSystem create() {
        return new StarBurstParticles();
    }
}
