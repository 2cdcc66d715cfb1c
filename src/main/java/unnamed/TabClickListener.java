package unnamed;

import android.view.View;

import com.evnetia.star.ads.dialog.exit.TabStrip;

/**
 * A tab tap selects the tab and tells the strip's listener.
 */
public final class TabClickListener implements View.OnClickListener {
	private final TabStrip strip;

	public TabClickListener(TabStrip strip) {
		this.strip = strip;
	}

	@Override
	public void onClick(View view) {
		int index = TabButton.getIndex((TabButton) view);
		strip.setCurrentItem(index);
		if (TabStrip.getTabListener(strip) != null) {
			TabStrip.getTabListener(strip).onTabReselected(index);
		}
	}
}
