/*
 * Close-button handler for the framed layout: plays the exit animation on the animated layer, then
 * lets scheduleDismiss close the dialog after 700 ms.
 */
package unnamed;

import android.view.View;

final class SplashAnimateCloseListener implements View.OnClickListener {
	private SplashDialog dialog;

	SplashAnimateCloseListener(SplashDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view) {
		dialog.animLayout.startAnimation(new DismissAnimation());
		dialog.scheduleDismiss();
	}
}
