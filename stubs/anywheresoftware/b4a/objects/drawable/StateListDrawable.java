package anywheresoftware.b4a.objects.drawable;

import android.graphics.drawable.Drawable;

import anywheresoftware.b4a.AbsObjectWrapper;

/**
 * Stand-in for B4A's StateListDrawable (B4A runtime, not served): a drawable for each state, over
 * android.graphics.drawable.StateListDrawable.
 */
public class StateListDrawable extends AbsObjectWrapper<android.graphics.drawable.StateListDrawable> {

    public void Initialize() {
        setObject(new android.graphics.drawable.StateListDrawable());
    }

    public void AddState(int State, Drawable Drawable) {
        getObject().addState(new int[]{State}, Drawable);
    }
}
