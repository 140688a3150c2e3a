package ir.tapsell.sdk.core;

import android.app.Activity;
import android.app.Fragment;
import android.content.pm.PackageManager;

/**
 * Stand-in for the Tapsell SDK's runtime permission requester: asks the system for the permissions
 * through a headless fragment and answers the callback (the dialog texts are not used here).
 */
public final class PermissionRequester {
    private PermissionRequester() {
    }

    public static void request(Activity activity, String[] permissions, int requestCode, String title, String message,
                               String deniedMessage, String positiveText, String negativeText, PermissionCallback callback) {
        if (permissions == null || permissions.length == 0) {
            callback.onInvalid();
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.permissions = permissions;
        fragment.requestCode = requestCode;
        fragment.callback = callback;
        activity.getFragmentManager().beginTransaction().add(fragment, "tapsellPermission").commitAllowingStateLoss();
    }

    public static class RequestFragment extends Fragment {
        String[] permissions;
        int requestCode;
        PermissionCallback callback;

        @Override
        public void onStart() {
            super.onStart();
            if (callback != null)
                requestPermissions(permissions, requestCode);
        }

        @Override
        public void onRequestPermissionsResult(int code, String[] asked, int[] results) {
            if (code != requestCode || callback == null)
                return;
            boolean granted = results.length > 0;
            for (int result : results)
                granted &= result == PackageManager.PERMISSION_GRANTED;
            if (granted)
                callback.onGranted();
            else
                callback.onDenied();
            callback = null;
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
