package crbt.electrocom.crbt;

import android.database.Cursor;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.Set;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class SaveDataTest {
    SaveData data;

    @Before
    public void open() {
        data = new SaveData(Crbt.app());
    }

    @Test
    public void songChoiceTakesPrioritiesInTurnThenTheLeastPlayed() {
        data.InsertToSongTBL(1001, 0, 5, "", 0, 24);
        data.InsertToSongTBL(1002, 0, 5, "", 0, 24);
        data.InsertToSongTBL(1003, 2, 5, "", 0, 24);
        data.InsertToSongTBL(1004, 1, 5, "", 0, 24);
        data.InsertToSongTBL(1005, 0, 5, "", 0, 0);   // outside its hours
        data.InsertToSongTBL(1006, 0, 0, "", 0, 24);  // no plays a day
        assertEquals(1004, data.getSongToPlayRandom());
        assertEquals(1003, data.getSongToPlayRandom());
        Set<Integer> played = new HashSet<>();
        for (int i = 0; i < 2; i++) {
            int song = data.getSongToPlayRandom();
            played.add(song);
            data.UpdateSongPoint(song, 1);
        }
        assertEquals(Set.of(1001, 1002), played);
    }

    @Test
    public void noSongLeftToPlay() {
        data.InsertToSongTBL(1001, 0, 1, "", 0, 24);
        data.UpdateSongPoint(1001, 1);
        assertEquals(-1, data.getSongToPlayRandom());
    }

    @Test
    public void pointsAddUpAndAreKeptAcrossProfileChanges() {
        assertEquals(-1, data.UpdateUserPoint(5));
        data.InsertUserProfile(0, "0912", "1395/05/07", 0, 3, 1);
        assertEquals(0, data.UpdateUserPoint(50));
        data.InsertUserProfile(0, "0935", "", 0, 4, 0);
        assertEquals(50, data.UpdateUserPoint(0));
        assertEquals("0935", data.getUserPhone());
        assertEquals(4, data.getUserStateID());
        assertEquals("0", data.getUserGender());
        data.setUID(77);
        assertEquals(77, data.getUserUserID());
    }

    @Test
    public void statesAreStoredWithTheirNames() {
        data.FillState("تهران", 8);
        try (Cursor cr = data.getReadableDatabase().rawQuery("SELECT SID, SName FROM StateTBL", null)) {
            cr.moveToFirst();
            assertEquals("8 تهران", cr.getInt(0) + " " + cr.getString(1));
        }
    }
}
