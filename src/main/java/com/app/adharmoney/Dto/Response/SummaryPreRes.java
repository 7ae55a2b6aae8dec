/*
 * Holds a summary reply whose amounts sit directly in the MOBILE_APPLICATION object rather than in
 * per-service blocks as in SummaryBankRes, with no Message field mapped. All four amounts are
 * Strings filled by Gson reflection.
 */
package com.app.adharmoney.Dto.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of TodayPrepaidSummary. The c* values are the same figures for the user's children.
 */
public class SummaryPreRes {

    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MobileApplication mobileApplication;

    public MobileApplication getMobileApplication() {
        return mobileApplication;
    }

    public static class MobileApplication {

        @SerializedName("response")
        @Expose
        private String response;
        /**
         * Each amount is text as sent. Nothing here sums the user's and children's figures, and a
         * missing key leaves its value null.
         */
        @SerializedName("transactionAmount")
        @Expose
        private String transactionAmount;
        @SerializedName("commissionAmount")
        @Expose
        private String commissionAmount;
        @SerializedName("cTransactionAmount")
        @Expose
        private String cTransactionAmount;
        @SerializedName("cCommissionAmount")
        @Expose
        private String cCommissionAmount;

        public String getResponse() {
            return response;
        }

        public String getTransactionAmount() {
            return transactionAmount;
        }

        public String getCommissionAmount() {
            return commissionAmount;
        }

        public String getcTransactionAmount() {
            return cTransactionAmount;
        }

        public String getcCommissionAmount() {
            return cCommissionAmount;
        }
    }
}
