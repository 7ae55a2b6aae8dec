/*
 * Bundles userId, a mobile number, KYC and OTP request ids, the otp value and a token. Gson
 * serializes all six under a "MOBILE_APPLICATION" key. The mobile number is written with the JSON
 * key "senderMobile", not its Java field name.
 */
package com.app.adharmoney.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class registration_dto {

    /**
     * This constructor assigns a field that is declared at the bottom of the class. That is legal
     * in Java, and the declaration's position has no effect on serialization.
     */
    public registration_dto(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    public MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return mOBILEAPPLICATION;
    }

    public void setMOBILEAPPLICATION(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    public static class MOBILEAPPLICATION {
        @Expose
        @SerializedName("userId")
        private String userId;
        /**
         * The Java field and its getter and setter use mobileNumber, but the JSON key is
         * "senderMobile". Changing the annotation changes what the server receives, while renaming
         * the field does not.
         */
        @SerializedName("senderMobile")
        @Expose
        private String mobileNumber;
        @SerializedName("KYCRequestId")
        @Expose
        private String KYCRequestId;
        @SerializedName("OTPRequestId")
        @Expose
        private String OTPRequestId;

        /**
         * The parameter order (userId, mobileNumber, KYCRequestId, OTPRequestId, otp, tokenNumber)
         * follows the field order. Because all six are Strings, mixing up the two request ids
         * would compile and send each one under the other's key.
         */
        public MOBILEAPPLICATION(String userId, String mobileNumber, String KYCRequestId, String OTPRequestId, String otp, String tokenNumber) {
            this.userId = userId;
            this.mobileNumber = mobileNumber;
            this.KYCRequestId = KYCRequestId;
            this.OTPRequestId = OTPRequestId;
            this.otp = otp;
            this.tokenNumber = tokenNumber;
        }

        /**
         * The otp field is declared after the constructor but is serialized like the others. A
         * null otp is omitted from the JSON by default.
         */
        @SerializedName("otp")
        @Expose
        private String otp;

        @SerializedName("tokenNumber")
        @Expose
        private String tokenNumber;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getMobileNumber() {
            return mobileNumber;
        }

        public void setMobileNumber(String mobileNumber) {
            this.mobileNumber = mobileNumber;
        }

        public String getKYCRequestId() {
            return KYCRequestId;
        }

        public void setKYCRequestId(String KYCRequestId) {
            this.KYCRequestId = KYCRequestId;
        }

        public String getOTPRequestId() {
            return OTPRequestId;
        }

        public void setOTPRequestId(String OTPRequestId) {
            this.OTPRequestId = OTPRequestId;
        }

        public String getOtp() {
            return otp;
        }

        public void setOtp(String otp) {
            this.otp = otp;
        }

        public String getTokenNumber() {
            return tokenNumber;
        }

        public void setTokenNumber(String tokenNumber) {
            this.tokenNumber = tokenNumber;
        }
    }

    /**
     * Placing the wrapper field last does not change the JSON. Gson still writes it under
     * "MOBILE_APPLICATION".
     */
    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MOBILEAPPLICATION mOBILEAPPLICATION;
}
