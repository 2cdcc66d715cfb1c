/*
 * Logs the call, then asks GameSdk to pause; any exception raised is swallowed silently.
 */
package unnamed;

public final class GamePauseTask implements Runnable {
    @Override
    public final void run() {
        try {
            DebugLog.log("gamePause", "function called:");
            GameSdk.gamePause();
        } catch (Exception ignored) {
        }
    }
}
