package anywheresoftware.b4a.objects.drawable;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import anywheresoftware.b4a.AbsObjectWrapper;

/**
 * Stand-in for B4A's ColorDrawable (B4A runtime, not served): a colour with rounded corners and a
 * border, over a GradientDrawable.
 */
public class ColorDrawable extends AbsObjectWrapper<Drawable> {

    public void Initialize(int Color, int CornerRadius) {
        Initialize2(Color, CornerRadius, 0, 0);
    }

    public void Initialize2(int Color, int CornerRadius, int BorderWidth, int BorderColor) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color);
        drawable.setCornerRadius(CornerRadius);
        drawable.setStroke(BorderWidth, BorderColor);
        setObject(drawable);
    }
}
