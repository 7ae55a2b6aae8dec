/*
 * Maps a history reply: MOBILE_APPLICATION carries the status, message and current balance plus a
 * record list, and each Record describes one transaction with its ids, time, operator details,
 * account, amount, live id and status. Every field is a String, so whoever sorts, sums or formats
 * amounts and times must parse them. Any field a reply omits stays null.
 */
package com.app.adharmoney.Dto.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of TransactionHistory and dmt/DmtTransactionHistory.
 */
public class transaction_historyres_dto {

    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return mOBILEAPPLICATION;
    }

    public static class MOBILEAPPLICATION {

        @SerializedName("response")
        @Expose
        private String response;
        @SerializedName("Message")
        @Expose
        private String message;
        @SerializedName("currentBalance")
        @Expose
        private String currentBalance;
        /**
         * Null when the key is missing and an empty list for an empty array, so callers should
         * handle both.
         */
        @SerializedName("record")
        @Expose
        private List<Record> record;

        public String getResponse() {
            return response;
        }

        public String getMessage() {
            return message;
        }

        public String getCurrentBalance() {
            return currentBalance;
        }

        public List<Record> getRecord() {
            return record;
        }
    }

    public static class Record {

        @SerializedName("transactionId")
        @Expose
        private String transactionId;
        @SerializedName("transactionNumber")
        @Expose
        private String transactionNumber;
        /**
         * Raw text; sorting records by this string gives time order only if the server's format
         * also sorts as text.
         */
        @SerializedName("transactionTime")
        @Expose
        private String transactionTime;
        @SerializedName("serviceId")
        @Expose
        private String serviceId;
        @SerializedName("operatorName")
        @Expose
        private String operatorName;
        @SerializedName("operatorType")
        @Expose
        private String operatorType;
        /**
         * The raw text the server sends, null when absent; code loading an icon from it must
         * handle that.
         */
        @SerializedName("operatorIcon")
        @Expose
        private String operatorIcon;
        @SerializedName("accountNumber")
        @Expose
        private String accountNumber;
        /**
         * Text such as "150.00"; parse it with a decimal type, not int, to keep any fractional
         * part.
         */
        @SerializedName("transactionAmount")
        @Expose
        private String transactionAmount;
        @SerializedName("liveId")
        @Expose
        private String liveId;
        /**
         * Free text from the server; any colouring or filtering by status must match its exact
         * spelling and case.
         */
        @SerializedName("status")
        @Expose
        private String status;

        public String getTransactionId() {
            return transactionId;
        }

        public String getTransactionNumber() {
            return transactionNumber;
        }

        public String getTransactionTime() {
            return transactionTime;
        }

        public String getServiceId() {
            return serviceId;
        }

        public String getOperatorName() {
            return operatorName;
        }

        public String getOperatorType() {
            return operatorType;
        }

        public String getOperatorIcon() {
            return operatorIcon;
        }

        public String getAccountNumber() {
            return accountNumber;
        }

        public String getTransactionAmount() {
            return transactionAmount;
        }

        public String getLiveId() {
            return liveId;
        }

        public String getStatus() {
            return status;
        }
    }
}
