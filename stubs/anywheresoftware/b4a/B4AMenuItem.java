package anywheresoftware.b4a;

import android.graphics.drawable.Drawable;

/**
 * Stand-in for B4A's B4AMenuItem (B4A runtime, not served): an item of an activity's options menu.
 */
public class B4AMenuItem {
    public String title, eventName;
    public Drawable drawable;
    public boolean addToBar;
}
