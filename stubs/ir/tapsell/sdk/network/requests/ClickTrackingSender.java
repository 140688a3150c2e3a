package ir.tapsell.sdk.network.requests;

import android.content.Context;

/** Stand-in for the Tapsell SDK's click tracker: sends a GET to the tracking URL. */
public final class ClickTrackingSender {
    private ClickTrackingSender() {
    }

    public static void send(Context context, String url) {
        GetRequest.send(url);
    }
}
