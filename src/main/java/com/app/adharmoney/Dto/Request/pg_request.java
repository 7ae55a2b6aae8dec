/*
 * Holds a userId, amount, upiId and tokenNumber that Gson writes inside a single
 * MOBILE_APPLICATION object. A caller passes all four values to the nested constructor, or creates
 * it empty and uses setters, then wraps it in the outer class. The amount stays text, so "250" is
 * sent as the JSON string "250" rather than the number 250.
 */
package com.app.adharmoney.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class pg_request {


    /**
     * The only outer field, so the serialized body has exactly one top-level key.
     */
    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public pg_request(MOBILEAPPLICATION mOBILEAPPLICATION) {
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
        @SerializedName("amount")
        @Expose
        private String amount;
        /**
         * Sent exactly as passed, under the key upiId; nothing here checks its format.
         */
        @SerializedName("upiId")
        @Expose
        private String upiId;
        @SerializedName("tokenNumber")
        @Expose
        private String tokenNumber;


        /**
         * Leaves all four fields null until setters run; under Gson defaults unset fields are left
         * out of the JSON.
         */
        public MOBILEAPPLICATION() {

        }

        /**
         * Order is userId, amount, upiId, tokenNumber; all are Strings, so putting amount and
         * upiId in each other's place still compiles.
         */
        public MOBILEAPPLICATION(String userId, String amount, String upiId, String tokenNumber) {
            this.userId = userId;
            this.amount = amount;
            this.upiId = upiId;
            this.tokenNumber = tokenNumber;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getUpiId() {
            return upiId;
        }

        public void setUpiId(String upiId) {
            this.upiId = upiId;
        }

        public String getTokenNumber() {
            return tokenNumber;
        }

        public void setTokenNumber(String tokenNumber) {
            this.tokenNumber = tokenNumber;
        }

    }
}
