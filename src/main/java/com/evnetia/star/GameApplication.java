package com.evnetia.star;

import android.app.Application;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.AdInfo;
import unnamed.GameLinkInfo;

/**
 * The application, holding what the ad service hands the SDK: promoted apps by category, the
 * banner's apps and the splash ad. Offline they stay empty.
 */
public class GameApplication extends Application {
	private static GameApplication instance;
	/** Where ad images are cached, each under "img-" plus the hash of its file name. */
	public static String imageDir;

	/** Promoted apps by category name, in the order the tabs show them. */
	public final Map<String, List<GameLinkInfo>> appCategories = new LinkedHashMap<String, List<GameLinkInfo>>();
	public final List<GameLinkInfo> bannerApps = new ArrayList<GameLinkInfo>();
	public AdInfo splashAd;
	public final StoreConfig storeConfig = new StoreConfig();

	public static final class StoreConfig {
		/** Market links open in the Play Store app when set. */
		public boolean usePlayStore;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		imageDir = getDir("ad_images", MODE_PRIVATE).getPath();
	}

	public static GameApplication getInstance() {
		return instance;
	}

	public Map<String, List<GameLinkInfo>> getAppCategories() {
		return appCategories;
	}

	public List<String> getCategoryNames() {
		return new ArrayList<String>(appCategories.keySet());
	}

	public List<GameLinkInfo> getBannerApps() {
		return bannerApps;
	}

	public AdInfo getSplashAd() {
		return splashAd;
	}

	public StoreConfig getStoreConfig() {
		return storeConfig;
	}
}
