package ir.tapsell.sdk.reporting;

import ir.tapsell.sdk.network.remote.model.NativeVideoAdModel;

/** Stand-in for the Tapsell SDK's report builder: the report URL of a watched ad (percent watched, video duration). */
public final class ReportBuilder {
    private ReportBuilder() {
    }

    public static String build(NativeVideoAdModel ad, int percent, int duration) {
        return ad.getReportUrl() + "?event=report&adId=" + ad.getAdId() + "&zoneId=" + ad.getZoneId()
                + "&percent=" + percent + "&duration=" + duration;
    }
}
