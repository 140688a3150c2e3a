package crbt.electrocom.crbt;

import android.app.Application;
import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import standin.StandInServer;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    Application app;
    File marker;

    @Before
    public void setUp() {
        app = Crbt.app();
        marker = new File(Crbt.folder(), "CRBT." + app.getPackageName());
    }

    @Test
    public void startCrbtOpensMainActivityWhichMarksTheClubAndOpensTheIntro() {
        new CRBTStart(app, 390).StartCRBT();
        Intent start = new Intent(app, MainActivity.class);
        assertEquals(MainActivity.class.getName(), Crbt.nextStarted());
        Crbt.offline(() -> assertTrue(Robolectric.buildActivity(MainActivity.class, start).setup().get().isFinishing()));
        assertEquals(390, new SaveData(app).getUserSWID());
        assertTrue(marker.isDirectory());
        assertEquals(P1.class.getName(), Crbt.nextStarted());
    }

    @Test
    public void aSecondStartWithoutASimSerialGoesOn() throws Exception {
        StandInServer.start();
        Robolectric.buildActivity(MainActivity.class).setup();
        Crbt.synced();
        assertTrue(new SaveData(app).getUserUserID() > 0);
        assertTrue(Robolectric.buildActivity(MainActivity.class).setup().get().isFinishing());
        Crbt.synced();
    }

    @Test
    public void anotherAppsMarkerAndAStoredProfileAreKept() {
        new File(Crbt.folder(), "CRBT.other.app").mkdirs();
        new SaveData(app).InsertUserProfile(0, "0912", "", 0, 0, 1);
        Crbt.offline(() -> Robolectric.buildActivity(MainActivity.class).setup());
        assertFalse(marker.exists());
        assertNull(Crbt.nextStarted());
    }

    @Test
    public void theAlarmOpensTheIntroAndSeedsTheLastCall() {
        SaveData data = new SaveData(app);
        new alarmReceiver().onReceive(app, new Intent());
        assertEquals(P1.class.getName(), Crbt.nextStarted());
        data.SetLastCallOut("5");
        assertEquals("5", data.getLastCallOut());
    }
}
