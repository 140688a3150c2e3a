package ir.tapsell.sdk.network.requests;

import android.content.Context;

/** Stand-in for the Tapsell SDK's VAST reporter: sends a GET to the VAST event URL. */
public final class VastReportSender {
    private VastReportSender() {
    }

    public static void send(Context context, String url) {
        GetRequest.send(url);
    }
}
