package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.LayoutBuilder;

/**
 * Stand-in for B4A's Panel (B4A runtime, not served), over a BALayout.
 */
public class PanelWrapper extends ViewWrapper<ViewGroup> {

    @Override
    @BA.Hide
    public void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
        if (!keepOldObject)
            setObject(new BALayout(ba.context));
        super.innerInitialize(ba, eventName, true);
    }

    public void AddView(View view, int left, int top, int width, int height) {
        getObject().addView(view, new BALayout.LayoutParams(left, top, width, height));
    }

    /** Puts the views of the designer layout into this panel and binds them to the module (see LayoutBuilder). */
    public void LoadLayout(String LayoutFile, BA ba) throws Exception {
        LayoutBuilder.loadLayout(LayoutFile, ba, getObject());
    }
}
