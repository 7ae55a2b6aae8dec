/*
 * Holds a JSON request that sends userId, index and tokenNumber nested under MOBILE_APPLICATION.
 * The outer class is a one-field wrapper, and the nested class carries the values and exposes them
 * through getters and setters.
 */
package com.app.adharmoney.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class express_list_dto {


    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public express_list_dto(MOBILEAPPLICATION mOBILEAPPLICATION) {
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
         * index is kept as a String, so a numeric position must be converted by the caller. For
         * example, Integer.toString(2) gives "2", which is sent as "index": "2".
         */
        @SerializedName("index")
        @Expose
        private String index;
        @SerializedName("tokenNumber")
        @Expose
        private String tokenNumber;

        public MOBILEAPPLICATION(String userId, String index, String tokenNumber) {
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

        /**
         * The accessors are spelled getindex and setindex, with a lower-case i, and callers must
         * use those exact names.
         */
        public String getindex() {
            return index;
        }

        public void setindex(String index) {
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
