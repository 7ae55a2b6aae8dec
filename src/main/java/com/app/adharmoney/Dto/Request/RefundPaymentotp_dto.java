/*
 * Holds the data sent to confirm a refund with an OTP. Gson writes the inner object under the
 * MOBILE_APPLICATION key. The caller builds the inner object first and then passes it to the outer
 * constructor. No Java code reads the private fields back; only Gson's reflection does.
 */
package com.app.adharmoney.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of dmt/RefundPayment/verifyOtp.
 */
public class RefundPaymentotp_dto {

    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public RefundPaymentotp_dto(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    public static class MOBILEAPPLICATION {

        @SerializedName("userId")
        @Expose
        private String userId;
        @SerializedName("transactionId")
        @Expose
        private String transactionId;
        @SerializedName("otp")
        @Expose
        private String otp;
        @SerializedName("tokenNumber")
        @Expose
        private String tokenNumber;

        /**
         * All four parameters are Strings, so passing otp and transactionId in swapped order still
         * compiles and sends each value under the other's key.
         */
        public MOBILEAPPLICATION(String userId, String transactionId, String otp, String tokenNumber) {
            this.userId = userId;
            this.transactionId = transactionId;
            this.otp = otp;
            this.tokenNumber = tokenNumber;
        }
    }
}
