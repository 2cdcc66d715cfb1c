/*
 * Runs the ad SDK through the menu, the activity and its game data listener, and checks the
 * dialogs and banners it shows, the events MobclickAgent recorded and the links it opened. Each
 * feature is tried with the static data holders empty and again after the test fills them with
 * fake games, categories or ads. setUp resets those holders before each fresh MainActivity, and
 * dialogs appear only after the main looper runs, so dialog() idles it first.
 */
package com.evnetia.dontttwhite;

import static com.evnetia.dontttwhite.StartTest.idle;
import static com.evnetia.dontttwhite.StartTest.running;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;

import com.evnetia.star.GameApplication;
import com.evnetia.star.ads.dialog.exit.TabStrip;
import com.evnetia.star.ads.dialog.exit.TabbedAppPanel;
import com.evnetia.star.banner.IconBanner;
import com.evnetia.star.banner.TextBanner;
import com.google.ads.InterstitialAd;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AdInfo;
import unnamed.CancelableDialog;
import unnamed.Config;
import unnamed.ConfigItem;
import unnamed.GameLinkInfo;
import unnamed.GameSdk;
import unnamed.MoreDialog;
import unnamed.SplashDialog;
import unnamed.SplashSettings;

/** What the ad SDK does on the game's calls, offline and with the ad service's data in the holders. */
@RunWith(RobolectricTestRunner.class)
public class AdSdkTest {
	private MainActivity activity;
	private GameApplication app;

	@Before
	public void setUp() {
		// These static values could carry over between tests, so each is set back to the offline
		// state; the activity is built last so its setup sees them.
		Config.bannerAnimation = "0";
		Config.splashMode = "1";
		SplashSettings.expiryDate = null;
		CancelableDialog.getInstance().featuredApp = null;
		CancelableDialog.getGameLinks().clear();
		MobclickAgent.events.clear();
		app = GameApplication.getInstance();
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	private static GameLinkInfo game(String name) {
		GameLinkInfo info = new GameLinkInfo();
		info.name = name;
		info.label = name;
		info.summary = "about " + name;
		info.link = "market://details?id=" + name;
		info.iconPath = "http://ads/" + name + ".png";
		return info;
	}

	private Dialog dialog() {
		// The result is the latest dialog made in this test, which may be an earlier one, or null
		// if none was made.
		shadowOf(Looper.getMainLooper()).idle();
		return ShadowDialog.getLatestDialog();
	}

	private String opened() {
		// Takes the next start from the shadow's queue, so a later call sees a later start.
		Intent intent = shadowOf(activity).getNextStartedActivity();
		return intent == null ? null : intent.getDataString();
	}

	private static <T extends View> List<T> find(View root, Class<T> type) {
		// A parent is listed before its children, depth first, so indexes follow layout order and
		// the tests pick buttons by them.
		List<T> found = new ArrayList<T>();
		if (type.isInstance(root))
			found.add(type.cast(root));
		if (root instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++)
				found.addAll(find(((ViewGroup) root).getChildAt(i), type));
		return found;
	}

	private static <T extends View> List<T> find(Dialog dialog, Class<T> type) {
		return find(dialog.getWindow().getDecorView(), type);
	}

	/** Taps the first view of the dialog that takes taps and is no button. */
	private static void tapContent(Dialog dialog) {
		// When no view qualifies nothing is tapped, and the following opened() check fails.
		for (View view : find(dialog, View.class))
			if (view.hasOnClickListeners() && !(view instanceof Button) && !(view instanceof ImageButton)) {
				view.performClick();
				return;
			}
	}

	private AttentionLayerMain menu() {
		return new AttentionLayerMain(activity, "pic_menu/background_menu.png", activity.gameData);
	}

	@Test
	public void exitDialogOffline() {
		// With no game links and no featured app the exit dialog logs no event; it is then closed
		// by cancel, by the close corner, and finally left by yes.
		menu().wyKeyDown(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		Dialog exit = dialog();
		assertTrue(exit.isShowing());
		assertTrue(MobclickAgent.events.isEmpty()); // type 101
		find(exit, ImageButton.class).get(2).performClick(); // yes, more, cancel
		assertFalse(exit.isShowing());
		activity.onBackPressed();
		exit = dialog();
		find(exit, Button.class).get(0).performClick(); // the close corner
		assertFalse(exit.isShowing());
		activity.onBackPressed();
		find(dialog(), ImageButton.class).get(0).performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void exitDialogWithAdData() {
		// Two games put two image buttons ahead of yes, more and cancel, and log op_exit0.
		CancelableDialog.getGameLinks().addAll(Arrays.asList(game("com.a"), game("com.b")));
		activity.onBackPressed();
		Dialog exit = dialog();
		assertEquals(Arrays.asList("op_exit0"), MobclickAgent.events);
		List<ImageButton> buttons = find(exit, ImageButton.class); // two games, yes, more, cancel
		buttons.get(0).performClick();
		// Either game may be in the first button.
		assertTrue(opened().matches("market://details\\?id=com\\.[ab]"));
		// Index 3 is more, after the two games and yes.
		buttons.get(3).performClick();
		assertTrue(dialog() instanceof MoreDialog);

		ConfigItem featured = new ConfigItem();
		featured.title = "Featured";
		CancelableDialog.getInstance().featuredApp = featured;
		CancelableDialog.getInstance().adTarget = "market";
		CancelableDialog.getInstance().adParams = "com.featured";
		activity.onBackPressed();
		exit = dialog();
		// contains, since op_exit0 from the first showing is still recorded.
		assertTrue(MobclickAgent.events.contains("op_exit1"));
		tapContent(exit);
		assertEquals("market://details?id=com.featured", opened());
	}

	@Test
	public void moreGamesOfflineCloses() {
		// Without categories the dialog is made but is not showing.
		menu().of_more(0);
		Dialog more = dialog();
		assertTrue(more instanceof MoreDialog);
		assertFalse(more.isShowing());
	}

	@Test
	public void moreGamesWithAdData() {
		app.appCategories.put("Puzzle", new ArrayList<GameLinkInfo>(Arrays.asList(game("com.a"), game("com.b"))));
		app.appCategories.put("Action", new ArrayList<GameLinkInfo>(Arrays.asList(game("com.c"))));
		menu().of_more(0);
		Dialog more = dialog();
		assertTrue(more.isShowing());
		TabbedAppPanel panel = find(more, TabbedAppPanel.class).get(0);
		TabStrip tabs = TabbedAppPanel.getTabStrip(panel);
		assertEquals(2, tabs.getChildCount());
		// Two categories give two tabs; a tab tap selects its page through TabClickListener.
		tabs.getChildAt(1).performClick();
		assertEquals(1, tabs.getCurrentItem());
		// A swipe back by three quarters of a page goes to the first page, and its tab follows.
		TabbedAppPanel.getPager(panel).onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
		// Page 1 starts one screen width in, so scrolling to a quarter width, e.g. 120 of 480 px,
		// is three quarters back and settles on page 0.
		TabbedAppPanel.getPager(panel).scrollTo(activity.getResources().getDisplayMetrics().widthPixels / 4, 0);
		TabbedAppPanel.getPager(panel).onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
		assertEquals(0, tabs.getCurrentItem());
		ListView list = find(more, ListView.class).get(0);
		// the store app is preferred but not installed, so whatever app takes the link opens it
		app.getStoreConfig().usePlayStore = true;
		// Position 1 is the second game of the first category, com.b.
		list.performItemClick(null, 1, 1);
		assertEquals("market://details?id=com.b", opened());
	}

	@Test
	public void bannerOfflineIsAdMobs() {
		// Animation "1" lets the banner animation start; leaving the game hides and empties the
		// layout, and the menu's entry shows the AdMob view.
		Config.bannerAnimation = "1";
		activity.gameData.listener.onLeaveGame();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.GONE, GameSdk.bannerLayout.getVisibility());
		assertEquals(0, GameSdk.bannerLayout.getChildCount());
		menu().jOnEnterTransitionDidFinish();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.VISIBLE, GameSdk.bannerLayout.getVisibility());
		assertSame(GameSdk.adMobView, GameSdk.bannerLayout.getChildAt(0));
		assertEquals("admob", GameSdk.bannerProvider);
		assertTrue(GameSdk.bannerAnimation.hasStarted());
	}

	@Test
	public void bannerWithAdData() {
		// After a round, four banner apps make an IconBanner with one row of four icons, and three
		// make a TextBanner.
		for (String name : new String[] { "com.a", "com.b", "com.c", "com.d" })
			app.bannerApps.add(game(name));
		activity.gameData.listener.onLeaveGame();
		activity.gameData.listener.onGameDone();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.VISIBLE, GameSdk.bannerLayout.getVisibility());
		IconBanner icons = (IconBanner) GameSdk.bannerLayout.getChildAt(0);
		ViewGroup row = (ViewGroup) icons.getChildAt(0);
		assertEquals(4, row.getChildCount());
		row.getChildAt(0).performClick();
		assertTrue(opened().startsWith("market://details?id=com."));

		app.bannerApps.remove(3);
		activity.gameData.listener.onLeaveGame();
		activity.gameData.listener.onGameDone();
		shadowOf(Looper.getMainLooper()).idle();
		TextBanner text = (TextBanner) GameSdk.bannerLayout.getChildAt(0);
		text.getChildAt(0).performClick();
		assertTrue(opened().startsWith("market://details?id=com."));
	}

	@Test
	public void launchAdOfflineIsSkipped() {
		// With no launch ad no dialog is made at all.
		activity.of_openMainLayer(0);
		assertNull(dialog());
	}

	@Test
	public void launchAdWithAdData() throws Exception {
		AdInfo ad = new AdInfo();
		ad.imageUrl = "http://ads/splash.png";
		ad.clickUrl = "http://ads/click";
		ad.title = "Splash";
		app.splashAd = ad;
		// Puts an 8x4 PNG in the image directory under "img-" plus the hash of "splash.png", the
		// last segment of the ad's image url.
		try (FileOutputStream out = new FileOutputStream(
				new File(GameApplication.imageDir, "img-" + "splash.png".hashCode()))) {
			Bitmap.createBitmap(8, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		// An expiry day already past shows nothing; null lifts the limit, and the shown dialog
		// logs op_launch0 and opens the click url on a tap.
		SplashSettings.expiryDate = "000101";
		activity.of_openMainLayer(0);
		assertNull(dialog());

		SplashSettings.expiryDate = null;
		activity.of_openMainLayer(0);
		Dialog splash = dialog();
		assertTrue(splash instanceof SplashDialog && splash.isShowing());
		assertEquals(Arrays.asList("op_launch0"), MobclickAgent.events);
		tapContent(splash);
		assertEquals("http://ads/click", opened());

		// Splash mode "2" still shows the dialog and logs op_launch1.
		Config.splashMode = "2";
		activity.of_openMainLayer(0);
		assertTrue(dialog().isShowing());
		assertTrue(MobclickAgent.events.contains("op_launch1"));
	}

	@Test
	public void everyThirdRoundShowsTheInterstitialLoadedBeforeThenLoadsTheNext() {
		shadowOf(Looper.getMainLooper()).idle();
		InterstitialAd loaded = GameSdk.interstitial;
		assertTrue(loaded.isReady());
		// The ad ready since startup is shown once and replaced by a new one that is ready too.
		activity.gameData.listener.onEveryThirdDone();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, loaded.getShownCount());
		assertNotSame(loaded, GameSdk.interstitial);
		assertTrue(GameSdk.interstitial.isReady());
	}

	@Test
	public void bannerShowsAgainOnTheMenuAfterARoundsExit() {
		// A lost round shows the AdMob view again, and leaving it for the menu keeps that view
		// visible.
		idle(2100);
		((AttentionLayerMain) running()).of_start(0, 3);
		idle(100);
		AttentionLayerGame round = (AttentionLayerGame) running();
		round.of_begin();
		round.of_done(0); // lost
		idle(2100);
		assertSame(GameSdk.adMobView, GameSdk.bannerLayout.getChildAt(0));
		round.of_exit(0);
		idle(100);
		assertTrue(running() instanceof AttentionLayerMain);
		assertEquals(View.VISIBLE, GameSdk.bannerLayout.getVisibility());
		assertSame(GameSdk.adMobView, GameSdk.bannerLayout.getChildAt(0));
	}
}
