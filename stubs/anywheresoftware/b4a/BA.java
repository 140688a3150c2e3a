package anywheresoftware.b4a;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Locale;

/**
 * Stand-in for B4A's runtime core (anywheresoftware.b4a.BA, not served by any registry): one BA per
 * module (activity, or class instance). Events are dispatched to the module's method named "_" + the
 * event in lower case, by reflection: static methods for an activity (no events target), on the
 * instance for a class. An activity's process BA is paused until its activity has been created and
 * while it is paused: events that don't allow it are dropped then. Only the members the project's files call.
 */
public class BA {
    public static final Locale cul = Locale.US;
    public static final Handler handler = new Handler(Looper.getMainLooper());
    public static final ThreadLocal<Object> senderHolder = new ThreadLocal<Object>();
    public static Application applicationContext;
    public static String packageName;

    /** The last activity a BA was made for: the one ExitApplication ends. */
    public static WeakReference<Activity> lastActivity;

    public final Context context;
    /** The module's activity, or null for a process BA. */
    public final Activity activity;
    /** The module's root panel (the activity's layout), or null. */
    public final BALayout vg;
    public final String className;
    /** The class instance that receives the events, or null for an activity's static subs. */
    public final Object eventsTarget;
    /** The activity's process BA, or null when this one is a process BA or a class's BA. */
    public final BA processBA;
    public HashMap<String, Method> htSubs;
    public final SharedProcessBA sharedProcessBA;
    private Exception lastException;
    private boolean activityPaused = true;

    /** A module's BA: processBA is null for the process BA, else the activity's process BA. */
    public BA(Context context, BALayout vg, BA processBA, String packageName, String className) {
        this.context = context;
        this.activity = context instanceof Activity ? (Activity) context : null;
        this.vg = vg;
        this.processBA = processBA;
        this.sharedProcessBA = processBA == null ? new SharedProcessBA() : processBA.sharedProcessBA;
        this.className = className;
        this.eventsTarget = null;
        applicationContext = (Application) context.getApplicationContext();
        BA.packageName = packageName;
        if (activity != null)
            lastActivity = new WeakReference<Activity>(activity);
    }

    /** A class instance's BA, made from the BA of the module that initializes it. */
    public BA(BA otherBA, Object eventsTarget, HashMap<String, Method> htSubs, String className) {
        this.context = otherBA.context;
        this.activity = otherBA.activity;
        this.vg = otherBA.vg;
        this.sharedProcessBA = otherBA.sharedProcessBA;
        this.processBA = null;
        this.activityPaused = false;
        this.eventsTarget = eventsTarget;
        this.htSubs = htSubs;
        this.className = className;
    }

    /** Maps each sub ("_" + name) of the module's class to its name in lower case. */
    public void loadHtSubs(Class<?> cls) {
        htSubs = new HashMap<String, Method>();
        for (Method m : cls.getDeclaredMethods())
            if (m.getName().startsWith("_")) {
                m.setAccessible(true);
                htSubs.put(m.getName().substring(1).toLowerCase(cul), m);
            }
    }

    public static boolean isShellModeRuntimeCheck(BA ba) {
        return false;
    }

    public void setLastException(Exception e) {
        lastException = e;
    }

    public static void LogInfo(String Message) {
        Log.i("B4A", Message);
    }

    /** Library hooks into the activity's lifecycle: none are registered here. */
    public boolean runHook(String hook, Object target, Object[] args) {
        return false;
    }

    public void setActivityPaused(boolean value) {
        activityPaused = value;
    }

    public boolean subExists(String sub) {
        if (processBA != null)
            return processBA.subExists(sub);
        return htSubs != null && htSubs.containsKey(sub.toLowerCase(cul));
    }

    /** Results of activities started for a result: none are awaited here. */
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
    }

    public Object raiseEvent(Object sender, String event, Object... params) {
        return raiseEvent2(sender, false, event, false, params);
    }

    /** Calls the sub of the event with the sender set; returns its result, or null if the module has no such sub. */
    public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissingSub, Object... params) {
        if (processBA != null)
            return processBA.raiseEvent2(sender, allowDuringPause, event, throwErrorIfMissingSub, params);
        if (activityPaused && !allowDuringPause)
            return null;
        event = event.toLowerCase(cul);
        try {
            if (eventsTarget instanceof SubDelegator) {
                Object result = ((SubDelegator) eventsTarget).callSub(event, sender, params);
                if (result != SubDelegator.SubNotFound)
                    return result;
            }
            Method m = htSubs == null ? null : htSubs.get(event);
            if (m == null) {
                if (throwErrorIfMissingSub)
                    throw new RuntimeException("Sub " + event + " was not found.");
                return null;
            }
            senderHolder.set(sender);
            return m.invoke(eventsTarget, params);
        } catch (InvocationTargetException e) {
            throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new RuntimeException(e.getCause());
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** Raises the event later on the main thread (B4A's way for events that come from listeners or other threads). */
    public void raiseEventFromDifferentThread(final Object sender, Object container, int taskId, final String event,
                                              final boolean throwErrorIfMissingSub, final Object[] params) {
        handler.post(new Runnable() {
            public void run() {
                raiseEvent2(sender, true, event, throwErrorIfMissingSub, params);
            }
        });
    }

    /** What the BAs of one process share: the BA of its activity in front. */
    public static class SharedProcessBA {
        public WeakReference<BA> activityBA;
    }

    public static double ObjectToNumber(Object o) {
        return o instanceof Number ? ((Number) o).doubleValue() : Double.parseDouble(String.valueOf(o));
    }

    public static String ObjectToString(Object o) {
        return String.valueOf(o);
    }

    /** A whole number prints without a decimal point, as B4A prints numbers. */
    public static String NumberToString(double value) {
        return value == (long) value ? String.valueOf((long) value) : String.valueOf(value);
    }

    /** The index of the first case equal to the value (Select Case), or -1. */
    public static int switchObjectToInt(Object test, Object... values) {
        for (int i = 0; i < values.length; i++)
            if (values[i].equals(test))
                return i;
        return -1;
    }

    /** A class that dispatches its own subs (B4A classes); SubNotFound lets the BA use reflection. */
    public interface SubDelegator {
        Object SubNotFound = new Object();

        Object callSub(String sub, Object sender, Object[] args) throws Exception;
    }

    public @interface Author {
        String value();
    }

    public @interface ShortName {
        String value();
    }

    public @interface Version {
        float value();
    }

    public @interface ActivityObject {
    }

    public @interface Hide {
    }

    public @interface Pixel {
    }
}
