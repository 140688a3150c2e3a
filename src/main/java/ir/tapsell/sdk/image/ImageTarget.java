package ir.tapsell.sdk.image;

import android.view.View;
import android.widget.ImageView;

/**
 * The view an image load goes to, with its stub view, click listener and options.
 */
class ImageTarget {

    final ImageView view;
    final View stubView;
    final View.OnClickListener listener;
    final ImageOptions options;

    ImageTarget(ImageView view, View stubView, View.OnClickListener listener, ImageOptions options) {
        this.view = view;
        this.stubView = stubView;
        this.listener = listener;
        this.options = options;
    }
}
