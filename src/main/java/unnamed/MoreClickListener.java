/*
 * Click handler that calls onMoreClick on the ExitDialog's more listener, or does nothing when
 * that listener is null.
 */
package unnamed;

import android.view.View;

import com.evnetia.star.ads.dialog.exit.ExitDialog;

public final class MoreClickListener implements View.OnClickListener {
	private ExitDialog layer;

	public MoreClickListener(final ExitDialog layer) {
		this.layer = layer;
	}

	@Override
	public final void onClick(final View view) {
		if (ExitDialog.getMoreListener(this.layer) != null) {
			ExitDialog.getMoreListener(this.layer).onMoreClick();
		}
	}
}
