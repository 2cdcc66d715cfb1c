package unnamed;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import com.evnetia.star.GameApplication;
import com.evnetia.star.ads.dialog.exit.TabbedAppPanel;

import java.util.List;

public final class StoreLinkClickListener implements AdapterView.OnItemClickListener {
	private TabbedAppPanel dialogView;
	private final List items;

	public StoreLinkClickListener(TabbedAppPanel dialogView, List items) {
		this.dialogView = dialogView;
		this.items = items;
	}

	@Override
	public final void onItemClick(AdapterView parent, View view, int position, long id) {
		try {
			// position indexes items directly, so items must follow the adapter's order, and each
			// entry must be a GameLinkInfo.
			Uri link = Uri.parse(((GameLinkInfo)items.get(position)).link);
			Intent intent = new Intent(Intent.ACTION_VIEW, link);
			GameApplication application = GameApplication.getInstance();
			if(application.getStoreConfig().usePlayStore && ((GameLinkInfo)items.get(position)).link.startsWith("market://")) {
				Intent store = application.getPackageManager().getLaunchIntentForPackage("com.android.vending");
				// Without the store app the link goes to whatever app takes it.
				if(store != null) {
					ComponentName component = store.getComponent();
					intent.setComponent(component);
				}
			}
			// NEW_TASK lets the panel's context start the activity even when that context is not
			// an activity.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			dialogView.getContext().startActivity(intent);
		} catch(ActivityNotFoundException e) {
			return;
		}
	}
}
