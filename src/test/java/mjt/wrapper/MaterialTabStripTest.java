package mjt.wrapper;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import net.lanvatix.mth.MaterialTabHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

// MaterialTabStrip in an activity module (this class: its sub _mtabs_ontabchanged), as a B4A app uses it
@RunWith(RobolectricTestRunner.class)
public class MaterialTabStripTest {
    private static final List<Integer> tabChanges = new ArrayList<>();
    private BALayout layout;
    private BA ba;
    private final MaterialTabStrip strip = new MaterialTabStrip();

    public static String _mtabs_ontabchanged(int newPosition) {
        tabChanges.add(newPosition);
        return "";
    }

    @Before
    public void setUp() {
        tabChanges.clear();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        layout = new BALayout(activity);
        activity.setContentView(layout);
        ba = new BA(activity, layout, null, "ir.vallatec.gholami.best.HESIMESDEL", getClass().getName());
        ba.loadHtSubs(getClass());
        strip.Initialize(ba, "MTabs");
    }

    private MaterialTabHost bar(int type, String... titles) {
        strip.setType(type);
        for (String title : titles)
            strip.addTab2(title, Typeface.DEFAULT_BOLD, 15);
        strip.AddToParent(layout, 0, 0, 300, 48);
        shadowOf(Looper.getMainLooper()).idle();
        return strip.getObject();
    }

    private TextView tab(int i) {
        return (TextView) ((ViewGroup) strip.getObject().getChildAt(0)).getChildAt(i);
    }

    @Test
    public void tabsTheirTextColoursAndType() {
        bar(MaterialTabHost.TYPE_FULL_WIDTH, "one", "two", "three");
        strip.setbackgroundcolor(Color.RED);
        strip.changecolor(Color.GREEN);
        assertEquals(Color.RED, ((ColorDrawable) strip.getObject().getBackground()).getColor());
        for (int i = 0; i < 3; i++) {
            assertEquals("one two three".split(" ")[i], tab(i).getText().toString());
            assertSame(Typeface.DEFAULT_BOLD, tab(i).getTypeface());
            assertEquals(15 * tab(i).getResources().getDisplayMetrics().scaledDensity, tab(i).getTextSize(), 0.01);
            assertEquals(Color.GREEN, tab(i).getCurrentTextColor());
            assertEquals(100, tab(i).getWidth());
        }
    }

    @Test
    public void leftOffsetTabsKeepTheirWidthAfterTheOffset() {
        bar(MaterialTabHost.TYPE_LEFT_OFFSET, "a", "a much longer title");
        float density = layout.getResources().getDisplayMetrics().density;
        assertEquals(Math.round(52 * density), tab(0).getLeft());
        assertTrue(tab(1).getWidth() > tab(0).getWidth());
    }

    @Test
    public void theIndicatorFollowsThePager() {
        MaterialTabHost host = bar(MaterialTabHost.TYPE_FULL_WIDTH, "one", "two", "three");
        strip.onPageSelected(2);
        assertEquals("[200.0, 300.0]", indicator(host));
        assertTrue(tab(2).isSelected() && !tab(0).isSelected());
        strip.onPageScrolled(0, 0.5f, 150);
        assertEquals("[50.0, 150.0]", indicator(host));
    }

    /** The left and right of the bar at the bottom of the bar that the host draws. */
    private static String indicator(MaterialTabHost host) {
        List<Float> drawn = new ArrayList<>();
        host.draw(new Canvas() {
            @Override
            public void drawRect(float left, float top, float right, float bottom, Paint paint) {
                if (bottom == host.getHeight() && top > 0)
                    drawn.addAll(List.of(left, right));
            }
        });
        return drawn.toString();
    }

    @Test
    public void aTabTapRaisesOnTabChangedWithItsPosition() {
        bar(MaterialTabHost.TYPE_FULL_WIDTH, "one", "two", "three");
        tab(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(1), tabChanges);
    }

    @Test
    public void designerCreateViewTakesThePlaceholdersPlaceAndTheLayoutPropertiesMoveIt() {
        PanelWrapper placeholder = new PanelWrapper();
        placeholder.Initialize(ba, "");
        layout.addView(placeholder.getObject(), new BALayout.LayoutParams(10, 20, 200, 40));
        strip.addTab2("one", Typeface.DEFAULT, 15);
        strip.DesignerCreateView(placeholder, new LabelWrapper(), new Map());
        assertNull(placeholder.getObject().getParent());
        assertSame(layout, strip.getObject().getParent());
        assertEquals("10 20 200 40", strip.getLeft() + " " + strip.getTop() + " " + strip.getWidth() + " " + strip.getHeight());

        strip.setLeft(30);
        strip.setTop(5);
        strip.setWidth(150);
        strip.setHeight(48);
        shadowOf(Looper.getMainLooper()).idle();
        MaterialTabHost host = strip.getObject();
        assertEquals("30 5 150 48", host.getLeft() + " " + host.getTop() + " " + host.getWidth() + " " + host.getHeight());
    }
}
