package unnamed;

import android.app.Activity;

import com.evnetia.dontttwhite.R;

import java.util.ArrayList;

/**
 * The leaderboard ids of the six modes, in mode order, so mode m scores under index m - 1.
 */
public final class LeaderboardIdSource {
	private static final int[] IDS = { R.string.leaderboard_classic_mode, R.string.leaderboard_arcade_mode,
			R.string.leaderboard_zen_mode, R.string.leaderboard_rush_mode, R.string.leaderboard_relay_mode,
			R.string.leaderboard_bomb_mode };

	private final Activity activity;

	public LeaderboardIdSource(Activity activity, GameState state) {
		this.activity = activity;
	}

	public ArrayList<String> getIds() {
		ArrayList<String> ids = new ArrayList<String>();
		for (int id : IDS) {
			ids.add(activity.getString(id));
		}
		return ids;
	}
}
