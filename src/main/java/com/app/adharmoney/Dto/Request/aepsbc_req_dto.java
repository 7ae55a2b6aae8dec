/*
 * Wraps a userId and tokenNumber pair so that Gson emits {"MOBILE_APPLICATION": {"userId": ...,
 * "tokenNumber": ...}}. The inner object is either built with both values at once or created empty
 * and filled through its setters before it is wrapped.
 */
package com.app.adharmoney.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class aepsbc_req_dto {

    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private aepsbc_req_dto.MOBILEAPPLICATION mOBILEAPPLICATION;

    public aepsbc_req_dto(aepsbc_req_dto.MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    public aepsbc_req_dto.MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return mOBILEAPPLICATION;
    }

    public void setMOBILEAPPLICATION(aepsbc_req_dto.MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    public  static class MOBILEAPPLICATION {
        public MOBILEAPPLICATION(String userId, String tokenNumber) {
            this.userId = userId;
            this.tokenNumber = tokenNumber;
        }

        /**
         * Leaves both fields null. Under Gson's default settings null fields are omitted, so an
         * inner object that is never filled serializes as {}.
         */
        public MOBILEAPPLICATION() {
        }

        @SerializedName("userId")
        @Expose
        private String userId;

        @SerializedName("tokenNumber")
        @Expose
        private String tokenNumber;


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
