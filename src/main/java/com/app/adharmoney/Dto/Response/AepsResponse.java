/*
 * Maps a transaction reply in three levels. MOBILE_APPLICATION holds the status fields and a data
 * object. Data holds the amounts, the bank reference and the time. miniStatementList holds one
 * DataList per statement line. Every value stays a String as received, so callers parse amounts
 * and dates themselves. Gson fills the private fields directly, and any key missing from the JSON
 * leaves its field null, so each getter can return null.
 */
package com.app.adharmoney.Dto.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AepsResponse {
    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public MOBILEAPPLICATION getMobileApplication() {
        return mOBILEAPPLICATION;
    }

    public class MOBILEAPPLICATION {
        @SerializedName("response")
        @Expose
        private String response;
        /**
         * Matched against the capitalised key Message; Gson compares names case-sensitively.
         */
        @SerializedName("Message")
        @Expose
        private String message;
        @SerializedName("responseCode")
        @Expose
        private String responseCode;
        @SerializedName("status")
        @Expose
        private String status;
        @SerializedName("transactionId")
        @Expose
        private String transactionId;
        /**
         * data is null when the reply has no data object, so reading amounts through getData
         * without a check would throw a NullPointerException.
         */
        @SerializedName("data")
        @Expose
        private Data data;

        public String getResponse() {
            return response;
        }

        public String getMessage() {
            return message;
        }

        public String getResponseCode() {
            return responseCode;
        }

        public String getStatus() {
            return status;
        }

        public String getTransactionId() {
            return transactionId;
        }

        public Data getData() {
            return data;
        }
    }

    public class Data {
        @SerializedName("transactionType")
        @Expose
        private String transactionType;
        @SerializedName("transactionAmount")
        @Expose
        private String transactionAmount;
        @SerializedName("balanceAmount")
        @Expose
        private String balanceAmount;
        /**
         * bankRRN is kept as text, so a reference made only of digits keeps any leading zeros.
         */
        @SerializedName("bankRRN")
        @Expose
        private String bankRRN;
        @SerializedName("dateTime")
        @Expose
        private String dateTime;
        /**
         * The list is handed out exactly as Gson built it, so a caller's changes alter this
         * object. It is null when the key is absent and empty for an empty JSON array.
         */
        @SerializedName("miniStatementList")
        @Expose
        private List<DataList> miniStatementList;

        public String getTransactionType() {
            return transactionType;
        }

        public String getTransactionAmount() {
            return transactionAmount;
        }

        public String getBalanceAmount() {
            return balanceAmount;
        }

        public String getBankRRN() {
            return bankRRN;
        }

        public String getDateTime() {
            return dateTime;
        }

        public List<DataList> getMiniStatementList() {
            return miniStatementList;
        }
    }

    /**
     * Each DataList is one statement entry; date, txnType, amount and narration stay raw text, so
     * sorting or summing them needs parsing first.
     */
    public static class DataList {
        @SerializedName("date")
        @Expose
        private String date;
        @SerializedName("txnType")
        @Expose
        private String txnType;
        @SerializedName("amount")
        @Expose
        private String amount;
        @SerializedName("narration")
        @Expose
        private String narration;

        public String getDate() {
            return date;
        }

        public String getTxnType() {
            return txnType;
        }

        public String getAmount() {
            return amount;
        }

        public String getNarration() {
            return narration;
        }
    }
}
