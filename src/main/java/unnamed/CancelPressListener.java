/*
 * Click handler bound to one ExitDialog; a click fires that dialog's cancel callback through
 * onCancelEvent, skipping the call when none is registered.
 */
package unnamed;

import android.view.View;

import com.evnetia.star.ads.dialog.exit.ExitDialog;

public final class CancelPressListener implements View.OnClickListener {
	private ExitDialog layer;

	public CancelPressListener(final ExitDialog layer) {
		this.layer = layer;
	}

	@Override
	public final void onClick(final View view) {
		if (ExitDialog.getNoListener(this.layer) != null) {
			ExitDialog.getNoListener(this.layer).onCancelEvent();
		}
	}
}
