import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import standin.StandInServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The launcher (not a test): starts one Activity class under Robolectric, lets it settle, and prints
 * what its screen shows: the visible texts of its view tree, any dialog, the toasts, and the intents
 * it started, with the stand-in servers of stubs/ running; then the program's activity it started, in turn. Run it with: mvn -q test-compile exec:exec@launch -Dlaunch=&lt;Activity class&gt;
 */
public class Launcher {

    public static void main(String[] args) throws Exception {
        StandInServer.start();
        System.setProperty("launch", args[0]);
        Result result = new JUnitCore().run(Screen.class);
        for (Failure failure : result.getFailures())
            System.err.println(failure.getTrace());
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Screen {
        @Test
        public void show() throws Exception {
            Application app = RuntimeEnvironment.getApplication();
            Set<Dialog> printed = new HashSet<>();
            int toasts = 0;
            // an activity of the program that a screen starts is started in its turn, as on a device
            Intent next = new Intent().setClassName(app, System.getProperty("launch"));
            for (int screens = 0; next != null && screens < 5; screens++) {
                Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                Activity activity = Robolectric.buildActivity(type, next).setup().get();
                for (int i = 0; i < 30; i++) {
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
                    Thread.sleep(100);
                }
                System.out.println("== " + type.getName() + (activity.isFinishing() ? " (finished)" : ""));
                print(activity.getWindow().getDecorView(), "  ");
                for (Dialog dialog : ShadowDialog.getShownDialogs())
                    if (dialog.isShowing() && printed.add(dialog)) {
                        System.out.println("== dialog");
                        print(dialog.getWindow().getDecorView(), "  ");
                    }
                List<Toast> shown = shadowOf(app).getShownToasts();
                for (; toasts < shown.size(); toasts++)
                    System.out.println("== toast: " + ReflectionHelpers.getField(shadowOf(shown.get(toasts)), "text"));
                next = null;
                for (Intent intent; (intent = shadowOf(app).getNextStartedActivity()) != null; ) {
                    System.out.println("== started: " + intent.toUri(0));
                    if (next == null && intent.getComponent() != null)
                        next = intent;
                }
            }
        }

        private static void print(View view, String indent) {
            if (view.getVisibility() != View.VISIBLE)
                return;
            if (view instanceof TextView && ((TextView) view).getText().length() > 0)
                System.out.println(indent + ((TextView) view).getText());
            if (view instanceof ViewGroup)
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                    print(((ViewGroup) view).getChildAt(i), indent + "  ");
        }
    }
}
