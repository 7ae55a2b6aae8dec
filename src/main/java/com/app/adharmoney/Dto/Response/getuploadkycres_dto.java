/*
 * Maps the JSON reply to a KYC document upload onto Java objects through Gson. The
 * "MOBILE_APPLICATION" payload carries the result text, a message, a balance, a document id and a
 * url, and callers reach each one through the outer getter.
 */
package com.app.adharmoney.Dto.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class getuploadkycres_dto {

    /**
     * The annotation ties this field to the "MOBILE_APPLICATION" key. When that key is absent,
     * getMOBILEAPPLICATION returns null, so check it before reading any nested value.
     */
    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return mOBILEAPPLICATION;
    }

    public void setMOBILEAPPLICATION(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    public class MOBILEAPPLICATION {

        @SerializedName("response")
        @Expose
        private String response;
        @SerializedName("Message")
        @Expose
        private String message;
        /**
         * This is a boxed Float, so null means the key was missing. Values near 1.2 million are
         * stored in steps of 0.125.
         */
        @SerializedName("currentBalance")
        @Expose
        private Float currentBalance;
        /**
         * Gson reads this field from the exact key "kycDockId". If the annotation value and the
         * server key differ even in spelling or case, the field stays null.
         */
        @SerializedName("kycDockId")
        @Expose
        private String kycDockId;
        @SerializedName("url")
        @Expose
        private String url;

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

        public String getKycDockId() {
            return kycDockId;
        }

        public void setKycDockId(String kycDockId) {
            this.kycDockId = kycDockId;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public Float getCurrentBalance() {
            return currentBalance;
        }

        public void setCurrentBalance(Float currentBalance) {
            this.currentBalance = currentBalance;
        }

    }

}
