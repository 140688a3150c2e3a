package ir.tapsell.sdk.utils;

import com.google.gson.Gson;

/** Stand-in for the Tapsell SDK's Gson holder: the real Gson (served by Maven Central). */
public final class GsonHelper {
    private static final Gson gson = new Gson();

    private GsonHelper() {
    }

    public static Gson getCustomGson() {
        return gson;
    }
}
