package crbt.electrocom.crbt;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.MeasureSpec;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class IntroPagesTest {
    @Before
    public void setUp() {
        Crbt.app();
    }

    private static <T extends Activity> T page(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    private static void assertMoved(Activity from, Class<?> to, int enterAnim, int exitAnim) {
        assertEquals(to.getName(), Crbt.nextStarted());
        assertEquals(enterAnim, shadowOf(from).getPendingTransitionEnterAnimationResourceId());
        assertEquals(exitAnim, shadowOf(from).getPendingTransitionExitAnimationResourceId());
        assertTrue(from.isFinishing());
    }

    private static void swipe(View view, float fromX, float toX) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, toX, 100, 0));
    }

    @Test
    public void buttonsMoveBetweenPagesWithTheirAnimations() {
        P1 p1 = page(P1.class);
        p1.findViewById(R.id.next).performClick();
        assertMoved(p1, P2.class, R.anim.translate3, R.anim.translate4);
        P2 p2 = page(P2.class);
        p2.findViewById(R.id.back).performClick();
        assertMoved(p2, P1.class, R.anim.translate6, R.anim.translate5);
    }

    @Test
    public void swipesMoveBetweenPages() {
        P1 p1 = page(P1.class);
        swipe(p1.findViewById(R.id.image), 400, 100);
        assertMoved(p1, P2.class, R.anim.translate3, R.anim.translate4);
        P3 p3 = page(P3.class);
        swipe(p3.findViewById(R.id.image), 100, 400);
        assertMoved(p3, P2.class, R.anim.translate6, R.anim.translate5);
        P5 p5 = page(P5.class);
        swipe(p5.findViewById(R.id.image), 100, 400);
        assertMoved(p5, P4.class, R.anim.translate6, R.anim.translate5);
    }

    @Test
    public void exitHandlersClosePages() {
        for (Class<? extends Activity> type : new Class[]{P1.class, P2.class, P3.class, P4.class, P5.class}) {
            Activity page = page(type);
            page.findViewById(R.id.image2).performClick();
            assertTrue(type.getName(), page.isFinishing());
        }
    }

    @Test
    public void p5OpensSignInOrLeavesTheClub() {
        SaveData data = new SaveData(Crbt.app());
        data.setSWID(390);
        P5 p5 = page(P5.class);
        p5.findViewById(R.id.image).performClick();
        assertEquals(Sign_In.class.getName(), Crbt.nextStarted());

        p5 = page(P5.class);
        p5.findViewById(R.id.btn).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.delete).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(data.getActive());
        assertEquals("شما از پروژه نوای بازرگانی خارج شدید!!!", ShadowToast.getTextOfLatestToast());
        assertTrue(p5.isFinishing());
    }

    // each drawn word's left and right edges and line, laid out 300 wide with padding 10
    private static List<float[]> draw(String text, Paint.Align align) {
        JustifiedTextView view = new JustifiedTextView(RuntimeEnvironment.getApplication(), null);
        view.setText(text);
        view.setAlignment(align);
        view.setLineSpacing(5);
        view.setPadding(10, 0, 10, 0);
        view.measure(MeasureSpec.makeMeasureSpec(300, MeasureSpec.EXACTLY), 0);
        view.layout(0, 0, 300, view.getMeasuredHeight());
        List<float[]> words = new ArrayList<>();
        view.draw(new Canvas() {
            @Override
            public void drawText(String word, float x, float y, Paint paint) {
                words.add(new float[]{x, x + paint.measureText(word), y});
            }
        });
        return words;
    }

    @Test
    public void theirTextIsJustifiedTheLastLineAlignedAsSetAndRightToLeftFromTheRight() {
        String text = "one two three four five six seven eight nine ten ".repeat(10) + "end";
        List<float[]> left = draw(text, Paint.Align.LEFT), right = draw(text, Paint.Align.RIGHT);
        int n = 0, last = left.size() - 1, m = last;
        while (left.get(n + 1)[2] == left.get(0)[2])
            n++;
        while (left.get(m - 1)[2] == left.get(last)[2])
            m--;
        assertEquals(10, left.get(0)[0], 0.5);        // a full line is spread from edge to edge
        assertEquals(290, left.get(n)[1], 0.5);
        assertEquals(10, left.get(m)[0], 0.5);        // the last line is aligned, not spread
        assertTrue(left.get(last)[1] < 280);
        assertEquals(290, right.get(last)[1], 0.5);

        List<float[]> rtl = draw("سلام دوست همراه", Paint.Align.RIGHT);
        assertEquals(290, rtl.get(0)[1], 0.5);
        assertTrue(rtl.get(1)[1] <= rtl.get(0)[0]);
    }
}
