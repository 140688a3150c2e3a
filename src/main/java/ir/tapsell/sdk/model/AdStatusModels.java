/*
 * Holds three plain value types for reporting an ad's status in a zone: a served ad id, an error
 * message, or a completion result with completed and rewarded flags. Each @SerializedName pins the
 * JSON key to the current field name, so renaming a Java field leaves the Gson output unchanged.
 * Every constructor assigns through the setters, so any check added to a setter also runs at
 * construction.
 */
package ir.tapsell.sdk.model;

import com.google.gson.annotations.SerializedName;

public class AdStatusModels {

    public static class AdIdStatus {
        @SerializedName("adId")
        private String adId;
        @SerializedName("zoneId")
        private String zoneId;


        /**
         * Parameters come zone first, then ad, which is the reverse of the field order, so callers
         * must not swap the two strings.
         */
        public AdIdStatus(String zoneId, String adId) {
            setAdId(adId);
            setZoneId(zoneId);
        }


        public String getAdId() {
            return adId;
        }

        public void setAdId(String adId) {
            this.adId = adId;
        }

        public String getZoneId() {
            return zoneId;
        }

        public void setZoneId(String zoneId) {
            this.zoneId = zoneId;
        }
    }

    public static class ErrorStatus {
        @SerializedName("zoneId")
        private String zoneId;
        @SerializedName("error")
        private String error;


        /**
         * The error text is stored as given, with no check, so a null or empty message is
         * serialized as it stands.
         */
        public ErrorStatus(String zoneId, String error) {
            setError(error);
            setZoneId(zoneId);
        }


        public String getError() {
            return error;
        }

        public void setError(String error) {
            this.error = error;
        }

        public String getZoneId() {
            return zoneId;
        }

        public void setZoneId(String zoneId) {
            this.zoneId = zoneId;
        }
    }

    public static class AdStatusCompletion {
        @SerializedName("rewarded")
        private boolean rewarded;

        @SerializedName("adId")
        private String adId;
        @SerializedName("zoneId")
        private String zoneId;
        @SerializedName("completed")
        private boolean completed;


        /**
         * The two flags are set independently, so an instance may be rewarded while not completed,
         * for example (zone, ad, false, true).
         */
        public AdStatusCompletion(String zoneId, String adId, boolean completed, boolean rewarded) {
            setAdId(adId);
            setZoneId(zoneId);
            setCompleted(completed);
            setRewarded(rewarded);
        }


        public String getZoneId() {
            return zoneId;
        }

        public void setZoneId(String zoneId) {
            this.zoneId = zoneId;
        }

        public void setCompleted(boolean isCompleted) {
            this.completed = isCompleted;
        }

        public boolean isCompleted() {
            return completed;
        }

        public String getAdId() {
            return adId;
        }

        public void setAdId(String adId) {
            this.adId = adId;
        }

        public void setRewarded(boolean isRewarded) {
            this.rewarded = isRewarded;
        }

        public boolean isRewarded() {
            return rewarded;
        }


    }

}
