package anywheresoftware.b4a;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;

/**
 * Stand-in for B4A's Msgbox (B4A runtime, not served): B4A's modal dialogs. A modal dialog holds the
 * caller while the main looper goes on handling messages, until it is dismissed; an activity's pause
 * dismisses it.
 */
public class Msgbox {
    public static boolean isDismissing;
    private static WeakReference<Dialog> visible;

    private static class Dismissed extends RuntimeException {
    }

    public static void showModal(Dialog dialog) {
        final Handler handler = new Handler(Looper.getMainLooper());
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            public void onDismiss(DialogInterface d) {
                handler.post(new Runnable() {
                    public void run() {
                        throw new Dismissed();
                    }
                });
            }
        });
        visible = new WeakReference<Dialog>(dialog);
        dialog.show();
        try {
            Looper.loop();
        } catch (Dismissed e) {
            visible = null;
        }
    }

    public static void dismiss(boolean onlyIfNotModal) {
        Dialog dialog = visible == null ? null : visible.get();
        if (dialog != null && dialog.isShowing()) {
            isDismissing = true;
            dialog.dismiss();
        }
    }
}
