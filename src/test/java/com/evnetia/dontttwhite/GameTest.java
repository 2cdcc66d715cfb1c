/*
 * Plays the game by touches on the GL surface given in engine coordinates, y up from the bottom of
 * the 800-pixel-high screen. Helpers tap menu tiles, wait for rows to scroll within reach, tap a
 * row's target column from gameState.symbolIds, and search the node tree for images and the sound
 * pool for played sounds. Each test starts at the menu after 2100 ms, and back() returns there
 * from a round; the tests check each mode's end rule, result panels, best scores, help pages,
 * buttons and the one-second press guard.
 */
package com.evnetia.dontttwhite;

import static com.evnetia.dontttwhite.StartTest.idle;
import static com.evnetia.dontttwhite.StartTest.running;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.SoundPool;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.tortador.pub.PubLayerHelper;
import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.nodes.Sprite;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import unnamed.GameState;
import unnamed.SoundManager;
import unnamed.SymbolBoard;

/** The game played from the menu, by touches on the 480x800 surface (engine coordinates, bottom-up). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-port")
public class GameTest {
	MainActivity activity;

	@Before
	public void start() {
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		idle(2100);
	}

	void touch(int action, float x, float y) {
		// View y runs down from the top, so engine y 700 is view y 100.
		activity.mGLSurfaceView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, 800 - y, 0));
	}

	void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
		idle(100);
	}

	/** Pops the running scene; the switch comes on the next frame. */
	void back() {
		com.wiyun.engine.nodes.Director.getInstance().popScene();
		idle(0);
	}

	AttentionLayerMain menu() {
		return (AttentionLayerMain) running();
	}

	/** Taps mode's tile on the menu and waits out the pulse. */
	AttentionLayerGame open(int mode) {
		// Zeroing il_last_cpu lets the tap past the one-second guard; tiles pair odd modes at x
		// 120 with even ones at 360, rows stepping down 200 from y 700, so mode 4 is at (360,
		// 500).
		menu().il_last_cpu = 0;
		tap(mode % 2 == 1 ? 120 : 360, 700 - (mode - 1) / 2 * 200);
		idle(200);
		return (AttentionLayerGame) running();
	}

	AttentionLayerGame play(int mode) {
		AttentionLayerGame g = open(mode);
		// A mode's first entry shows a help picture, and this tap only dismisses it.
		if (g.sprite_help != null)
			tap(240, 600);
		return g;
	}

	float rowY(AttentionLayerGame g, int row) {
		// Board bottom plus row + 0.5 cells: with the batch at -400 and cells 200 high, row 3 is
		// at 300.
		return g.panel_game.batch.getPositionY() + (row + 0.5f) * g.panel_game.cellHeight;
	}

	/** Taps column col of row once the row has come into view. */
	void tapRow(AttentionLayerGame g, int row, int col) {
		// Polls in 16 ms steps until the row's centre is at or below 700.
		while (rowY(g, row) > 700)
			idle(16);
		tap((col + 0.5f) * g.panel_game.cellWidth, rowY(g, row));
	}

	void tapRow(AttentionLayerGame g, int row) {
		tapRow(g, row, g.gameState.symbolIds.get(row));
	}

	void tapRows(AttentionLayerGame g, int from, int to) {
		for (int r = from; r < to; r++)
			tapRow(g, r);
	}

	static boolean shows(Node n, String image) {
		if (n instanceof Sprite && ((Sprite) n).getTexture() != null && ((Sprite) n).getTexture().getPath().equals(image))
			return true;
		for (Node c : n.getChildren())
			if (shows(c, image))
				return true;
		return false;
	}

	static boolean played(int res) throws Exception {
		// soundPool is static and private, so it is read by reflection with no receiver.
		Field f = SoundManager.class.getDeclaredField("soundPool");
		f.setAccessible(true);
		return shadowOf((SoundPool) f.get(null)).wasResourcePlayed(res);
	}

	@Test
	public void menuTilesPulseThenStartTheirModes() {
		for (int mode = 1; mode <= 6; mode++) {
			AttentionLayerMain m = menu();
			m.il_last_cpu = 0;
			// At 50 ms the menu still runs with a child scaled above 1, the pulse; by 200 ms the
			// mode's round runs.
			tap(mode % 2 == 1 ? 120 : 360, 700 - (mode - 1) / 2 * 200);
			idle(50);
			assertTrue(running() instanceof AttentionLayerMain);
			assertTrue(running().getChildren().stream().anyMatch(b -> b.getScale() > 1));
			idle(150);
			assertEquals(mode, ((AttentionLayerGame) running()).gameState.mode);
			back();
		}
	}

	@Test
	public void eachModeEndsByItsRule() throws Exception {
		AttentionLayerGame g = play(1);
		// Mode 1 ends on the 50th hit, not the 49th, with result 1 and progress, its time, near
		// 4.9 s.
		tapRows(g, 0, 49);
		assertTrue(played(R.raw.sound_16) || played(R.raw.sound_23));
		assertEquals(0, g.gameState.result);
		tapRow(g, 49);
		assertEquals(1, g.gameState.result);
		assertEquals(4.9f, g.gameState.progress, 0.3f);

		// In modes 2 and 4 an untapped row ends the round within 2000 ms with result 3, extra
		// holding the five hits.
		for (int mode : new int[] { 2, 4 }) {
			back();
			g = play(mode);
			tapRows(g, 0, 5);
			assertEquals(0, g.gameState.result);
			idle(2000);
			assertEquals(3, g.gameState.result);
			assertEquals(5, g.gameState.extra);
		}

		// Modes 3 and 5 still run 200 ms before the goal and end with result 1 and the time-over
		// sound 200 ms after.
		for (int mode : new int[] { 3, 5 }) {
			back();
			g = play(mode);
			tapRows(g, 0, 3);
			idle((long) ((g.gameState.goal - g.gameState.progress) * 1000) - 200);
			assertEquals(0, g.gameState.result);
			idle(400);
			assertEquals(1, g.gameState.result);
			assertTrue(played(R.raw.sound_time_over));
		}

		back();
		g = play(6);
		// Mode 6 skips rows flagged 1; tapping the first one ends the round with result 2.
		int red = g.gameState.symbolFlags.indexOf(1);
		for (int r = 0; r < red; r++)
			if (g.gameState.symbolFlags.get(r) != 1)
				tapRow(g, r);
		assertEquals(red + 1, g.gameState.current);
		assertEquals(0, g.gameState.result);
		tapRow(g, red);
		assertEquals(2, g.gameState.result);
	}

	@Test
	public void roundEndsOnAFailOrAResultPanelWithItsButtons() throws Exception {
		AttentionLayerGame g = play(1);
		tapRow(g, 0);
		tapRow(g, 1, (g.gameState.symbolIds.get(1) + 2) % 4); // outside the widened hit area
		assertTrue(played(R.raw.sound_gameover));
		idle(2000);
		assertTrue(shows(g, "pic/panel_fail_1.png"));

		// Again builds a new round; fifty quick hits set a record that a newly read GameState
		// holds as bestScore1.
		tap(400, 120); // again
		AttentionLayerGame again = (AttentionLayerGame) running();
		assertNotSame(g, again);
		tapRows(again, 0, 50);
		idle(500);
		assertTrue(shows(again, "pic/panel_succ_new_record_1.png"));
		assertTrue(played(R.raw.sound_new_record));
		assertEquals(again.gameState.progress, new GameState(activity).bestScore1, 0);

		tap(400, 120);
		g = (AttentionLayerGame) running();
		// A 100 ms pause per row makes the time worse, so no record.
		for (int r = 0; r < 50; r++) {
			tapRow(g, r);
			idle(100);
		}
		idle(500);
		assertTrue(shows(g, "pic/panel_succ_no_record_1.png"));

		tap(80, 120); // share shows the leaderboard
		idle(100);
		assertNotNull(shadowOf(activity).getNextStartedActivityForResult());
		tap(240, 120); // exit
		assertTrue(running() instanceof AttentionLayerMain);
	}

	@Test
	public void helpPictureShowsOnlyTheFirstTimeAndATapDismissesIt() {
		// Mode 3's second entry shows no help, while mode 4's first entry shows its own page.
		AttentionLayerGame g = open(3);
		assertTrue(shows(g, "pic_help/help_page_3.png"));
		tap(240, 600);
		assertFalse(shows(g, "pic_help/help_page_3.png"));
		assertEquals(0, g.gameState.current); // that tap only dismissed the help
		back();
		assertNull(open(3).sprite_help);
		back();
		assertTrue(shows(open(4), "pic_help/help_page_4.png"));
	}

	@Test
	public void soundButtonFlipsAndPersistsAndRateOpensTheStore() {
		AttentionLayerMain m = menu();
		// Taps the sound button at (360, 178): it flips SoundManager.soundEnabled, stores it as
		// ib_sound and swaps the button image.
		tap(360, 178);
		assertFalse(SoundManager.soundEnabled);
		assertFalse(activity.getSharedPreferences("pubsound.config", Context.MODE_PRIVATE).getBoolean("ib_sound", true));
		assertEquals("pic_button/button_sound_disabled.png", ((Sprite) m.button_sound.getNormalState()).getTexture().getPath());
		tap(360, 178);
		assertTrue(activity.getSharedPreferences("pubsound.config", Context.MODE_PRIVATE).getBoolean("ib_sound", false));
		assertEquals("pic_button/button_sound.png", ((Sprite) m.button_sound.getNormalState()).getTexture().getPath());

		// Rate at (360, 90) opens this game's store page; il_last_cpu is zeroed before the second
		// press so the guard lets it through.
		tap(360, 90);
		idle(300);
		assertEquals("market://details?id=com.evnetia.dontttwhite", shadowOf(activity).getNextStartedActivity().getDataString());
		// with no store app installed, rate opens nothing and the menu stays
		shadowOf(activity.getApplication()).checkActivities(true);
		m.il_last_cpu = 0;
		tap(360, 90);
		idle(300);
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertEquals(m, running());
	}

	PubLayerHelper help() {
		// The help layer runs only after the next frame.
		menu().OnButtonHelpClicked(0);
		idle(0);
		return (PubLayerHelper) running();
	}

	String page(PubLayerHelper h) {
		return h.sprite_background.getTexture().getPath();
	}

	@Test
	public void helpScreenPagesByButtonsSwipesAndBack() {
		PubLayerHelper h = help();
		assertEquals("pic_help/help_page_1.png", page(h));
		// Buttons at (449, 101) go forward and at (31, 101) back; going past either end returns to
		// the menu, as does the back key.
		tap(449, 101); // forward
		assertEquals("pic_help/help_page_2.png", page(h));
		touch(MotionEvent.ACTION_DOWN, 100, 400);
		touch(MotionEvent.ACTION_UP, 300, 400); // swipe right: back
		assertEquals("pic_help/help_page_1.png", page(h));
		tap(31, 101); // back past the first page closes
		assertTrue(running() instanceof AttentionLayerMain);

		h = help();
		for (int i = 2; i <= 6; i++) {
			tap(240, 400); // a tap or a swipe left: forward
			assertEquals("pic_help/help_page_" + i + ".png", page(h));
		}
		tap(240, 400);
		assertTrue(running() instanceof AttentionLayerMain);

		help();
		activity.mGLSurfaceView.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		idle(0);
		assertTrue(running() instanceof AttentionLayerMain);
	}

	boolean record(int mode, int result, float progress, float scale, int extra) {
		// Mode is set before the layer is built and the outcome after; the tests expect the
		// returned s.finished to be true just for a new best.
		GameState s = activity.gameData;
		s.mode = mode;
		AttentionLayerGame g = new AttentionLayerGame(activity, "pic/background_game.png", s);
		s.result = result;
		s.progress = progress;
		s.scale = scale;
		s.extra = extra;
		g.ib_gaming = true;
		g.of_done(0);
		return s.finished;
	}

	@Test
	public void bestScoresFollowEachModesOrder() {
		// Mode 4's best is the scale argument, mode 1's progress and mode 2's extra; ties do not
		// count, and a fresh GameState reads back 10, 4.5, 5 and 0.
		assertTrue(record(1, 1, 12, 3, 50)); // time: lower is better
		assertFalse(record(1, 1, 15, 3, 50));
		assertTrue(record(1, 1, 10, 3, 50));
		assertTrue(record(4, 3, 1, 4.5f, 3)); // speed: higher is better
		assertFalse(record(4, 3, 9, 4, 30));
		assertTrue(record(2, 3, 1, 3, 5)); // count: more is better
		assertFalse(record(2, 3, 9, 3, 5));
		assertFalse(record(3, 2, 9, 3, 99)); // a zen round not won records nothing
		GameState read = new GameState(activity);
		assertEquals(10, read.bestScore1, 0);
		assertEquals(4.5f, read.bestScore4, 0);
		assertEquals(5, read.bestScore2);
		assertEquals(0, read.bestScore3);
	}

	@Test
	public void playMoreAndRateShareOneSecondGuard() {
		AttentionLayerMain m = menu();
		// Within a second of rate, play and more are ignored, with no pulse on more; setting
		// il_last_cpu back 1000 lets play through.
		tap(360, 90); // rate
		tap(120, 700); // play, 100 ms later: ignored
		m.OnMore(0); // ignored too: no pulse
		idle(150);
		assertEquals(1, m.button_more.getScale(), 0);
		idle(150);
		assertTrue(running() instanceof AttentionLayerMain);
		assertNotNull(shadowOf(activity).getNextStartedActivity());
		m.il_last_cpu -= 1000;
		tap(120, 700);
		idle(200);
		assertTrue(running() instanceof AttentionLayerGame);
	}

	@Test
	public void relayGainsTenSecondsEveryFiftyHits() {
		AttentionLayerGame g = play(5);
		tapRows(g, 0, 49);
		// The goal grows from 10 to 20 s on the 50th hit, with pic_add_10s shown and gone within
		// 1000 ms; the round then ends at 20 s.
		assertEquals(10, g.gameState.goal, 0);
		tapRow(g, 49);
		assertEquals(20, g.gameState.goal, 0);
		assertTrue(shows(g, "pic/pic_add_10s.png"));
		idle(1000);
		assertFalse(shows(g, "pic/pic_add_10s.png"));
		idle((long) ((20 - g.gameState.progress) * 1000) - 200);
		assertEquals(0, g.gameState.result);
		idle(400);
		assertEquals(1, g.gameState.result);
	}

	@Test
	public void aRowScrolledAwayEndsOnlyScrollingModes() throws Exception {
		AttentionLayerGame g = play(1);
		tapRow(g, 0);
		// Mode 1 is not ended by waiting 3000 ms, but mode 6 ends with result 3 once a row scrolls
		// past.
		idle(3000);
		assertEquals(0, g.gameState.result);
		back();

		g = play(6);
		tapRows(g, 0, 3);
		idle(2000);
		assertEquals(3, g.gameState.result);
		SymbolBoard board = g.panel_game;
		// Row 3's centre then sits at -2 + 3.5 = 1.5 cells.
		assertEquals(-2 * board.cellHeight, board.batch.getPositionY(), 0); // missed row 3 shows again
		assertTrue(played(R.raw.sound_gameover));
		idle(2100);
		assertTrue(shows(g, "pic/panel_succ_new_record_6.png"));
	}
}
