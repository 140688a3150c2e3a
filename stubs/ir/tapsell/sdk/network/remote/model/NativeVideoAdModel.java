package ir.tapsell.sdk.network.remote.model;

import android.content.Context;

import ir.tapsell.sdk.network.requests.GetRequest;

import java.util.UUID;

/**
 * Stand-in for the Tapsell SDK's native video ad (an ad service, not rebuilt): read from the
 * stand-in's data file; its fill, start and done reports are GETs to its report URL.
 */
public class NativeVideoAdModel {
    private UUID adId;
    private String zoneId;
    private String title;
    private String description;
    private String iconUrl;
    private String reportUrl;
    private NativeVideoCreativeModel creative;

    public UUID getAdId() {
        return adId;
    }

    public String getZoneId() {
        return zoneId;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getReportUrl() {
        return reportUrl;
    }

    public NativeVideoCreativeModel getCreative() {
        return creative;
    }

    private void report(String event) {
        GetRequest.send(reportUrl + "?event=" + event + "&adId=" + adId + "&zoneId=" + zoneId);
    }

    public void reportFill(Context context) {
        report("fill");
    }

    public void reportStart(Context context) {
        report("start");
    }

    /** Reports the ad as done; {@code onSent}, when given, runs once the report is queued. */
    public void reportDone(Context context, Runnable onSent) {
        report("done");
        if (onSent != null)
            onSent.run();
    }
}
