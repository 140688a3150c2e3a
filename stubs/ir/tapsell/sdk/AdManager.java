package ir.tapsell.sdk;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import ir.tapsell.sdk.core.AdEventNotifier;
import ir.tapsell.sdk.utils.GsonHelper;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Tapsell SDK's ad manager (an ad service, not rebuilt): the bandwidth settings in
 * SharedPreferences, and the ads of the "ads" of its data file ads.json by zone (an ad, null for no
 * ad, an unknown zone is an error); a fetched ad stays valid until shown.
 */
public final class AdManager {
    private static JsonObject data;
    private static final Map<String, TapsellAd> fetched = Collections.synchronizedMap(new HashMap<String, TapsellAd>());

    private AdManager() {
    }

    /** The stand-in's data file. */
    public static synchronized JsonObject standInData() {
        if (data == null)
            data = JsonParser.parseReader(new InputStreamReader(AdManager.class.getResourceAsStream("ads.json"),
                    StandardCharsets.UTF_8)).getAsJsonObject();
        return data;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("tapsell_bandwidth", Context.MODE_PRIVATE);
    }

    public static void setMaxAllowedBandwidthUsage(Context context, long maxAllowed) {
        prefs(context).edit().putLong("maxAllowed", maxAllowed).apply();
    }

    public static void setMaxAllowedBandwidthUsagePercentage(Context context, int percentage) {
        prefs(context).edit().putInt("maxAllowedPercentage", percentage).apply();
    }

    public static void clearBandwidthUsageConstrains(Context context) {
        prefs(context).edit().clear().apply();
    }

    /** The fetched, not yet shown ad of the zone (of the given id, or any when null). */
    public static TapsellAd findValidAd(Context context, String zoneId, String adId) {
        TapsellAd ad = fetched.get(zoneId);
        return ad != null && !ad.isShown() && (adId == null || adId.equals(ad.getId())) ? ad : null;
    }

    public static boolean isAdReadyToShow(Context context, String zoneId) {
        return findValidAd(context, zoneId, null) != null;
    }

    /** Fetches an ad of the zone (of the given id, or any when null) and answers through AdEventNotifier. */
    public static void fetchAd(Context context, String zoneId, TapsellAdRequestOptions options, String adId) {
        JsonElement json = zoneId == null ? null : standInData().getAsJsonObject("ads").get(zoneId);
        if (json == null) {
            AdEventNotifier.getInstance().notifyError(zoneId, "Invalid zone: " + zoneId);
            return;
        }
        TapsellAd ad = json.isJsonNull() ? null : GsonHelper.getCustomGson().fromJson(json, TapsellAd.class);
        if (ad == null || (adId != null && !adId.equals(ad.getId()))) {
            AdEventNotifier.getInstance().notifyNoAdAvailable(zoneId);
            return;
        }
        fetched.put(zoneId, ad);
        AdEventNotifier.getInstance().notifyAdAvailable(zoneId, ad);
    }
}
