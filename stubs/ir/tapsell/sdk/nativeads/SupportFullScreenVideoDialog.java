package ir.tapsell.sdk.nativeads;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import ir.tapsell.sdk.network.remote.model.NativeVideoAdModel;

/** Stand-in for the Tapsell SDK's full-screen player for support-library activities: a dialog playing the video. */
public class SupportFullScreenVideoDialog extends DialogFragment {
    private NativeVideoAdModel ad;

    public static SupportFullScreenVideoDialog newInstance(NativeVideoAdModel ad) {
        SupportFullScreenVideoDialog dialog = new SupportFullScreenVideoDialog();
        dialog.ad = ad;
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return FullScreenVideoDialog.playerDialog(getActivity(), ad);
    }
}
