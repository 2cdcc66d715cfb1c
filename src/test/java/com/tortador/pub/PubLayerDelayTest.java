/*
 * Checks PubLayer's delayed work against the main looper's clock: a sound played half a second
 * later, nodes removed by tag and by parent after one second, and a call-function action that
 * removes its node when its sequence ends. Each test also reads the static ii_remove_call_count,
 * which it expects to be one above its starting value while removals wait and back at that value
 * once they have run.
 */
package com.tortador.pub;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.SoundPool;

import com.evnetia.dontttwhite.R;
import com.wiyun.engine.actions.FadeOut;
import com.wiyun.engine.actions.Sequence;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.nodes.Scene;
import com.wiyun.engine.opengl.WYGLSurfaceView;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSoundPool;

import unnamed.SoundManager;

@RunWith(RobolectricTestRunner.class)
public class PubLayerDelayTest {
    private Activity activity;
    private PubLayer layer;

    /**
     * Lays out a 480x800 GL surface before making the layer, then runs a new scene whose only
     * child is that layer.
     */
    @Before
    public void setUp() {
        activity = Robolectric.setupActivity(Activity.class);
        new WYGLSurfaceView(activity, false).layout(0, 0, 480, 800);
        layer = new PubLayer(activity, "pic/background_game.png");
        Scene scene = Scene.make();
        scene.addChild(layer);
        Director.getInstance().runWithScene(scene);
    }

    /**
     * Runs the main-looper tasks due within the next ms milliseconds; the waits below are split as
     * 499+1 and 999+1 to show that nothing fires a millisecond early.
     */
    private static void idle(long ms) {
        ShadowLooper.idleMainLooper(ms, MILLISECONDS);
    }

    @Test
    public void soundPlaysAfterItsDelay() throws Exception {
        SoundManager.init(activity);
        // soundPool is a private static field, so it is read by reflection with a null target to
        // reach Robolectric's shadow and its record of played resources.
        Field f = SoundManager.class.getDeclaredField("soundPool");
        f.setAccessible(true);
        ShadowSoundPool pool = shadowOf((SoundPool) f.get(null));
        // A 0.5 s delay, so the game-over sound must not have played at 499 ms and must have
        // played at 500 ms.
        layer.of_play_sound_post(0.5f, SoundManager.failSoundId);
        idle(499);
        assertFalse(pool.wasResourcePlayed(R.raw.sound_gameover));
        idle(1);
        assertTrue(pool.wasResourcePlayed(R.raw.sound_gameover));
    }

    @Test
    public void nodesGoAfterTheirDelay() {
        Node tagged = new Node(), parent = new Node(), child = new Node();
        layer.addChild(tagged, 0, 7);
        layer.addChild(parent);
        parent.addChild(child);
        // Taken as a baseline because the counter is static and can carry a value from earlier
        // tests.
        int pending = PubLayer.ii_remove_call_count;
        // There are two delayed removals: tag 7 from the layer, and child from parent. Together
        // they raise the counter by one, not two.
        layer.of_remove_by_time(1f, 7);
        layer.of_remove_by_time(1f, parent, child);
        assertEquals(pending + 1, PubLayer.ii_remove_call_count);
        idle(999);
        assertSame(layer, tagged.getParent());
        assertSame(parent, child.getParent());
        idle(1);
        assertNull(tagged.getParent());
        assertNull(child.getParent());
        assertEquals(pending, PubLayer.ii_remove_call_count);
        // A zero-delay of_remove with a null first node is expected to leave the counter where it
        // is.
        layer.of_remove(0, null, parent);
        assertEquals(pending, PubLayer.ii_remove_call_count);
    }

    @Test
    public void callFuncRemovesAtTheEndOfItsSequence() {
        Node bonus = new Node();
        layer.addChild(bonus);
        int pending = PubLayer.ii_remove_call_count;
        // Building the call-function action raises the counter at once, before it runs; after the
        // 1 s fade the call removes bonus and the counter drops back.
        bonus.runAction(Sequence.make(FadeOut.make(1f), layer.of_get_callfunc_remove(layer, bonus)));
        assertEquals(pending + 1, PubLayer.ii_remove_call_count);
        idle(1000);
        assertNull(bonus.getParent());
        assertEquals(pending, PubLayer.ii_remove_call_count);
    }
}
