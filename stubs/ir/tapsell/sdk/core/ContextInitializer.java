package ir.tapsell.sdk.core;

import android.content.Context;

import ir.tapsell.sdk.logging.Logger;

/** Stand-in for the Tapsell SDK's start-up: there is nothing to set up here, it only logs. */
public final class ContextInitializer {
    private ContextInitializer() {
    }

    public static void initialize(Context appContext) {
        Logger.log("Tapsell stand-in ready for " + appContext.getPackageName());
    }
}
