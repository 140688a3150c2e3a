package ir.tapsell.sdk.nativeads.b4a;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import ir.tapsell.sdk.nativeads.views.videoplayer.TapsellNativeVideoPlayer;
import ir.tapsell.sdk.network.requests.GetRequest;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import standin.StandInServer;
import standin.TapsellStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TapsellB4ANativeVideoAdLoaderTest {
    private static final String ZONE = "native-video-zone";
    private final List<String> answers = new ArrayList<>();
    private Activity activity;
    private LinearLayout panel;
    private TextView title, description, callToAction, label;
    private ImageView icon;
    private FrameLayout video;

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.start();
    }

    @Before
    public void setUp() {
        TapsellStandIn.requests.clear();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        panel = new LinearLayout(activity);
        panel.setOrientation(LinearLayout.VERTICAL);
        label = add(new TextView(activity));
        icon = add(new ImageView(activity));
        title = add(new TextView(activity));
        description = add(new TextView(activity));
        video = add(new FrameLayout(activity));
        callToAction = add(new TextView(activity));
        activity.setContentView(panel);
        idle(Duration.ZERO);
    }

    private <T extends android.view.View> T add(T view) {
        panel.addView(view, new LinearLayout.LayoutParams(100, 100));
        return view;
    }

    private static void idle(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    private void request(String zone) {
        TapsellB4ANativeVideoAdLoader.requestNativeVideoAd(activity, zone, new TapsellB4ANativeVideoAdLoadListener() {
            @Override
            public void onRequestFilled(String nativeVideoId) {
                answers.add(nativeVideoId);
            }

            @Override
            public void onNoAdAvailable() {
                answers.add("no ad");
            }

            @Override
            public void onError(String error) {
                answers.add(error);
            }
        });
        idle(Duration.ZERO);
    }

    @SuppressWarnings("unchecked")
    private <T extends VideoView> T fill() {
        request(ZONE);
        TapsellB4ANativeVideoAdLoader.fillNativeVideoAd(activity, answers.get(answers.size() - 1), true, false,
                title, description, video, icon, callToAction, label, panel);
        idle(Duration.ZERO);
        return (T) ((ViewGroup) video.getChildAt(0)).getChildAt(0);
    }

    /** The requests the stand-in server got under the path, once all that was queued before is sent. */
    private static List<String> sent(String path) throws InterruptedException {
        String mark = "/sent" + System.nanoTime();
        GetRequest.send("http://tapsell.example" + mark);
        for (int i = 0; i < 100 && !TapsellStandIn.requests.contains(mark); i++)
            Thread.sleep(50);
        List<String> found = new ArrayList<>();
        synchronized (TapsellStandIn.requests) {
            for (String request : TapsellStandIn.requests)
                if (request.startsWith(path))
                    found.add(request.substring(path.length()).replaceFirst("&.*", ""));
        }
        return found;
    }

    @Test
    public void requestNativeVideoAdAnswersTheListener() {
        request(ZONE);
        request("empty-zone");
        request("no-such-zone");
        assertEquals("[0f8e4d2a-6b1c-4e7f-9a3d-5c2b1e0d9f8a, no ad, Invalid zone: no-such-zone]", answers.toString());
        assertTrue(TapsellB4ANativeVideoAdLoader.cachedAds.containsKey(answers.get(0)));
    }

    @Test
    public void fillNativeVideoAdFillsTheViewsAndStartsTheVideoOnScreen() throws Exception {
        TapsellNativeVideoPlayer player = fill();
        assertEquals("Stand-in native video", title.getText().toString());
        assertEquals("A native video ad of the stand-in ad service.", description.getText().toString());
        assertEquals("Install", callToAction.getText().toString());
        assertEquals("آگهی", label.getText().toString());
        assertEquals("http://tapsell.example/video.mp4", shadowOf(player).getVideoURIString());
        assertTrue(player.isPlaying());
        assertTrue(TapsellB4ANativeVideoAdLoader.cachedAds.isEmpty());
        assertEquals("[fill, start]", sent("/report?event=").toString());
        for (int i = 0; i < 100 && icon.getDrawable() == null; i++) {
            Thread.sleep(50);
            idle(Duration.ZERO);
        }
        assertEquals(16, icon.getDrawable().getIntrinsicWidth());
    }

    @Test
    public void callToActionSendsTheClickTrackersReportsDoneOnceAndOpensTheLink() throws Exception {
        fill();
        callToAction.performClick();
        callToAction.performClick();
        assertEquals("[1, 2, 1, 2]", sent("/click?n=").toString());
        assertEquals("[fill, start, report, done]", sent("/report?event=").toString());
        for (int i = 0; i < 2; i++) {
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals("http://tapsell.example/landing", intent.getDataString());
        }
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void vastReportsGoOutOnceEachAsTheVideoPlays() throws Exception {
        TapsellNativeVideoPlayer player = fill();
        ShadowVideoView shadow = shadowOf(player);
        shadow.setDuration(20000);
        // 5000 ms (25%) is not past the 00:00:05.000 tracker, 5200 is; 15000 is not past 00:00:15, 16000 is
        for (int position : new int[]{0, 5000, 5200, 10000, 15000, 16000, 18000, 19000}) {
            player.seekTo(position);
            idle(Duration.ofSeconds(1));
            if (position == 5000)
                assertEquals("[start, firstQuartile]", sent("/vast?e=").toString());
        }
        shadow.getOnCompletionListener().onCompletion(null);
        assertEquals("[start, firstQuartile, progress5s, midpoint, thirdQuartile, progress15s, progress90, complete]",
                sent("/vast?e=").toString());
        assertEquals("[fill, start, report, done]", sent("/report?event=").toString());
    }

    @Test
    public void onOlderDevicesThePlainVideoViewsEndReportsCompleteAndDone() throws Exception {
        int sdk = Build.VERSION.SDK_INT;
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.HONEYCOMB_MR2);
        VideoView player = fill();
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        assertFalse(player instanceof TapsellNativeVideoPlayer);
        shadowOf(player).getOnCompletionListener().onCompletion(null);
        assertEquals("[complete]", sent("/vast?e=").toString());
        assertEquals("[fill, start, report, done]", sent("/report?event=").toString());
    }

    @Test
    public void theVideoPausesWhenItsViewLeavesTheScreen() {
        TapsellNativeVideoPlayer player = fill();
        assertTrue(player.isPlaying());
        label.setTranslationY(-10000);
        ReflectionHelpers.callInstanceMethod(label.getViewTreeObserver(), "dispatchOnScrollChanged");
        assertFalse(player.isPlaying());
        label.setTranslationY(0);
        ReflectionHelpers.callInstanceMethod(label.getViewTreeObserver(), "dispatchOnScrollChanged");
        assertTrue(player.isPlaying());
    }
}
