package crbt.electrocom.crbt;

import android.app.Application;
import android.content.Intent;
import android.os.Environment;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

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

    /** Starts the club as the app does: MainActivity stores the SWID, seeds the last call and marks the folder. */
    static void start() {
        new CRBTStart(RuntimeEnvironment.getApplication(), 390).StartCRBT();
        Robolectric.buildActivity(MainActivity.class).setup();
        while (nextStarted() != null) ;
    }

    static String nextStarted() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return intent == null ? null : intent.getComponent() == null ? intent.toUri(0) : intent.getComponent().getClassName();
    }
}
