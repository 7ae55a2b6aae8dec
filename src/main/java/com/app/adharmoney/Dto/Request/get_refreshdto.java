/*
 * Pairs a user id and a transaction id with a token, nested under "MOBILE_APPLICATION" for Gson,
 * which yields {"MOBILE_APPLICATION":{"userId":...,"transactionId":...,"tokenNumber":...}}. The
 * inner object is built first, by the three-argument constructor or by the empty one plus setters,
 * and is then wrapped. The outer object stores that same instance, so later edits made through its
 * setters are reflected when it is serialized.
 */
package com.app.adharmoney.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class get_refreshdto {

    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public get_refreshdto(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    public MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return mOBILEAPPLICATION;
    }

    public void setMOBILEAPPLICATION(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    public static class MOBILEAPPLICATION {

        @SerializedName("userId")
        @Expose
        private String userId;
        /**
         * Kept as a String, so the identifier is sent exactly as given, including any letters or
         * leading zeros.
         */
        @SerializedName("transactionId")
        @Expose
        private String transactionId;

        @SerializedName("tokenNumber")
        @Expose
        private String tokenNumber;

        /**
         * Fields start null and, with Gson's default settings, are omitted from the output until
         * they are set.
         */
        public MOBILEAPPLICATION() {
        }

        public MOBILEAPPLICATION(String userId, String transactionId, String tokenNumber) {
            this.userId = userId;
            this.transactionId = transactionId;
            this.tokenNumber = tokenNumber;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getTransactionId() {
            return transactionId;
        }

        public void setTransactionId(String transactionId) {
            this.transactionId = transactionId;
        }
        public String getTokenNumber() {
            return tokenNumber;
        }

        public void setTokenNumber(String tokenNumber) {
            this.tokenNumber = tokenNumber;
        }
    }
}
