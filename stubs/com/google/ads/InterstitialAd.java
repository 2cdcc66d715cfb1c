// Stand-in for AdMob's interstitial: a load makes it ready a moment later, a show uses it up; nothing is drawn.
package com.google.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
	private boolean ready;
	private int shown;

	public InterstitialAd(Activity activity, String adUnitId) {
	}

	/** Ready on the main looper's next turn, as a network load completes later. */
	public void loadAd(AdRequest request) {
		new Handler(Looper.getMainLooper()).post(() -> ready = true);
	}

	public boolean isReady() {
		return ready;
	}

	public void show() {
		if (ready) {
			ready = false;
			shown++;
		}
	}

	public int getShownCount() {
		return shown;
	}
}
