/*
 * Request bodies that serialize themselves: each nested class holds ids and, in one case, status
 * flags under fixed Gson keys. Each toJson passes the object to the Gson from
 * GsonHelper.getCustomGson and returns the resulting string. Only setters are public, so once an
 * object is built its values can be read only through that JSON.
 */
package ir.tapsell.sdk.model;

import com.google.gson.annotations.SerializedName;

import ir.tapsell.sdk.utils.GsonHelper;

/**
 * wrapper classes for allowing gson to properly serialize request objects.
 * This class simply allows us to place all models in the same .java file
 */
public class AdRequestModels {


    /**
     * Request naming one ad in one zone, written under the keys adId and zoneId.
     */
    public static class AdIdRequest {
        @SerializedName("adId")
        private String adId;
        @SerializedName("zoneId")
        private String zoneId;


        /**
         * Takes zone before ad; both are Strings, so swapped arguments compile and store each id
         * under the other key.
         */
        public AdIdRequest(String zoneId, String adId) {
            setAdId(adId);
            setZoneId(zoneId);
        }


        /* to create json string */
        public String toJson() {
            // Serializes the field values at the moment of the call, so a setter called afterwards
            // affects only later toJson results.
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
     * Sends an error text against a zone under the keys error and zoneId.
     */
    public static class ZoneError {
        @SerializedName("error")
        private String error;
        @SerializedName("zoneId")
        private String zoneId;


        public ZoneError(String zoneId, String error) {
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
     * Reports whether an ad was watched to the end and whether a reward applies; the two flags are
     * primitives, so they cannot be null.
     */
    public static class RewardedAdRequest {

        @SerializedName("adId")
        private String adId;
        @SerializedName("zoneId")
        private String zoneId;
        @SerializedName("completed")
        private boolean completed;
        @SerializedName("rewarded")
        private boolean rewarded;


        /**
         * Order is zone, ad, completed, rewarded; the two booleans sit side by side, so (z, a,
         * true, false) means completed without reward.
         */
        public RewardedAdRequest(String zoneId, String adId, boolean completed, boolean rewarded) {
            setAdId(adId);
            setZoneId(zoneId);
            setCompleted(completed);
            setRewarded(rewarded);
        }

        /* to create json string */
        public String toJson() {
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
