/*
 * Holds the page index of one tab: the strip stores it with setIndex and TabClickListener reads it
 * back with getIndex on a tap, while the constructor only styles the label.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import com.evnetia.star.ads.dialog.exit.TabStrip;
import com.google.android.gms.common.images.ImageManager;

/**
 * One category's tab in the more-games dialog; the indicator drawable follows its selection.
 */
public final class TabButton extends TextView {
	private int index;

	public TabButton(TabStrip strip, Context context) {
		super(context);
		setGravity(Gravity.CENTER);
		setTextColor(Color.BLACK);
		setBackgroundResource(ImageManager.d(context, "evnetia_tab_indicator"));
		// Ten units scaled by screen density and truncated, e.g. 15 px at density 1.5.
		int padding = (int) (10 * DeviceUtil.density());
		setPadding(padding, padding, padding, padding);
	}

	public static void setIndex(TabButton button, int index) {
		button.index = index;
	}

	public static int getIndex(TabButton button) {
		return button.index;
	}
}
