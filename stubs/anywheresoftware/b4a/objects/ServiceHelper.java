package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

/**
 * Stand-in for B4A's ServiceHelper (B4A runtime, not served); here only its StarterHelper.
 */
public class ServiceHelper {

    public static class StarterHelper {
        /** The app has no Starter service to wait for: the activity goes on at once (true). */
        public static boolean startFromActivity(BA processBA, Runnable whenStarted, boolean activityCall) {
            return true;
        }
    }
}
