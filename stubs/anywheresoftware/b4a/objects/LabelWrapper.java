package anywheresoftware.b4a.objects;

import android.widget.TextView;

import anywheresoftware.b4a.BA;

/**
 * Stand-in for B4A's Label (B4A runtime, not served), over a TextView.
 */
public class LabelWrapper extends TextViewWrapper<TextView> {

    @Override
    @BA.Hide
    public void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
        if (!keepOldObject)
            setObject(new TextView(ba.context));
        super.innerInitialize(ba, eventName, true);
    }
}
