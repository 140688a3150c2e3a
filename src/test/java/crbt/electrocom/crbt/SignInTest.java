package crbt.electrocom.crbt;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    SaveData data;
    Sign_In page;

    @Before
    public void setUp() {
        data = new SaveData(Crbt.app());
        data.setSWID(390);
        data.SetActive(false);
    }

    private void open() {
        page = Robolectric.buildActivity(Sign_In.class).setup().get();
    }

    private EditText field(int id) {
        return page.findViewById(id);
    }

    private String save(String year, String month, String day) {
        field(R.id.year).setText(year);
        field(R.id.month).setText(month);
        field(R.id.day).setText(day);
        page.findViewById(R.id.btn_ok).performClick();
        return data.getUserBirthDate();
    }

    @Test
    public void savingStoresTheProfileAndWelcomes() {
        open();
        field(R.id.phone).setText("09121234567");
        page.findViewById(R.id.r1).performClick();
        assertFalse(((RadioButton) page.findViewById(R.id.r2)).isChecked());
        ((Spinner) page.findViewById(R.id.spcity)).setSelection(7);
        assertEquals("1395/05/07", save("95", "5", "7"));
        assertEquals("09121234567", data.getUserPhone());
        assertEquals("1", data.getUserGender());
        assertEquals(7, data.getUserStateID());
        assertTrue(data.getActive());

        Dialog welcome = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) welcome.findViewById(R.id.title2)).getText().toString().startsWith("سلام دوست همراه"));
        welcome.findViewById(R.id.deleteOnBtnDLG).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void editingTheProfileKeepsTheMembersId() {
        data.InsertUserProfile(7, "09121234567", "1390/02/03", 0, 5, 1);
        open();
        save("1391", "02", "03");
        assertEquals(7, data.getUserUserID());
    }

    @Test
    public void dateRules() {
        open();
        assertEquals("1390/11/22", save("1390", "11", "22"));
        assertEquals("1395/11/22", save("395", "11", "22"));
        assertEquals("", save("5", "11", "22"));
    }

    @Test
    public void showsTheStoredProfile() {
        data.InsertUserProfile(0, "09121234567", "1390/02/03", 0, 5, 1);
        open();
        assertEquals("09121234567", field(R.id.phone).getText().toString());
        assertEquals("1390", field(R.id.year).getText().toString());
        assertEquals("02", field(R.id.month).getText().toString());
        assertEquals("03", field(R.id.day).getText().toString());
        RadioButton male = page.findViewById(R.id.r1);
        assertTrue(male.isChecked());
        page.findViewById(R.id.r2).performClick();
        assertFalse(male.isChecked());
        assertEquals(5, ((Spinner) page.findViewById(R.id.spcity)).getSelectedItemPosition());
        assertEquals(View.INVISIBLE, page.findViewById(R.id.phonet).getVisibility());
        field(R.id.phone).setText("");
        assertEquals(View.VISIBLE, page.findViewById(R.id.phonet).getVisibility());
    }
}
