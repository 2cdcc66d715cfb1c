/*
 * Passes a More click on the featured panel to the dialog's moreListener; when that listener is
 * null the click does nothing.
 */
package unnamed;

import android.view.View;

final class MoreButtonListener implements View.OnClickListener {
	private SplashDialog dialog;

	MoreButtonListener(SplashDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view) {
		if (dialog.moreListener != null) {
			dialog.moreListener.onMoreClick();
		}
	}
}
