/*
 * Sends the given package names as a JSON array through the wall owned by the
 * PackageInstallReceiver. It uses a 10-second synchronous request, a one-day cache time and the
 * cache directory of the context passed in. Any failure is ignored, so nothing is retried here.
 */
package ir.pelravik;

import android.content.Context;

import java.util.ArrayList;

import org.json.JSONArray;

class PackageInstallReportTask implements Runnable {
    private final Context context;
    final PackageInstallReceiver receiver;
    private final ArrayList packages;

    PackageInstallReportTask(PackageInstallReceiver receiver, ArrayList packages, Context context) {
        this.receiver = receiver;
        this.packages = packages;
        this.context = context;
    }

    @Override
    @SuppressWarnings({"unchecked"})
    public void run() {
        try {
            receiver.adWall.http.request("http://adnetwork.example/api/v2/installs_callback.php")
                    .setParams(receiver.adWall.api.registerInstallRequest(new JSONArray(packages).toString()))
                    .setCacheDir(context.getCacheDir().getAbsolutePath()).setCacheKey("").setCacheTime(86400L).setAsync(false)
                    .setConnectTimeout(10000).setReadTimeout(10000).send();
        } catch (Exception ex) {
        }
    }
}
