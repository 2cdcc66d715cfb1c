/*
 * Builds one row per promoted app for a list view. getView lays out the app's cached icon (or a
 * bundled default icon when none is cached), a bold label over a one-line summary, then a free
 * badge. The adapter keeps the list it is given rather than a copy, so getCount and getView follow
 * that list's current contents, and item ids are simply the positions.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.common.images.ImageManager;

import java.util.List;

/**
 * Rows of promoted apps: icon, label and summary, then the free badge.
 */
public final class AppListAdapter extends BaseAdapter {
	private final Context context;
	private final List<GameLinkInfo> apps;

	public AppListAdapter(Context context, List<GameLinkInfo> apps) {
		this.context = context;
		this.apps = apps;
	}

	@Override
	public int getCount() {
		return apps.size();
	}

	@Override
	public Object getItem(int position) {
		return apps.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// convertView is never reused, so each call builds a fresh row of new views.
		GameLinkInfo app = apps.get(position);
		float density = DeviceUtil.density();
		LinearLayout row = new LinearLayout(context);
		row.setGravity(Gravity.CENTER_VERTICAL);
		// Eight density-independent pixels, for example 16 px at density 2; it also serves as the
		// text column's side padding.
		int padding = (int) (8 * density);
		row.setPadding(padding, padding, padding, padding);

		// Icons are cached as "img-" plus the hash of the file name after the last '/'.
		ImageView icon = new ImageView(context);
		Bitmap bitmap = null;
		if (app.iconPath != null) {
			// For example, iconPath "x/y/icon.png" gives the key "img-" plus the hash of
			// "icon.png"; since slash > 0 is required, a path like "/icon.png" keeps its leading
			// slash and is hashed whole.
			int slash = app.iconPath.lastIndexOf('/');
			bitmap = BitmapCache.getBitmap("img-"
					+ (slash > 0 ? app.iconPath.substring(slash + 1) : app.iconPath).hashCode());
		}
		// A null iconPath, a key with no cached file or an undecodable file all fall back to the
		// default icon.
		if (bitmap != null) {
			icon.setImageBitmap(bitmap);
		} else {
			icon.setImageResource(ImageManager.d(context, "evnetia_more_icon"));
		}
		int size = (int) (48 * density);
		row.addView(icon, new LinearLayout.LayoutParams(size, size));

		LinearLayout text = new LinearLayout(context);
		text.setOrientation(LinearLayout.VERTICAL);
		text.setPadding(padding, 0, padding, 0);
		TextView label = new TextView(context);
		label.setText(app.label);
		label.setTextColor(Color.BLACK);
		label.setTextSize(16);
		label.setTypeface(Typeface.DEFAULT_BOLD);
		text.addView(label);
		TextView summary = new TextView(context);
		summary.setText(app.summary);
		summary.setTextColor(Color.DKGRAY);
		summary.setTextSize(12);
		summary.setSingleLine();
		text.addView(summary);
		// Zero width with weight 1 lets the text column take all the space left between the icon
		// and the badge.
		row.addView(text, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));

		ImageView free = new ImageView(context);
		free.setImageResource(ImageManager.d(context, "evnetia_more_free"));
		row.addView(free);
		return row;
	}
}
