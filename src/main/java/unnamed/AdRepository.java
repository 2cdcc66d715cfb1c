package unnamed;

import android.app.Activity;
import android.app.Dialog;

import com.evnetia.star.ads.dialog.exit.ExitDialog;
import com.evnetia.star.ads.dialog.listener.OnExitListener;
import com.evnetia.star.ads.dialog.listener.OnNoListener;
import com.google.android.gms.common.images.ImageManager;

/**
 * The exit dialog's window: yes finishes the activity, cancel tells callback and closes, more
 * shows the more-games dialog.
 */
final class AdRepository extends Dialog implements OnExitListener {
	final OnNoListener callback;
	private final Activity activity;

	AdRepository(Activity activity, int type, OnNoListener callback) {
		super(activity, ImageManager.e(activity, "dialog_splash"));
		this.activity = activity;
		this.callback = callback;
		setContentView(new ExitDialog(activity, type, this, new CancelDismissListener(this),
				GameSdk.MORE_GAMES));
	}

	@Override
	public void onExitEvent() {
		dismiss();
		activity.finish();
	}
}
