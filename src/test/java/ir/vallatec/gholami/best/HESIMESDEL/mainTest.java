package ir.vallatec.gholami.best.HESIMESDEL;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import net.lanvatix.mth.MaterialTabHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowTypeface;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import crbt.electrocom.crbt.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

// The app as a user runs it: main started as the launcher starts it, its views used as a user would
@RunWith(RobolectricTestRunner.class)
public class mainTest {
    private static final String ADDED = "به علاقه‌مندی‌ها اضافه شد", REMOVED = "از علاقه‌مندی‌ها حذف شد";
    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<main> controller;
    private main m;
    private Intent crbt;

    @Before
    public void newProcess() {
        main.isFirst = true;
        show_poem.isFirst = true;
    }

    private main start() {
        controller = Robolectric.buildActivity(main.class).setup();
        idle(100);
        m = controller.get();
        crbt = started();
        return m;
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private Intent started() {
        return shadowOf(app).getNextStartedActivity();
    }

    private String file(String name) throws Exception {
        return Files.readString(new File(app.getFilesDir(), name).toPath());
    }

    private static List<String> names(ListView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++)
            names.add(((TextView) ((ViewGroup) list.getAdapter().getView(i, null, list)).getChildAt(1)).getText().toString());
        return names;
    }

    private static String font(TextView view) {
        return ((ShadowTypeface) Shadow.extract(view.getTypeface())).getFontDescription().getFamilyName();
    }

    /** The view of the layout of that designer name. */
    private static View view(ViewGroup panel, String name) {
        for (int i = 0; i < panel.getChildCount(); i++)
            if (name.equals(panel.getChildAt(i).getTag()))
                return panel.getChildAt(i);
        return null;
    }

    private static void longPress(ListView list, int position) {
        list.getOnItemLongClickListener().onItemLongClick(list, null, position, position);
    }

    @Test
    public void startShowsTheSplashCopiesTheDbOnceMakesTheSettingsFilesStartsCrbtAndShowsTheList() throws Exception {
        Files.writeString(new File(app.getFilesDir(), "Txt_Size.txt").toPath(), "24");
        start();
        assertTrue(m._splash_image.getObject().isShown() && m._splash_center.getObject().isShown());
        idle(2000);
        assertFalse(m._splash_image.getObject().isShown() || m._splash_center.getObject().isShown());
        assertEquals("3 24", file("Txt_Font.txt") + " " + file("Txt_Size.txt"));
        assertEquals(MainActivity.class.getName(), crbt.getComponent().getClassName());
        assertEquals(390, MainActivity.swid);

        ViewPager pager = m.pager.getObject();
        assertEquals("[تنظیمات, علاقه‌مندی‌ها, حس مثل دلتنگی  ]", List.of(m._mpages_container.GetTitle(0), m._mpages_container.GetTitle(1), m._mpages_container.GetTitle(2)).toString());
        assertEquals(2, pager.getCurrentItem());
        assertEquals(m._list_panel.getObject(), m._matlab_list.getObject().getParent());
        assertEquals(View.GONE, m.drawer.getNavigationPanel().getObject().getVisibility());
        assertEquals("حس مثل دلتنگی   ", m._appname.getObject().getText().toString());

        // the copy is made once: a change to the app's DB outlives the next start
        m.database.ExecNonQuery("UPDATE AsheqanehaTable SET PoemName = 'x' WHERE ID = 1");
        controller.pause().stop().destroy();
        start();
        assertEquals("x", names(m._matlab_list.getObject()).get(0));
    }

    @Test
    public void theListShowsEveryPoemAndTheSearchKeepsThoseWhoseNameHasTheText() {
        start();
        ListView list = m._matlab_list.getObject();
        assertEquals("[باران عشق, دلتنگی, نامه‌ای برای تو, شب‌های بی‌تو]", names(list).toString());
        m._matlab_list_search.getObject().setText("ب");
        assertEquals("[باران عشق, نامه‌ای برای تو, شب‌های بی‌تو]", names(list).toString());
        m._matlab_list_search.getObject().setText("دل");
        assertEquals("[دلتنگی]", names(list).toString());
        m._matlab_list_search.getObject().setText("");
        assertEquals(4, list.getAdapter().getCount());
    }

    @Test
    public void aTapOpensThePoemInTheSettingsFontAndSizeWhoseButtonsGoBackShareAndToggleTheFavourite() throws Exception {
        start();
        m._s_light.getObject().performClick();
        m._s_textsize.getObject().setProgress(24);
        ListView list = m._matlab_list.getObject();
        list.performItemClick(null, 1, 1);
        Intent open = started();
        assertEquals(show_poem.class.getName(), open.getComponent().getClassName());
        controller.pause();
        show_poem poem = Robolectric.buildActivity(show_poem.class, open).setup().get();
        idle(100);
        TextView text = (TextView) ((ViewGroup) poem._textscroll.getObject().getChildAt(0)).getChildAt(0);
        assertEquals("دلتنگی\n\nهر شب ستاره‌ها را می‌شمارم تا روز دیدار برسد.", text.getText().toString());
        assertEquals("iransansmobile_light.ttf", font(text));
        assertEquals(24 * text.getResources().getDisplayMetrics().scaledDensity, text.getTextSize(), 0.01);

        ViewGroup root = poem._activity.getObject();
        View fav = view(root, "b_fav");
        view(root, "b_share").performClick();
        Intent chooser = started();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_CHOOSER + " " + Intent.ACTION_SEND + " " + text.getText(), chooser.getAction() + " " + send.getAction() + " " + send.getStringExtra(Intent.EXTRA_TEXT));

        fav.performClick();
        assertEquals(ADDED, ShadowToast.getTextOfLatestToast());
        fav.performClick();
        assertEquals(REMOVED, ShadowToast.getTextOfLatestToast());
        fav.performClick();
        view(root, "b_back").performClick();
        assertTrue(poem.isFinishing());

        // back in main, the favourites page shows the poem
        idle(5000);
        controller.resume();
        idle(100);
        assertEquals("[دلتنگی]", names(m._fav_list.getObject()).toString());
        assertEquals(Color.TRANSPARENT, m._nofav_text.getObject().getCurrentTextColor());
    }

    @Test
    public void aLongPressTogglesTheFavouriteAndTheEmptyLabelFollows() {
        start();
        assertEquals(Color.BLACK, m._nofav_text.getObject().getCurrentTextColor());
        longPress(m._matlab_list.getObject(), 2);
        assertEquals(ADDED, ShadowToast.getTextOfLatestToast());
        longPress(m._matlab_list.getObject(), 0);
        assertEquals("[باران عشق, نامه‌ای برای تو]", names(m._fav_list.getObject()).toString());
        assertEquals(Color.TRANSPARENT, m._nofav_text.getObject().getCurrentTextColor());

        longPress(m._fav_list.getObject(), 0);
        assertEquals(REMOVED, ShadowToast.getTextOfLatestToast());
        longPress(m._matlab_list.getObject(), 2);
        assertEquals(0, m._fav_list.getSize());
        idle(1000);
        assertEquals(Color.BLACK, m._nofav_text.getObject().getCurrentTextColor());

        // a tap on a favourite opens it too
        longPress(m._matlab_list.getObject(), 3);
        m._fav_list.getObject().performItemClick(null, 0, 0);
        assertEquals(show_poem.class.getName(), started().getComponent().getClassName());
        assertEquals("شب‌های بی‌تو 4", main._selectedpoemname + " " + main._selectedpoemid);
    }

    @Test
    public void eachFontAndTheSizeAreSavedShownOnTheSampleAndRestoredAtTheNextStart() throws Exception {
        start();
        TextView sample = m._s_sample_text.getObject();
        assertTrue(m._s_bold.getObject().isChecked());
        assertEquals("iransansmobile_bold.ttf", font(sample));
        String[] fonts = {"ultralight", "light", "medium", "bold"};
        View[] radios = {m._s_ultralight.getObject(), m._s_light.getObject(), m._s_medium.getObject(), m._s_bold.getObject()};
        for (int i = 0; i < 4; i++) {
            radios[i].performClick();
            assertEquals(String.valueOf(i), file("Txt_Font.txt"));
            assertEquals("iransansmobile_" + fonts[i] + ".ttf", font(sample));
        }
        radios[1].performClick();
        assertFalse(m._s_bold.getObject().isChecked());
        m._s_textsize.getObject().setProgress(30);
        assertEquals("30", file("Txt_Size.txt"));
        assertEquals(30 * sample.getResources().getDisplayMetrics().scaledDensity, sample.getTextSize(), 0.01);

        controller.pause().stop().destroy();
        start();
        assertTrue(m._s_light.getObject().isChecked() && !m._s_bold.getObject().isChecked());
        assertEquals(30, m._s_textsize.getValue());
        assertEquals("iransansmobile_light.ttf", font(m._s_sample_text.getObject()));
        assertEquals(30 * sample.getResources().getDisplayMetrics().scaledDensity, m._s_sample_text.getObject().getTextSize(), 0.01);
    }

    @Test
    public void tabsAndPagerMoveTogether() {
        start();
        MaterialTabHost tabs = m._mtabs.getObject();
        ViewGroup strip = (ViewGroup) tabs.getChildAt(0);
        assertEquals(3, strip.getChildCount());
        assertTrue(strip.getChildAt(2).isSelected());
        strip.getChildAt(0).performClick();
        idle(100);
        assertEquals(0, m.pager.getObject().getCurrentItem());
        m.pager.getObject().setCurrentItem(1, false);
        assertTrue(strip.getChildAt(1).isSelected() && !strip.getChildAt(0).isSelected());
    }

    private void key(int code) {
        m.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
        idle(10);
    }

    private boolean drawerOpen() {
        return m.drawer.IsDrawerOpen2(m.drawer.GRAVITY_RIGHT);
    }

    @Test
    public void theDrawerOpensAndClosesByButtonKeysAndTapBeside() {
        start();
        view(m.drawer.getContentPanel().getObject(), "b_menu").performClick();
        idle(10);
        assertTrue(drawerOpen());
        assertEquals(m._activity.getObject(), m._drawer_panel.getObject().getParent());
        m._drawer_panel.getObject().performClick();
        idle(10);
        assertFalse(drawerOpen());
        assertNull(m._drawer_panel.getObject().getParent());

        key(KeyEvent.KEYCODE_MENU);
        assertTrue(drawerOpen());
        key(KeyEvent.KEYCODE_MENU);
        assertFalse(drawerOpen());
        key(KeyEvent.KEYCODE_MENU);
        key(KeyEvent.KEYCODE_BACK);
        assertFalse(drawerOpen());
        assertFalse(m.isFinishing());
        key(KeyEvent.KEYCODE_BACK);
        assertTrue(m.isFinishing());
    }

    @Test
    public void theDrawersLinksOpenWhatTheirSubsName() throws Exception {
        start();
        shadowOf(app).checkActivities(true);
        ComponentName browser = new ComponentName("browser", "browser.Main"); // a browser takes http(s) links; no Telegram
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addCategory(Intent.CATEGORY_BROWSABLE);
        web.addDataScheme("http");
        web.addDataScheme("https");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(browser, web);

        m._d_arrowright_lbl.getObject().performClick();
        assertEquals("https://cafebazaar.ir/app/ir.example.roman.noads", started().getDataString());
        m._d_rate_img.getObject().performClick();
        assertNull(started());
        assertEquals("برای نظر دادن باید مارکت کافه‌بازار نصب باشد", ShadowToast.getTextOfLatestToast());
        m._d_support_lbl.getObject().performClick();
        assertEquals("https://telegram.me/example_channel", started().getDataString());

        shadowOf(app).checkActivities(false);
        m._d_intro_img.getObject().performClick();
        Intent intro = started().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(intro.getStringExtra(Intent.EXTRA_TEXT).endsWith("http://cafebazaar.ir/app/ir.example.roman"));
        m._d_send_lbl.getObject().performClick();
        Intent apk = started().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("application/vnd.android.package-archive", apk.getType());
        assertEquals(app.getApplicationInfo().sourceDir, ((Uri) apk.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
        m._d_bug_img.getObject().performClick();
        Intent mail = started().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO + " mailto:feedback@mail.example", mail.getAction() + " " + mail.getDataString());
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("1.0"));
    }

    @Test
    @Config(qualifiers = "w320dp-h480dp-mdpi")
    public void theDesignerScriptsVariantForTheScreenPlacesTheViews() {
        start();
        main.initializeProcessGlobals();
        show_poem poem = Robolectric.buildActivity(show_poem.class).setup().get();
        idle(100);
        View share = view(poem._activity.getObject(), "b_share");
        assertEquals(58, share.getLeft());
        assertEquals(5, share.getTop());
        View menu = m._b_menu.getObject();
        assertEquals(320 - 56, menu.getLeft());
        assertEquals(56, menu.getWidth());
    }
}
