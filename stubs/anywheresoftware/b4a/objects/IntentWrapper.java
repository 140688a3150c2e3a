package anywheresoftware.b4a.objects;

import android.content.ComponentName;
import android.content.Intent;

import anywheresoftware.b4a.AbsObjectWrapper;

/**
 * Stand-in for B4A's Intent (B4A runtime, not served), over an Intent.
 */
public class IntentWrapper extends AbsObjectWrapper<Intent> {
    public final String ACTION_VIEW = Intent.ACTION_VIEW, ACTION_SEND = Intent.ACTION_SEND, ACTION_SENDTO = Intent.ACTION_SENDTO;

    /** An intent of the action, on the URI unless it is empty. */
    public void Initialize(String Action, String Uri) {
        setObject(Uri.length() == 0 ? new Intent(Action) : new Intent(Action, android.net.Uri.parse(Uri)));
    }

    /** Here the values are texts. */
    public void PutExtra(String Name, Object Value) {
        getObject().putExtra(Name, String.valueOf(Value));
    }

    /** Keeps the data, sets the MIME type. */
    public void SetType(String Type) {
        getObject().setDataAndType(getObject().getData(), Type);
    }

    /** "package/class" */
    public void SetComponent(String Component) {
        getObject().setComponent(ComponentName.unflattenFromString(Component));
    }

    public void WrapAsIntentChooser(String Title) {
        setObject(Intent.createChooser(getObject(), Title));
    }
}
