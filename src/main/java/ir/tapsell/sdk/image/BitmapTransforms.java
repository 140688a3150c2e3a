package ir.tapsell.sdk.image;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * The crops, clips and colour changes of {@link ImageOptions}, each making a new ARGB bitmap.
 */
public final class BitmapTransforms {

    private static final int BLUR_RADIUS = 2;

    private BitmapTransforms() {
    }

    private static int[] pixels(Bitmap src) {
        int w = src.getWidth(), h = src.getHeight();
        int[] p = new int[w * h];
        src.getPixels(p, 0, w, 0, 0, w, h);
        return p;
    }

    private static Bitmap bitmap(int[] p, int w, int h) {
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        out.setPixels(p, 0, w, 0, 0, w, h);
        return out;
    }

    private static Bitmap crop(Bitmap src, int w, int h) {
        w = Math.max(1, w);
        h = Math.max(1, h);
        int[] p = new int[w * h];
        src.getPixels(p, 0, w, (src.getWidth() - w) / 2, (src.getHeight() - h) / 2, w, h);
        return bitmap(p, w, h);
    }

    /**
     * The centred square, as wide as the shorter side.
     */
    public static Bitmap cropSquare(Bitmap src) {
        int side = Math.min(src.getWidth(), src.getHeight());
        return crop(src, side, side);
    }

    /**
     * The centred half: half the width and half the height.
     */
    public static Bitmap cropCenter(Bitmap src) {
        return crop(src, src.getWidth() / 2, src.getHeight() / 2);
    }

    /**
     * The centred three quarters of the width and of the height.
     */
    public static Bitmap cropCenterLarge(Bitmap src) {
        return crop(src, src.getWidth() * 3 / 4, src.getHeight() * 3 / 4);
    }

    public static Bitmap clipCircle(Bitmap square) {
        return clip(square, square.getWidth() / 2f, 0, 0);
    }

    public static Bitmap clipCircleWithBorder(Context context, Bitmap square, int borderColor, int borderWidth) {
        return clip(square, square.getWidth() / 2f, borderWidth, borderColor);
    }

    /**
     * @param radius the corner radius as a fraction of the width
     */
    public static Bitmap roundCorners(Bitmap src, float radius) {
        return clip(src, src.getWidth() * radius, 0, 0);
    }

    public static Bitmap roundCornersWithBorder(Bitmap src, int borderColor, int radius, int borderWidth, Context context) {
        return clip(src, radius, borderWidth, borderColor);
    }

    /**
     * Clears the pixels outside the rectangle with corners of radius r, and paints those nearer
     * than border to its edge with the border colour.
     */
    private static Bitmap clip(Bitmap src, float r, int border, int borderColor) {
        int w = src.getWidth(), h = src.getHeight();
        int[] p = pixels(src);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                float cx = x + 0.5f, cy = y + 0.5f;
                float dx = Math.max(Math.max(r - cx, cx - (w - r)), 0);
                float dy = Math.max(Math.max(r - cy, cy - (h - r)), 0);
                float edge = dx > 0 && dy > 0 ? r - (float) Math.hypot(dx, dy)
                        : Math.min(Math.min(cx, w - cx), Math.min(cy, h - cy));
                if (edge < 0)
                    p[y * w + x] = 0;
                else if (edge < border)
                    p[y * w + x] = borderColor;
            }
        }
        return bitmap(p, w, h);
    }

    /**
     * Every pixel takes the colour, keeping its own alpha.
     */
    public static Bitmap replaceColor(Bitmap src, int color) {
        int[] p = pixels(src);
        for (int i = 0; i < p.length; i++)
            p[i] = (p[i] & 0xff000000) | (color & 0xffffff);
        return bitmap(p, src.getWidth(), src.getHeight());
    }

    public static Bitmap toGreyscale(Bitmap src) {
        int[] p = pixels(src);
        for (int i = 0; i < p.length; i++) {
            int c = p[i];
            int l = ((c >> 16 & 255) * 299 + (c >> 8 & 255) * 587 + (c & 255) * 114) / 1000;
            p[i] = (c & 0xff000000) | l << 16 | l << 8 | l;
        }
        return bitmap(p, src.getWidth(), src.getHeight());
    }

    /**
     * Multiplies each colour channel by the colour's, keeping the alpha.
     */
    public static Bitmap tint(Context context, Bitmap src, int color) {
        int[] p = pixels(src);
        for (int i = 0; i < p.length; i++) {
            int c = p[i];
            p[i] = (c & 0xff000000) | (c >> 16 & 255) * (color >> 16 & 255) / 255 << 16
                    | (c >> 8 & 255) * (color >> 8 & 255) / 255 << 8 | (c & 255) * (color & 255) / 255;
        }
        return bitmap(p, src.getWidth(), src.getHeight());
    }

    /**
     * A box blur of radius 2, across then down.
     */
    public static Bitmap blur(Context context, Bitmap src) {
        int w = src.getWidth(), h = src.getHeight();
        return bitmap(blurPass(blurPass(pixels(src), w, h, true), w, h, false), w, h);
    }

    private static int[] blurPass(int[] in, int w, int h, boolean across) {
        int[] out = new int[in.length];
        int n = 2 * BLUR_RADIUS + 1;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int a = 0, r = 0, g = 0, b = 0;
                for (int k = -BLUR_RADIUS; k <= BLUR_RADIUS; k++) {
                    int c = across ? in[y * w + Math.min(w - 1, Math.max(0, x + k))]
                            : in[Math.min(h - 1, Math.max(0, y + k)) * w + x];
                    a += c >>> 24;
                    r += c >> 16 & 255;
                    g += c >> 8 & 255;
                    b += c & 255;
                }
                out[y * w + x] = a / n << 24 | r / n << 16 | g / n << 8 | b / n;
            }
        }
        return out;
    }
}
