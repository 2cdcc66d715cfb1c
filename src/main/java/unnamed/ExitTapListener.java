/*
 * Click handler that fetches the ExitDialog's exit listener and calls onExitEvent on it, doing
 * nothing when the listener is null.
 */
package unnamed;

import android.view.View;

import com.evnetia.star.ads.dialog.exit.ExitDialog;

public final class ExitTapListener implements View.OnClickListener {
	private ExitDialog layer;

	public ExitTapListener(final ExitDialog layer) {
		this.layer = layer;
	}

	@Override
	public final void onClick(final View view) {
		if (ExitDialog.getExitListener(this.layer) != null) {
			ExitDialog.getExitListener(this.layer).onExitEvent();
		}
	}
}
