package crbt.electrocom.crbt;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PageAdsTest {
    Application app;
    SaveData data;
    Page_Ads page;
    Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();

    @After
    public void keepTheTestsCrashHandler() {
        Thread.setDefaultUncaughtExceptionHandler(handler); // Page_Ads attaches EHandler, which exits the JVM
    }

    @Before
    public void club() throws Exception {
        app = Crbt.app();
        Crbt.start();
        data = new SaveData(app);
        data.InsertUserProfile(77, "0912", "", 0, 0, 1);
        data.UpdateUserPoint(120);
        data.InsertToSongTBL(1001, 0, 5, "http://media-portal.example/ad/1001", 0, 24);
        OutgoingReceiver.ImageFile = "1001";
        for (String name : new String[]{"1001", "charity1", "charity2", "charityList"})
            try (FileOutputStream out = new FileOutputStream(new File(Crbt.folder(), name + ".gif"))) {
                Bitmap.createBitmap(7, 7, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
    }

    private void open() {
        page = Robolectric.buildActivity(Page_Ads.class).setup().get();
    }

    private String click(int id) {
        page.findViewById(id).performClick();
        return shadowOf(app).getNextStartedActivity().getDataString();
    }

    private static String dialogText() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.title2)).getText().toString();
    }

    @Test
    public void showsTheAdThePointsAndANotificationOnce() {
        String today = new SimpleDateFormat("yyyy/MM/dd").format(new Date());
        data.InsertNotification("جایزه ماه", today, "2999/01/01", true, 1);
        open();
        assertEquals("120", ((TextView) page.findViewById(R.id.point)).getText().toString());
        for (int id : new int[]{R.id.ads, R.id.ads2, R.id.ads23, R.id.charSLImg})
            assertEquals(7, ((BitmapDrawable) ((ImageView) page.findViewById(id)).getDrawable()).getBitmap().getWidth());
        assertEquals("جایزه ماه", dialogText());
        ShadowDialog.reset();
        open();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void adAndCharityTapsOpenTheirLinksAndCountTheClick() {
        open();
        assertEquals("http://media-portal.example/ad/1001", click(R.id.ads));
        assertEquals(1, data.ReportSongs()[2]);
        assertEquals("http://media-portal.example/redirect/index/0", click(R.id.chari));
        assertEquals("http://media-portal.example/redirect/index/1", click(R.id.ads23));
        assertEquals("http://media-portal.example/redirect/index/2", click(R.id.charitysl));
        assertEquals(4, data.ReportSongs()[2]);
    }

    @Test
    public void menuAndCharityPanelsTakeTurns() {
        open();
        View video = page.findViewById(R.id.PlayVidBtn), ads = page.findViewById(R.id.ads), chari = page.findViewById(R.id.chari);
        page.findViewById(R.id.lmenu).performClick();
        assertFalse(video.isShown() || ads.isClickable());
        page.findViewById(R.id.lmenu).performClick();
        assertTrue(video.isShown() && ads.isClickable());
        page.findViewById(R.id.adsmenu).performClick();
        assertTrue(chari.isClickable() && !ads.isClickable());
        page.findViewById(R.id.charitys).performClick();
        assertTrue(page.findViewById(R.id.charitysl).isClickable() && !chari.isClickable());
    }

    @Test
    public void menuItems() {
        open();
        assertEquals(Sign_In.class.getName(), clickText("پروفایل").getComponent().getClassName());
        clickText("درباره ما");
        assertTrue(dialogText().startsWith("سلام دوست همراه"));
        clickText("جوایز");
        assertTrue(dialogText().startsWith("بزودی"));
        clickText("خیریه");
        assertTrue(dialogText().startsWith("عضویت رایگان"));

        Intent invite = clickText("دعوت از دوستان").getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(invite.getStringExtra(Intent.EXTRA_TEXT).endsWith("شناسه دعوت کننده:77"));

        clickText("تماس با ما");
        ShadowDialog.getLatestDialog().findViewById(R.id.exit).performClick();
        Intent mail = shadowOf(app).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertArrayEquals(new String[]{"info@media-portal.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        clickText("تماس با ما");
        ShadowDialog.getLatestDialog().findViewById(R.id.delete).performClick();
        assertEquals("tg://resolve?domain=mediaportal_support", shadowOf(app).getNextStartedActivity().getDataString());

        clickText("خروج از باشگاه");
        ShadowDialog.getLatestDialog().findViewById(R.id.delete).performClick();
        assertFalse(data.getActive());
        assertTrue(page.isFinishing());
    }

    private Intent clickText(String text) {
        ArrayList<View> found = new ArrayList<>();
        page.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.removeIf(view -> !((TextView) view).getText().toString().equals(text));
        found.get(0).performClick();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void withoutTheMarkerThePageIsNotSetUpYetItsMenuWorks() {
        new File(Crbt.folder(), "CRBT." + app.getPackageName()).delete();
        open();
        assertEquals("", ((TextView) page.findViewById(R.id.point)).getText().toString());
        Intent invite = clickText("دعوت از دوستان").getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(invite.getStringExtra(Intent.EXTRA_TEXT).endsWith("شناسه دعوت کننده:77"));
        clickText("تماس با ما");
        ShadowDialog.getLatestDialog().findViewById(R.id.delete).performClick();
        assertEquals("tg://resolve?domain=mediaportal_support", shadowOf(app).getNextStartedActivity().getDataString());
        clickText("خروج از باشگاه");
        ShadowDialog.getLatestDialog().findViewById(R.id.delete).performClick();
        assertTrue(page.isFinishing());
    }
}
