/*
 * Checks Play Games sign-in and leaderboards from the menu's rank button and a round's end. Each
 * test starts from a set-up MainActivity whose start signs in while online; restartOffline stops
 * it, removes the network and starts it again so that sign-in fails. Scores are read back from the
 * client's leaderboard intent extras, one long array per leaderboard id.
 */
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
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.android.gms.games.LeaderboardActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

/** The leaderboard from the menu's rank button and the round's end: sign-in, display, scores. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-port")
public class LeaderboardTest {
	private ActivityController<MainActivity> controller;
	private MainActivity activity;

	@Before
	public void setUp() {
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
		idle(2100); // splash, sounds, then the menu
	}

	private void rank() {
		((AttentionLayerMain) running()).OnRank(0);
		idle(0);
	}

	private AttentionLayerGame game(int mode) {
		// Sets the mode on the shared game data before building a layer the director does not run,
		// so only its handlers are called.
		activity.gameData.mode = mode;
		return new AttentionLayerGame(activity, "pic/background_game.png", activity.gameData);
	}

	private void signIn() {
		activity.google_leader.of_signin();
		idle(0);
	}

	private void assertLeaderboardShown() {
		// With no such start, shown is null and the checks fail.
		IntentForResult shown = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(9002, shown.requestCode);
		assertEquals(LeaderboardActivity.class.getName(), shown.intent.getComponent().getClassName());
	}

	private long[] scores(int leaderboard) {
		// The client keeps submitted scores as long array extras of its leaderboard intent, keyed
		// by the leaderboard id string.
		return activity.google_leader.mHelper.getClient().client.getLeaderboardIntent()
				.getLongArrayExtra(activity.getString(leaderboard));
	}

	/** Sets the active network (null: none) and returns the one before. */
	private NetworkInfo setNetwork(NetworkInfo network) {
		ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo before = cm.getActiveNetworkInfo();
		// Returning the old network lets a test go back online.
		shadowOf(cm).setActiveNetworkInfo(network);
		return before;
	}

	/** The player leaves the game and comes back to it offline. */
	private NetworkInfo restartOffline() {
		// The restart runs the sign-in on start again, now without a network, so it fails.
		controller.pause().stop();
		NetworkInfo online = setNetwork(null);
		controller.restart().resume(); // restart starts it too
		idle(0);
		return online;
	}

	@Test
	public void startSignsInSoARoundsScoreReachesItsModesLeaderboardWithoutRank() {
		assertTrue(activity.google_leader.of_is_signed());
		((AttentionLayerMain) running()).of_start(0, 6);
		idle(100);
		AttentionLayerGame round = (AttentionLayerGame) running();
		round.of_begin();
		round.gameState.extra = 17;
		round.of_done(0);
		idle(600); // to the result panel
		assertArrayEquals(new long[] { 17 }, scores(R.string.leaderboard_bomb_mode));
	}

	@Test
	public void rankSignsInFirstWhenTheStartCouldNotThenShowsLeaderboard() {
		NetworkInfo online = restartOffline();
		assertFalse(activity.google_leader.of_is_signed());
		assertEquals(1, activity.google_leader.ggs_signin_count); // failed quietly
		// Back online, rank signs in first and then shows the leaderboard.
		setNetwork(online);
		rank();
		assertTrue(activity.google_leader.of_is_signed());
		assertLeaderboardShown();
	}

	@Test
	public void rankWhenSignedInShowsWithoutSigningInAgain() {
		setNetwork(null); // a second sign-in would now fail
		// ggs_signin_count stays 0 and the leaderboard still shows, so no sign-in was tried.
		rank();
		assertLeaderboardShown();
		assertEquals(0, activity.google_leader.ggs_signin_count);
	}

	@Test
	public void recordedScoreReachesItsModesLeaderboardOnlyWhenSignedIn() {
		NetworkInfo online = restartOffline();
		AttentionLayerGame game = game(3);
		game.gameState.extra = 42;
		// Offline, recording a score submits nothing and keeps nothing: after sign-in only the
		// second submission, 42 to the zen board, is there.
		game.of_done_show_record(0);
		idle(0);
		setNetwork(online);
		signIn();
		game.of_done_show_record(0);
		idle(0);
		assertArrayEquals(new long[] { 42 }, scores(R.string.leaderboard_zen_mode));
		assertEquals(1, activity.google_leader.mHelper.getClient().client.getLeaderboardIntent().getExtras().size());
	}

	@Test
	public void shareWithoutNetworkFailsSignInAndShowsNothing() {
		restartOffline();
		// Share tries a sign-in, the second failure counted after the restart's, and starts no
		// leaderboard.
		game(1).of_share(0);
		idle(0);
		assertFalse(activity.google_leader.of_is_signed());
		assertEquals(2, activity.google_leader.ggs_signin_count);
		assertNull(shadowOf(activity).getNextStartedActivityForResult());
	}
}
