/*
 * Holds the JSON body for a request that carries only userId and tokenNumber under the
 * MOBILE_APPLICATION key. The caller builds the nested MOBILEAPPLICATION, either through its
 * two-argument constructor or empty and then through setters, and wraps it with the outer
 * constructor.
 */
package com.app.adharmoney.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class get_InstantBcStatus_req {

    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public get_InstantBcStatus_req(MOBILEAPPLICATION mOBILEAPPLICATION) {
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

        @SerializedName("tokenNumber")
        @Expose
        private String tokenNumber;

        /**
         * Creates an object with both fields null. Set userId and tokenNumber before serializing,
         * because default Gson settings drop null fields from the output.
         */
        public MOBILEAPPLICATION() {
        }

        public MOBILEAPPLICATION(String userId, String tokenNumber) {
            this.userId = userId;
            this.tokenNumber = tokenNumber;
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
