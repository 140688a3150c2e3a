package ir.tapsell.sdk.logging;

import android.util.Log;

/** Stand-in for the Tapsell SDK's logger: writes to logcat while debug mode is on. */
public final class Logger {
    private static boolean debugMode;

    private Logger() {
    }

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void log(String message) {
        if (debugMode)
            Log.d("Tapsell", message);
    }
}
