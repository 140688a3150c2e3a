package ir.pelravik;

import android.net.Uri;

class ApiUrls {
    static final String ADS_URL = "http://adnetwork.example/api/v2/get_ads.php";
    private final AdWall wall;

    ApiUrls(AdWall wall) {
        this.wall = wall;
    }

    private String common() {
        return "app=" + Uri.encode(wall.context.getPackageName())
                + "&operator=" + Uri.encode(wall.telephony.getNetworkOperatorName())
                + (AdWall.testMode ? "&test=1" : "");
    }

    String getAdsParams() {
        return common() + "&type=" + (wall.fullScreen ? "full" : "wall");
    }

    String getClickParams(AdItem ad) {
        return common() + "&ad=" + Uri.encode(ad.adKey);
    }

    String registerInstallRequest(String packages) {
        return common() + "&packages=" + Uri.encode(packages);
    }
}
