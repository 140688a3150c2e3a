package ir.pelravik;

import android.content.Context;

public class Dgad {

    public static void setTest(Boolean test) {
        AdWall.testMode = test;
    }

    public static void setDisabled(Boolean disabled) {
        AdWall.disabled = disabled;
    }

    public static void showAppWall(Context context) {
        new AdWall(context, 0);
    }

    public static void showFullAd(Context context) {
        new AdWall(context, 1);
    }

    public static void showRandomPopup(Context context) {
        new AdWall(context, 2);
    }
}
