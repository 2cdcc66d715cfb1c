package com.evnetia.dontttwhite;

import static com.evnetia.dontttwhite.StartTest.idle;
import static com.evnetia.dontttwhite.StartTest.running;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.google.android.gms.games.LeaderboardActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

/** The leaderboard from the menu's rank button and the round's end: sign-in, display, scores. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-port")
public class LeaderboardTest {
	private MainActivity activity;

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		idle(2100); // splash, sounds, then the menu
	}

	private void rank() {
		((AttentionLayerMain) running()).OnRank(0);
		idle(0);
	}

	private AttentionLayerGame game(int mode) {
		activity.gameData.mode = mode;
		return new AttentionLayerGame(activity, "pic/background_game.png", activity.gameData);
	}

	private void signIn() {
		activity.google_leader.of_signin();
		idle(0);
	}

	private void assertLeaderboardShown() {
		IntentForResult shown = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(9002, shown.requestCode);
		assertEquals(LeaderboardActivity.class.getName(), shown.intent.getComponent().getClassName());
	}

	private void disconnectNetwork() {
		ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setActiveNetworkInfo(null);
	}

	@Test
	public void rankSignsInFirstThenShowsLeaderboard() {
		assertFalse(activity.google_leader.of_is_signed());
		rank();
		assertTrue(activity.google_leader.of_is_signed());
		assertLeaderboardShown();
	}

	@Test
	public void rankWhenSignedInShowsWithoutSigningInAgain() {
		signIn();
		disconnectNetwork(); // a second sign-in would now fail
		rank();
		assertLeaderboardShown();
		assertEquals(0, activity.google_leader.ggs_signin_count);
	}

	@Test
	public void recordedScoreReachesItsModesLeaderboardOnlyWhenSignedIn() {
		AttentionLayerGame game = game(3);
		game.gameState.extra = 42;
		game.of_done_show_record(0);
		idle(0);
		signIn();
		game.of_done_show_record(0);
		idle(0);
		Intent board = activity.google_leader.mHelper.getClient().client.getLeaderboardIntent();
		assertArrayEquals(new long[] { 42 }, board.getLongArrayExtra(activity.getString(R.string.leaderboard_zen_mode)));
		assertEquals(1, board.getExtras().size());
	}

	@Test
	public void shareWithoutNetworkFailsSignInAndShowsNothing() {
		disconnectNetwork();
		game(1).of_share(0);
		idle(0);
		assertFalse(activity.google_leader.of_is_signed());
		assertEquals(1, activity.google_leader.ggs_signin_count);
		assertNull(shadowOf(activity).getNextStartedActivityForResult());
	}
}
