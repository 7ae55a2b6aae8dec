/*
 * Maps the JSON reply to a KYC status query onto Java objects through Gson. Besides response and
 * message, the "MOBILE_APPLICATION" payload holds a "kyc_details" object. Gson parses that object
 * into KycDetails, which has one status and one message for each of five checks: PAN, Aadhaar,
 * shop, bank and video. Callers go from the outer getter to getKycDetails to the per-check
 * getters, and any step can return null when the JSON leaves out that key.
 */
package com.app.adharmoney.Dto.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class kyc_status_res {
    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return mOBILEAPPLICATION;
    }

    public void setMOBILEAPPLICATION(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    /**
     * Each check has a status typed as String and a message typed as Object, so this class does
     * not fix the JSON shape of the messages.
     */
    public class KycDetails {

        @SerializedName("pan_status")
        @Expose
        private String panStatus;
        /**
         * Because the field is declared as Object, Gson picks the Java type from the JSON value. A
         * JSON null stays null, "text" becomes a String, 3 becomes the Double 3.0, and a nested
         * object becomes a Map. The same holds for the other four message fields.
         */
        @SerializedName("pan_message")
        @Expose
        private Object panMessage;
        @SerializedName("aadhaar_status")
        @Expose
        private String aadhaarStatus;
        @SerializedName("aadhaar_message")
        @Expose
        private Object aadhaarMessage;
        @SerializedName("shop_status")
        @Expose
        private String shopStatus;
        @SerializedName("shop_message")
        @Expose
        private Object shopMessage;
        @SerializedName("bank_status")
        @Expose
        private String bankStatus;
        @SerializedName("bank_message")
        @Expose
        private Object bankMessage;
        @SerializedName("video_status")
        @Expose
        private String videoStatus;
        @SerializedName("video_message")
        @Expose
        private Object videoMessage;

        public String getPanStatus() {
            return panStatus;
        }

        public void setPanStatus(String panStatus) {
            this.panStatus = panStatus;
        }

        /**
         * Returns whatever Gson built for "pan_message". Use instanceof or toString before
         * treating it as text, since a cast to String fails when the value was a number or an
         * object.
         */
        public Object getPanMessage() {
            return panMessage;
        }

        public void setPanMessage(Object panMessage) {
            this.panMessage = panMessage;
        }

        public String getAadhaarStatus() {
            return aadhaarStatus;
        }

        public void setAadhaarStatus(String aadhaarStatus) {
            this.aadhaarStatus = aadhaarStatus;
        }

        public Object getAadhaarMessage() {
            return aadhaarMessage;
        }

        public void setAadhaarMessage(Object aadhaarMessage) {
            this.aadhaarMessage = aadhaarMessage;
        }

        public String getShopStatus() {
            return shopStatus;
        }

        public void setShopStatus(String shopStatus) {
            this.shopStatus = shopStatus;
        }

        public Object getShopMessage() {
            return shopMessage;
        }

        public void setShopMessage(Object shopMessage) {
            this.shopMessage = shopMessage;
        }

        public String getBankStatus() {
            return bankStatus;
        }

        public void setBankStatus(String bankStatus) {
            this.bankStatus = bankStatus;
        }

        public Object getBankMessage() {
            return bankMessage;
        }

        public void setBankMessage(Object bankMessage) {
            this.bankMessage = bankMessage;
        }

        public String getVideoStatus() {
            return videoStatus;
        }

        public void setVideoStatus(String videoStatus) {
            this.videoStatus = videoStatus;
        }

        public Object getVideoMessage() {
            return videoMessage;
        }

        public void setVideoMessage(Object videoMessage) {
            this.videoMessage = videoMessage;
        }

    }

    /**
     * Holds the top-level reply fields. The per-check detail sits one level deeper, in kycDetails.
     */
    public class MOBILEAPPLICATION {

        @SerializedName("response")
        @Expose
        private String response;
        @SerializedName("Message")
        @Expose
        private String message;
        /**
         * Parsed from the "kyc_details" object. It stays null when the reply has no such key, so
         * check it before calling getPanStatus or the other per-check getters.
         */
        @SerializedName("kyc_details")
        @Expose
        private KycDetails kycDetails;

        public String getResponse() {
            return response;
        }

        public void setResponse(String response) {
            this.response = response;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public KycDetails getKycDetails() {
            return kycDetails;
        }

        public void setKycDetails(KycDetails kycDetails) {
            this.kycDetails = kycDetails;
        }

    }
}
