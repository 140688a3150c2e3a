package ir.tapsell.sdk.core;

import android.os.Handler;
import android.os.Looper;

import ir.tapsell.sdk.TapsellAd;
import ir.tapsell.sdk.logging.Logger;

/**
 * Stand-in for the Tapsell SDK's notifier of ad request answers: passes each answer to the host's
 * listener on the main thread.
 */
public final class AdEventNotifier {
    public interface Listener {
        void onAdAvailable(String zoneId, TapsellAd ad);

        void onNoAdAvailable(String zoneId);

        void onError(String zoneId, String error);
    }

    private static final AdEventNotifier instance = new AdEventNotifier();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private volatile Listener listener;

    public static AdEventNotifier getInstance() {
        return instance;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void notifyAdAvailable(final String zoneId, final TapsellAd ad) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null)
                    listener.onAdAvailable(zoneId, ad);
            }
        });
    }

    public void notifyNoAdAvailable(final String zoneId) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null)
                    listener.onNoAdAvailable(zoneId);
            }
        });
    }

    public void notifyError(final String zoneId, final String error) {
        Logger.log("Error on zone " + zoneId + ": " + error);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null)
                    listener.onError(zoneId, error);
            }
        });
    }
}
