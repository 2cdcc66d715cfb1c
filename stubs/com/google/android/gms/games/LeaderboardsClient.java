// Stand-in for Google Play Games' leaderboards: keeps the scores submitted to each leaderboard id and shows them.
package com.google.android.gms.games;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.Arrays;

public class LeaderboardsClient {
	private final Context context;
	/** Each leaderboard id's scores, in the order they were submitted. */
	private final Bundle scores = new Bundle();

	LeaderboardsClient(Context context) {
		this.context = context;
	}

	void submitScore(String leaderboardId, long score) {
		long[] old = scores.getLongArray(leaderboardId);
		long[] all = old == null ? new long[1] : Arrays.copyOf(old, old.length + 1);
		all[all.length - 1] = score;
		scores.putLongArray(leaderboardId, all);
	}

	/** Starts LeaderboardActivity; its extras map each leaderboard id to its scores. */
	public Intent getLeaderboardIntent() {
		return new Intent(context, LeaderboardActivity.class).putExtras(scores);
	}
}
