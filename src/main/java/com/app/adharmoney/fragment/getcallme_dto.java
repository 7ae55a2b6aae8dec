/*
 * Gson-mapped holder that nests a user id, an index and a token number under one
 * "MOBILE_APPLICATION" key, giving JSON of the shape
 * {"MOBILE_APPLICATION":{"userId":…,"index":…,"tokenNumber":…}}.
 */
package com.app.adharmoney.fragment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class getcallme_dto {

    @SerializedName("MOBILE_APPLICATION")
    @Expose

    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return mOBILEAPPLICATION;
    }

    public void setMOBILEAPPLICATION(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    public getcallme_dto(MOBILEAPPLICATION moBILEAPPLICATION){
        this.mOBILEAPPLICATION=moBILEAPPLICATION;

    }

    public static class MOBILEAPPLICATION {

        @SerializedName("userId")
        @Expose
        private String userId;
        @SerializedName("index")
        @Expose
        private String index;
        @SerializedName("tokenNumber")
        @Expose
        private String tokenNumber;

        /**
         * All three values are strings, so Gson writes them as JSON strings even when they hold
         * only digits.
         */
        public MOBILEAPPLICATION(String userId, String index, String tokenNumber) {
            super();
            this.userId = userId;
            this.index = index;
            this.tokenNumber = tokenNumber;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getIndex() {
            return index;
        }

        public void setIndex(String index) {
            this.index = index;
        }

        public String getTokenNumber() {
            return tokenNumber;
        }

        public void setTokenNumber(String tokenNumber) {
            this.tokenNumber = tokenNumber;
        }

    }
}
