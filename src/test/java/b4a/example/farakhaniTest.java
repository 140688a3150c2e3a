package b4a.example;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ListViewWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper;
import anywheresoftware.b4a.sql.SQL;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

// farakhani as a B4A activity uses it, on the example's DB (assets: farakhani_example.db, table Poets)
@RunWith(RobolectricTestRunner.class)
public class farakhaniTest {
    private static final String DB = "Farakhani_Example.db", BY_ID = "SELECT * FROM Poets WHERE ID = ";
    private BA ba;
    private final farakhani f = new farakhani();
    private final SQL sql = new SQL();

    @Before
    public void setUp() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ba = new BA(activity, null, null, "ir.vallatec.gholami.best.HESIMESDEL", "b4a.example.farakhaniTest");
        f._initialize(ba);
    }

    @Test
    public void imageAndTextFromTheRowQueried() throws Exception {
        assertFalse(Common.File.Exists(Common.File.getDirInternal(), DB));
        BitmapWrapper b = new BitmapWrapper();
        f._farakhaniimage(DB, sql, new SQL.CursorWrapper(), BY_ID, "2", "Picture", b);
        assertTrue(Common.File.Exists(Common.File.getDirInternal(), DB));
        assertEquals(3, b.getObject().getWidth());
        assertEquals(4, b.getObject().getHeight());

        LabelWrapper label = new LabelWrapper();
        label.Initialize(ba, "");
        f._farakhanimatn(DB, sql, new SQL.CursorWrapper(), BY_ID, "3", label, "Book");
        assertEquals("Shahnameh", label.getObject().getText().toString());
    }

    @Test
    public void theDbIsCopiedOnlyOnFirstUse() throws Exception {
        LabelWrapper label = new LabelWrapper();
        label.Initialize(ba, "");
        f._farakhanimatn(DB, sql, new SQL.CursorWrapper(), BY_ID, "1", label, "Name");
        assertEquals("Hafez", label.getObject().getText().toString());
        sql.getObject().execSQL("UPDATE Poets SET Name = 'Hafez Shirazi' WHERE ID = 1");
        sql.getObject().close();

        SQL again = new SQL();
        f._farakhanimatn(DB, again, new SQL.CursorWrapper(), BY_ID, "1", label, "Name");
        assertEquals("Hafez Shirazi", label.getObject().getText().toString());
    }

    @Test
    public void listsOfEachKindWithTheirValues() throws Exception {
        ListViewWrapper lv = new ListViewWrapper();
        lv.Initialize(ba, "lv");
        String all = "SELECT * FROM Poets ORDER BY ID";
        f._singlelinetitr(DB, sql, null, all, lv, "Name", "ID");
        f._twolinetitr(DB, sql, null, all, lv, "Name", "Book", "ID");
        f._twolineandbitmaptitr(DB, sql, null, all, lv, "Name", "Book", "ID", "Picture", new BitmapWrapper());

        ListAdapter adapter = lv.getObject().getAdapter();
        assertEquals(9, adapter.getCount());
        assertEquals("[Saadi]", texts(adapter, 1).toString());
        assertEquals("[Ferdowsi, Shahnameh]", texts(adapter, 5).toString());
        assertEquals("[Hafez, Divan]", texts(adapter, 6).toString());
        for (int i = 0; i < 9; i++)
            assertEquals(i % 3 + 1, adapter.getItem(i));
        ImageView image = (ImageView) ((ViewGroup) adapter.getView(8, null, lv.getObject())).getChildAt(0);
        assertEquals(4, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void aFailingQueryShowsTheToast() throws Exception {
        LabelWrapper label = new LabelWrapper();
        label.Initialize(ba, "");
        f._farakhanimatn(DB, sql, new SQL.CursorWrapper(), "SELECT * FROM NoSuchTable", "", label, "Name");
        assertEquals("You must set a Value for ListViewValue", ShadowToast.getTextOfLatestToast());
        assertEquals("", label.getObject().getText().toString());
    }

    private static List<String> texts(ListAdapter adapter, int position) {
        List<String> texts = new ArrayList<>();
        collect(adapter.getView(position, null, null), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view instanceof TextView)
            texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                collect(((ViewGroup) view).getChildAt(i), texts);
    }
}
