package unnamed;

import android.app.Activity;
import android.view.View;

import com.evnetia.star.banner.TextBanner;

/**
 * A tap on the banner opens the promoted app's link.
 */
public final class BannerClickListener implements View.OnClickListener {
	private final Activity activity;
	private final GameLinkInfo app;

	public BannerClickListener(TextBanner banner, Activity activity, GameLinkInfo app) {
		this.activity = activity;
		this.app = app;
	}

	@Override
	public void onClick(View view) {
		IndexSampler.openLink(activity, app.link);
	}
}
