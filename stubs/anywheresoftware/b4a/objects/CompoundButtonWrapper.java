package anywheresoftware.b4a.objects;

import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import anywheresoftware.b4a.BA;

/**
 * Stand-in for B4A's CompoundButtonWrapper (B4A runtime, not served); here only its RadioButton.
 */
public class CompoundButtonWrapper {

    /**
     * A RadioButton: checking it unchecks the other RadioButtons of its parent (B4A's radio group),
     * and raises CheckedChange (checked).
     */
    public static class RadioButtonWrapper extends TextViewWrapper<RadioButton> {

        @Override
        @BA.Hide
        public void innerInitialize(final BA ba, final String eventName, boolean keepOldObject) {
            if (!keepOldObject)
                setObject(new RadioButton(ba.context));
            super.innerInitialize(ba, eventName, true);
            getObject().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                public void onCheckedChanged(CompoundButton button, boolean checked) {
                    ViewGroup parent = (ViewGroup) button.getParent();
                    if (checked && parent != null)
                        for (int i = 0; i < parent.getChildCount(); i++)
                            if (parent.getChildAt(i) != button && parent.getChildAt(i) instanceof RadioButton)
                                ((RadioButton) parent.getChildAt(i)).setChecked(false);
                    ba.raiseEvent(getObject(), eventName + "_checkedchange", checked);
                }
            });
        }

        public void setChecked(boolean checked) {
            getObject().setChecked(checked);
        }
    }
}
