package anywheresoftware.b4a.objects;

import android.widget.TextView;

/**
 * Stand-in for B4A's TextViewWrapper (B4A runtime, not served): the base of the wrappers of text views.
 */
public class TextViewWrapper<T extends TextView> extends ViewWrapper<T> {

    public void setText(CharSequence Text) {
        getObject().setText(Text);
    }
}
