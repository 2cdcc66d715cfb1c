package unnamed;

import android.content.DialogInterface;

/**
 * Handles ErrorDialog's button by finishing the activity ErrorDialog holds, ending that screen
 * rather than only closing the dialog.
 */
final class DialogOkListener implements DialogInterface.OnClickListener {
    private final ErrorDialog errorDialog;

    DialogOkListener(ErrorDialog errorDialog) {
        this.errorDialog = errorDialog;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        errorDialog.activity.finish();
    }
}
