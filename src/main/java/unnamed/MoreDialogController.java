/*
 * Panel callback for MoreDialog: hide closes the dialog through a posted dismiss, while show
 * leaves it open.
 */
package unnamed;

public class MoreDialogController {
	public final MoreDialog dialog;

	public MoreDialogController(MoreDialog dialog) {
		this.dialog = dialog;
	}

	public void show() {
		MoreDialog.setContentVisible(this.dialog, true);
	}

	public void hide() {
		MoreDialog.setContentVisible(this.dialog, false);
	}
}
