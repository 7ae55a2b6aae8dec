/*
 * Names one transaction to refund by transactionId, with the user and token, in a
 * MOBILEAPPLICATION that Gson writes under "MOBILE_APPLICATION".
 */
package com.app.adharmoney.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of dmt/RefundPayment.
 */
public class RefundPayment_dto {

    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public RefundPayment_dto(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    public static class MOBILEAPPLICATION {

        @SerializedName("userId")
        @Expose
        private String userId;
        /**
         * Sent as the String given; this class does not check that it is set, and a default Gson
         * omits a null value from the JSON.
         */
        @SerializedName("transactionId")
        @Expose
        private String transactionId;
        @SerializedName("tokenNumber")
        @Expose
        private String tokenNumber;

        /**
         * Takes userId, transactionId and tokenNumber in that order, matched by position only.
         */
        public MOBILEAPPLICATION(String userId, String transactionId, String tokenNumber) {
            this.userId = userId;
            this.transactionId = transactionId;
            this.tokenNumber = tokenNumber;
        }
    }
}
