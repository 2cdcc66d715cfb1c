/*
 * Tap handler for the full-image layout. It logs op_launch0_click, apart from the op_launch1_click
 * of the framed and featured layouts, then opens the click URL through IndexSampler.openLink.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.umeng.analytics.MobclickAgent;

final class SplashImageClickListener implements View.OnClickListener {
	private final String url;
	private final Context context;

	SplashImageClickListener(SplashDialog parent,
			Context context, String url) {
		this.context = context;
		this.url = url;
	}

	@Override
	public final void onClick(View view) {
		MobclickAgent.onEvent(this.context, "op_launch0_click");
		IndexSampler.openLink(context, url);
	}
}
