/*
 * Dismiss handler that stops listening for package installs, then reports cancellation to the
 * wall's ad listener.
 */
package ir.pelravik;

import android.content.DialogInterface;

class AdDismissListener implements DialogInterface.OnDismissListener {
    final AdWall wall;

    AdDismissListener(AdWall wall) {
        this.wall = wall;
    }

    @Override
    public void onDismiss(DialogInterface arg0) {
        // Android throws IllegalArgumentException if packageReceiver was never registered.
        wall.context.unregisterReceiver(wall.packageReceiver);
        wall.adListener.AdCancel();
    }
}
