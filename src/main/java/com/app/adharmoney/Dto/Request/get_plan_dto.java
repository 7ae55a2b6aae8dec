/*
 * Holds the user, mobile number, operator, state and token strings that Gson nests under
 * "MOBILE_APPLICATION". The same five keys appear in get_offer_dto, so the two classes serialize
 * to identical JSON and differ only in which type a caller builds. The inner MOBILEAPPLICATION is
 * filled first, by constructor or setters, and is then handed to the outer constructor, which
 * stores that same instance.
 */
package com.app.adharmoney.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class get_plan_dto {


    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public get_plan_dto(MOBILEAPPLICATION mOBILEAPPLICATION) {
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
        /**
         * operatorId and stateId are Strings here, so numeric ids go out quoted: for example, 12
         * is written as "12".
         */
        @SerializedName("stateId")
        @Expose
        private String stateId;

        @SerializedName("tokenNumber")
        @Expose
        private String tokenNumber;

        /**
         * Any field left unset stays null and, under Gson's defaults, is omitted from the output.
         */
        public MOBILEAPPLICATION() {
        }

        /**
         * The five Strings are positional. Passing mobileNumber before userId compiles fine but
         * swaps the two JSON values.
         */
        public MOBILEAPPLICATION(String userId, String mobileNumber, String operatorId, String stateId, String tokenNumber) {
            this.userId = userId;
            this.mobileNumber = mobileNumber;
            this.operatorId = operatorId;
            this.stateId = stateId;
            this.tokenNumber = tokenNumber;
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
