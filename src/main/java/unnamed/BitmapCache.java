package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.evnetia.star.GameApplication;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Ad images cached by the ad service under GameApplication.imageDir, decoded once each.
 */
public final class BitmapCache {
	private static final Map<String, Bitmap> bitmaps = new HashMap<String, Bitmap>();

	private BitmapCache() {
	}

	/** The image saved under key ("img-" plus a hash), or null when there is none. */
	public static synchronized Bitmap getBitmap(String key) {
		Bitmap bitmap = bitmaps.get(key);
		if (bitmap == null) {
			bitmap = BitmapFactory.decodeFile(new File(GameApplication.imageDir, key).getPath());
			if (bitmap != null) {
				bitmaps.put(key, bitmap);
			}
		}
		return bitmap;
	}
}
