/*
 * Sends an OTP together with two transaction identifiers, the device IMEI and the token. All of
 * them are nested under MOBILE_APPLICATION for Gson.
 */
package com.app.adharmoney.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of verifyOtp (AePS e-KYC).
 */
public class VerifyOtpReq {

    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MobileApplication mobileApplication;

    public VerifyOtpReq(MobileApplication mobileApplication) {
        this.mobileApplication = mobileApplication;
    }

    public static class MobileApplication {

        @SerializedName("userId")
        @Expose
        private String userId;
        /**
         * primaryKeyId and encodeFPTxnId go out unchanged as opaque strings. This class neither
         * builds nor checks them.
         */
        @SerializedName("primaryKeyId")
        @Expose
        private String primaryKeyId;
        @SerializedName("encodeFPTxnId")
        @Expose
        private String encodeFPTxnId;
        @SerializedName("otp")
        @Expose
        private String otp;
        @SerializedName("imeiNumber")
        @Expose
        private String imeiNumber;
        @SerializedName("tokenNumber")
        @Expose
        private String tokenNumber;

        /**
         * Order is userId, primaryKeyId, encodeFPTxnId, otp, imeiNumber, tokenNumber. Every
         * parameter is a String, so a mix-up is not caught at compile time.
         */
        public MobileApplication(String userId, String primaryKeyId, String encodeFPTxnId, String otp, String imeiNumber, String tokenNumber) {
            this.userId = userId;
            this.primaryKeyId = primaryKeyId;
            this.encodeFPTxnId = encodeFPTxnId;
            this.otp = otp;
            this.imeiNumber = imeiNumber;
            this.tokenNumber = tokenNumber;
        }
    }
}
