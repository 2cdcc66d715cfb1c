/*
 * Click handler for the featured panel's get button. It logs the op_launch1_click event through
 * MobclickAgent and then opens the stored URL with IndexSampler.openLink, passing the same context
 * to both calls.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.umeng.analytics.MobclickAgent;

final class FeaturedGetButtonListener implements View.OnClickListener {

	private final String url;
	private final Context context;

	FeaturedGetButtonListener(SplashDialog parent,
			Context context, String url) {
		this.context = context;
		this.url = url;
	}

	@Override
	public final void onClick(View view) {
		MobclickAgent.onEvent(this.context, "op_launch1_click");
		IndexSampler.openLink(context, url);
	}
}
