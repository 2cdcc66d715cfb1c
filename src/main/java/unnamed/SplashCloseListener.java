/*
 * Dismisses the splash dialog at once, with no animation; the full-image layout uses it for its
 * transparent close button.
 */
package unnamed;

import android.view.View;

final class SplashCloseListener implements View.OnClickListener {
	private SplashDialog dialog;

	SplashCloseListener(SplashDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view) {
		dialog.dismiss();
	}
}
