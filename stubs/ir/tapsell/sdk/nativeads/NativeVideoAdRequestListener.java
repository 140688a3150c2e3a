package ir.tapsell.sdk.nativeads;

import ir.tapsell.sdk.network.remote.model.NativeVideoAdModel;

/** Stand-in for the Tapsell SDK's answer to a native video ad request. */
public interface NativeVideoAdRequestListener {
    void onNoAdAvailable();

    void onRequestFilled(NativeVideoAdModel nativeAd);

    void onError(String error);
}
