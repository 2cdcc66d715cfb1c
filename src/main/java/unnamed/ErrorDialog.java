/*
 * Runnable that shows an alert dialog on the given activity with the stored message and one OK
 * button, whose listener receives this task.
 */
package unnamed;

import android.app.AlertDialog;

import com.evnetia.dontttwhite.PubWiEngineActivity;

public final class ErrorDialog implements Runnable {
    PubWiEngineActivity activity;
    private final String message;

    public ErrorDialog(PubWiEngineActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public final void run() {
        new AlertDialog.Builder(this.activity)
                .setMessage(this.message)
                .setNegativeButton("OK", new DialogOkListener(this))
                .show();
    }
}
