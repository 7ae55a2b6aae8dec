/*
 * Holds a userId, bankId and tokenNumber that Gson writes inside a single MOBILE_APPLICATION
 * object. The nested class is filled only through its three-argument constructor or its setters,
 * and is then wrapped by the outer class for serialization.
 */
package com.app.adharmoney.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ifsc_req {


    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public ifsc_req(MOBILEAPPLICATION mOBILEAPPLICATION) {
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
         * Sent as the string given, under the JSON key bankId.
         */
        @SerializedName("bankId")
        @Expose
        private String bankId;
        @SerializedName("tokenNumber")
        @Expose
        private String tokenNumber;

        /**
         * Takes the three values in the order userId, bankId, tokenNumber; since all are Strings,
         * swapping two arguments still compiles but sends each value under the wrong key.
         */
        public MOBILEAPPLICATION(String userId, String bankId, String tokenNumber) {
            this.userId = userId;
            this.bankId = bankId;
            this.tokenNumber = tokenNumber;
        }

        public String getBankId() {
            return bankId;
        }

        public void setBankId(String bankId) {
            this.bankId = bankId;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }


        public String getTokenNumber() {
            return tokenNumber;
        }

        public void setTokenNumber(String tokenNumber) {
            this.tokenNumber = tokenNumber;
        }

    }
}
