/*
 * Sends the collected installed package names to the installs endpoint as a JSON array. The
 * request is synchronous with 10-second timeouts and runs on the thread that started it, with a
 * one-day cache time under the app's cache directory. Any failure is ignored.
 */
package ir.pelravik;

import java.util.ArrayList;

import org.json.JSONArray;

class InstallsReportTask implements Runnable {
    final AdWall wall;
    private final ArrayList packages;

    InstallsReportTask(AdWall wall, ArrayList packages) {
        this.wall = wall;
        this.packages = packages;
    }

    @Override
    @SuppressWarnings({"unchecked"})
    public void run() {
        try {
            wall.http.request("http://adnetwork.example/api/v2/installs_callback.php")
                    .setParams(wall.api.registerInstallRequest(new JSONArray(packages).toString()))
                    .setCacheDir(wall.context.getCacheDir().getAbsolutePath()).setCacheKey("").setCacheTime(86400L).setAsync(false)
                    .setConnectTimeout(10000).setReadTimeout(10000).send();
        } catch (Exception ex) {
        }
    }
}
