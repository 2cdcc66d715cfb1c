// Stand-in for AdMob's interstitial: a load makes it ready, a show uses it up; nothing is drawn.
package com.google.ads;

import android.app.Activity;

public class InterstitialAd {
	private boolean ready;
	private int shown;

	public InterstitialAd(Activity activity, String adUnitId) {
	}

	public void loadAd(AdRequest request) {
		ready = true;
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
