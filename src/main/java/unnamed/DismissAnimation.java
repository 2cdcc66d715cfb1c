package unnamed;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * Slides a dialog's content down out of its parent in 700 ms, the time the dialog waits before
 * it is dismissed.
 */
final class DismissAnimation extends TranslateAnimation {
	DismissAnimation() {
		super(Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0f,
				Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 1f);
		setDuration(700L);
		setFillAfter(true);
	}
}
