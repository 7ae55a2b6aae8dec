/*
 * Holds the parsed JSON reply of a balance lookup. It is a single "MOBILE_APPLICATION" object with
 * no lists, whose String fields carry the status text, two balances and several identifiers.
 * Fields whose keys are missing stay null, and every value is read through a getter.
 */
package com.app.adharmoney.Dto.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class balenquiryRes {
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
         * currentBalance and aepsBalance are read from two distinct keys, so they can differ; pick
         * the one that matches the balance you need to show.
         */
        @SerializedName("currentBalance")
        @Expose
        private String currentBalance;
        @SerializedName("aepsBalance")
        @Expose
        private String aepsBalance;
        @SerializedName("bcId")
        @Expose
        private String bcId;
        /**
         * Kept as a String like every other field here.
         */
        @SerializedName("merchantPin")
        @Expose
        private String merchantPin;
        @SerializedName("superMerchantId")
        @Expose
        private String superMerchantId;
        /**
         * transactionId and transactionNumber come from separate keys, and both are null when the
         * server omits them.
         */
        @SerializedName("transactionId")
        @Expose
        private String transactionId;
        @SerializedName("transactionNumber")
        @Expose
        private String transactionNumber;

        public String getResponse() {
            return response;
        }

        public String getMessage() {
            return message;
        }

        public String getCurrentBalance() {
            return currentBalance;
        }

        public String getAepsBalance() {
            return aepsBalance;
        }

        public String getBcId() {
            return bcId;
        }

        public String getMerchantPin() {
            return merchantPin;
        }

        public String getSuperMerchantId() {
            return superMerchantId;
        }

        public String getTransactionId() {
            return transactionId;
        }

        public String getTransactionNumber() {
            return transactionNumber;
        }
    }
}
