/*
 * Click handler for the full-screen banner that opens the first ad when the wall allows clicks.
 */
package ir.pelravik;

import android.view.View;

class BannerClickListener implements View.OnClickListener {
    final AdWall wall;

    BannerClickListener(AdWall wall) {
        this.wall = wall;
    }

    @Override
    public void onClick(View arg0) {
        if (wall.clickable) {
            wall.showAd(wall.ads.get(0));
        }
    }
}
