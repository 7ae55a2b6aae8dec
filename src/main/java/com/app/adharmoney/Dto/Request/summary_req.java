/*
 * Produces the same JSON shape as summary_pre_req. That shape is a "MOBILE_APPLICATION" object
 * with userId, date and tokenNumber strings, built through the nested constructor and then wrapped
 * by the outer one.
 */
package com.app.adharmoney.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class summary_req {


    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    /**
     * Wraps the nested object. If null is passed, the serialized body lacks the
     * "MOBILE_APPLICATION" key under Gson defaults.
     */
    public summary_req(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    public MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return mOBILEAPPLICATION;
    }

    public void setMOBILEAPPLICATION(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }




    public static class MOBILEAPPLICATION {

        /**
         * All three values are Strings stored without validation. Passing the date and token in
         * swapped positions would compile and send each under the other's key.
         */
        public MOBILEAPPLICATION(String userId, String date, String tokenNumber) {
            this.userId = userId;
            this.date = date;
            this.tokenNumber = tokenNumber;
        }

        @SerializedName("userId")
        @Expose
        private String userId;

        /**
         * The date is sent as free text. Any formatting or range rule has to be applied by the
         * caller before construction.
         */
        @SerializedName("date")
        @Expose
        private String date;
        @SerializedName("tokenNumber")
        @Expose
        private String tokenNumber;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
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
