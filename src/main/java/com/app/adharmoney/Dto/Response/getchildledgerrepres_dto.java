/*
 * Parses a ledger report. MOBILE_APPLICATION gives a response code, a message, the current balance
 * and a record array. Each element becomes a Record with an outlet name, transaction type and
 * amount, the user balance, a status, a liveId and a transaction time. Every value, the time
 * included, is a String, so sorting by time or summing amounts needs parsing by the caller.
 */
package com.app.adharmoney.Dto.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class getchildledgerrepres_dto {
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
        @SerializedName("currentBalance")
        @Expose
        private String currentBalance;
        /**
         * Left null, not empty, if the reply has no record key, so guard before iterating.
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

    /**
     * Static nested type, so Gson builds each array element without an enclosing report instance.
     */
    public static class Record {
        @SerializedName("outletName")
        @Expose
        private String outletName;
        @SerializedName("transactionType")
        @Expose
        private String transactionType;
        @SerializedName("transactionAmount")
        @Expose
        private String transactionAmount;
        /**
         * Each row carries its own userBalance, kept apart from the top-level currentBalance.
         */
        @SerializedName("userBalance")
        @Expose
        private String userBalance;
        @SerializedName("status")
        @Expose
        private String status;
        @SerializedName("liveId")
        @Expose
        private String liveId;
        /**
         * transactionTime stays in whatever text format the server sends; no date parsing happens
         * here.
         */
        @SerializedName("transactionTime")
        @Expose
        private String transactionTime;

        public String getOutletName() {
            return outletName;
        }

        public String getTransactionType() {
            return transactionType;
        }

        public String getTransactionAmount() {
            return transactionAmount;
        }

        public String getUserBalance() {
            return userBalance;
        }

        public String getStatus() {
            return status;
        }

        public String getLiveId() {
            return liveId;
        }

        public String getTransactionTime() {
            return transactionTime;
        }
    }
}
