/*
 * Parses a history reply with a status, a message and a balance under MOBILE_APPLICATION. It also
 * holds a list of rows, each giving a transaction number and time, an outlet and mobile number, an
 * amount, a user balance, a remark and an autoCredit value. Gson fills everything from the named
 * keys. Callers only read, since no setters exist. Every value, numeric or not, is held as a
 * string.
 */
package com.app.adharmoney.Dto.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of FundReceiveHistory and dmt/DmtFundReceiveHistory.
 */
public class getfundrcvhistoryres_dto {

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
         * Null when the key is missing and handed out uncopied, so edits to it are shared.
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
     * Amounts need parsing before use. If the text ever carries grouping commas, new
     * BigDecimal("1,000.50") throws NumberFormatException, so any commas must be stripped first.
     */
    public static class Record {

        @SerializedName("transactionNumber")
        @Expose
        private String transactionNumber;
        @SerializedName("transactionTime")
        @Expose
        private String transactionTime;
        @SerializedName("outletName")
        @Expose
        private String outletName;
        @SerializedName("mobileNumber")
        @Expose
        private String mobileNumber;
        @SerializedName("transactionAmount")
        @Expose
        private String transactionAmount;
        /**
         * userBalance belongs to the row and is separate from the top-level currentBalance.
         * Nothing here ties the two together, so they can differ.
         */
        @SerializedName("userBalance")
        @Expose
        private String userBalance;
        @SerializedName("remark")
        @Expose
        private String remark;
        /**
         * autoCredit is read only as text. This class gives it no meaning and checks it against no
         * allowed values.
         */
        @SerializedName("autoCredit")
        @Expose
        private String autoCredit;

        public String getTransactionNumber() {
            return transactionNumber;
        }

        public String getTransactionTime() {
            return transactionTime;
        }

        public String getOutletName() {
            return outletName;
        }

        public String getMobileNumber() {
            return mobileNumber;
        }

        public String getTransactionAmount() {
            return transactionAmount;
        }

        public String getUserBalance() {
            return userBalance;
        }

        public String getRemark() {
            return remark;
        }

        public String getAutoCredit() {
            return autoCredit;
        }
    }
}
