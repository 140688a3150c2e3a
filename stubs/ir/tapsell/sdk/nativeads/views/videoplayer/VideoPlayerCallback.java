package ir.tapsell.sdk.nativeads.views.videoplayer;

/** Stand-in for the Tapsell SDK's video player events. */
public interface VideoPlayerCallback {
    void onPrepared(TapsellNativeVideoPlayer player);

    void onProgress(TapsellNativeVideoPlayer player, int percent);

    void onCompletion(TapsellNativeVideoPlayer player);

    void onClick(TapsellNativeVideoPlayer player);

    void onStarted(TapsellNativeVideoPlayer player);

    void onError(TapsellNativeVideoPlayer player, Exception e);

    void onPaused(TapsellNativeVideoPlayer player);

    void onResumed(TapsellNativeVideoPlayer player);
}
