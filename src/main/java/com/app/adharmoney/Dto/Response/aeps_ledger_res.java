package com.app.adharmoney.Dto.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class aeps_ledger_res {
    public static class Record {
        @SerializedName("addDate")
        @Expose
        private String addDate;
        @SerializedName("transactionType")
        @Expose
        private String transactionType;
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
