/*
 * Holds the parsed JSON reply whose single top-level key, MOBILE_APPLICATION, wraps a response
 * code, a message and balance and transaction details. Gson fills the private fields by reflection
 * through the SerializedName keys. There are no setters, so callers only read values through the
 * getters after parsing.
 */
package com.app.adharmoney.Dto.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class get_dthconn_res_dto {
    /**
     * Stays null when the reply has no MOBILE_APPLICATION key, so check getMOBILEAPPLICATION() for
     * null before calling its getters.
     */
    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return mOBILEAPPLICATION;
    }

    public class MOBILEAPPLICATION {
        @SerializedName("response")
        @Expose
        private String response;
        @SerializedName("Message")
        @Expose
        private String message;
        /**
         * Balances and amounts arrive as Strings exactly as sent, so any arithmetic or comparison
         * needs parsing by the caller first.
         */
        @SerializedName("currentBalance")
        @Expose
        private String currentBalance;
        @SerializedName("transactionAmount")
        @Expose
        private String transactionAmount;
        @SerializedName("rechargeStatus")
        @Expose
        private String rechargeStatus;
        @SerializedName("transactionNumber")
        @Expose
        private String transactionNumber;
        @SerializedName("accountNumber")
        @Expose
        private String accountNumber;
        /**
         * The JSON key is crDrAmount while the field and its getter carry the spelling
         * crDrAmountt; the annotation, not the field name, decides which key is read.
         */
        @SerializedName("crDrAmount")
        @Expose
        private String crDrAmountt;

        public String getResponse() {
            return response;
        }

        public String getMessage() {
            return message;
        }

        public String getCurrentBalance() {
            return currentBalance;
        }

        public String getTransactionAmount() {
            return transactionAmount;
        }

        public String getRechargeStatus() {
            return rechargeStatus;
        }

        public String getTransactionNumber() {
            return transactionNumber;
        }

        public String getAccountNumber() {
            return accountNumber;
        }

        public String getCrDrAmountt() {
            return crDrAmountt;
        }
    }
}
