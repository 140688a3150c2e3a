package anywheresoftware.b4a.objects;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.graphics.Typeface;
import android.widget.TextView;

/**
 * Stand-in for B4A's TextViewWrapper (B4A runtime, not served): the base of the wrappers of text views.
 */
public class TextViewWrapper<T extends TextView> extends ViewWrapper<T> {

    public void setText(Object Text) {
        getObject().setText(Text instanceof CharSequence ? (CharSequence) Text : String.valueOf(Text));
    }

    public void setTextColor(int color) {
        getObject().setTextColor(color);
    }

    /** Changes the text colour gradually over the duration (ms). */
    public void SetTextColorAnimated(int duration, int color) {
        ObjectAnimator animator = ObjectAnimator.ofInt(getObject(), "textColor", getObject().getCurrentTextColor(), color);
        animator.setEvaluator(new ArgbEvaluator());
        animator.setDuration(duration);
        animator.start();
    }

    /** The size in scaled points (sp). */
    public void setTextSize(float size) {
        getObject().setTextSize(size);
    }

    public void setTypeface(Typeface typeface) {
        getObject().setTypeface(typeface);
    }

    public void setGravity(int gravity) {
        getObject().setGravity(gravity);
    }
}
