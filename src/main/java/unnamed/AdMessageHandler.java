/*
 * Maps message codes 101 to 109 to GameSdk ad actions, running them on the thread of the Looper
 * this Handler was built on. The actions cover showing, loading and removing the banner, the AdMob
 * load, the interstitial load and show, more games, the splash and a banner animation; any other
 * code is ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.google.ads.AdRequest;

final class AdMessageHandler extends Handler {

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 106:
			GameSdk.loadInterstitialAd();
			break;
		case 104:
			// Code 104 clears both banner flags first, then removes the banner and hides its
			// layout.
			GameSdk.setBannerVisible(false);
			GameSdk.setBannerLoaded(false);
			GameSdk.removeBanner(GameSdk.instance);
			GameSdk.hideBannerLayout(GameSdk.instance);
			break;
		case 105:
			GameSdk.showInterstitialAd(GameSdk.instance);
			break;
		case 101:
			GameSdk.showBannerAd(GameSdk.instance);
			break;
		case 103:
			GameSdk.adMobView.loadAd(new AdRequest());
			GameSdk.bannerProvider = "admob";
			break;
		case 109:
			GameSdk.bannerLayout.startAnimation(GameSdk.bannerAnimation);
			break;
		case 107:
			GameSdk.showMoreGames(GameSdk.instance);
			break;
		case 108:
			GameSdk.showSplashAd(GameSdk.instance);
			break;
		case 102:
			GameSdk.loadBannerAd();
			break;
		}
	}
}
