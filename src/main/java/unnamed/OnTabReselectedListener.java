package unnamed;

import com.evnetia.star.ads.dialog.exit.TabbedAppPanel;

/**
 * A selected tab moves the panel's pager to its page.
 */
public final class OnTabReselectedListener {
	private final TabbedAppPanel panel;

	public OnTabReselectedListener(TabbedAppPanel panel) {
		this.panel = panel;
	}

	public void onTabReselected(int index) {
		TabbedAppPanel.getPager(panel).setCurrentItem(index);
	}
}
