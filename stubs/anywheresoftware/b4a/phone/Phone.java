package anywheresoftware.b4a.phone;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.inputmethod.InputMethodManager;

import java.util.ArrayList;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.collections.List;

/**
 * Stand-in for B4A's Phone library (not served): here the soft keyboard and the e-mail intent.
 */
public class Phone {

    public void HideKeyboard(ActivityWrapper Activity) {
        ((InputMethodManager) BA.applicationContext.getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(Activity.getObject().getWindowToken(), 0);
    }

    /** An e-mail for the mail apps: its recipients, subject, body and attached files. */
    public static class Email {
        public final List To = new List(), Attachments = new List();
        public String Subject = "", Body = "";

        public Email() {
            To.Initialize();
            Attachments.Initialize();
        }

        public Intent GetIntent() {
            Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
            intent.setType("message/rfc822");
            intent.putExtra(Intent.EXTRA_EMAIL, To.getObject().toArray(new String[0]));
            intent.putExtra(Intent.EXTRA_SUBJECT, Subject);
            intent.putExtra(Intent.EXTRA_TEXT, Body);
            ArrayList<Uri> files = new ArrayList<Uri>();
            for (Object file : Attachments.getObject())
                files.add(Uri.fromFile(new java.io.File(String.valueOf(file))));
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, files);
            return intent;
        }
    }
}
