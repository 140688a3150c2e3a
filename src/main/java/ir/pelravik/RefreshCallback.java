package ir.pelravik;

import android.content.Intent;
import android.content.IntentFilter;

class RefreshCallback implements Runnable {
    final AdWall wall;

    RefreshCallback(AdWall wall) {
        this.wall = wall;
    }

    @Override
    public void run() {
        wall.buildView();
        // while the wall is up, a package it promoted that gets installed is reported
        IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
        filter.addDataScheme("package");
        wall.context.registerReceiver(wall.packageReceiver, filter);
    }
}
