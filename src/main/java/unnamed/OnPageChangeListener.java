package unnamed;

import com.evnetia.star.ads.dialog.exit.TabbedAppPanel;

/**
 * A page reached by a swipe selects its tab.
 */
public final class OnPageChangeListener {
	private final TabbedAppPanel panel;

	public OnPageChangeListener(TabbedAppPanel panel) {
		this.panel = panel;
	}

	public void onPageChanged(int page) {
		TabbedAppPanel.getTabStrip(panel).setCurrentItem(page);
	}
}
