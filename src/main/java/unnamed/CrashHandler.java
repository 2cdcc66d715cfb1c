/*
 * Catches uncaught exceptions across the app, shows the message in a toast, and writes a crash
 * report to a timestamped file. The report holds the package version, every Build field and the
 * full stack trace. init must run first to store the context and install the handler.
 * uncaughtException then rebuilds deviceInfo, the shared report buffer that collectDeviceInfo
 * appends to.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Looper;
import android.util.Log;

import com.wiyun.engine.nodes.Director;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Field;

public final class CrashHandler implements Thread.UncaughtExceptionHandler {
    Context context;
    private String appName = "exampleapp";
    private String deviceInfo = "";
    /**
     * Created lazily by getInstance, so every caller shares one handler and its saved context.
     */
    private static CrashHandler instance;
    private Thread.UncaughtExceptionHandler defaultHandler;

    private CrashHandler() {
    }

    public static CrashHandler getInstance() {
        if (instance == null) {
            instance = new CrashHandler();
        }
        return instance;
    }

    /**
     * Appends to deviceInfo rather than replacing it, so callers must clear it first. A missing
     * package only logs and skips the version lines. Build fields are static, so each is read with
     * get(null). A failing field is logged and skipped.
     */
    private void collectDeviceInfo(Context ctx) {
        try {
            PackageManager pm = ctx.getPackageManager();
            // Also sets appName, which names the report directory built after this call.
            this.appName = ctx.getPackageName();
            this.deviceInfo += "PackageName = " + this.appName + "\n";
            PackageInfo pi = pm.getPackageInfo(this.appName, PackageManager.GET_ACTIVITIES);
            if(pi != null) {
                this.deviceInfo += "versionName = " + (pi.versionName==null?"not set":pi.versionName) + "\n";
                this.deviceInfo += "versionCode = " + pi.versionCode + "\n";
            }
        } catch(PackageManager.NameNotFoundException e) {
            Log.e("PubDebugLogHandler", "Error while collect package info", e);
        }
        Field[] fs = Build.class.getDeclaredFields();
        for(Field f:fs) {
            try {
                f.setAccessible(true);
                this.deviceInfo += f.getName() + " = " + f.get(null).toString() + "\n";
            }catch(Exception e) {
                Log.e("PubDebugLogHandler", "Error while collect crash info", e);
            }
        }
    }

    public final void init(Context ctx) {
        this.context = ctx;
        // A second activity's init keeps the handler saved by the first, not this one.
        if (Thread.getDefaultUncaughtExceptionHandler() != this) {
            this.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        }
        Thread.setDefaultUncaughtExceptionHandler(this);
        Thread.getDefaultUncaughtExceptionHandler().toString();
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable ex) {
        if(ex != null) {
            // Each report holds only this crash.
            this.deviceInfo = "";
            String str = ex.getLocalizedMessage();
            // The toast starts before the report is built, on its own thread with its own Looper.
            new ToastThread(this, str).start();
            this.collectDeviceInfo(this.context);
            StringWriter sw = new StringWriter();
            PrintWriter pw = new PrintWriter(sw);
            ex.printStackTrace(pw);
            // Each nested cause is printed after the top trace, walking getCause until null.
            Throwable cause = ex.getCause();
            while(cause != null) {
                cause.printStackTrace(pw);
                cause = cause.getCause();
            }
            this.deviceInfo += sw.toString() + "\n";
            pw.close();
            // A crash at time 12345 gives crash-12345.cr under /sdcard/<package>/error_log.
            String fn = "crash-" + System.currentTimeMillis() + ".cr";
            String path = "/sdcard/" + this.appName + "/error_log";
            IndexSampler.writeFile(path, fn, this.deviceInfo);
            Log.e("XXXXX", this.deviceInfo);
        }
        try {
            // Runs even when ex is null. The three-second pause comes before the saved handler is
            // called.
            Director.getInstance().popScene();
            Thread.sleep(3000L);
        } catch(InterruptedException e1) {
            Log.e("PubDebugLogHandler", "Error : ", e1);
        }
        // A dead main thread can't go on, so the saved handler ends the process as it would have.
        if (thread == Looper.getMainLooper().getThread() && this.defaultHandler != null) {
            this.defaultHandler.uncaughtException(thread, ex);
        }
    }
}
