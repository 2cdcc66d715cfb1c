/*
 * Drives the crash handler and the precondition dialog of MainActivity under Robolectric. The
 * crash test sends an exception to the default handler. It expects the exception passed on to the
 * handler that was default before setup, a toast with its message, and one crash report under
 * /sdcard/<package>/error_log. It also expects the pushed scene to be popped. The dialog test
 * returns a text from checkPrecondition and expects an alert showing it, whose negative button
 * finishes the activity.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import com.evnetia.dontttwhite.MainActivity;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Scene;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CrashHandlerTest {
    /**
     * Read when the test object is built, before any activity replaces it, so tearDown can restore
     * it for later tests.
     */
    private final Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
    private File reports;

    /**
     * Returns a fixed text, so MainActivity takes its precondition-dialog path.
     */
    public static class FailingActivity extends MainActivity {
        @Override
        protected String checkPrecondition() {
            return "OpenGL ES 2.0 is missing";
        }
    }

    @After
    public void tearDown() {
        Thread.setDefaultUncaughtExceptionHandler(before);
        // reports' parent is the package folder and its grandparent is /sdcard; the files inside
        // must go first for the folders to be deletable.
        if (reports != null && reports.exists()) {
            for (File f : reports.listFiles())
                f.delete();
            // each folder goes only while empty
            reports.delete();
            reports.getParentFile().delete();
            reports.getParentFile().getParentFile().delete();
        }
    }

    @Test
    public void crashShowsToastWritesReportAndPopsScene() throws Exception {
        List<Throwable> passedOn = new ArrayList<>();
        // Set before setup, so the activity sees this lambda as the earlier handler that crashes
        // are passed on to.
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> passedOn.add(e));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Scene under = Director.getInstance().getRunningScene();
        assertNotNull(under);
        // A second scene is pushed so that popping it on crash can be seen: the scene under must
        // come back.
        Director.getInstance().pushScene(Scene.make());
        shadowOf(Looper.getMainLooper()).idle();
        assertNotSame(under, Director.getInstance().getRunningScene());
        reports = new File("/sdcard/" + activity.getPackageName() + "/error_log");
        IllegalStateException boom = new IllegalStateException("boom");
        // Called directly on the test thread instead of throwing, so the test goes on running
        // after the crash is handled.
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), boom);
        // the main thread can't go on, so the handler saved before init ends the process
        assertEquals(List.of(boom), passedOn);
        // Runs what the handler queued on the main looper before the scene, toast and report are
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(under, Director.getInstance().getRunningScene());
        assertEquals("Collect异常:boom", ShadowToast.getTextOfLatestToast());
        File[] files = reports.listFiles();
        assertEquals(1, files.length);
        assertTrue(files[0].getName().matches("crash-\\d+\\.cr"));
        String report = new String(Files.readAllBytes(files[0].toPath()), "UTF-8");
        assertTrue(report.contains("PackageName = " + activity.getPackageName()));
        assertTrue(report.contains("IllegalStateException: boom"));
    }

    @Test
    public void preconditionTextShowsDialogWhoseOkFinishes() {
        FailingActivity activity = Robolectric.buildActivity(FailingActivity.class).setup().get();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("OpenGL ES 2.0 is missing", shadowOf(dialog).getMessage());
        // The negative button is the one expected to finish the activity; the result is checked
        // after the looper idles.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
