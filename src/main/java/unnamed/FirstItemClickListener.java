package unnamed;

import android.content.Context;
import android.view.View;

import com.evnetia.star.ads.dialog.exit.ExitDialog;
import com.umeng.analytics.MobclickAgent;

/**
 * A game's button in the exit dialog (SecondItemClickListener is the second game's): logs
 * op_exit0_click and opens the game's store page.
 */
public class FirstItemClickListener implements View.OnClickListener {
	private final Context context;
	private final String name;

	public FirstItemClickListener(ExitDialog dialog, Context context, String name) {
		this.context = context;
		this.name = name;
	}

	@Override
	public void onClick(View view) {
		MobclickAgent.onEvent(context, "op_exit0_click");
		IndexSampler.openAd(context, "market", name);
	}
}
