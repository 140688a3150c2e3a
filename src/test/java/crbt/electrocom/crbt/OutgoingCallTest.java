package crbt.electrocom.crbt;

import android.app.Application;
import android.content.Intent;
import android.telephony.TelephonyManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.util.Arrays;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class OutgoingCallTest {
    Application app;
    SaveData data;

    @Before
    public void club() throws Exception {
        app = Crbt.app();
        Crbt.start();
        data = new SaveData(app);
        data.InsertToSongTBL(1001, 0, 5, "http://media-portal.example/ad/1001", 0, 24);
        File song = new File(Crbt.folder(), "1001.mp3");
        song.createNewFile();
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(song.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    private void call() {
        new OutgoingReceiver().onReceive(app, new Intent(Intent.ACTION_NEW_OUTGOING_CALL));
    }

    @Test
    public void aCallPlaysTheToneAndItsEndShowsPageAds() {
        call();
        assertTrue(OutgoingReceiver.mp.isPlaying());
        assertEquals("1001", OutgoingReceiver.ImageFile);
        assertEquals(1, OutgoingReceiver.WillShowImage);
        assertArrayEquals(new int[]{1001, 1, 0}, data.ReportSongs());
        assertNotEquals("0", data.getLastCallOut());

        new IdleReceiver().onReceive(app, new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_IDLE));
        assertFalse(OutgoingReceiver.mp.isPlaying());
        assertEquals(0, OutgoingReceiver.WillShowImage);
        assertEquals(Page_Ads.class.getName(), Crbt.nextStarted());
    }

    @Test
    public void theNextCallWaitsTheDelay() {
        call();
        OutgoingReceiver.WillShowImage = 0;
        call();
        assertEquals(0, OutgoingReceiver.WillShowImage);
        data.SetLastCallOut(Long.toString(System.currentTimeMillis() - 61000));
        call();
        assertEquals(1, OutgoingReceiver.WillShowImage);
        assertEquals(2, data.ReportSongs()[1]);
    }

    @Test
    public void nothingPlaysWithoutTheClubASongOrItsFile() {
        data.SetActive(false);
        call();
        data.SetActive(true);
        new File(Crbt.folder(), "1001.mp3").delete();
        call();
        data.DeleteAllPrev();
        call();
        new File(Crbt.folder(), "CRBT." + app.getPackageName()).delete();
        data.InsertToSongTBL(1001, 0, 5, "", 0, 24);
        call();
        assertNull(OutgoingReceiver.mp);
        assertEquals(0, OutgoingReceiver.WillShowImage);
    }
}
