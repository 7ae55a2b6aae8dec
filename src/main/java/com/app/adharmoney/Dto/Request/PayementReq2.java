/*
 * Sends userId, amount and tokenNumber nested under "MOBILE_APPLICATION"; the amount is a String
 * such as "100", and its format is not checked here.
 */
package com.app.adharmoney.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of pg/UpiGatewayTokenRequest (qrpayment).
 */
public class PayementReq2 {

    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MobileApplication mobileApplication;

    public PayementReq2(MobileApplication mobileApplication) {
        this.mobileApplication = mobileApplication;
    }

    public static class MobileApplication {

        @SerializedName("userId")
        @Expose
        private String userId;
        @SerializedName("amount")
        @Expose
        private String amount;
        @SerializedName("tokenNumber")
        @Expose
        private String tokenNumber;

        /**
         * Parameter order is userId, amount, tokenNumber; swapping amount and tokenNumber would
         * still compile.
         */
        public MobileApplication(String userId, String amount, String tokenNumber) {
            this.userId = userId;
            this.amount = amount;
            this.tokenNumber = tokenNumber;
        }
    }
}
