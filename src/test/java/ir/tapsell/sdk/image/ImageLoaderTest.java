package ir.tapsell.sdk.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import standin.StandInServer;
import standin.TapsellStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ImageLoaderTest {
    private static final String URL = "http://tapsell.example/icon.png";
    private final List<String> results = new ArrayList<>();

    private ImageOptions options() {
        return new ImageOptions().setCropMode(ImageOptions.CropMode.SQUARE_CROP)
                .setColorFilter(ImageOptions.ColorFilter.CUSTOM_COLOR).setCustomColor(0xff336699)
                .setTransition(ImageOptions.Transition.FADE_IN).setCallback(new ImageOptions.Callback() {
                    @Override
                    public void onSuccess() {
                        results.add("success");
                    }

                    @Override
                    public void onFailure() {
                        results.add("failure");
                    }
                });
    }

    private Bitmap load(ImageLoader loader, ImageView view) throws InterruptedException {
        results.clear();
        loader.load(URL, view, null, null, options());
        for (int i = 0; i < 100 && results.isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("[success]", results.toString());
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    @Test
    public void loadPutsTheImageInTheViewThroughTheCachesWithCropColourAndTransition() throws Exception {
        StandInServer.start();
        TapsellStandIn.requests.clear();
        Context context = RuntimeEnvironment.getApplication();
        ImageLoader loader = new ImageLoader(context);
        ImageView view = new ImageView(context);
        Bitmap bitmap = load(loader, view);
        // the 16 x 8 white icon, cropped square, tinted, and set as the fade-in starts
        assertEquals(8, bitmap.getWidth());
        assertEquals(8, bitmap.getHeight());
        assertEquals(0xff336699, bitmap.getPixel(4, 4));
        assertEquals(74, new File(context.getCacheDir(), "tapsell_images/" + URL.hashCode()).length());

        // the memory cache gives the same bitmap at once, the file cache spares a new loader the download
        ImageView second = new ImageView(context);
        loader.load(URL, second, null, null, options());
        assertSame(bitmap, ((BitmapDrawable) second.getDrawable()).getBitmap());
        assertEquals(0xff336699, load(new ImageLoader(context), new ImageView(context)).getPixel(0, 0));
        assertEquals(1, Collections.frequency(TapsellStandIn.requests, "/icon.png"));
    }

    @Test
    public void aFailedLoadWithTheStubBehaviourButNoStubStillTellsTheCallback() throws Exception {
        StandInServer.start();
        Context context = RuntimeEnvironment.getApplication();
        new ImageLoader(context).load("http://no-such-host.example/icon.png", new ImageView(context), null, null,
                options().setFailureBehavior(ImageOptions.FailureBehavior.REPLACE_WITH_STUB));
        for (int i = 0; i < 100 && results.isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("[failure]", results.toString());
    }
}
