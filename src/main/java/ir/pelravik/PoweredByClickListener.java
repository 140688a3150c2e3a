package ir.pelravik;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class PoweredByClickListener implements View.OnClickListener {
    final AdWall wall;

    PoweredByClickListener(AdWall wall) {
        this.wall = wall;
    }

    @Override
    public void onClick(View arg0) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://adnetwork.example/"));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        wall.context.startActivity(intent);
    }
}
