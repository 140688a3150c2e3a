package ir.tapsell.sdk.nativeads;

import ir.tapsell.sdk.network.remote.model.NativeVideoAdModel;

/** Stand-in for the Tapsell SDK's holder of a native video ad and of which reports it has sent. */
public class NativeVideoAdWrapper {
    private NativeVideoAdModel ad;
    private boolean fillReported, startReported, doneReported;

    public NativeVideoAdModel getAd() {
        return ad;
    }

    public void setAd(NativeVideoAdModel ad) {
        this.ad = ad;
    }

    public boolean isFillReported() {
        return fillReported;
    }

    public void setFillReported(boolean reported) {
        fillReported = reported;
    }

    public boolean isStartReported() {
        return startReported;
    }

    public void setStartReported(boolean reported) {
        startReported = reported;
    }

    public boolean isDoneReported() {
        return doneReported;
    }

    public void setDoneReported(boolean reported) {
        doneReported = reported;
    }
}
