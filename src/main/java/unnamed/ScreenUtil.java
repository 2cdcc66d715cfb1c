package unnamed;

/**
 * The exit dialog's names for the screen's metrics in DeviceUtil.
 */
public final class ScreenUtil {
	private ScreenUtil() {
	}

	public static float getDensity() {
		return DeviceUtil.density();
	}

	public static int getScreenHeight() {
		return DeviceUtil.screenHeight();
	}

	public static boolean isLandscape() {
		return !DeviceUtil.isPortrait();
	}
}
