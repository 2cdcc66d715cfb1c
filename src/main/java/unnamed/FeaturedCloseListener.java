/*
 * Close-button handler for the featured panel: starts the exit animation on the animated layer,
 * then schedules the delayed dismiss.
 */
package unnamed;

import android.view.View;

final class FeaturedCloseListener implements View.OnClickListener {
	private SplashDialog dialog;

	FeaturedCloseListener(SplashDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view) {
		dialog.animLayout.startAnimation(new DismissAnimation());
		dialog.scheduleDismiss();
	}
}
