/*
 * Carries a user id, an amount, a UPI id and a token under "MOBILE_APPLICATION", which Gson
 * serializes as {"MOBILE_APPLICATION":{"userId":...,"amount":...,"upiId":...,"tokenNumber":...}}.
 * The inner object has only the four-argument constructor, so every value is supplied at
 * construction. Any value may be replaced later through the setters.
 */
package com.app.adharmoney.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class get_upi_req {
    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public get_upi_req(MOBILEAPPLICATION mOBILEAPPLICATION)
    {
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
         * Amount is a String, so it is written as a JSON string exactly as passed. For example,
         * "150.50" goes out as "150.50", with no rounding or number formatting applied here.
         */
        @SerializedName("amount")
        @Expose
        private String amount;

        @SerializedName("upiId")
        @Expose
        private String upiId;

        @SerializedName("tokenNumber")
        @Expose
        private String tokenNumber;

        /**
         * Argument order is userId, amount, upiId, tokenNumber. All four are Strings, so the
         * compiler cannot catch swapped arguments.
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
            this.amount= amount;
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
