/*
 * Lays out a 960x1600 surface and checks each particle factory's settings. These are the max
 * particle count, the life, an emission rate equal to count over life, and a texture path under
 * pic_particle/. Two settings are also checked for scaling with screen width.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import com.wiyun.engine.opengl.WYGLSurfaceView;
import com.wiyun.engine.particle.ParticleSystem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ParticlesTest {
    @Test
    public void eachSystemIsMadeWithItsSettingsAndTexture() {
        // Laid out before any create() call, so the scaled settings checked below see this width.
        new WYGLSurfaceView(RuntimeEnvironment.getApplication(), false).layout(0, 0, 960, 1600);
        check(FlowerParticles.create(), 10, 6, "particle_star_flower.png");
        check(SnowParticles.create(), 300, 5, "particle_snow.png");
        check(StarBurstParticles.create(), 50, 6, "particle_star_light.png");
        check(StarSparkleParticles.create(), 200, 3, "particle_star_light.png");
        // design sizes follow the screen (960 wide is twice the 480 design width)
        assertEquals(240, FlowerParticles.create().getSetting("SpeedVariance")[0], 0);
        assertEquals(960, SnowParticles.create().getSetting("ParticlePositionVariance")[2], 0);
    }

    private static void check(ParticleSystem p, int max, float life, String texture) {
        assertEquals(max, p.getMaxParticleCount());
        assertEquals(life, p.getLife(), 0);
        // Rate is max over life, for example snow 300/5 = 60 and star sparkle 200/3 ≈ 66.667,
        // hence the 1e-4 tolerance.
        assertEquals(max / life, p.getSetting("EmissionRate")[0], 1e-4);
        assertEquals("pic_particle/" + texture, p.getTexture().getPath());
    }
}
