/*
 * Holds the parsed JSON reply for a transaction listing. The "MOBILE_APPLICATION" object carries
 * the status text, a currentBalance string and a list of Record entries, one per transaction. All
 * values are Strings exactly as the server sent them, and any key missing from the JSON leaves its
 * field null. There are getters and no setters, so instances are filled only by Gson and are
 * read-only to other code.
 */
package com.app.adharmoney.Dto.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class aeps_transaction_res {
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
         * A balance for the whole reply, kept apart from each Record's own accountBalance.
         */
        @SerializedName("currentBalance")
        @Expose
        private String currentBalance;
        /**
         * Null when the key is absent, and empty for an empty array; a null check alone does not
         * show whether any transactions came back.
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

        public String getCurrentBalance() {
            return currentBalance;
        }

        public List<Record> getRecords() {
            return records;
        }
    }

    /**
     * Static nested class, so each element is created without a reference to an outer instance.
     */
    public static class Record {
        /**
         * transactionNumber and transactionId are filled from two separate JSON keys; neither one
         * is derived from the other.
         */
        @SerializedName("transactionNumber")
        @Expose
        private String transactionNumber;
        @SerializedName("transactionId")
        @Expose
        private String transactionId;
        @SerializedName("addDate")
        @Expose
        private String addDate;
        @SerializedName("operatorName")
        @Expose
        private String operatorName;
        @SerializedName("operatorType")
        @Expose
        private String operatorType;
        @SerializedName("accountNumber")
        @Expose
        private String accountNumber;
        @SerializedName("accountBalance")
        @Expose
        private String accountBalance;
        @SerializedName("transactionAmount")
        @Expose
        private String transactionAmount;
        @SerializedName("transactionStatus")
        @Expose
        private String transactionStatus;
        @SerializedName("endCustMobile")
        @Expose
        private String endCustMobile;
        /**
         * Kept as a String, so every digit is held exactly as sent; a 12-digit value such as
         * 123456789012 would overflow an int, whose maximum is 2147483647.
         */
        @SerializedName("aadhaarNumber")
        @Expose
        private String aadhaarNumber;
        @SerializedName("bankName")
        @Expose
        private String bankName;
        /**
         * Copied unchanged from the JSON "rrn" key.
         */
        @SerializedName("rrn")
        @Expose
        private String rrn;

        public String getTransactionNumber() {
            return transactionNumber;
        }

        public String getTransactionId() {
            return transactionId;
        }

        public String getAddDate() {
            return addDate;
        }

        public String getOperatorName() {
            return operatorName;
        }

        public String getOperatorType() {
            return operatorType;
        }

        public String getAccountNumber() {
            return accountNumber;
        }

        public String getAccountBalance() {
            return accountBalance;
        }

        public String getTransactionAmount() {
            return transactionAmount;
        }

        public String getTransactionStatus() {
            return transactionStatus;
        }

        public String getEndCustMobile() {
            return endCustMobile;
        }

        public String getAadhaarNumber() {
            return aadhaarNumber;
        }

        public String getBankName() {
            return bankName;
        }

        public String getRrn() {
            return rrn;
        }
    }
}
