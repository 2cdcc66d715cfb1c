/*
 * Sets up a 300-particle snow effect that falls from a line spanning the window width, with
 * near-white flakes that fade to transparent by the end of their life.
 */
package unnamed;

import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.particle.ParticleSystem;
import com.wiyun.engine.particle.QuadParticleSystem;

/**
 * 雪花粒子
 * 
 */
public final class SnowParticles extends QuadParticleSystem {
    protected SnowParticles() {
        this(300);
    }

    private SnowParticles(int particles) {
        super(particles);

        //	Gravity mode: gravity
        setDuration(8.0f);

        setParticleGravity(0, -10.0f);
        // -90 degrees with a 5-degree variance matches the negative-y gravity set above.
        setDirectionAngleVariance(-90.f, 5.0f);
        setSpeedVariance(330.0f, 50.0f);

        //	Gravity mode: radial acceleration
        setRadialAccelerationVariance(0.0f, 1.0f);

        //	Gravity mode: tangential acceleration
        setTangentialAccelerationVariance(0.0f, 1.0f);

        // An x variance of the full window width spreads spawn points across the screen, with a y
        // variance of 0.
        setParticlePositionVariance(0, 0, Director.getInstance().getWindowSize().width, 0);
        setLifeVariance(5.0f, 1.5f);
        setStartSizeVariance(SpriteFactory.scale(20.0f), SpriteFactory.scale(5.0f));

        // 300 particles over a life of 5 gives 60 per second, enough to keep the pool filled.
        setEmissionRate(getMaxParticleCount() / getLife());

        setStartColorVariance(0.9f, 0.9f, 0.9f, 1.0f,   0, 0, 0.1f, 0);
        // End alpha 0 against start alpha 1 makes each flake fade out.
        setEndColorVariance(1.0f, 1.0f, 1.0f, 0.0f,     0.0f, 0.0f, 0.0f, 0.0f);

        setTexture(Texture2D.make("pic_particle/particle_snow.png"));

        setBlendAdditive(false);
    }

    public static ParticleSystem create() {
        return new SnowParticles();
    }
}
