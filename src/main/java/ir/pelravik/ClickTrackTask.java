/*
 * Sends the selected ad's click to the server synchronously, then posts the JSON reply to the
 * wall's handler as a ClickResultTask. A missing selected ad or any error in the request calls
 * AdFailed on the wall's listener.
 */
package ir.pelravik;

import org.json.JSONArray;

class ClickTrackTask implements Runnable {
    final RefreshTask refreshTask;

    ClickTrackTask(RefreshTask refreshTask) {
        this.refreshTask = refreshTask;
    }

    @Override
    public void run() {
        try {
            if (refreshTask.wall.selectedAd == null) {
                refreshTask.wall.adListener.AdFailed();
                return;
            }
            String url = "http://adnetwork.example/api/v2/click.php";
            String apiMessage = refreshTask.wall.api.getClickParams(refreshTask.wall.selectedAd);
            JSONArray response = refreshTask.wall.http.request(url).setParams(apiMessage).setAsync(false)
                    .setConnectTimeout(10000).setReadTimeout(10000).getJsonArray();
            refreshTask.wall.handler.post(new ClickResultTask(this, response));
        } catch (Exception ex) {
            refreshTask.wall.adListener.AdFailed();
        }
    }
}
