/*
 * Holds a JSON request body whose single MOBILE_APPLICATION property wraps only a userId and a
 * tokenNumber string. It is passed to the outer constructor and then serialized with Gson.
 */
package com.app.adharmoney.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class getmarginrate_dto {
    @Expose
    @SerializedName("MOBILE_APPLICATION")
    private MOBILEAPPLICATION MOBILEAPPLICATION;

    public getmarginrate_dto(MOBILEAPPLICATION MOBILEAPPLICATION) {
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

        @Expose
        @SerializedName("tokenNumber")
        private String tokenNumber;



        /**
         * Empty constructor: both fields stay null until they are set, and Gson's default output
         * leaves them out.
         */
        public MOBILEAPPLICATION(){}

        public MOBILEAPPLICATION(String userId, String tokenNumber){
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
