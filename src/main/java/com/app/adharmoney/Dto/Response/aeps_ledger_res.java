/*
 * Holds the parsed JSON reply for a ledger listing, where each Record is one ledger line. Gson
 * fills the outer object from the "MOBILE_APPLICATION" key, that object carries the reply's status
 * text, and its list holds the Record lines. Every field is private with a getter and no setter,
 * so only Gson's reflection fills them and other code can only read them.
 */
package com.app.adharmoney.Dto.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class aeps_ledger_res {
    /**
     * Stays null when the JSON has no "MOBILE_APPLICATION" key, so callers should check this
     * result before calling getters on it.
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
        /**
         * Gson matches names case-sensitively, so only a key spelled "Message" with a capital M
         * fills this field; a key spelled "message" leaves it null.
         */
        @SerializedName("Message")
        @Expose
        private String message;
        /**
         * Elements keep the order of the JSON array. The list is null if the key is absent, and
         * empty if the array is [].
         */
        @SerializedName("records")
        @Expose
        private List<Record> records;

        public String getResponse() {
            return response;
        }

        public String getMessage() {
            return message;
        }

        public List<Record> getRecords() {
            return records;
        }
    }

    /**
     * Static, so Gson can build each element without an enclosing aeps_ledger_res instance.
     */
    public static class Record {
        @SerializedName("addDate")
        @Expose
        private String addDate;
        @SerializedName("transactionType")
        @Expose
        private String transactionType;
        /**
         * Amounts and balances arrive as text and are kept as text; callers must parse them before
         * doing arithmetic or comparing them.
         */
        @SerializedName("transactionAmount")
        @Expose
        private String transactionAmount;
        @SerializedName("transactionNumber")
        @Expose
        private String transactionNumber;
        @SerializedName("userBalance")
        @Expose
        private String userBalance;
        @SerializedName("responseMessage")
        @Expose
        private String responseMessage;
        @SerializedName("surchargeAmount")
        @Expose
        private String surchargeAmount;
        @SerializedName("commissionAmount")
        @Expose
        private String commissionAmount;
        @SerializedName("transactionStatus")
        @Expose
        private String transactionStatus;

        public String getAddDate() {
            return addDate;
        }

        public String getTransactionType() {
            return transactionType;
        }

        public String getTransactionAmount() {
            return transactionAmount;
        }

        public String getTransactionNumber() {
            return transactionNumber;
        }

        public String getUserBalance() {
            return userBalance;
        }

        public String getResponseMessage() {
            return responseMessage;
        }

        public String getSurchargeAmount() {
            return surchargeAmount;
        }

        public String getCommissionAmount() {
            return commissionAmount;
        }

        public String getTransactionStatus() {
            return transactionStatus;
        }
    }
}
