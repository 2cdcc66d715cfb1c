package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import com.evnetia.star.ads.AdBannerType;
import com.evnetia.star.ads.dialog.listener.OnMoreListener;
import com.evnetia.star.ads.dialog.listener.OnNoListener;
import com.evnetia.star.banner.IconBanner;
import com.evnetia.star.banner.TextBanner;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.google.ads.InterstitialAd;

/**
 * The maker's ad SDK: exit dialog, more games, bottom banner, launch ad and interstitial. Its UI
 * work runs through AdMessageHandler's message codes on the UI thread.
 */
public final class GameSdk {
	public static Activity instance;
	static AdMessageHandler handler;
	public static AdView adMobView;
	public static InterstitialAd interstitial;
	/** "admob" once AdMob's banner is in bannerLayout. */
	public static String bannerProvider;
	public static FrameLayout bannerLayout;
	public static Animation bannerAnimation;
	/** Whether the game wants the banner shown, and whether one is loaded. */
	static boolean bannerVisible;
	static boolean bannerLoaded;

	static final OnMoreListener MORE_GAMES = () -> handler.sendEmptyMessage(107);
	private static final OnNoListener EXIT_CANCELED = () -> DebugLog.log("onBackPressed", "exit canceled");

	/**
	 * The banner falls back from icons (four promoted apps or more) to text (one or more), then
	 * to AdMob's banner.
	 */
	private static final AdListener BANNER_LISTENER = new AdListener() {
		@Override
		public void onAdLoaded(View banner) {
			if (banner.getParent() == bannerLayout) {
				setBannerLoaded(true);
				if (bannerVisible) {
					handler.sendEmptyMessage(101);
				}
			}
		}

		@Override
		public void onAdFailed(View banner) {
			if (banner.getParent() != bannerLayout) {
				return;
			}
			bannerLayout.removeView(banner);
			if (banner instanceof IconBanner) {
				TextBanner text = new TextBanner(instance);
				text.setAdListener(this);
				bannerLayout.addView(text);
				text.loadAd(instance);
			} else {
				bannerLayout.addView(adMobView);
				handler.sendEmptyMessage(103);
				onAdLoaded(adMobView);
			}
		}
	};

	private GameSdk() {
	}

	public static void onCreate(Activity activity) {
		instance = activity;
	}

	public static void init(Activity activity) {
		handler = new AdMessageHandler();
		adMobView = new AdView(activity, AdSize.BANNER, Config.adMobUnitId);
		bannerAnimation = IndexSampler.createAnimation(700, 104);
		handler.sendEmptyMessage(106);
	}

	/** Places the banner's layout and loads a banner, shown once loaded when visible is set. */
	public static void adRequestBanner(Activity activity, AdBannerType type, boolean visible) {
		bannerLayout = new FrameLayout(activity);
		activity.addContentView(bannerLayout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, type.gravity));
		hideBannerLayout(activity);
		setBannerVisible(visible);
		handler.sendEmptyMessage(102);
	}

	// The stand-in ad networks keep no session, so these have nothing to do.
	public static void onStart(Activity activity) {
	}

	public static void onPause(Activity activity) {
	}

	public static void onResume(Activity activity) {
	}

	public static void onDestroy(Activity activity) {
		handler.removeCallbacksAndMessages(null);
	}

	/** The exit dialog: 103 with a featured app, 102 with game links, else 101. */
	public static void onBackPressed() {
		int type = CancelableDialog.getFeaturedApp() != null ? 103
				: CancelableDialog.getGameLinks().isEmpty() ? 101 : 102;
		new AdRepository(instance, type, EXIT_CANCELED).show();
	}

	static void loadBannerAd() {
		removeBanner(instance);
		setBannerLoaded(false);
		IconBanner banner = new IconBanner(instance);
		banner.setAdListener(BANNER_LISTENER);
		bannerLayout.addView(banner);
		banner.loadIcons(instance);
	}

	static void showBannerAd(Activity activity) {
		bannerLayout.setVisibility(View.VISIBLE);
		// The icon and text banners slide in by themselves.
		if ("admob".equals(bannerProvider) && "1".equals(Config.bannerAnimation)) {
			handler.sendEmptyMessage(109);
		}
	}

	static void removeBanner(Activity activity) {
		bannerLayout.removeAllViews();
		bannerProvider = null;
	}

	static void hideBannerLayout(Activity activity) {
		bannerLayout.setVisibility(View.GONE);
	}

	static void setBannerVisible(boolean visible) {
		bannerVisible = visible;
	}

	static void setBannerLoaded(boolean loaded) {
		bannerLoaded = loaded;
	}

	/** A new round: the banner goes. */
	static void gameAgain() {
		handler.sendEmptyMessage(104);
	}

	/**
	 * A round's end, or the menu: the banner shows, loaded first when there is none. Posted, so
	 * that a removal (104) asked for before comes first.
	 */
	static void gamePause() {
		handler.post(() -> {
			setBannerVisible(true);
			handler.sendEmptyMessage(bannerLoaded ? 101 : 102);
		});
	}

	static void loadInterstitialAd() {
		interstitial = new InterstitialAd(instance, Config.adMobUnitId);
		interstitial.loadAd(new AdRequest());
	}

	static void showInterstitialAd(Activity activity) {
		if (interstitial != null && interstitial.isReady()) {
			interstitial.show();
		}
	}

	static void showMoreGames(Context context) {
		new MoreDialog(context).show();
	}

	/** The launch ad in Config.splashMode, shown only when SplashDialog finds one to show. */
	static void showSplashAd(Activity activity) {
		final boolean[] shown = new boolean[1];
		SplashDialog dialog = new SplashDialog(activity, Config.splashMode, MORE_GAMES,
				new DialogCallback() {
					@Override
					public void onShown() {
						shown[0] = true;
					}

					@Override
					public void onSkipped() {
						DebugLog.log("showSplashAd", "skipped");
					}
				}, null, null);
		if (shown[0]) {
			dialog.show();
		}
	}
}
