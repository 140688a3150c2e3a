package ir.pelravik;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONObject;

class LoadAdsTask implements Runnable {
    final AdWall wall;

    LoadAdsTask(AdWall wall) {
        this.wall = wall;
    }

    @Override
    public void run() {
        try {
            wall.fullScreen = wall.style != 0;
            JSONArray response = wall.http.request(ApiUrls.ADS_URL).setParams(wall.api.getAdsParams()).setAsync(false)
                    .setConnectTimeout(10000).setReadTimeout(10000).getJsonArray();
            JSONObject settings = response.getJSONObject(0);
            wall.title = settings.optString("title", "");
            wall.maxAds = settings.optInt("maxAds", 5);
            wall.reportEnabled = settings.optBoolean("report", false);
            wall.clickable = settings.optBoolean("clickable", true);
            wall.enabled = settings.optBoolean("enabled", true);
            ArrayList<AdItem> ads = new ArrayList<AdItem>();
            for (int i = 1; i < response.length(); i++) {
                JSONObject item = response.getJSONObject(i);
                AdItem ad = new AdItem();
                ad.id = i - 1;
                ad.adKey = item.getString("key");
                ad.bannerKey = item.getString("banner");
                ad.title = item.optString("title");
                ad.description = item.optString("description");
                ad.rating = (float) item.optDouble("rating", 0);
                ad.requiredPackages = item.optString("required");
                ad.excludedPackages = item.optString("excluded");
                ads.add(ad);
            }
            if (wall.style == 2) // the random popup: one of the full-screen ads, picked at random
                Collections.shuffle(ads);
            wall.ads.addAll(ads);
            if (wall.enabled)
                wall.refreshAds();
            else
                wall.adListener.AdFailed();
        } catch (Exception ex) {
            wall.adListener.AdFailed();
        }
    }
}
