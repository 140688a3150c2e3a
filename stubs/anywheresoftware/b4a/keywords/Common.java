package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.Toast;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

/**
 * Stand-in for B4A's Common (B4A runtime, not served): the language's keywords, static, reached as
 * Common.X or through a module's __c field.
 */
public class Common {
    public static final boolean True = true;
    public static final boolean False = false;
    public static final String CRLF = "\n";
    public static final anywheresoftware.b4a.objects.streams.File File = new anywheresoftware.b4a.objects.streams.File();
    public static final anywheresoftware.b4a.keywords.constants.KeyCodes KeyCodes = null;
    /** The screen's density (set with BALayout's device scale). */
    public static float Density = 1;

    public static void ToastMessageShow(CharSequence Message, boolean LongDuration) {
        Toast.makeText(BA.applicationContext, Message, LongDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    public static int DipToCurrent(int Length) {
        return (int) (Length * BALayout.getDeviceScale());
    }

    /** A percentage of the module's width. */
    public static int PerXToCurrent(float Percentage, BA ba) {
        return (int) (ba.vg.getWidth() * Percentage / 100);
    }

    /** A percentage of the module's height. */
    public static int PerYToCurrent(float Percentage, BA ba) {
        return (int) (ba.vg.getHeight() * Percentage / 100);
    }

    public static CanvasWrapper.BitmapWrapper LoadBitmap(String Dir, String FileName) throws java.io.IOException {
        CanvasWrapper.BitmapWrapper bitmap = new CanvasWrapper.BitmapWrapper();
        anywheresoftware.b4a.objects.streams.File.InputStreamWrapper in = File.OpenInput(Dir, FileName);
        bitmap.Initialize2(in.getObject());
        in.Close();
        return bitmap;
    }

    /** Starts an activity: an Intent, or an activity module's class. */
    public static void StartActivity(BA ba, Object Activity) {
        ba.context.startActivity(Activity instanceof Intent ? (Intent) Activity : new Intent(ba.context, (Class<?>) Activity));
    }

    /** Calls the sub of the module (its class) once the current event is done. */
    public static void CallSubDelayed(BA ba, Object Component, final String Sub) throws Exception {
        final BA target = processBA(Component);
        BA.handler.post(new Runnable() {
            public void run() {
                target.raiseEvent2(null, false, Sub, true);
            }
        });
    }

    /** Calls the sub of the module (its class) now; nothing when the module is paused. */
    public static Object CallSubNew(BA ba, Object Component, String Sub) throws Exception {
        return processBA(Component).raiseEvent2(null, false, Sub, true);
    }

    private static BA processBA(Object component) throws Exception {
        return (BA) ((Class<?>) component).getField("processBA").get(null);
    }

    /** A modal list: the index chosen, or DialogResponse.CANCEL. */
    public static int InputList(List Items, CharSequence Title, int CheckedItem, BA ba) {
        final int[] chosen = {DialogResponse.CANCEL};
        CharSequence[] texts = new CharSequence[Items.getSize()];
        for (int i = 0; i < texts.length; i++)
            texts[i] = String.valueOf(Items.Get(i));
        AlertDialog dialog = new AlertDialog.Builder(ba.context).setTitle(Title)
                .setSingleChoiceItems(texts, CheckedItem, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface d, int which) {
                        chosen[0] = which;
                        d.dismiss();
                    }
                }).create();
        Msgbox.showModal(dialog);
        return chosen[0];
    }

    public static void Msgbox(CharSequence Message, CharSequence Title, BA ba) {
        Msgbox.showModal(new AlertDialog.Builder(ba.context).setTitle(Title).setMessage(Message)
                .setPositiveButton("OK", null).create());
    }

    /** Ends the activity in front (the process and the JVM go on). */
    public static void ExitApplication() {
        Activity activity = BA.lastActivity == null ? null : BA.lastActivity.get();
        if (activity != null)
            activity.finish();
    }

    public static class Colors {
        public static final int Black = 0xFF000000, White = 0xFFFFFFFF, Gray = 0xFF888888, DarkGray = 0xFF444444,
                Blue = 0xFF0000FF, Transparent = 0;

        public static int RGB(int R, int G, int B) {
            return ARGB(255, R, G, B);
        }

        public static int ARGB(int Alpha, int R, int G, int B) {
            return Alpha << 24 | R << 16 | G << 8 | B;
        }
    }

    public static class Gravity {
        public static final int FILL = android.view.Gravity.FILL, CENTER = android.view.Gravity.CENTER;
    }

    public static class Typeface {
        /** A font of the assets (names in lower case, as B4A stores them). */
        public static android.graphics.Typeface LoadFromAssets(String FileName) {
            return android.graphics.Typeface.createFromAsset(BA.applicationContext.getAssets(), FileName.toLowerCase(BA.cul));
        }
    }

    public static class DialogResponse {
        public static final int CANCEL = -3;
    }

    public static class Application {
        public static int getVersionCode() throws PackageManager.NameNotFoundException {
            return BA.applicationContext.getPackageManager().getPackageInfo(BA.packageName, 0).versionCode;
        }

        public static String getVersionName() throws PackageManager.NameNotFoundException {
            return BA.applicationContext.getPackageManager().getPackageInfo(BA.packageName, 0).versionName;
        }
    }

    /** A custom view that the designer places: made by _initialize, then put where its placeholder panel is. */
    public interface DesignerCustomView {
        void _initialize(BA ba, Object activityClass, String EventName);

        void DesignerCreateView(PanelWrapper base, LabelWrapper lw, Map props);
    }
}
