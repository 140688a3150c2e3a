package ir.tapsell.sdk.core;

import android.content.Context;
import android.os.Build;

import ir.tapsell.sdk.logging.Logger;

/** Stand-in for the Tapsell SDK's device info collector: only logs the device (nothing is sent). */
public final class DeviceInfoCollector {
    private DeviceInfoCollector() {
    }

    public static void collect(Context context) {
        Logger.log("Device: " + Build.MANUFACTURER + " " + Build.MODEL + ", SDK " + Build.VERSION.SDK_INT);
    }
}
