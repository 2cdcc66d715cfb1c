/*
 * Every value comes from Resources.getSystem() rather than an activity's context, and each call
 * reads the metrics anew instead of caching them.
 */
package unnamed;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * The screen's metrics, read from the system's resources.
 */
public final class DeviceUtil {
	private DeviceUtil() {
	}

	private static DisplayMetrics metrics() {
		return Resources.getSystem().getDisplayMetrics();
	}

	public static float density() {
		return metrics().density;
	}

	public static int screenWidth() {
		return metrics().widthPixels;
	}

	public static int screenHeight() {
		return metrics().heightPixels;
	}

	/** A square screen counts as portrait. */
	public static boolean isPortrait() {
		// For example, 1080 by 1920 pixels gives true, and 1920 by 1080 gives false.
		return screenHeight() >= screenWidth();
	}

	public static boolean isTablet() {
		// Masks the size bits of screenLayout, so both the large and the xlarge size classes count
		// as a tablet.
		return (Resources.getSystem().getConfiguration().screenLayout
				& Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
	}
}
