package ir.tapsell.sdk;

/** Stand-in for the Tapsell SDK's request options: the cache type (1 cached, 2 streamed). */
public class TapsellAdRequestOptions {
    private final int cacheType;

    public TapsellAdRequestOptions(int cacheType) {
        this.cacheType = cacheType;
    }
}
