package unnamed;

/**
 * The launch ad's last day, as yyMMdd; null or empty means no limit.
 */
public final class SplashSettings {
	public static String expiryDate;

	private SplashSettings() {
	}
}
