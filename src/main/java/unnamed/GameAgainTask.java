/*
 * Logs the call, then asks GameSdk to restart play; any exception is swallowed.
 */
package unnamed;

public final class GameAgainTask implements Runnable {
    @Override
    public final void run() {
        try {
            DebugLog.log("gameAgain", "function called:");
            GameSdk.gameAgain();
        } catch (Exception ignored) {
        }
    }
}
