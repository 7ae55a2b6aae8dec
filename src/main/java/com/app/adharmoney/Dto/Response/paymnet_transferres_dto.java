/*
 * Holds a money-transfer reply as Gson fills it: the top-level JSON object has one key,
 * MOBILE_APPLICATION, whose body maps to the nested class with a status, a message and the
 * transfer's figures. Every value is kept as the String the server sent, so callers parse amounts
 * themselves. Outside code can only read the fields through the getters.
 */
package com.app.adharmoney.Dto.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Reply of dmt/PaymentTransfer and dmt/expressPaymentTransfer. It is passed to
 * Thankyou_moneyTransfer as the Intent extra "details", hence Serializable.
 */
public class paymnet_transferres_dto implements Serializable {

    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return mOBILEAPPLICATION;
    }

    /**
     * Must itself implement Serializable: serializing the outer object writes this field too, and
     * a non-serializable type here would throw NotSerializableException when the extra is written.
     */
    public static class MOBILEAPPLICATION implements Serializable {

        @SerializedName("response")
        @Expose
        private String response;
        /**
         * The key is "Message" with a capital M; Gson matches names exactly, so a reply using
         * "message" would leave this null.
         */
        @SerializedName("Message")
        @Expose
        private String message;
        @SerializedName("currentBalance")
        @Expose
        private String currentBalance;
        @SerializedName("transactionNumber")
        @Expose
        private String transactionNumber;
        @SerializedName("transactionStatus")
        @Expose
        private String transactionStatus;
        @SerializedName("liveId")
        @Expose
        private String liveId;
        @SerializedName("mode")
        @Expose
        private String mode;
        @SerializedName("transactionAmount")
        @Expose
        private String transactionAmount;
        @SerializedName("transactionCharge")
        @Expose
        private String transactionCharge;
        @SerializedName("totalAmount")
        @Expose
        private String totalAmount;
        @SerializedName("time")
        @Expose
        private String time;

        public String getResponse() {
            return response;
        }

        public String getMessage() {
            return message;
        }

        public String getCurrentBalance() {
            return currentBalance;
        }

        public String getTransactionNumber() {
            return transactionNumber;
        }

        public String getTransactionStatus() {
            return transactionStatus;
        }

        public String getLiveId() {
            return liveId;
        }

        public String getMode() {
            return mode;
        }

        public String getTransactionAmount() {
            return transactionAmount;
        }

        public String getTransactionCharge() {
            return transactionCharge;
        }

        public String getTotalAmount() {
            return totalAmount;
        }

        public String getTime() {
            return time;
        }
    }
}
