/*
 * Runnable that logs the call and passes the stored activity to GameSdk.showMoreGames, swallowing
 * any exception it throws.
 */
package unnamed;

import android.app.Activity;

public final class ShowMoreGamesTask implements Runnable {
    private final Activity activity;

    public ShowMoreGamesTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        try {
            DebugLog.log("showMoreGames", "function called:");
            GameSdk.showMoreGames(this.activity);
        } catch (Exception ignored) {}
    }
}
