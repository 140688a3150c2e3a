package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;

import anywheresoftware.b4a.AbsObjectWrapper;

/**
 * Stand-in for B4A's CanvasWrapper (B4A runtime, not served); here only its BitmapWrapper, a B4A
 * bitmap over android.graphics.Bitmap.
 */
public class CanvasWrapper {

    public static class BitmapWrapper extends AbsObjectWrapper<Bitmap> {

        public void Initialize2(InputStream InputStream) {
            setObject(BitmapFactory.decodeStream(InputStream));
        }
    }
}
