package ir.pelravik;

import android.content.Context;
import android.content.res.Configuration;

class AdUtils {

    static long currentTimeSeconds() {
        return System.currentTimeMillis() / 1000L;
    }

    static boolean isLandscape(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }
}
