/*
 * Holds a userId, checkPaid and tokenNumber that Gson writes nested under the single top-level key
 * MOBILE_APPLICATION. The nested object is created with its three-argument constructor, the only
 * one it has, so every field is set at construction and may then be changed with setters before
 * the outer wrapper is serialized.
 */
package com.app.adharmoney.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class payForId_dto {

    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public payForId_dto(MOBILEAPPLICATION mOBILEAPPLICATION) {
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
         * Sent as the exact String passed in, under the key checkPaid; nothing here restricts what
         * values it may hold.
         */
        @SerializedName("checkPaid")
        @Expose
        private String checkPaid;

        @SerializedName("tokenNumber")
        @Expose
        private String tokenNumber;

        /**
         * Order is userId, checkPaid, tokenNumber; all three are Strings, so the compiler will not
         * flag arguments given in the wrong order.
         */
        public MOBILEAPPLICATION(String userId, String checkPaid, String tokenNumber) {
            this.userId = userId;
            this.checkPaid = checkPaid;
            this.tokenNumber = tokenNumber;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }


        public String getCheckPaid() {
            return checkPaid;
        }

        public void setCheckPaid(String checkPaid) {
            this.checkPaid = checkPaid;
        }

        public String getTokenNumber() {
            return tokenNumber;
        }

        public void setTokenNumber(String tokenNumber) {
            this.tokenNumber = tokenNumber;
        }

    }
}
