package ir.tapsell.sdk;

import android.content.Context;
import android.content.SharedPreferences;

import ir.tapsell.sdk.network.requests.GetRequest;

/**
 * Stand-in for the Tapsell SDK's settings (an ad service, not rebuilt): the app key, app user id,
 * debug mode and permission handler config kept in SharedPreferences; sendReport sends a report URL.
 */
public final class SdkSettings {
    private static final SdkSettings instance = new SdkSettings();

    private SdkSettings() {
    }

    public static SdkSettings getInstance() {
        return instance;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("tapsell_sdk", Context.MODE_PRIVATE);
    }

    public String getAppKey(Context context) {
        return prefs(context).getString("appKey", null);
    }

    public void setAppKey(Context context, String appKey) {
        prefs(context).edit().putString("appKey", appKey).apply();
    }

    public String getAppUserId(Context context) {
        return prefs(context).getString("appUserId", null);
    }

    public void setAppUserId(Context context, String userId) {
        prefs(context).edit().putString("appUserId", userId).apply();
    }

    public boolean isDebugMode(Context context) {
        return prefs(context).getBoolean("debugMode", false);
    }

    public void setDebugMode(Context context, boolean debugMode) {
        prefs(context).edit().putBoolean("debugMode", debugMode).apply();
    }

    public int getPermissionHandlerConfig(Context context) {
        return prefs(context).getInt("permissionHandlerConfig", 0);
    }

    public void setPermissionHandlerConfig(Context context, int method) {
        prefs(context).edit().putInt("permissionHandlerConfig", method).apply();
    }

    /** Sends a report built by ReportBuilder. */
    public void sendReport(Context context, String reportUrl) {
        GetRequest.send(reportUrl);
    }
}
