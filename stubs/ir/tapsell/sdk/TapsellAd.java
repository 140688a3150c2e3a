package ir.tapsell.sdk;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * Stand-in for the Tapsell SDK's ad (an ad service, not rebuilt): an ad of the stand-in's data file;
 * show() puts its title and text in a dialog (closed by back unless the options disable it).
 */
public class TapsellAd {
    private String id;
    private String zoneId;
    private String title;
    private String description;
    private transient boolean shown;

    public String getId() {
        return id;
    }

    boolean isShown() {
        return shown;
    }

    public void show(Activity activity, AdShowOptions options) {
        shown = true;
        new AlertDialog.Builder(activity).setTitle(title).setMessage(description)
                .setCancelable(!options.isBackDisabled()).setPositiveButton(android.R.string.ok, null).show();
    }
}
