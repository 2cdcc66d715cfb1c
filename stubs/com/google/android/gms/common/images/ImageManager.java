// Stand-in for Google Play Services' ImageManager: only the two resource look-ups the ad views call.
package com.google.android.gms.common.images;

import android.content.Context;

public final class ImageManager {
	private ImageManager() {
	}

	/** A drawable's id by name, 0 when there is none. */
	public static int d(Context context, String name) {
		return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
	}

	/** A style's id by name, 0 when there is none. */
	public static int e(Context context, String name) {
		return context.getResources().getIdentifier(name, "style", context.getPackageName());
	}
}
