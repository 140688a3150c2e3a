package ir.tapsell.sdk.image;

import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class BitmapTransformsTest {
    private static final int WHITE = 0xffffffff, RED = 0xffff0000;

    private static Bitmap filled(int w, int h, int color) {
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    /** An 8 x 4 image whose pixel (x, y) holds 10 y + x. */
    private static Bitmap numbered() {
        Bitmap bitmap = Bitmap.createBitmap(8, 4, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 4; y++)
            for (int x = 0; x < 8; x++)
                bitmap.setPixel(x, y, 0xff000000 | (10 * y + x));
        return bitmap;
    }

    private static void assertCrop(Bitmap crop, int w, int h, int firstPixel) {
        assertEquals(w, crop.getWidth());
        assertEquals(h, crop.getHeight());
        assertEquals(firstPixel, crop.getPixel(0, 0) & 0xffffff);
    }

    @Test
    public void cropsKeepTheCentre() {
        assertCrop(BitmapTransforms.cropSquare(numbered()), 4, 4, 2);
        assertCrop(BitmapTransforms.cropCenter(numbered()), 4, 2, 12);
        assertCrop(BitmapTransforms.cropCenterLarge(numbered()), 6, 3, 1);
    }

    @Test
    public void clipsClearTheCornersAndPaintTheBorder() {
        Bitmap circle = BitmapTransforms.clipCircle(filled(8, 8, WHITE));
        assertEquals(0, circle.getPixel(0, 0));
        assertEquals(0, circle.getPixel(1, 0));
        assertEquals(WHITE, circle.getPixel(0, 4));
        Bitmap bordered = BitmapTransforms.clipCircleWithBorder(null, filled(8, 8, WHITE), RED, 1);
        assertEquals(RED, bordered.getPixel(0, 4));
        assertEquals(WHITE, bordered.getPixel(4, 4));

        Bitmap rounded = BitmapTransforms.roundCorners(filled(8, 8, WHITE), 0.25f);
        assertEquals(0, rounded.getPixel(0, 0));
        assertEquals(WHITE, rounded.getPixel(1, 1));
        assertEquals(WHITE, rounded.getPixel(0, 4));
        Bitmap roundBordered = BitmapTransforms.roundCornersWithBorder(filled(8, 8, WHITE), RED, 2, 1, null);
        assertEquals(0, roundBordered.getPixel(0, 0));
        assertEquals(RED, roundBordered.getPixel(0, 4));
        assertEquals(WHITE, roundBordered.getPixel(4, 4));
    }

    @Test
    public void coloursKeepTheAlpha() {
        assertEquals(0x80445566, BitmapTransforms.replaceColor(filled(2, 2, 0x80112233), 0xff445566).getPixel(1, 1));
        assertEquals(0xff4c4c4c, BitmapTransforms.toGreyscale(filled(2, 2, RED)).getPixel(1, 1));
        assertEquals(0x80804020, BitmapTransforms.tint(RuntimeEnvironment.getApplication(), filled(2, 2, 0x80ffffff), 0xff804020).getPixel(0, 0));
    }

    @Test
    public void blurSpreadsAPixelOverTwoEachWay() {
        Bitmap dot = filled(9, 9, 0xff000000);
        dot.setPixel(4, 4, WHITE);
        Bitmap blurred = BitmapTransforms.blur(RuntimeEnvironment.getApplication(), dot);
        assertEquals(0xff0a0a0a, blurred.getPixel(4, 4));
        assertEquals(0xff0a0a0a, blurred.getPixel(6, 2));
        assertEquals(0xff000000, blurred.getPixel(7, 4));
    }
}
