/*
 * Holds the parsed JSON reply of a day-book summary. The "MOBILE_APPLICATION" object carries the
 * status text, a currentBalance and a list of Record rows. Each row has opening, closing and
 * movement amounts, and every value is a String as sent by the server, so any totals must be
 * parsed first. No arithmetic is done here, so nothing checks that the amounts in a row add up.
 */
package com.app.adharmoney.Dto.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class daybook_res {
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
        @SerializedName("Message")
        @Expose
        private String message;
        /**
         * Held once for the whole reply, separately from each row's opening and closing values.
         */
        @SerializedName("currentBalance")
        @Expose
        private String currentBalance;
        /**
         * The key is "record" in the singular, though it holds an array of rows.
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
     * Static nested class; each row is built independently of any daybook_res instance.
     */
    public static class Record {
        @SerializedName("opening")
        @Expose
        private String opening;
        @SerializedName("purchase")
        @Expose
        private String purchase;
        /**
         * "revertd" and "revert" are two different JSON keys filled into two different fields; a
         * server value under one never lands in the other.
         */
        @SerializedName("revertd")
        @Expose
        private String revertd;
        @SerializedName("debit")
        @Expose
        private String debit;
        @SerializedName("commission")
        @Expose
        private String commission;
        @SerializedName("surcharge")
        @Expose
        private String surcharge;
        @SerializedName("transfer")
        @Expose
        private String transfer;
        @SerializedName("revert")
        @Expose
        private String revert;
        /**
         * Stored as text like the others; converting it, for example with new
         * BigDecimal("150.50"), keeps its decimal digits exactly.
         */
        @SerializedName("closing")
        @Expose
        private String closing;

        public String getOpening() {
            return opening;
        }

        public String getPurchase() {
            return purchase;
        }

        public String getRevertd() {
            return revertd;
        }

        public String getDebit() {
            return debit;
        }

        public String getCommission() {
            return commission;
        }

        public String getSurcharge() {
            return surcharge;
        }

        public String getTransfer() {
            return transfer;
        }

        public String getRevert() {
            return revert;
        }

        public String getClosing() {
            return closing;
        }
    }
}
