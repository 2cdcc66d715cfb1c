package com.evnetia.star.ads;

import android.view.Gravity;

/**
 * Where the SDK's banner sits on the screen.
 */
public enum AdBannerType {
	CENTER_BOTTOM(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);

	public final int gravity;

	AdBannerType(int gravity) {
		this.gravity = gravity;
	}
}
