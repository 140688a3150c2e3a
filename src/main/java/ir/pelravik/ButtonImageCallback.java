package ir.pelravik;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

class ButtonImageCallback implements Runnable {
    final AdWall wall;

    ButtonImageCallback(AdWall wall) {
        this.wall = wall;
    }

    @Override
    public void run() {
        wall.prefs.edit().putLong("dbtn", AdUtils.currentTimeSeconds()).commit();
        if (wall.container == null || wall.fullScreen)
            return;
        Bitmap bm = BitmapFactory.decodeFile(wall.context.getCacheDir().getAbsolutePath() + "/.img/.addbtn");
        for (AdItem ad : wall.ads)
            ((ImageView) wall.container.findViewById(ad.id + 1183)).setImageBitmap(bm);
    }
}
