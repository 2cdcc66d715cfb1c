package unnamed;

/**
 * Told whether a launch ad dialog has something to show.
 */
public interface DialogCallback {
	void onShown();

	void onSkipped();
}
