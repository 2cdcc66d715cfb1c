/*
 * Click handler that sends the op_exit1_click analytics event and then opens the ad that
 * CancelableDialog currently holds.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.evnetia.star.ads.dialog.exit.ExitDialog;
import com.umeng.analytics.MobclickAgent;

public final class ExitAnalyticsTapListener implements View.OnClickListener {
	private final Context context;

	public ExitAnalyticsTapListener(final ExitDialog dialog,
			final Context context) {
		this.context = context;
	}

	@Override
	public final void onClick(final View view) {
		MobclickAgent.onEvent(this.context, "op_exit1_click");
		// Both ad values are fetched from the singleton when the click happens, so changes made to
		// it after construction take effect.
		IndexSampler.openAd(this.context, CancelableDialog.getInstance().adTarget, CancelableDialog
				.getInstance().adParams);
	}
}
