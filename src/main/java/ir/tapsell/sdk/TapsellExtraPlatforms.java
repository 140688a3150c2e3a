package ir.tapsell.sdk;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import ir.tapsell.sdk.core.AdEventNotifier;
import ir.tapsell.sdk.core.ContextInitializer;
import ir.tapsell.sdk.core.DeviceInfoCollector;
import ir.tapsell.sdk.core.PermissionCallback;
import ir.tapsell.sdk.core.PermissionRequester;
import ir.tapsell.sdk.logging.CrashLogger;
import ir.tapsell.sdk.logging.Logger;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Static entry points for extra platforms. Most of them check for a null Activity, log it and
 * return early. The work they hand on to AdManager mostly receives the application context.
 */
public class TapsellExtraPlatforms implements NoProguardB4A {

    /**
     * Handler on the main looper. Posted work runs on the UI thread, so the permission prompt and
     * ad display happen there even when the caller is on another thread.
     */
    private static final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * The cache is keyed by ad id and wrapped for use from several threads. Caching a second ad
     * with the same id replaces the first.
     */
    private static final Map<String, TapsellAd> cachedAds = Collections.synchronizedMap(new HashMap<String, TapsellAd>());

    /**
     * Saves given {@code ad} in cache.
     * Calling {@link #showAd(Activity, String, boolean, boolean, int, boolean)} with the ad's id shows the cached ad.
     *
     * @param ad object to be stored in cache
     */
    public static void cacheAd(TapsellAd ad) {
        // Ads without an id are ignored, since showAd could never look them up.
        if (ad != null && ad.getId() != null) {
            cachedAds.put(ad.getId(), ad);
        }
    }

    /**
     * Removes the limits on bandwidth usage of Tapsell.
     *
     * @param activity a reference to your activity.
     */
    public static void clearBandwidthUsageConstrains(Activity activity) {
        if (activity == null) {
            Logger.log("Null activity");
            return;
        }
        AdManager.clearBandwidthUsageConstrains(activity.getApplicationContext());
    }

    /**
     * Retrieves the custom user id.
     *
     * @param activity a reference to your activity.
     * @return the custom user id.
     */
    public static String getAppUserId(Activity activity) {
        return SdkSettings.getInstance().getAppUserId(activity);
    }

    /**
     * Retrieves Tapsell SDK version.
     *
     * @return SDK version name
     */
    public static String getVersion() {
        // This string also appears in the log message of initialize, so both must change together.
        return "3.0.27";
    }

    /**
     * Initializes sdk according to given {@code appKey}.
     *
     * @param activity a reference to your activity
     * @param appKey   Your appKey
     * @return whether initialize was successful or not
     */
    public static boolean initialize(Activity activity, String appKey) {
        if (activity == null) {
            Logger.log("Null context");
            return false;
        }
        // The app key is stored first. requestAd treats a missing stored key as not initialized.
        SdkSettings.getInstance().setAppKey(activity.getApplicationContext(), appKey);

        // Device info is collected only if READ_PHONE_STATE is already granted. initialize never
        // asks for it, so it still returns true without the permission.
        if (activity.checkCallingOrSelfPermission(android.Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            DeviceInfoCollector.collect(activity.getApplicationContext());
        }

        ContextInitializer.initialize(activity.getApplicationContext());
        Logger.log("Tapsell SDK v. 3.0.27 initialized successfully.");
        return true;
    }

    /**
     * Returns true if it's possible to show an ad from the given {@code zoneId}.
     * Returns false if {@code activity} is null or the READ_PHONE_STATE permission is not granted.
     * <p>
     * Use {@link #requestAd(Activity, String, boolean)} to send a request for new ad.
     * </p>
     *
     * @param activity a reference to your activity
     * @param zoneId   Your desired zoneId
     * @return whether is ready to show or not
     */
    public static boolean isAdReadyToShow(Activity activity, String zoneId) {
        if (activity == null) {
            Logger.log("Null context");
            return false;
        }
        // Without READ_PHONE_STATE this reports false even when an ad is available. showAd refuses
        // in the same case.
        if (activity.checkCallingOrSelfPermission(android.Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            Logger.log("Permission denied: android.permission.READ_PHONE_STATE");
            return false;
        }
        return AdManager.isAdReadyToShow(activity.getApplicationContext(), zoneId);
    }

    /**
     * Checks whether debug mode is enabled.
     *
     * @param activity a reference to your activity.
     * @return true if debug mode is set or false otherwise.
     */
    public static boolean isDebugMode(Activity activity) {
        return SdkSettings.getInstance().isDebugMode(activity);
    }

    /**
     * Removes cached ad from cache.
     *
     * @param ad which is to be remove from cache
     */
    public static void removeCachedAd(TapsellAd ad) {
        if (ad != null && ad.getId() != null) {
            cachedAds.remove(ad.getId());
        }
    }

    /**
     * Removes cached ad from cache.
     *
     * @param adId id of the ad which is to be remove from cache
     */
    public static void removeCachedAdWithId(String adId) {
        if (adId != null) {
            cachedAds.remove(adId);
        }
    }

    /**
     * Requests an ad to be shown from given {@code zoneId}.
     * Returns false if {@code activity} is null or Tapsell has not been initialized.
     *
     * @param activity  reference to your activity
     * @param zoneId    desired zoneId
     * @param cacheable selects the cache type of the request
     * @return whether request is successful or not
     */
    public static boolean requestAd(final Activity activity, final String zoneId, boolean cacheable) {
        if (activity == null) {
            Logger.log("Null context");
            // The error goes to the listener as well as the log, so callers waiting for an ad
            // event still get a response.
            AdEventNotifier.getInstance().notifyError(zoneId, "Null context");
            return false;
        }
        // Only a stored app key counts as proof that initialize was called.
        if (SdkSettings.getInstance().getAppKey(activity) == null) {
            Logger.log("Tapsell must be initialized before requesting ad");
            AdEventNotifier.getInstance().notifyError(zoneId, "Tapsell must be initialized before requesting ad");
            return false;
        }

        final TapsellAdRequestOptions options = new TapsellAdRequestOptions(cacheable ? 1 : 2);
        // The work is posted, so true means only that the request was queued. Permission problems
        // and failures after this point never change the return value.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    if (activity.checkCallingOrSelfPermission(android.Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                        // the permission is only requested when automatic handling (1 or 2) is on
                        if (!((SdkSettings.getInstance().getPermissionHandlerConfig(activity) == 1 ||
                                SdkSettings.getInstance().getPermissionHandlerConfig(activity) == 2) &&
                                Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)) {
                            // Below Android 6.0, or with handling mode 0 or any other value, a
                            // missing permission ends the request here. It is only logged, with no
                            // error event.
                            Logger.log("Permission denied: android.permission.READ_PHONE_STATE");
                            return;
                        }
                        // The request continues only from onGranted. A denied or invalid
                        // permission stops it after logging, with no ad event.
                        PermissionRequester.request(activity, new String[]{android.Manifest.permission.READ_PHONE_STATE}, 123,
                                null, null, null, null, null, new PermissionCallback() {
                            @Override
                            public void onGranted() { // permission granted
                                requestAdWithPermission(activity, zoneId, options);
                            }

                            @Override
                            public void onDenied() { // permission denied
                                Logger.log("Permission denied: android.permission.READ_PHONE_STATE");
                            }

                            @Override
                            public void onInvalid() {
                                Logger.log("Invalid permission: android.permission.READ_PHONE_STATE");
                            }
                        });
                    } else {
                        requestAdWithPermission(activity, zoneId, options);
                    }
                } catch (Throwable t) {
                    // Any throwable in the posted work is reported and swallowed, so it never
                    // crashes the main thread. The caller has already received true.
                    CrashLogger.report(t);
                }
            }
        });
        return true;
    }

    /**
     * Looks for a still-valid ad for the zone first. A found ad is announced to the listener right
     * away; only when none is found is a fetch started with the caller's options.
     */
    private static void requestAdWithPermission(final Activity activity, final String zoneId, TapsellAdRequestOptions options) {
        final String zone;
        // An empty zone id is treated as no zone, so "" and null lead to the same lookup and
        // fetch.
        if ("".equals(zoneId)) {
            Logger.log("Empty zoneId was replaced with null.");
            zone = null;
        } else {
            zone = zoneId;
        }
        TapsellAd ad = AdManager.findValidAd(activity.getApplicationContext(), zone, null);
        if (ad != null) {
            Logger.log("Ad is found and valid! returning to listener");
            AdEventNotifier.getInstance().notifyAdAvailable(zone, ad);
        } else {
            Logger.log("Ad is not found :-( fetching new ad ...");
            AdManager.fetchAd(activity.getApplicationContext(), zone, options, null);
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // no-op
            }
        });
    }

    /**
     * Sets a custom user id.
     *
     * @param activity a reference to your activity.
     * @param userId   a custom user id.
     */
    public static void setAppUserId(Activity activity, String userId) {
        SdkSettings.getInstance().setAppUserId(activity.getApplicationContext(), userId);
    }

    /**
     * If true, Tapsell SDK will handle runtime permissions automatically.
     *
     * @param activity a reference to your activity.
     * @param enable   use true to enable automatic handling.
     * @deprecated Use {@link #setPermissionHandlerConfig(Activity, int)} instead
     */
    @Deprecated
    public static void setAutoHandlePermissions(Activity activity, boolean enable) {
        // true maps to handler mode 1 and false to 0.
        if (enable) {
            setPermissionHandlerConfig(activity, 1);
        } else {
            setPermissionHandlerConfig(activity, 0);
        }
    }

    /**
     * Sets debug mode to true or false.
     *
     * @param activity a reference to your activity.
     * @param debugMode a boolean value.
     */
    public static void setDebugMode(Activity activity, boolean debugMode) {
        // The logger is switched directly as well as through SdkSettings, which is what
        // isDebugMode reads back.
        Logger.setDebugMode(debugMode);
        SdkSettings.getInstance().setDebugMode(activity, debugMode);
    }

    /**
     * Sets the limit on bandwidth usage of Tapsell.
     *
     * @param activity a reference to your activity.
     * @param maxAllowed Max allowed data usage.
     */
    public static void setMaxAllowedBandwidthUsage(Activity activity, long maxAllowed) {
        if (activity == null) {
            Logger.log("Null activity");
            return;
        }
        AdManager.setMaxAllowedBandwidthUsage(activity.getApplicationContext(), maxAllowed);
    }

    /**
     * Sets the limit on bandwidth usage of Tapsell as a percentage.
     *
     * @param activity a reference to your activity.
     * @param maxAllowedPercentage Max allowed usage in percent.
     */
    public static void setMaxAllowedBandwidthUsagePercentage(Activity activity, int maxAllowedPercentage) {
        if (activity == null) {
            Logger.log("Null activity");
            return;
        }
        AdManager.setMaxAllowedBandwidthUsagePercentage(activity.getApplicationContext(), maxAllowedPercentage);
    }

    /**
     * Sets permission handler method.
     * <p>
     * 0 disables automatic handling; with 1 or 2, {@link #requestAd(Activity, String, boolean)}
     * asks for the READ_PHONE_STATE permission on Android 6.0 and above.
     * </p>
     *
     * @param activity a reference to your activity.
     * @param method   the permission handler method.
     */
    public static void setPermissionHandlerConfig(Activity activity, int method) {
        // Only 1 and 2 make requestAd ask for READ_PHONE_STATE. Any other value behaves like 0
        // there.
        SdkSettings.getInstance().setPermissionHandlerConfig(activity.getApplicationContext(), method);
    }

    /**
     * Shows the cached ad of the given {@code adId}, if there is one.
     * (See {@link #cacheAd(TapsellAd)} to cache an ad)
     *
     * @param activity     reference to your activity
     * @param adId         id of the cached ad
     * @param backDisabled if true, user can not close ad using back key, otherwise he can.
     * @param showDialog   if true a notification appears whenever user clicks on a video ad
     */
    public static void showAd(final Activity activity, String adId, final boolean backDisabled,
                              final boolean immersiveMode, final int rotationMode, final boolean showDialog) {
        if (activity == null) {
            Logger.log("Null context");
            return;
        }
        // Even an ad already in the cache is not shown without READ_PHONE_STATE, and the
        // permission is never requested here.
        if (activity.checkCallingOrSelfPermission(android.Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            Logger.log("Permission denied: android.permission.READ_PHONE_STATE");
            return;
        }
        // The lookup happens on the caller's thread. Removing the ad from the cache after this
        // call does not stop the posted show, and showing does not remove it from the cache.
        final TapsellAd ad = cachedAds.get(adId);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    if (ad != null) {
                        Logger.log(" Ad found in cache");
                        // Options are built fresh for each call, so settings from one show never
                        // carry over to the next.
                        AdShowOptions options = new AdShowOptions();
                        options.setBackDisabled(backDisabled);
                        options.setImmersiveMode(immersiveMode);
                        options.setRotationMode(rotationMode);
                        options.setShowDialog(showDialog);
                        ad.show(activity, options);
                    } else {
                        Logger.log("TapsellExtraPlatforms: Ad not found in cache");
                    }
                } catch (Throwable t) {
                    CrashLogger.report(t);
                }
            }
        });
    }
}
