package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

/**
 * Stand-in for B4A's ViewWrapper (B4A runtime, not served): the base of the view wrappers. Each wrapper
 * makes its view in innerInitialize (or keeps the one it was given); the view's place is its
 * BALayout.LayoutParams, in pixels.
 */
public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {

    public void Initialize(BA ba, String EventName) {
        innerInitialize(ba, EventName.toLowerCase(BA.cul), false);
    }

    /** Makes the wrapper's view unless keepOldObject; the place where the view's events get joined to the module. */
    @BA.Hide
    public void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
    }

    public void RemoveView() {
        if (getObject().getParent() != null)
            ((ViewGroup) getObject().getParent()).removeView(getObject());
    }

    private BALayout.LayoutParams place() {
        return (BALayout.LayoutParams) getObject().getLayoutParams();
    }

    public void setLeft(int left) {
        place().left = left;
        getObject().requestLayout();
    }

    public int getLeft() {
        return place().left;
    }

    public void setTop(int top) {
        place().top = top;
        getObject().requestLayout();
    }

    public int getTop() {
        return place().top;
    }

    public void setWidth(int width) {
        place().width = width;
        getObject().requestLayout();
    }

    public int getWidth() {
        return place().width;
    }

    public void setHeight(int height) {
        place().height = height;
        getObject().requestLayout();
    }

    public int getHeight() {
        return place().height;
    }
}
