package unnamed;

import android.app.Activity;

import com.evnetia.star.banner.TextBanner;

/**
 * A tap on the text banner opens the promoted app's link, as IconClickListener does for an icon.
 */
public final class BannerClickListener extends IconClickListener {
	public BannerClickListener(TextBanner banner, Activity activity, GameLinkInfo app) {
		super(activity, app);
	}
}
