package anywheresoftware.b4a.objects;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

/**
 * Stand-in for B4A's ViewWrapper (B4A runtime, not served): the base of the view wrappers. Each wrapper
 * makes its view in innerInitialize (or keeps the one it was given); the view's place is its
 * BALayout.LayoutParams, in pixels. Its events (click, long click) are raised on the module's subs
 * named for its event name, when the module has them.
 */
public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
    /** The id the next view made by a layout gets (B4A numbers views per activity). */
    public static int lastId;
    protected BA ba;
    protected String eventName;

    public void Initialize(BA ba, String EventName) {
        innerInitialize(ba, EventName.toLowerCase(BA.cul), false);
    }

    /** Makes the wrapper's view unless keepOldObject; the place where the view's events get joined to the module. */
    @BA.Hide
    public void innerInitialize(final BA ba, final String eventName, boolean keepOldObject) {
        this.ba = ba;
        this.eventName = eventName;
        if (ba.subExists(eventName + "_click"))
            getObject().setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    ba.raiseEvent(getObject(), eventName + "_click");
                }
            });
        if (ba.subExists(eventName + "_longclick"))
            getObject().setOnLongClickListener(new View.OnLongClickListener() {
                public boolean onLongClick(View v) {
                    ba.raiseEvent(getObject(), eventName + "_longclick");
                    return true;
                }
            });
    }

    public void setColor(int color) {
        getObject().setBackgroundColor(color);
    }

    public void setBackground(Drawable drawable) {
        getObject().setBackground(drawable);
    }

    public void setVisible(boolean visible) {
        getObject().setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** Fades the view in or out over the duration (ms); its visibility changes at once. */
    public void SetVisibleAnimated(int duration, boolean visible) {
        AlphaAnimation fade = visible ? new AlphaAnimation(0, 1) : new AlphaAnimation(1, 0);
        fade.setDuration(duration);
        getObject().startAnimation(fade);
        setVisible(visible);
    }

    public void BringToFront() {
        if (getObject().getParent() != null)
            getObject().bringToFront();
    }

    /** Moves the view below its siblings. */
    public void SendToBack() {
        ViewGroup parent = (ViewGroup) getObject().getParent();
        if (parent != null) {
            parent.removeView(getObject());
            parent.addView(getObject(), 0);
        }
    }

    public void SetLayout(int left, int top, int width, int height) {
        getObject().setLayoutParams(new BALayout.LayoutParams(left, top, width, height));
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
