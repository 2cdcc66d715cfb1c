/*
 * Handles a cancel on the repository dialog by first notifying its callback and then dismissing
 * the dialog.
 */
package unnamed;

import com.evnetia.star.ads.dialog.listener.OnNoListener;

final class CancelDismissListener implements OnNoListener {
	private AdRepository dialog;

	CancelDismissListener(AdRepository dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onCancelEvent() {
		dialog.callback.onCancelEvent();
		dialog.dismiss();
	}
}
