package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * The game's side of the ad SDK: the game calls it from any thread, and it hands each ad moment
 * to GameSdk on the UI thread.
 */
public final class AdManager {
	/** 50009: the menu has opened, time for the launch ad. */
	public final Handler handler;
	private final Activity activity;

	public AdManager(Activity activity, int gravity) {
		this.activity = activity;
		this.handler = new Handler(Looper.getMainLooper(), msg -> {
			if (msg.what == 50009) {
				GameSdk.handler.sendEmptyMessage(108);
			}
			return true;
		});
	}

	public void showBanner() {
		GameSdk.gamePause();
	}

	public void showMoreApps() {
		activity.runOnUiThread(new ShowMoreGamesTask(activity));
	}

	public void onBackKey() {
		activity.runOnUiThread(GameSdk::onBackPressed);
	}

	/** A round is left, for the menu or a new round. */
	public void onLeaveGame() {
		activity.runOnUiThread(new GameAgainTask());
	}

	/** A round has ended. */
	public void onGameDone() {
		activity.runOnUiThread(new GamePauseTask());
	}

	/** Shows the interstitial loaded before, then loads the next. */
	public void onEveryThirdDone() {
		GameSdk.handler.sendEmptyMessage(105);
		GameSdk.handler.sendEmptyMessage(106);
	}
}
