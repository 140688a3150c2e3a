import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ir.tapsell.sdk.TapsellAd;
import ir.tapsell.sdk.TapsellExtraPlatforms;
import ir.tapsell.sdk.core.AdEventNotifier;
import ir.tapsell.sdk.nativeads.b4a.TapsellB4ANativeVideoAdLoadListener;
import ir.tapsell.sdk.nativeads.b4a.TapsellB4ANativeVideoAdLoader;

/**
 * The Tapsell bridge's example (not a test): an Activity that uses TapsellExtraPlatforms and
 * TapsellB4ANativeVideoAdLoader as a B4A app does, against the stand-in ad service of stubs/.
 * Run it with: mvn -q test-compile exec:exec@launch -Dlaunch=TapsellExample
 */
public class TapsellExample extends Activity implements TapsellB4ANativeVideoAdLoadListener, AdEventNotifier.Listener {
    private LinearLayout panel;
    private TextView status, title, description, callToAction, label;
    private ImageView icon;
    private FrameLayout video;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        panel = new LinearLayout(this);
        panel.setOrientation(LinearLayout.VERTICAL);
        status = add(new TextView(this));
        label = add(new TextView(this));
        icon = add(new ImageView(this));
        title = add(new TextView(this));
        description = add(new TextView(this));
        video = add(new FrameLayout(this));
        callToAction = add(new TextView(this));
        setContentView(panel);

        TapsellExtraPlatforms.initialize(this, "example-app-key");
        TapsellExtraPlatforms.setDebugMode(this, true);
        TapsellExtraPlatforms.setAppUserId(this, "user-1");
        TapsellExtraPlatforms.setPermissionHandlerConfig(this, 1);
        status.setText("Tapsell " + TapsellExtraPlatforms.getVersion() + ", user " + TapsellExtraPlatforms.getAppUserId(this));
        AdEventNotifier.getInstance().setListener(this);
        TapsellExtraPlatforms.requestAd(this, "video-zone", true);
        TapsellB4ANativeVideoAdLoader.requestNativeVideoAd(this, "native-video-zone", this);
    }

    private <T extends android.view.View> T add(T view) {
        panel.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, view instanceof TextView ? LinearLayout.LayoutParams.WRAP_CONTENT : 200));
        return view;
    }

    @Override
    public void onRequestFilled(String nativeVideoId) {
        TapsellB4ANativeVideoAdLoader.fillNativeVideoAd(this, nativeVideoId, true, true,
                title, description, video, icon, callToAction, label, panel);
    }

    @Override
    public void onNoAdAvailable() {
        status.setText("No native video ad");
    }

    @Override
    public void onError(String error) {
        status.setText("Native video ad error: " + error);
    }

    @Override
    public void onAdAvailable(String zoneId, TapsellAd ad) {
        TapsellExtraPlatforms.cacheAd(ad);
        TapsellExtraPlatforms.showAd(this, ad.getId(), false, false, 0, true);
    }

    @Override
    public void onNoAdAvailable(String zoneId) {
        status.setText("No ad in " + zoneId);
    }

    @Override
    public void onError(String zoneId, String error) {
        status.setText(zoneId + ": " + error);
    }
}
