package unnamed;

import android.app.Activity;
import android.view.View;

import com.evnetia.star.banner.IconBanner;

/**
 * A tap on the icon opens the promoted app's link; BannerClickListener does the same for the text
 * banner.
 */
public class IconClickListener implements View.OnClickListener {
	private final Activity activity;
	private final GameLinkInfo app;

	public IconClickListener(IconBanner banner, Activity activity, GameLinkInfo app) {
		this(activity, app);
	}

	IconClickListener(Activity activity, GameLinkInfo app) {
		this.activity = activity;
		this.app = app;
	}

	@Override
	public void onClick(View view) {
		IndexSampler.openLink(activity, app.link);
	}
}
