/*
 * Timer task started by scheduleDismiss 700 ms after the exit animation begins; any exception from
 * dismiss is swallowed.
 */
package unnamed;

import java.util.TimerTask;

final class SplashTimeoutTask extends TimerTask {
	private SplashDialog dialog;

	SplashTimeoutTask(SplashDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void run() {
		try {
			dialog.dismiss();
		} catch (Exception ignored) {}
	}
}
