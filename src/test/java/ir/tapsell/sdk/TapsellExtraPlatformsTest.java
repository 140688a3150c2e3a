package ir.tapsell.sdk;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import ir.tapsell.sdk.core.AdEventNotifier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TapsellExtraPlatformsTest {
    private final List<String> events = new ArrayList<>();
    private final List<TapsellAd> ads = new ArrayList<>();
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdEventNotifier.getInstance().setListener(new AdEventNotifier.Listener() {
            @Override
            public void onAdAvailable(String zoneId, TapsellAd ad) {
                events.add("ad " + zoneId);
                ads.add(ad);
            }

            @Override
            public void onNoAdAvailable(String zoneId) {
                events.add("none " + zoneId);
            }

            @Override
            public void onError(String zoneId, String error) {
                events.add("error " + zoneId + ": " + error);
            }
        });
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void requestAdFindsOrFetchesAnAdThatIsCachedAndShown() {
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        assertTrue(TapsellExtraPlatforms.initialize(activity, "app-key"));
        assertTrue(TapsellExtraPlatforms.requestAd(activity, "video-zone", true));
        idle();
        assertEquals("[ad video-zone]", events.toString());
        TapsellAd ad = ads.get(0);
        assertTrue(TapsellExtraPlatforms.isAdReadyToShow(activity, "video-zone"));
        // a second request finds the valid ad instead of fetching another
        TapsellExtraPlatforms.requestAd(activity, "video-zone", false);
        idle();
        assertSame(ad, ads.get(1));

        TapsellExtraPlatforms.cacheAd(ad);
        TapsellExtraPlatforms.showAd(activity, ad.getId(), true, false, 0, true);
        idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Stand-in video ad", shadowOf(dialog).getTitle().toString());
        assertFalse(shadowOf(dialog).isCancelable());
        assertFalse(TapsellExtraPlatforms.isAdReadyToShow(activity, "video-zone"));

        dialog.dismiss();
        TapsellExtraPlatforms.removeCachedAdWithId(ad.getId());
        TapsellExtraPlatforms.showAd(activity, ad.getId(), false, false, 0, false);
        idle();
        assertSame(dialog, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void requestAdNeedsAnActivityAndInitializing() {
        assertFalse(TapsellExtraPlatforms.initialize(null, "app-key"));
        assertFalse(TapsellExtraPlatforms.requestAd(null, "video-zone", true));
        assertFalse(TapsellExtraPlatforms.requestAd(activity, "video-zone", true));
        assertFalse(TapsellExtraPlatforms.isAdReadyToShow(null, "video-zone"));
        idle();
        assertEquals("[error video-zone: Null context, error video-zone: Tapsell must be initialized before requesting ad]",
                events.toString());
    }

    @Test
    public void withoutThePermissionOnlyTheHandlerConfigAsksForIt() {
        TapsellExtraPlatforms.initialize(activity, "app-key");
        TapsellExtraPlatforms.setPermissionHandlerConfig(activity, 0);
        TapsellExtraPlatforms.requestAd(activity, "video-zone", true);
        idle();
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        assertFalse(TapsellExtraPlatforms.isAdReadyToShow(activity, "video-zone"));

        for (int config = 1; config <= 2; config++) {
            TapsellExtraPlatforms.setPermissionHandlerConfig(activity, config);
            TapsellExtraPlatforms.requestAd(activity, "video-zone", true);
            idle();
            Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
            assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, request.getAction());
            assertTrue(events.isEmpty());
            if (config == 2) {
                // the user grants it: the request goes on
                shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
                shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent()
                        .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, new String[]{Manifest.permission.READ_PHONE_STATE})
                        .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[]{PackageManager.PERMISSION_GRANTED}));
                idle();
                assertEquals("[ad video-zone]", events.toString());
            }
        }
        TapsellExtraPlatforms.setAutoHandlePermissions(activity, false);
        assertEquals(0, SdkSettings.getInstance().getPermissionHandlerConfig(activity));
    }
}
