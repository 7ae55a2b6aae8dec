/*
 * Pays a FASTag bill with operatorId, five option slots, amount, referenceId, transferPin and the
 * token, nested under MOBILE_APPLICATION. Its fields and constructor order match
 * electricity_billPay_req and gas_billPay_req exactly; only the type differs.
 */
package com.app.adharmoney.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of billpayment/FastagPay.
 */
public class fastag_billPay_req {

    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public fastag_billPay_req(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    public static class MOBILEAPPLICATION {

        @SerializedName("userId")
        @Expose
        private String userId;
        @SerializedName("operatorId")
        @Expose
        private String operatorId;
        /**
         * The five option slots are positional and sent as given. Empty strings still appear as
         * keys in the JSON.
         */
        @SerializedName("option1")
        @Expose
        private String option1;
        @SerializedName("option2")
        @Expose
        private String option2;
        @SerializedName("option3")
        @Expose
        private String option3;
        @SerializedName("option4")
        @Expose
        private String option4;
        @SerializedName("option5")
        @Expose
        private String option5;
        @SerializedName("amount")
        @Expose
        private String amount;
        /**
         * referenceId sits between amount and transferPin. This class attaches no meaning to it
         * beyond passing it through.
         */
        @SerializedName("referenceId")
        @Expose
        private String referenceId;
        @SerializedName("transferPin")
        @Expose
        private String transferPin;
        @SerializedName("tokenNumber")
        @Expose
        private String tokenNumber;

        /**
         * Order is userId, operatorId, option1 to option5, amount, referenceId, transferPin,
         * tokenNumber. All eleven are Strings, so any positional slip compiles silently.
         */
        public MOBILEAPPLICATION(String userId, String operatorId, String option1, String option2, String option3, String option4, String option5, String amount, String referenceId, String transferPin, String tokenNumber) {
            this.userId = userId;
            this.operatorId = operatorId;
            this.option1 = option1;
            this.option2 = option2;
            this.option3 = option3;
            this.option4 = option4;
            this.option5 = option5;
            this.amount = amount;
            this.referenceId = referenceId;
            this.transferPin = transferPin;
            this.tokenNumber = tokenNumber;
        }
    }
}
