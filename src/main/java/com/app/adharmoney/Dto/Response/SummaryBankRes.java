/*
 * Carries a summary reply split into three blocks, aeps, matm and payout, under the
 * MOBILE_APPLICATION object. The first two share the Service shape of transaction and commission
 * amounts, while payout uses its own shape with a surcharge amount in place of a commission. Gson
 * fills all three by reflection, and each block is null when its key is missing.
 */
package com.app.adharmoney.Dto.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of TodaySummary. The c* values are the same figures for the user's children.
 */
public class SummaryBankRes {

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
        @SerializedName("Message")
        @Expose
        private String message;
        /**
         * The aeps and matm blocks reuse one Service class, so adding a field to it affects both
         * blocks.
         */
        @SerializedName("aeps")
        @Expose
        private Service aeps;
        @SerializedName("matm")
        @Expose
        private Service matm;
        @SerializedName("payout")
        @Expose
        private Payout payout;

        public String getResponse() {
            return response;
        }

        public String getMessage() {
            return message;
        }

        public Service getAeps() {
            return aeps;
        }

        public Service getMatm() {
            return matm;
        }

        public Payout getPayout() {
            return payout;
        }
    }

    public static class Service {

        @SerializedName("transactionAmount")
        @Expose
        private String transactionAmount;
        @SerializedName("commissionAmount")
        @Expose
        private String commissionAmount;
        /**
         * The c-prefixed keys start with a lowercase c, and the getters keep that as
         * getcTransactionAmount and getcCommissionAmount.
         */
        @SerializedName("cTransactionAmount")
        @Expose
        private String cTransactionAmount;
        @SerializedName("cCommissionAmount")
        @Expose
        private String cCommissionAmount;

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

    /**
     * Mirrors Service except that surchargeAmount replaces commissionAmount for the user's own
     * figure, while the c-prefixed pair still names a commission.
     */
    public static class Payout {

        @SerializedName("transactionAmount")
        @Expose
        private String transactionAmount;
        /**
         * Gson maps only the key surchargeAmount here; a commissionAmount key in the payout block
         * has no field and is dropped.
         */
        @SerializedName("surchargeAmount")
        @Expose
        private String surchargeAmount;
        @SerializedName("cTransactionAmount")
        @Expose
        private String cTransactionAmount;
        @SerializedName("cCommissionAmount")
        @Expose
        private String cCommissionAmount;

        public String getTransactionAmount() {
            return transactionAmount;
        }

        public String getSurchargeAmount() {
            return surchargeAmount;
        }

        public String getcTransactionAmount() {
            return cTransactionAmount;
        }

        public String getcCommissionAmount() {
            return cCommissionAmount;
        }
    }
}
