/*
 * Holds a JSON request body whose single property, MOBILE_APPLICATION, wraps userId, index and
 * tokenNumber strings. The nested object is given to the outer constructor, and Gson serializes
 * the pair.
 */
package com.app.adharmoney.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class getnotification_dto {
    @Expose
    @SerializedName("MOBILE_APPLICATION")
    private MOBILEAPPLICATION MOBILEAPPLICATION;

    public getnotification_dto(MOBILEAPPLICATION MOBILEAPPLICATION) {
        this.MOBILEAPPLICATION = MOBILEAPPLICATION;
    }

    public MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return MOBILEAPPLICATION;
    }

    public void setMOBILEAPPLICATION(MOBILEAPPLICATION MOBILEAPPLICATION) {
        this.MOBILEAPPLICATION = MOBILEAPPLICATION;
    }

    public static class MOBILEAPPLICATION {

        @Expose
        @SerializedName("userId")
        private String userId;

        /**
         * Typed as String, so a numeric value is converted by the caller before it is set. Gson
         * sends it as quoted text.
         */
        @Expose
        @SerializedName("index")
        private String index;

        @Expose
        @SerializedName("tokenNumber")
        private String tokenNumber;


        /**
         * This is the only constructor, so all three values are supplied together. Gson's default
         * settings omit any that are null.
         */
        public MOBILEAPPLICATION(String userId, String index, String tokenNumber){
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
