package ir.tapsell.sdk.nativeads;

/** Stand-in for the Tapsell SDK's native video options: start on screen, full screen on a tap. */
public class NativeVideoAdOptions {
    private boolean autoStartVideo;
    private boolean fullScreenOnClick;

    public boolean isAutoStartVideo() {
        return autoStartVideo;
    }

    public void setAutoStartVideo(boolean autoStartVideo) {
        this.autoStartVideo = autoStartVideo;
    }

    public boolean isFullScreenOnClick() {
        return fullScreenOnClick;
    }

    public void setFullScreenOnClick(boolean fullScreenOnClick) {
        this.fullScreenOnClick = fullScreenOnClick;
    }
}
