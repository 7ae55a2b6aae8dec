/*
 * Asks for a payment-gateway token for one amount and user, wrapped under MOBILE_APPLICATION with
 * the app token.
 */
package com.app.adharmoney.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of pg/CcavenueToken.
 */
public class ccavenue_request {

    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public ccavenue_request(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    public static class MOBILEAPPLICATION {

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
         * With ("u1", "1000", "t1"), Gson writes
         * {"MOBILE_APPLICATION":{"userId":"u1","amount":"1000","tokenNumber":"t1"}}. The amount
         * stays a quoted string.
         */
        public MOBILEAPPLICATION(String userId, String amount, String tokenNumber) {
            this.userId = userId;
            this.amount = amount;
            this.tokenNumber = tokenNumber;
        }
    }
}
