package ir.tapsell.sdk.logging;

import android.util.Log;

/** Stand-in for the Tapsell SDK's crash reporter: writes the throwable to logcat (nothing is sent). */
public final class CrashLogger {
    private CrashLogger() {
    }

    public static void report(Throwable t) {
        Log.e("Tapsell", "crash", t);
    }

    public static void log(Throwable t) {
        Log.w("Tapsell", t);
    }

    public static void logTagged(String tag, Throwable t) {
        Log.w(tag, t);
    }
}
