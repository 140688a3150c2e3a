package ir.tapsell.sdk.model;

import com.google.gson.Gson;

import ir.tapsell.sdk.utils.GsonHelper;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class ModelsTest {

    @Test
    public void modelsGiveTheirJson() {
        Gson gson = GsonHelper.getCustomGson();
        assertEquals("{\"adId\":\"ad\",\"zoneId\":\"zone\"}", new AdRequestModels.AdIdRequest("zone", "ad").toJson());
        assertEquals("{\"error\":\"e\",\"zoneId\":\"zone\"}", new AdRequestModels.ZoneError("zone", "e").toJson());
        assertEquals("{\"adId\":\"ad\",\"zoneId\":\"zone\",\"completed\":true,\"rewarded\":false}",
                new AdRequestModels.RewardedAdRequest("zone", "ad", true, false).toJson());
        assertEquals("{\"adId\":\"ad\",\"zoneId\":\"zone\"}", new AdRewardModels.AdIdRewardRequest("zone", "ad").toJson());
        assertEquals("{\"error\":\"e\",\"zoneId\":\"zone\"}", new AdRewardModels.ErrorRequest("zone", "e").toJson());
        assertEquals("{\"adId\":\"ad\",\"zoneId\":\"zone\",\"completed\":false,\"rewarded\":true}",
                new AdRewardModels.RewardedAdReport("zone", "ad", false, true).toJson());
        assertEquals("{\"zoneId\":\"zone\"}", new AdRewardModels.ZoneIdRequest("zone").toJson());
        assertEquals("{\"rewarded\":true,\"adId\":\"ad\",\"zoneId\":\"zone\",\"completed\":true}",
                gson.toJson(new AdReportModels.AdCompletionReport("zone", "ad", true, true)));
        assertEquals("{\"zoneId\":\"zone\",\"error\":\"e\"}", gson.toJson(new AdResultModels.ErrorResponse("zone", "e")));
        assertEquals("{\"adId\":\"ad\",\"zoneId\":\"zone\"}", gson.toJson(new AdStatusModels.AdIdStatus("zone", "ad")));
        AdResultModels.RewardedAdResult result = gson.fromJson(
                "{\"adId\":\"ad\",\"zoneId\":\"zone\",\"completed\":true,\"rewarded\":true}", AdResultModels.RewardedAdResult.class);
        assertEquals("ad zone true true", result.getAdId() + " " + result.getZoneId() + " " + result.isCompleted() + " " + result.isRewarded());
    }
}
