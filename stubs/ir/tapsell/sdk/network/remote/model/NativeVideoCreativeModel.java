package ir.tapsell.sdk.network.remote.model;

import java.util.List;

/** Stand-in for the Tapsell SDK's native video creative: texts, links, video and trackers from the stand-in's data file. */
public class NativeVideoCreativeModel {
    private String callToActionText;
    private String clickUrl;
    private String videoUrl;
    private List<String> clickTrackingUrls;
    private VastTrackingModel vastTracking;

    public String getCallToActionText() {
        return callToActionText;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public List<String> getClickTrackingUrls() {
        return clickTrackingUrls;
    }

    public VastTrackingModel getVastTracking() {
        return vastTracking;
    }
}
