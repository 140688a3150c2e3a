/*
 * Click handler that hands its fixed ad item to the wall's showAd when the view is tapped.
 */
package ir.pelravik;

import android.view.View;

class AdClickListener implements View.OnClickListener {
    private final AdItem ad;
    final AdWall wall;

    AdClickListener(AdWall wall, AdItem ad) {
        this.wall = wall;
        this.ad = ad;
    }

    @Override
    public void onClick(View arg0) {
        wall.showAd(ad);
    }
}
