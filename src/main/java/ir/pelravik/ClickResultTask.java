package ir.pelravik;

import android.content.Intent;
import android.net.Uri;

import org.json.JSONArray;

class ClickResultTask implements Runnable {
    final ClickTrackTask task;
    private final JSONArray response;

    ClickResultTask(ClickTrackTask task, JSONArray response) {
        this.task = task;
        this.response = response;
    }

    // click.php answers [1, what to open] for a counted click, [0] otherwise
    @Override
    public void run() {
        AdWall wall = task.refreshTask.wall;
        try {
            if (response.getInt(0) != 1) {
                wall.adListener.AdFailed();
                return;
            }
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(response.getString(1)));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            wall.context.startActivity(intent);
        } catch (Exception ex) {
            wall.adListener.AdFailed();
        }
    }
}
