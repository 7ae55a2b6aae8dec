/*
 * Reports a cash withdrawal's outcome with the same keys as status_req except bankName, nested
 * under MOBILE_APPLICATION for Gson. The outer constructor stores the prebuilt inner object, and
 * Gson reads the private fields, so no getters are needed.
 */
package com.app.adharmoney.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of matm/CashWithdrawalStatusUpdate.
 */
public class status_req_cw {

    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MobileApplication mobileApplication;

    public status_req_cw(MobileApplication mobileApplication) {
        this.mobileApplication = mobileApplication;
    }

    public static class MobileApplication {

        @SerializedName("userId")
        @Expose
        private String userId;
        @SerializedName("transactionNumber")
        @Expose
        private String transactionNumber;
        @SerializedName("status")
        @Expose
        private String status;
        @SerializedName("cardType")
        @Expose
        private String cardType;
        /**
         * balanceAmount travels as text, so an empty balance is sent exactly as given.
         */
        @SerializedName("balanceAmount")
        @Expose
        private String balanceAmount;
        @SerializedName("tokenNumber")
        @Expose
        private String tokenNumber;

        /**
         * Six String parameters in field order; tokenNumber comes last here, directly after
         * balanceAmount.
         */
        public MobileApplication(String userId, String transactionNumber, String status, String cardType, String balanceAmount, String tokenNumber) {
            this.userId = userId;
            this.transactionNumber = transactionNumber;
            this.status = status;
            this.cardType = cardType;
            this.balanceAmount = balanceAmount;
            this.tokenNumber = tokenNumber;
        }
    }
}
