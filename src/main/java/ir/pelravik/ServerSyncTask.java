package ir.pelravik;

import org.json.JSONArray;

class ServerSyncTask implements Runnable {
    final AdWall wall;
    private final JSONArray installedApps;

    ServerSyncTask(AdWall wall, JSONArray installedApps) {
        this.wall = wall;
        this.installedApps = installedApps;
    }

    @Override
    public void run() {
        try {
            wall.http.request("http://adnetwork.example/api/v2/installs_callback.php")
                    .setParams(wall.api.registerInstallRequest(installedApps.toString()))
                    .setCacheDir(wall.context.getCacheDir().getAbsolutePath()).setCacheKey("").setCacheTime(86400L).setAsync(false)
                    .setConnectTimeout(10000).setReadTimeout(10000).send();
        } catch (Exception ex) {
        }
    }
}
