package unnamed;

import android.os.Looper;
import android.widget.Toast;

final class ToastThread extends Thread {
    private final String message;

    ToastThread(CrashHandler context, String message) {
        super();
        crashHandler = context;
        this.message = message;
    }
    private CrashHandler crashHandler;


    @Override
    public final void run() {
        // Toast needs a Looper on the creating thread. loop() blocks, so this thread does not end
        // by itself.
        Looper.prepare();
        Toast.makeText(crashHandler.context, "Collect异常:" + this.message, Toast.LENGTH_LONG).show();
        Looper.loop();
    }
}
