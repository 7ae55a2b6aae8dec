/*
 * Holds a JSON request body whose single property, MOBILE_APPLICATION, wraps userId, index and
 * tokenNumber strings. The nested object is handed to the outer constructor, and the pair is
 * serialized with Gson.
 */
package com.app.adharmoney.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class getfundrcvhistory_dto {
    @Expose
    @SerializedName("MOBILE_APPLICATION")
    private MOBILEAPPLICATION MOBILEAPPLICATION;

    public getfundrcvhistory_dto(MOBILEAPPLICATION MOBILEAPPLICATION) {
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
         * A String rather than a number, so the caller converts it to text first. Gson writes it
         * as a quoted JSON string.
         */
        @Expose
        @SerializedName("index")
        private String index;

        @Expose
        @SerializedName("tokenNumber")
        private String tokenNumber;



        /**
         * Empty constructor: the fields stay null until set, and Gson's default settings leave
         * them out of the output.
         */
        public MOBILEAPPLICATION(){}

        /**
         * The arguments are positional Strings in the order userId, index, tokenNumber. Passing
         * index and userId the other way round still compiles.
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
