package ir.tapsell.sdk.nativeads.views.videoplayer;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.VideoView;

/**
 * Stand-in for the Tapsell SDK's native video player: a VideoView that reports to its
 * VideoPlayerCallback (prepared, started, paused, completion, error, a tap, and the percent played
 * every quarter second while playing).
 */
public class TapsellNativeVideoPlayer extends VideoView {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private VideoPlayerCallback callback;
    private boolean started;

    private final Runnable progress = new Runnable() {
        @Override
        public void run() {
            if (!isPlaying())
                return;
            if (callback != null && getDuration() > 0)
                callback.onProgress(TapsellNativeVideoPlayer.this, getCurrentPosition() * 100 / getDuration());
            handler.postDelayed(this, 250);
        }
    };

    public TapsellNativeVideoPlayer(Context context) {
        super(context);
    }

    public void initPlayer() {
        setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                if (callback != null)
                    callback.onPrepared(TapsellNativeVideoPlayer.this);
            }
        });
        setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                handler.removeCallbacks(progress);
                if (callback != null)
                    callback.onCompletion(TapsellNativeVideoPlayer.this);
            }
        });
        setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                if (callback != null)
                    callback.onError(TapsellNativeVideoPlayer.this, new Exception("media error " + what + "/" + extra));
                return true;
            }
        });
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null)
                    callback.onClick(TapsellNativeVideoPlayer.this);
            }
        });
    }

    public void setCallback(VideoPlayerCallback callback) {
        this.callback = callback;
    }

    public void setSource(Uri uri) {
        setVideoURI(uri);
    }

    @Override
    public void start() {
        super.start();
        if (callback != null) {
            if (started)
                callback.onResumed(this);
            else
                callback.onStarted(this);
        }
        started = true;
        handler.removeCallbacks(progress);
        handler.post(progress);
    }

    @Override
    public void pause() {
        super.pause();
        handler.removeCallbacks(progress);
        if (callback != null)
            callback.onPaused(this);
    }
}
