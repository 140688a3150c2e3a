package ir.androgo.sharemyapp_lib;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

/**
 * Stand-in for the ShareMyApp B4A library (ir.androgo.sharemyapp_lib, not served): shares the app's own
 * installed APK through the chooser.
 */
public class ShareMyApp {

    public void startShare(Activity activity, String title) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("application/vnd.android.package-archive");
        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(activity.getApplicationInfo().sourceDir)));
        activity.startActivity(Intent.createChooser(intent, title));
    }
}
