package ir.pelravik;

import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;

class ImageDownloadCallback implements Runnable {
    final AdWall wall;
    private final AdItem ad;

    ImageDownloadCallback(AdWall wall, AdItem ad) {
        this.wall = wall;
        this.ad = ad;
    }

    @Override
    public void run() {
        String path = wall.context.getCacheDir().getAbsolutePath() + "/.img/.ad" + ad.adKey;
        if (wall.fullScreen && ad.rating == 1.0f && AdUtils.isLandscape(wall.context))
            path = path + "LANDSCAPE";
        wall.prefs.edit().putLong(ad.adKey, AdUtils.currentTimeSeconds()).commit();
        if (wall.container == null)
            return;
        ImageView image = (ImageView) wall.container.findViewById(wall.fullScreen ? 111 : ad.id + 22);
        if (image != null) {
            image.setImageBitmap(BitmapFactory.decodeFile(path));
            image.setVisibility(View.VISIBLE);
        }
    }
}
