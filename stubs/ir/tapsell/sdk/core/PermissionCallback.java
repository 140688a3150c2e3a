package ir.tapsell.sdk.core;

/** Stand-in for the Tapsell SDK's answer to a runtime permission request. */
public interface PermissionCallback {
    void onGranted();

    void onDenied();

    void onInvalid();
}
