/*
 * Holds a JSON request body whose single MOBILE_APPLICATION property wraps a userId and a
 * tokenNumber string. The nested object is passed to the outer constructor and then serialized
 * with Gson.
 */
package com.app.adharmoney.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class getprofiledet_dto {

    /**
     * The field shares the name MOBILEAPPLICATION with the nested type. Java reads it as the type
     * in declarations and as this field in expressions.
     */
    @Expose
    @SerializedName("MOBILE_APPLICATION")
    private MOBILEAPPLICATION MOBILEAPPLICATION ;

    public MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return MOBILEAPPLICATION;
    }

    public void setMOBILEAPPLICATION(MOBILEAPPLICATION MOBILEAPPLICATION) {
        this.MOBILEAPPLICATION = MOBILEAPPLICATION;
    }

    public getprofiledet_dto(MOBILEAPPLICATION MOBILEAPPLICATION) {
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
         * This is the only constructor, so both values are given at creation. With Gson's
         * defaults, a null one is left out of the JSON instead of being written as null.
         */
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
