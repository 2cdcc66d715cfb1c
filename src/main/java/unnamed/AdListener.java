package unnamed;

import android.view.View;

/**
 * Told whether a banner found something to show.
 */
public interface AdListener {
	void onAdLoaded(View banner);

	void onAdFailed(View banner);
}
