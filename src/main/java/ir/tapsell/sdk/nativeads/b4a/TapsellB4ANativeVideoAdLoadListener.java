package ir.tapsell.sdk.nativeads.b4a;

import ir.tapsell.sdk.NoProguardB4A;

/**
 * The answer to {@link TapsellB4ANativeVideoAdLoader#requestNativeVideoAd}, implemented by the B4A
 * app: the id of the filled ad (to hand to fillNativeVideoAd), no ad, or an error.
 */
public interface TapsellB4ANativeVideoAdLoadListener extends NoProguardB4A {
	void onRequestFilled(String nativeVideoId);

	void onNoAdAvailable();

	void onError(String error);
}
