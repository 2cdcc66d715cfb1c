/*
 * Timer task behind the auto-dismiss started in onCreate; any exception from dismiss is swallowed
 * so it cannot end the Timer thread.
 */
package unnamed;

import java.util.TimerTask;

final class SplashDelayTask extends TimerTask {
	private SplashDialog dialog;

	SplashDelayTask(SplashDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void run() {
		try {
			dialog.dismiss();
		} catch (Exception ignored) {}
	}
}
