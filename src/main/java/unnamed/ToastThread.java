/*
 * Shows the crash message as a long toast with the handler's context, on a thread given its own
 * Looper, which Toast requires.
 */
package unnamed;

import android.os.Looper;
import android.widget.Toast;

final class ToastThread extends Thread {
    private final String message;
    private final CrashHandler crashHandler;

    ToastThread(CrashHandler crashHandler, String message) {
        this.crashHandler = crashHandler;
        this.message = message;
    }

    @Override
    public final void run() {
        Looper.prepare();
        Toast.makeText(crashHandler.context, "Collect异常:" + this.message, Toast.LENGTH_LONG).show();
        Looper.loop();
    }
}
