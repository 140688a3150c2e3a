package ir.tapsell.sdk.log;

import android.util.Log;

/** Stand-in for the Tapsell SDK's native-ads logger: writes debug lines to logcat. */
public final class Logger {
    private Logger() {
    }

    public static void debug(String message) {
        Log.d("TapsellNative", message);
    }
}
