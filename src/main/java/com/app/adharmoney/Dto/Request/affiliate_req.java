/*
 * Builds a JSON body carrying userId and tokenNumber under the "MOBILE_APPLICATION" key, for Gson
 * to serialize. The inner object can be created with both values or empty and filled later through
 * its setters. The outer constructor stores the inner reference as given.
 */
package com.app.adharmoney.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class affiliate_req {
    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    /**
     * If a null inner object is passed here, default Gson leaves out the "MOBILE_APPLICATION" key
     * entirely and writes {}.
     */
    public affiliate_req(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    public affiliate_req.MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return mOBILEAPPLICATION;
    }

    public void setMOBILEAPPLICATION(affiliate_req.MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    public static class MOBILEAPPLICATION {
        public MOBILEAPPLICATION(String userId, String tokenNumber) {
            this.userId = userId;
            this.tokenNumber = tokenNumber;
        }

        /**
         * Supports filling the object through setters; any field still null at serialization is
         * omitted under Gson's default settings.
         */
        public MOBILEAPPLICATION() {
        }

        @SerializedName("userId")
        @Expose
        private String userId;

        @SerializedName("tokenNumber")
        @Expose
        private String tokenNumber;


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
