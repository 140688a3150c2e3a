package ir.tapsell.sdk.nativeads.views.videoplayer;

import android.content.Context;
import android.widget.FrameLayout;

/** Stand-in for the Tapsell SDK's frame that holds the native video player. */
public class VideoContainer extends FrameLayout {
    public VideoContainer(Context context) {
        super(context);
    }
}
