/*
 * Holds a userId, childId and tokenNumber that Gson writes nested under the single top-level key
 * MOBILE_APPLICATION. The nested object can be built in one step with its three-argument
 * constructor, or empty and then filled with setters, and is then passed to the outer class's
 * constructor.
 */
package com.app.adharmoney.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class getuserpassword_dto {


    /**
     * This is the only field of the outer class, so the JSON object has just the
     * MOBILE_APPLICATION key; if it is null, Gson's defaults write an empty object.
     */
    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MOBILEAPPLICATION mOBILEAPPLICATION;


    public getuserpassword_dto(MOBILEAPPLICATION mOBILEAPPLICATION) {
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
         * Sent beside userId under its own key; both are plain strings passed through unchanged.
         */
        @SerializedName("childId")
        @Expose
        private String childId;

        @SerializedName("tokenNumber")
        @Expose
        private String tokenNumber;


        /**
         * Leaves all three fields null until setters run; unset values are left out of the JSON
         * under Gson's default settings.
         */
        public MOBILEAPPLICATION(){

        }
        public MOBILEAPPLICATION(String userId, String childId, String tokenNumber) {
            this.userId = userId;
            this.childId = childId;
            this.tokenNumber = tokenNumber;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getChildId() {
            return childId;
        }

        public void setChildId(String childId) {
            this.childId = childId;
        }

        public String getTokenNumber() {
            return tokenNumber;
        }

        public void setTokenNumber(String tokenNumber) {
            this.tokenNumber = tokenNumber;
        }

    }
}
