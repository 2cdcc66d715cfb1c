package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The exit dialog's ad data from the ad service: the featured app (type 103) with where its tap
 * goes, and the game links (type 102). Offline there is neither.
 */
public final class CancelableDialog {
	private static final CancelableDialog instance = new CancelableDialog();

	/** "market" opens the store page of the package in adParams; otherwise adParams is a link. */
	public String adTarget;
	public String adParams;
	public ConfigItem featuredApp;
	public final List<GameLinkInfo> gameLinks = new ArrayList<GameLinkInfo>();

	private CancelableDialog() {
	}

	public static CancelableDialog getInstance() {
		return instance;
	}

	public static List<GameLinkInfo> getGameLinks() {
		return instance.gameLinks;
	}

	public static ConfigItem getFeaturedApp() {
		return instance.featuredApp;
	}
}
