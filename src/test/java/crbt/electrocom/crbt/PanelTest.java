package crbt.electrocom.crbt;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.InputStream;

import standin.PanelStandIn;
import standin.StandInServer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PanelTest {
    Application app;
    SaveData data;
    JsonObject panelData = PanelStandIn.data.deepCopy();
    Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();

    @Before
    public void signedUp() throws Exception {
        StandInServer.start();
        app = Crbt.app();
        shadowOf(app.getSystemService(TelephonyManager.class)).setSimSerialNumber("8998101");
        data = new SaveData(app);
        data.InsertUserProfile(0, "09121234567", "1370/05/20", 0, 8, 1);
    }

    @After
    public void restore() {
        Crbt.synced();
        panelData.entrySet().forEach(e -> PanelStandIn.data.add(e.getKey(), e.getValue()));
        Thread.setDefaultUncaughtExceptionHandler(handler); // Page_Ads attaches EHandler, which exits the JVM
    }

    /** Starts the club (MainActivity starts the sync) and waits for the sync. */
    private void sync() {
        Robolectric.buildActivity(MainActivity.class).setup();
        Crbt.synced();
    }

    private JsonObject member() {
        return PanelStandIn.users.get(data.getUserUserID());
    }

    private Page_Ads open() {
        return Robolectric.buildActivity(Page_Ads.class).setup().get();
    }

    private File file(String name) {
        return new File(Crbt.folder(), name);
    }

    @Test
    public void syncRegistersTheMemberAndTakesTheSongsNotificationsAndDelays() throws Exception {
        data.InsertToSongTBL(1001, 0, 5, "http://media-portal.example/ad/1001", 0, 24);
        data.UpdateSongPoint(1001, 1);
        data.UpdateSongPoint(1001, 1);
        data.UpdateImageClicked(1001, 1);
        Crbt.folder().mkdirs();
        file("1009.mp3").createNewFile(); // a song the panel no longer has
        sync();
        assertEquals("09121234567", member().get("phoneNumber").getAsString());
        assertEquals(20, data.UpdateUserPoint(0));
        assertEquals("{\"1001\":2}", member().get("heard").toString());
        assertEquals("{\"1001\":1}", member().get("clicks").toString());
        assertArrayEquals(new int[]{1001, 0, 0, 1002, 0, 0}, data.ReportSongs());
        for (String name : new String[]{"1001.mp3", "1001.gif", "1002.mp3", "1002.gif"})
            assertTrue(name, file(name).length() > 0);
        assertFalse(file("1009.mp3").exists());
        assertEquals(30, data.getSongDelaysMins());
        assertEquals(24, data.getServerDelaysHrss());
        assertEquals("35", member().get("api").getAsString());
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(Crbt.nextStarted());

        Page_Ads page = open();
        assertEquals("20", ((TextView) page.findViewById(R.id.point)).getText().toString());
        assertEquals("جوایز این ماه به زودی اعلام می شود", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.title2)).getText().toString());
    }

    @Test
    public void theNextSyncTakesNoPointsAgainNorTheShownNotification() {
        sync();
        data.UpdateSongPoint(1001, 1);
        open();
        ShadowDialog.reset();
        sync();
        assertEquals(22, member().get("points").getAsInt());
        assertEquals(20, data.UpdateUserPoint(0));
        open();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void anInactiveAnswerShowsItsMessageAndANewVersionOpensTheInstaller() throws Exception {
        PanelStandIn.data.getAsJsonObject("activation").addProperty("active", 0);
        PanelStandIn.data.addProperty("version", 2);
        data.SetActive(false);
        PackageInfo crbt = new PackageInfo();
        crbt.packageName = "electrocom.crbt"; // an older CRBT is installed
        shadowOf(app.getPackageManager()).installPackage(crbt);
        sync();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) dialog.findViewById(R.id.title2)).getText().toString().startsWith("عضویت شما در باشگاه غیرفعال"));
        dialog.findViewById(R.id.delete).performClick();
        assertTrue(data.getActive());
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertFalse(file("CRBT.apk").exists()); // kept out of the shared folder
        try (InputStream apk = app.getContentResolver().openInputStream(install.getData());
             InputStream served = PanelStandIn.class.getResourceAsStream("panel/Apk/CRBT.apk")) {
            assertArrayEquals(served.readAllBytes(), apk.readAllBytes());
        }
    }

    @Test
    public void statesAndCharityPicturesOutOfReachAnswerWrong() {
        Crbt.offline(() -> {
            assertEquals("WRONG", new CallSoap(app).GetAllStates());
            assertEquals("WRONG", new CallSoap(app).GetCharityPics());
        });
    }

    @Test
    public void aFailedRegistrationStopsTheSyncAndAnEmptyListStoresNoSongs() {
        Crbt.offline(() -> Robolectric.buildActivity(MainActivity.class).setup());
        assertEquals(0, data.getUserUserID());
        assertEquals(1, data.getServerDelaysHrss());

        PanelStandIn.data.add("songs", new JsonArray());
        data.InsertToSongTBL(1009, 0, 5, "http://media-portal.example/ad/1009", 0, 24);
        data.UpdateSongPoint(1009, 1);
        sync();
        assertTrue(data.getUserUserID() > 0);
        assertArrayEquals(new int[0], data.ReportSongs()); // the panel's list
        assertEquals(24, data.getServerDelaysHrss());
    }

    @Test
    public void aCallSyncsAgainOnceTheServerDelayHasPassed() {
        sync();
        int id = data.getUserUserID();
        data.InsertUserProfile(id, "09359876543", "1370/05/20", 0, 8, 1);
        new OutgoingReceiver().onReceive(app, new Intent(Intent.ACTION_NEW_OUTGOING_CALL));
        Crbt.synced();
        assertEquals("09121234567", member().get("phoneNumber").getAsString());
        data.SetLastServerOut(Long.toString(System.currentTimeMillis() - 24 * 3600000L - 1000));
        new OutgoingReceiver().onReceive(app, new Intent(Intent.ACTION_NEW_OUTGOING_CALL));
        Crbt.synced();
        assertEquals("09359876543", member().get("phoneNumber").getAsString());
        assertTrue(System.currentTimeMillis() - Long.parseLong(data.getLastServerOut()) < 60000);
    }

    @Test
    public void theReferrerStoresTheSwidAndSendsTheInvite() {
        int inviter = new CallSoap(app).SendUserToPanel();
        Intent referrer = new Intent("com.android.vending.INSTALL_REFERRER").putExtra("SWID", "77").putExtra("UID", "" + inviter);
        new ReffReceiver().onReceive(app, referrer);
        new ReffReceiver().onReceive(app, referrer);
        assertEquals(77, data.getUserSWID());
        assertEquals("[\"8998101\"]", PanelStandIn.users.get(inviter).get("invited").toString());
        assertEquals(70, PanelStandIn.users.get(inviter).get("points").getAsInt());
    }

    @Test
    public void anInviterCodeSavedInTheProfileGivesTheInviterTheInvite() {
        int inviter = new CallSoap(app).SendUserToPanel(); // the friend, a member
        data.InsertUserProfile(0, "09121234567", "1370/05/20", 0, 8, 1);
        Sign_In page = Robolectric.buildActivity(Sign_In.class).setup().get();
        ((EditText) page.findViewById(R.id.inviter)).setText("" + inviter);
        page.findViewById(R.id.btn_ok).performClick();
        assertEquals("[\"8998101\"]", PanelStandIn.users.get(inviter).get("invited").toString());
        assertEquals(70, PanelStandIn.users.get(inviter).get("points").getAsInt());
    }

    @Test
    public void aSyncStartsTheDaysPlaysAgainAndTheFileOfADroppedSongGoes() {
        sync();
        for (int i = 0; i < 5; i++) { // the day's plays (5 and 3) used up
            data.UpdateSongPoint(1001, 1);
            data.UpdateSongPoint(1002, 1);
        }
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file("1001.mp3").getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(1000, 0));
        new OutgoingReceiver().onReceive(app, new Intent(Intent.ACTION_NEW_OUTGOING_CALL));
        assertNull(OutgoingReceiver.mp);
        PanelStandIn.data.getAsJsonArray("songs").remove(1);
        sync();
        assertFalse(file("1002.mp3").exists());
        new OutgoingReceiver().onReceive(app, new Intent(Intent.ACTION_NEW_OUTGOING_CALL));
        assertEquals("1001", OutgoingReceiver.ImageFile);
        assertTrue(OutgoingReceiver.mp.isPlaying());
    }

    @Test
    public void afterTheSyncACallPlaysADownloadedSongAndItsEndShowsItsImage() {
        sync();
        for (String song : new String[]{"1001", "1002"})
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file(song + ".mp3").getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(1000, 0));
        new OutgoingReceiver().onReceive(app, new Intent(Intent.ACTION_NEW_OUTGOING_CALL));
        assertTrue(OutgoingReceiver.mp.isPlaying());
        new IdleReceiver().onReceive(app, new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_IDLE));
        assertEquals(Page_Ads.class.getName(), Crbt.nextStarted());
        ImageView ad = open().findViewById(R.id.ads);
        assertEquals(OutgoingReceiver.ImageFile.equals("1001") ? 5 : 4, ((BitmapDrawable) ad.getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void theVideoButtonPlaysThePanelsUrlElseShowsTheConnectionToast() {
        sync();
        OutgoingReceiver.ImageFile = "1001";
        Page_Ads page = open();
        page.findViewById(R.id.PlayVidBtn).performClick();
        VideoView video = page.findViewById(R.id.advideo);
        assertNull(shadowOf(video).getVideoPath()); // the click does not wait for the panel's answer
        Crbt.synced();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("http://media-portal.example/9821/1001.mp4", shadowOf(video).getVideoPath());
        OutgoingReceiver.ImageFile = "1002"; // no video
        page.findViewById(R.id.PlayVidBtn).performClick();
        Crbt.synced();
        shadowOf(Looper.getMainLooper()).idle();
        OutgoingReceiver.ImageFile = "1001";
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        page.findViewById(R.id.PlayVidBtn).performClick();
        assertEquals(2, ShadowToast.shownToastCount());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("مشکلی در اتصال"));
    }
}
