package ir.tapsell.sdk.nativeads;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.widget.VideoView;

import ir.tapsell.sdk.network.remote.model.NativeVideoAdModel;

/** Stand-in for the Tapsell SDK's full-screen player of a native video ad: a dialog playing the video. */
public class FullScreenVideoDialog extends DialogFragment {
    private NativeVideoAdModel ad;

    public static FullScreenVideoDialog newInstance(NativeVideoAdModel ad) {
        FullScreenVideoDialog dialog = new FullScreenVideoDialog();
        dialog.ad = ad;
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return playerDialog(getActivity(), ad);
    }

    static Dialog playerDialog(Context context, NativeVideoAdModel ad) {
        Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        VideoView video = new VideoView(context);
        dialog.setContentView(video);
        if (ad != null) {
            video.setVideoURI(Uri.parse(ad.getCreative().getVideoUrl()));
            video.start();
        }
        return dialog;
    }
}
