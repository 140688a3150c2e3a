package ir.pelravik;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import anywheresoftware.b4a.BA;
import standin.AdNetworkStandIn;
import standin.StandInServer;
import wrap.DgAd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AdWallTest {
    private final List<String> events = Collections.synchronizedList(new ArrayList<String>());
    private Activity activity;
    private BA ba;
    private DgAd dgad;

    @Before
    public void setUp() throws IOException {
        StandInServer.start();
        AdNetworkStandIn.installs.clear();
        AdWall.testMode = false;
        AdWall.disabled = false;
        AdWall.popupListener = new PopupListener() {
            public void AdFailed() { events.add("AdFailed"); }
            public void AdCancel() { events.add("AdCancel"); }
            public void AdShow() { events.add("AdShow"); }
            public void AdReq() { events.add("AdReq"); }
        };
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        ba = new BA(activity, null, null, "ir.pelravik", "main");
        dgad = new DgAd();
        dgad.Initialize(ba);
    }

    @Test
    public void appWallListsTheAdsThatPassTheirPackageRulesUpToMaxAds() throws Exception {
        dgad.ShowAppWall(ba);
        Dialog wall = awaitWall();
        List<String> texts = texts(wall.getWindow().getDecorView());
        // Market Coupons needs a package that is missing; maxAds (3) leaves Quran Audio out
        assertTrue(texts.containsAll(List.of("Suggested apps", "Chess Master", "Weather Today", "Recipe Book", "Powered by adnetwork.example")));
        assertFalse(texts.contains("Market Coupons") || texts.contains("Quran Audio"));
        assertEquals(List.of("AdReq", "AdShow"), events);
        await(() -> prefs().contains("w1") && prefs().contains("w4") && prefs().contains("dbtn"));
        assertNotNull(((ImageView) wall.findViewById(0 + 22)).getDrawable());
        assertNotNull(((ImageView) wall.findViewById(3 + 1183)).getDrawable());

        wall.findViewById(0 + 55).performClick();
        assertEquals("در حال انتقال . . .", ((TextView) wall.findViewById(0 + 66)).getText().toString());
        assertFalse(wall.findViewById(3 + 55).isEnabled());
        Application app = RuntimeEnvironment.getApplication();
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(Uri.parse("market://details?id=com.example.chess"), shadowOf(app).getNextStartedActivity().getData());

        wall.dismiss();
        idle();
        assertEquals("AdCancel", events.get(events.size() - 1));
    }

    @Test
    public void anAdWhoseAppIsInstalledIsDroppedAndTheInstallReported() throws Exception {
        install("com.example.chess");
        dgad.ShowAppWall(ba);
        List<String> texts = texts(awaitWall().getWindow().getDecorView());
        assertFalse(texts.contains("Chess Master"));
        assertTrue(texts.contains("Quran Audio"));
        await(() -> AdNetworkStandIn.installs.contains("com.example.chess"));
    }

    @Test
    public void aPackageInstalledWhileTheWallIsUpIsReported() throws Exception {
        dgad.ShowAppWall(ba);
        Dialog wall = awaitWall();
        install("com.example.weather");
        activity.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.weather")));
        await(() -> AdNetworkStandIn.installs.contains("com.example.weather"));
        wall.dismiss();
        idle();
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:x"))).isEmpty());
    }

    @Test
    public void noAdsLeftReportsAdFailed() throws Exception {
        for (String p : new String[]{"com.example.chess", "com.example.weather", "com.example.recipes", "com.example.quran"})
            install(p);
        dgad.ShowAppWall(ba);
        await(() -> events.contains("AdFailed"));
        idle();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void disabledShowsNothingAndReportsAdFailed() throws Exception {
        dgad.SetDisabled(true);
        dgad.ShowAppWall(ba);
        dgad.ShowFullAd(ba);
        idle();
        assertEquals(List.of("AdFailed", "AdFailed"), events);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void aSecondWallWithinSixtySecondsFailsUnlessInTestMode() throws Exception {
        prefs().edit().putLong("awt", AdUtils.currentTimeSeconds() - 50).commit();
        dgad.ShowAppWall(ba);
        assertEquals(List.of("AdFailed"), events);
        prefs().edit().putLong("awt", AdUtils.currentTimeSeconds() - 61).commit();
        dgad.ShowAppWall(ba);
        awaitWall().dismiss();
        ShadowDialog.reset();

        prefs().edit().putLong("awt", AdUtils.currentTimeSeconds()).commit();
        dgad.SetTest(true);
        dgad.ShowAppWall(ba);
        assertTrue(texts(awaitWall().getWindow().getDecorView()).contains("Test ad"));
    }

    @Test
    public void bannersAreFetchedAgainAfterADayAndTheButtonAfterAWeek() throws Exception {
        dgad.ShowAppWall(ba);
        awaitWall().dismiss();
        await(() -> prefs().contains("w1") && prefs().contains("w2") && prefs().contains("dbtn"));
        long now = AdUtils.currentTimeSeconds();
        File w1 = cached(".adw1"), w2 = cached(".adw2"), button = cached(".addbtn");
        for (File f : new File[]{w1, w2, button})
            try (FileOutputStream out = new FileOutputStream(f)) {
                out.write("old".getBytes());
            }
        prefs().edit().putLong("w1", now - 86400 - 10).putLong("w2", now - 86400 + 600)
                .putLong("dbtn", now - 6 * 86400).putLong("awt", 0).commit();
        ShadowDialog.reset();
        dgad.ShowAppWall(ba);
        awaitWall().dismiss();
        await(() -> !isOld(w1));
        assertTrue(isOld(w2));
        assertTrue(isOld(button));

        prefs().edit().putLong("dbtn", now - 7 * 86400 - 10).putLong("awt", 0).commit();
        ShadowDialog.reset();
        dgad.ShowAppWall(ba);
        awaitWall().dismiss();
        await(() -> !isOld(button));
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "land")
    public void fullAdShowsTheLandscapeBannerAndTracksATap() throws Exception {
        dgad.ShowFullAd(ba);
        Dialog ad = awaitWall();
        ImageView banner = (ImageView) ad.findViewById(111);
        await(() -> banner.getDrawable() != null);
        assertTrue(cached(".adf1LANDSCAPE").length() > 0);
        assertTrue(texts(ad.getWindow().getDecorView()).contains("Powered by adnetwork.example"));
        banner.performClick();
        Application app = RuntimeEnvironment.getApplication();
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(Uri.parse("market://details?id=com.example.chess"), shadowOf(app).getNextStartedActivity().getData());
    }

    @Test
    public void randomPopupShowsOneFullScreenBanner() throws Exception {
        dgad.RandomPopup(ba);
        ImageView banner = (ImageView) awaitWall().findViewById(111);
        await(() -> banner.getDrawable() != null);
        assertTrue(cached(".adf1").exists() != cached(".adf2").exists());
    }

    @Test
    public void checkPackagesNamesTheFirstExcludedPackageThatIsInstalled() {
        AdWall.disabled = true;
        AdWall wall = new AdWall(activity, 0);
        install("com.example.market");
        install("com.example.chess");
        assertEquals("0", wall.checkPackages(new String[]{"", "com.example.market"}, new String[]{""}));
        assertEquals("-1", wall.checkPackages(new String[]{"com.example.none"}, new String[]{"com.example.chess"}));
        assertEquals("-2@com.example.chess", wall.checkPackages(new String[]{"com.example.market"},
                new String[]{"com.example.none", "com.example.chess"}));
    }

    @Test
    public void anAdWithOnlyItsRequiredPackagesSetIsCheckedByThem() {
        AdWall.disabled = true;
        AdWall wall = new AdWall(activity, 0);
        install("com.example.market");
        AdItem ad = new AdItem();
        ad.requiredPackages = "com.example.market";
        wall.ads.add(ad);
        wall.refreshAds();
        assertEquals(1, ad.status);
    }

    private SharedPreferences prefs() {
        return activity.getSharedPreferences("Dgad", Activity.MODE_PRIVATE);
    }

    private File cached(String name) {
        return new File(activity.getCacheDir(), ".img/" + name);
    }

    private static boolean isOld(File f) throws IOException {
        return new String(Files.readAllBytes(f.toPath())).equals("old");
    }

    private void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(activity.getPackageManager()).installPackage(info);
    }

    private Dialog awaitWall() throws Exception {
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void await(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 200 && !condition.call(); i++) {
            idle();
            Thread.sleep(25);
        }
        idle();
        assertTrue(condition.call());
    }

    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<String>();
        if (view instanceof TextView)
            texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        return texts;
    }
}
