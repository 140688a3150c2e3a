package crbt.electrocom.crbt;

import android.app.Application;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Environment;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/** The tests' common ground: the app, its .CRBT folder and marker, a fresh start of the statics. */
final class Crbt {
    static Application app() {
        SaveData.pr_value = 0;
        OutgoingReceiver.WillShowImage = 0;
        OutgoingReceiver.mp = null;
        IdleReceiver.PathDirectory = folder().getPath();
        return RuntimeEnvironment.getApplication();
    }

    static File folder() {
        return new File(Environment.getExternalStorageDirectory(), ".CRBT");
    }

    /** Starts the club as the app does: MainActivity stores the SWID, seeds the last call and marks the folder
     * (its panel sync fails: these tests see only their own data). */
    static void start() {
        new CRBTStart(RuntimeEnvironment.getApplication(), 390).StartCRBT();
        offline(() -> Robolectric.buildActivity(MainActivity.class).setup());
        while (nextStarted() != null) ;
    }

    /** Runs start with the panel out of reach (the proxy at a closed port) and waits for the sync it starts. */
    static void offline(Runnable start) {
        String port = System.getProperty("http.proxyPort");
        System.setProperty("http.proxyPort", "1");
        String host = System.setProperty("http.proxyHost", "127.0.0.1");
        try {
            start.run();
            synced();
        } finally {
            if (host == null)
                System.clearProperty("http.proxyHost");
            else
                System.setProperty("http.proxyHost", host);
            if (port == null)
                System.clearProperty("http.proxyPort");
            else
                System.setProperty("http.proxyPort", port);
        }
    }

    /** Waits for the panel syncs started so far, then for the downloads they started. */
    static void synced() {
        CountDownLatch done = new CountDownLatch(1);
        if (MainActivity.panel == null || !MainActivity.panel.post(() -> AsyncTask.SERIAL_EXECUTOR.execute(done::countDown)))
            return;
        try {
            done.await(30, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    static String nextStarted() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return intent == null ? null : intent.getComponent() == null ? intent.toUri(0) : intent.getComponent().getClassName();
    }
}
