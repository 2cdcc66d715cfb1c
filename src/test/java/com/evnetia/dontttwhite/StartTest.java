/*
 * Boots MainActivity under Robolectric with a paused main looper and steps its clock to check the
 * start order. The splash layer runs first. The sound ids are still null at 50 ms and hold 21
 * entries by 150 ms. The splash is still up at 1950 ms and the main layer has replaced it by 2050
 * ms.
 */
package com.evnetia.dontttwhite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Node;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import unnamed.SoundManager;

/** The app's start, as Android runs it on a 480x800 portrait screen: splash, sounds, then the menu. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-port")
public class StartTest {
	/**
	 * The running scene's first child, which the test takes as the layer on show.
	 */
	static Node running() {
		return Director.getInstance().getRunningScene().getChildren().get(0);
	}

	/**
	 * Moves the paused main looper's clock on by ms and runs each task due by then, so the waits
	 * add up: 50+100+1800+100 = 2050 ms.
	 */
	static void idle(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	@Test
	public void splashLoadsSoundsThenMenuReplacesIt() {
		// soundIds is static, so it is cleared first to make the null check below depend on this
		// start alone.
		SoundManager.soundIds = null;
		Robolectric.buildActivity(MainActivity.class).setup();
		System.out.println("surface " + Director.getInstance().getWindowSize().width + "x"
				+ Director.getInstance().getWindowSize().height + ", running: " + running().getClass().getSimpleName());
		assertTrue(running() instanceof AttentionLayerSplash);
		idle(50);
		assertNull(SoundManager.soundIds);
		idle(100);
		assertEquals(21, SoundManager.soundIds.length);
		idle(1800);
		assertTrue(running() instanceof AttentionLayerSplash);
		idle(100);
		System.out.println("after 2 s, running: " + running().getClass().getSimpleName());
		assertTrue(running() instanceof AttentionLayerMain);
	}
}
