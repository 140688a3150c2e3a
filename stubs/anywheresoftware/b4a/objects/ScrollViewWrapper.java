package anywheresoftware.b4a.objects;

import android.view.ViewGroup;
import android.widget.ScrollView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

/**
 * Stand-in for B4A's ScrollView (B4A runtime, not served), over a ScrollView that holds one panel
 * (a BALayout) as high as its content, and at least as high as it was made.
 */
public class ScrollViewWrapper extends ViewWrapper<ScrollView> {

    public void Initialize(BA ba, int height) {
        innerInitialize(ba, "", false);
        getObject().getChildAt(0).setMinimumHeight(height);
    }

    @Override
    @BA.Hide
    public void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
        if (!keepOldObject)
            setObject(new ScrollView(ba.context));
        if (getObject().getChildCount() == 0)
            getObject().addView(new BALayout(ba.context), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        super.innerInitialize(ba, eventName, true);
    }

    public PanelWrapper getPanel() {
        PanelWrapper panel = new PanelWrapper();
        panel.setObject((ViewGroup) getObject().getChildAt(0));
        return panel;
    }
}
