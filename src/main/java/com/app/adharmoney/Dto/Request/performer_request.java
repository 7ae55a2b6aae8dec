/*
 * Holds a userId, walletType, date and tokenNumber that Gson writes nested under the single key
 * MOBILE_APPLICATION. The nested object is either built with all four values or built empty and
 * filled through setters, and is then wrapped by the outer class before serialization.
 */
package com.app.adharmoney.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class performer_request {


    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public performer_request(MOBILEAPPLICATION mOBILEAPPLICATION) {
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
         * Sent as the String given; nothing here limits which wallet type values are allowed.
         */
        @SerializedName("walletType")
        @Expose
        private String walletType;
        /**
         * The date is plain text and is sent exactly as passed, with no parsing or formatting, so
         * the caller decides its format.
         */
        @SerializedName("date")
        @Expose
        private String date;
        @SerializedName("tokenNumber")
        @Expose
        private String tokenNumber;


        /**
         * Starts with every field null; under Gson defaults any that are still null are omitted
         * from the JSON.
         */
        public MOBILEAPPLICATION() {

        }

        /**
         * Order is userId, walletType, date, tokenNumber; four String parameters mean a swapped
         * argument compiles and lands under the wrong key.
         */
        public MOBILEAPPLICATION(String userId, String walletType, String date, String tokenNumber) {
            this.userId = userId;
            this.walletType = walletType;
            this.date = date;
            this.tokenNumber = tokenNumber;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }


        /**
         * Gson reads and writes the field directly, so these lowercase accessor names have no
         * effect on the key walletType.
         */
        public String getwalletType() {
            return walletType;
        }

        public void setwalletType(String walletType) {
            this.walletType = walletType;
        }


        public String getdate() {
            return date;
        }

        public void setdate(String date) {
            this.date = date;
        }

        public String getTokenNumber() {
            return tokenNumber;
        }

        public void setTokenNumber(String tokenNumber) {
            this.tokenNumber = tokenNumber;
        }

    }
}
