/*
 * Gson target for a payment reply with status, message, current balance, transaction number,
 * payment status, requested amount, charge, total and date, all under MOBILE_APPLICATION and all
 * kept as Strings.
 */
package com.app.adharmoney.Dto.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class upires_dto {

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
        @SerializedName("transactionNumber")
        @Expose
        private String transactionNumber;
        /**
         * A second status beside response; the two are separate keys and can differ, so read the
         * one the screen needs.
         */
        @SerializedName("paymentStatus")
        @Expose
        private String paymentStatus;
        /**
         * requestAmount, transactionCharge and totalAmount are separate Strings taken as sent, and
         * nothing here ties the total to the other two; a sum such as 100 plus 5 must be parsed
         * and added by the caller.
         */
        @SerializedName("requestAmount")
        @Expose
        private String requestAmount;
        @SerializedName("transactionCharge")
        @Expose
        private String transactionCharge;
        @SerializedName("totalAmount")
        @Expose
        private String totalAmount;
        /**
         * Unparsed text in whatever format the server uses.
         */
        @SerializedName("date")
        @Expose
        private String date;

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

        public String getPaymentStatus() {
            return paymentStatus;
        }

        public String getRequestAmount() {
            return requestAmount;
        }

        public String getTransactionCharge() {
            return transactionCharge;
        }

        public String getTotalAmount() {
            return totalAmount;
        }

        public String getDate() {
            return date;
        }
    }
}
