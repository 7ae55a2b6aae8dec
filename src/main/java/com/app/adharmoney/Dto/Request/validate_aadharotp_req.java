/*
 * Carries userId, requestId, otp and tokenNumber inside a MOBILE_APPLICATION wrapper that Gson
 * serializes as one nested JSON object. Each value is kept as the String the caller passes, so an
 * OTP with leading zeros such as "012345" keeps them, which a numeric field would lose.
 */
package com.app.adharmoney.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class validate_aadharotp_req {

    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public validate_aadharotp_req(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    public MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return mOBILEAPPLICATION;
    }

    public void setMOBILEAPPLICATION(MOBILEAPPLICATION MOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = MOBILEAPPLICATION;
    }

    public static class MOBILEAPPLICATION {

        @SerializedName("userId")
        @Expose
        private String userId;
        @SerializedName("requestId")
        @Expose
        private String requestId;

        /**
         * Parameter order is userId, requestId, otp, tokenNumber; all four are Strings, so a
         * misordered call compiles and sends values under the wrong keys.
         */
        public MOBILEAPPLICATION(String userId, String requestId, String otp, String tokenNumber) {
            this.userId = userId;
            this.requestId = requestId;
            this.otp = otp;
            this.tokenNumber = tokenNumber;
        }

        @SerializedName("otp")
        @Expose
        private String otp;
        @SerializedName("tokenNumber")
        @Expose
        private String tokenNumber;

        public String getOtp() {
            return otp;
        }

        public void setOtp(String otp) {
            this.otp = otp;
        }

        public String getRequestId() {
            return requestId;
        }

        public void setRequestId(String requestId) {
            this.requestId = requestId;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getTokenNumber() {
            return tokenNumber;
        }

        public void setTokenNumber(String tokenNumber) {
            this.tokenNumber = tokenNumber;
        }
    }
}
