/*
 * Configures a 10-particle quad particle system with the star-flower texture, passing its speeds,
 * acceleration and sizes through SpriteFactory.scale; create is the public way to obtain one.
 */
package unnamed;

import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.particle.ParticleSystem;
import com.wiyun.engine.particle.QuadParticleSystem;

public final class FlowerParticles extends QuadParticleSystem {
    protected FlowerParticles() {
        this(10);
    }

    private FlowerParticles(int particles) {
        super(particles);

        setDuration(-1.0f);

        setDirectionAngleVariance(90.f, 270.0f);
        setSpeedVariance(SpriteFactory.scale(120.0f), SpriteFactory.scale(30.0f));
        setRadialAccelerationVariance(SpriteFactory.scale(-60.0f), 0);
        setTangentialAccelerationVariance(10, 0);
        setLifeVariance(6.0f, 2.0f);
        setStartSizeVariance(SpriteFactory.scale(12.0f), SpriteFactory.scale(6.0f));

        // Rate is pool size over life: 10 / 6 gives about 1.67 particles per second.
        setEmissionRate(getMaxParticleCount() / getLife());

        setTexture(Texture2D.make("pic_particle/particle_star_flower.png"));
    }

    public static ParticleSystem create() {
        return new FlowerParticles();
    }
}
