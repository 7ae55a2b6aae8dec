/*
 * Holds the JSON body for a request tied to one transaction. Gson nests userId, transactionId and
 * tokenNumber under MOBILE_APPLICATION. Callers construct the nested MOBILEAPPLICATION and pass it
 * to the outer constructor, and the setters let any field change before the object is serialized.
 */
package com.app.adharmoney.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class downloadreceipt_dto {



    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public downloadreceipt_dto(MOBILEAPPLICATION mOBILEAPPLICATION) {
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
         * Identifies the single transaction. Because it is a String, any id format passes through
         * unchanged.
         */
        @SerializedName("transactionId")
        @Expose
        private String transactionId;
        @SerializedName("tokenNumber")
        @Expose
        private String tokenNumber;

        /**
         * Takes three String parameters in a fixed order and checks none of them, so a null stays
         * null and its output depends on the Gson settings used to serialize it.
         */
        public MOBILEAPPLICATION(String userId, String transactionId, String tokenNumber) {
            this.userId = userId;
            this.transactionId = transactionId;
            this.tokenNumber = tokenNumber;
        }



        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getTransactionId() {
            return transactionId;
        }

        public void setTransactionId(String transactionId) {
            this.transactionId = transactionId;
        }

        public String getTokenNumber() {
            return tokenNumber;
        }

        public void setTokenNumber(String tokenNumber) {
            this.tokenNumber = tokenNumber;
        }

    }
}
