package ir.tapsell.sdk.network.remote.model;

import java.util.List;

/** Stand-in for the Tapsell SDK's VAST tracking model: the event URLs of a video ad (read from the stand-in's data file) and which were sent. */
public class VastTrackingModel {
    private List<String> startUrls, firstQuartileUrls, midpointUrls, thirdQuartileUrls, completeUrls, fullscreenUrls, replayUrls;
    private List<KeyValuePair<String, String>> progressTrackers;
    private transient boolean startSent, firstQuartileSent, midpointSent, thirdQuartileSent, completeSent;

    public List<String> getStartUrls() {
        return startUrls;
    }

    public List<String> getFirstQuartileUrls() {
        return firstQuartileUrls;
    }

    public List<String> getMidpointUrls() {
        return midpointUrls;
    }

    public List<String> getThirdQuartileUrls() {
        return thirdQuartileUrls;
    }

    public List<String> getCompleteUrls() {
        return completeUrls;
    }

    public List<String> getFullscreenUrls() {
        return fullscreenUrls;
    }

    public List<String> getReplayUrls() {
        return replayUrls;
    }

    public List<KeyValuePair<String, String>> getProgressTrackers() {
        return progressTrackers;
    }

    public boolean isStartSent() {
        return startSent;
    }

    public void setStartSent(boolean sent) {
        startSent = sent;
    }

    public boolean isFirstQuartileSent() {
        return firstQuartileSent;
    }

    public void setFirstQuartileSent(boolean sent) {
        firstQuartileSent = sent;
    }

    public boolean isMidpointSent() {
        return midpointSent;
    }

    public void setMidpointSent(boolean sent) {
        midpointSent = sent;
    }

    public boolean isThirdQuartileSent() {
        return thirdQuartileSent;
    }

    public void setThirdQuartileSent(boolean sent) {
        thirdQuartileSent = sent;
    }

    public boolean isCompleteSent() {
        return completeSent;
    }

    public void setCompleteSent(boolean sent) {
        completeSent = sent;
    }
}
