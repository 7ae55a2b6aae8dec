/*
 * Holds five string values (user, mobile number, operator, state and token) nested under
 * "MOBILE_APPLICATION" for Gson serialization. Callers either use the five-argument constructor,
 * or use the empty one followed by setters, and then pass the inner object to the outer
 * constructor. Its fields and JSON keys match get_plan_dto's inner class one for one, so both
 * classes produce the same JSON shape.
 */
package com.app.adharmoney.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public  class get_offer_dto {

    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public get_offer_dto(MOBILEAPPLICATION mOBILEAPPLICATION) {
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
        @SerializedName("mobileNumber")
        @Expose
        private String mobileNumber;
        @SerializedName("operatorId")
        @Expose
        private String operatorId;
        @SerializedName("stateId")
        @Expose
        private String stateId;
        @SerializedName("tokenNumber")
        @Expose
        private String tokenNumber;

        /**
         * Argument order is userId, mobileNumber, operatorId, stateId, tokenNumber. All five are
         * Strings, so swapped arguments compile without error and land silently under the wrong
         * JSON keys.
         */
        public MOBILEAPPLICATION(String userId, String mobileNumber, String operatorId, String stateId, String tokenNumber) {
            this.userId = userId;
            this.mobileNumber = mobileNumber;
            this.operatorId = operatorId;
            this.stateId = stateId;
            this.tokenNumber = tokenNumber;
        }

        /**
         * Leaves every field null. Under Gson's default settings, any field not set afterwards is
         * omitted from the JSON rather than written as null.
         */
        public MOBILEAPPLICATION() {
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getMobileNumber() {
            return mobileNumber;
        }

        public void setMobileNumber(String mobileNumber) {
            this.mobileNumber = mobileNumber;
        }

        public String getOperatorId() {
            return operatorId;
        }

        public void setOperatorId(String operatorId) {
            this.operatorId = operatorId;
        }

        public String getStateId() {
            return stateId;
        }

        public void setStateId(String stateId) {
            this.stateId = stateId;
        }

        public String getTokenNumber() {
            return tokenNumber;
        }

        public void setTokenNumber(String tokenNumber) {
            this.tokenNumber = tokenNumber;
        }
    }

}
