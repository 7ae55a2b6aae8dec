/*
 * Models a Gson request body that nests userId, amount, tokenNumber and wallet under a
 * MOBILE_APPLICATION key. Both classes have no-argument constructors as well as full ones, so an
 * instance can be created empty and filled through setters before it is serialized.
 */
package com.app.adharmoney.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class wallet_transfer_Request {

    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MOBILEAPPLICATION MOBILEAPPLICATION;

    /**
     * Leaves MOBILEAPPLICATION null until setMOBILEAPPLICATION is called; with Gson's default
     * settings a null wrapper is left out, so serializing too early gives {}.
     */
    public wallet_transfer_Request() {
    }

    public wallet_transfer_Request(MOBILEAPPLICATION mOBILEAPPLICATION) {
        // The parameter differs from the field only by its lowercase m, so this plain assignment
        // sets the field.
        MOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    public MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return MOBILEAPPLICATION;
    }

    public void setMOBILEAPPLICATION(MOBILEAPPLICATION MOBILEAPPLICATION) {
        this.MOBILEAPPLICATION = MOBILEAPPLICATION;
    }

    public static class MOBILEAPPLICATION {

        @SerializedName("userId")
        @Expose
        private String userId;
        @SerializedName("amount")
        @Expose
        private String amount;
        @SerializedName("tokenNumber")
        @Expose
        private String tokenNumber;
        @SerializedName("wallet")
        @Expose
        private String wallet;

        public MOBILEAPPLICATION(String userId, String amount, String tokenNumber, String wallet) {
            this.userId = userId;
            this.amount = amount;
            this.tokenNumber = tokenNumber;
            this.wallet = wallet;
        }

        /**
         * All four Strings start null here; any not set before serialization are omitted from the
         * JSON under Gson's default null handling.
         */
        public MOBILEAPPLICATION() {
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

        public String getTokenNumber() {
            return tokenNumber;
        }

        public void setTokenNumber(String tokenNumber) {
            this.tokenNumber = tokenNumber;
        }

        public String getWallet() {
            return wallet;
        }

        public void setWallet(String wallet) {
            this.wallet = wallet;
        }

    }

}
