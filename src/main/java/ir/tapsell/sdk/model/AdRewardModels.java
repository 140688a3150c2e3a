/*
 * Request bodies for reward-related calls, each able to render itself as JSON: a zone-only
 * request, an ad-in-zone request, an error tied to a zone, and a completion report with completed
 * and rewarded flags. Each toJson passes the object to the Gson returned by
 * GsonHelper.getCustomGson, so the keys come from the @SerializedName annotations plus whatever
 * settings that helper applies. Fields can only be set from outside, never read, except through
 * the JSON.
 */
package ir.tapsell.sdk.model;

import com.google.gson.annotations.SerializedName;

import ir.tapsell.sdk.utils.GsonHelper;

public class AdRewardModels {

    /**
     * Smallest request, carrying a single zoneId key.
     */
    public static class ZoneIdRequest {
        @SerializedName("zoneId")
        private String zoneId;

        public ZoneIdRequest(String zoneId) {
            setZoneId(zoneId);
        }


        /* to create json string */
        public String toJson() {
            // Builds the JSON from the field as it is at call time, so a later setZoneId changes
            // the next result.
            return GsonHelper.getCustomGson().toJson(this);
        }


        public void setZoneId(String zoneId) {
            this.zoneId = zoneId;
        }

    }

    /**
     * Names one ad within one zone under the keys adId and zoneId.
     */
    public static class AdIdRewardRequest {
        @SerializedName("adId")
        private String adId;
        @SerializedName("zoneId")
        private String zoneId;


        /**
         * Zone comes before ad, the reverse of the field order; both are Strings, so a swapped
         * pair is not caught by the compiler.
         */
        public AdIdRewardRequest(String zoneId, String adId) {
            setAdId(adId);
            setZoneId(zoneId);
        }


        /* to create json string */
        public String toJson() {
            return GsonHelper.getCustomGson().toJson(this);
        }

        public void setAdId(String adId) {
            this.adId = adId;
        }

        public void setZoneId(String zoneId) {
            this.zoneId = zoneId;
        }
    }

    /**
     * Carries an error text for a zone under the keys error and zoneId.
     */
    public static class ErrorRequest {
        @SerializedName("error")
        private String error;
        @SerializedName("zoneId")
        private String zoneId;


        public ErrorRequest(String zoneId, String error) {
            setError(error);
            setZoneId(zoneId);
        }


        /* to create json string */
        public String toJson() {
            return GsonHelper.getCustomGson().toJson(this);
        }

        public void setError(String error) {
            this.error = error;
        }

        public void setZoneId(String zoneId) {
            this.zoneId = zoneId;
        }
    }

    /**
     * Reports how an ad ended; completed and rewarded are independent primitive flags, so each is
     * always true or false and never null.
     */
    public static class RewardedAdReport {
        @SerializedName("adId")
        private String adId;
        @SerializedName("zoneId")
        private String zoneId;
        @SerializedName("completed")
        private boolean completed;
        @SerializedName("rewarded")
        private boolean rewarded;


        /**
         * Order is zone, ad, completed, rewarded; for example (z, a, true, true) reports a
         * finished ad that earned its reward.
         */
        public RewardedAdReport(String zoneId, String adId, boolean completed, boolean rewarded) {
            setAdId(adId);
            setZoneId(zoneId);
            setCompleted(completed);
            setRewarded(rewarded);
        }


        /* to create json string */
        public String toJson() {
            // Serializes at call time through the shared helper's Gson, so the output reflects
            // every setter called before this point.
            return GsonHelper.getCustomGson().toJson(this);
        }

        public void setZoneId(String zoneId) {
            this.zoneId = zoneId;
        }

        public void setCompleted(boolean isCompleted) {
            this.completed = isCompleted;
        }


        public void setAdId(String adId) {
            this.adId = adId;
        }

        public void setRewarded(boolean isRewarded) {
            this.rewarded = isRewarded;
        }
    }

}
