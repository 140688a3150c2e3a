package ir.tapsell.sdk.nativeads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import ir.tapsell.sdk.AdManager;
import ir.tapsell.sdk.network.remote.model.NativeVideoAdModel;
import ir.tapsell.sdk.utils.GsonHelper;

/**
 * Stand-in for the Tapsell SDK's native ad service (not rebuilt): answers a zone's request from the
 * "nativeVideoAds" of the stand-in's data file (an ad, null for no ad, an unknown zone is an error).
 */
public final class TapsellNativeManager {
    private static final Handler handler = new Handler(Looper.getMainLooper());

    private TapsellNativeManager() {
    }

    public static void getNativeVideoAd(Context context, final String zoneId, final NativeVideoAdRequestListener listener) {
        JsonObject zones = AdManager.standInData().getAsJsonObject("nativeVideoAds");
        final JsonElement ad = zones.get(zoneId);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (ad == null)
                    listener.onError("Invalid zone: " + zoneId);
                else if (ad.isJsonNull())
                    listener.onNoAdAvailable();
                else
                    listener.onRequestFilled(GsonHelper.getCustomGson().fromJson(ad, NativeVideoAdModel.class));
            }
        });
    }
}
