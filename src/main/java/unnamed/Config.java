package unnamed;

/**
 * The ad service's settings, with their offline defaults.
 */
public final class Config {
	/** "1" slides the banner in when it shows. */
	public static String bannerAnimation = "0";
	/** The launch ad's mode: "0" none, "1" full image, "2" featured board (portrait) or framed image. */
	public static String splashMode = "1";
	/** The AdMob unit the banner and the interstitial ask for. */
	public static String adMobUnitId = "";

	private Config() {
	}
}
