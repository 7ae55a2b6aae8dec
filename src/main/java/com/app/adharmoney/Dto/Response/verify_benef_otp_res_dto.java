/*
 * Holds a JSON reply whose "MOBILE_APPLICATION" object Gson maps onto the inner class, which
 * carries a status string, a message, an OTP request id and a balance. The class only stores these
 * values and does no checking.
 */
package com.app.adharmoney.Dto.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class verify_benef_otp_res_dto {

    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public verify_benef_otp_res_dto(MOBILEAPPLICATION mOBILEAPPLICATION){
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    public MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return mOBILEAPPLICATION;
    }

    public void setMOBILEAPPLICATION(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    public class MOBILEAPPLICATION{
        @SerializedName("response")
        @Expose
        private String response;

        @SerializedName("Message")
        @Expose
        private String message;

        /**
         * Key matching is case-sensitive, so a reply that sends "otpRequestId" instead of
         * "OTPRequestId" leaves this field null.
         */
        @SerializedName("OTPRequestId")
        @Expose
        private String OTPRequestId;

        /**
         * This is a boxed Float rather than float, so a missing or JSON null balance stays null
         * instead of becoming 0. Code that unboxes it must check for null first.
         */
        @SerializedName("currentBalance")
        @Expose
        private Float currentBalance;

        public String getOTPRequestId() {
            return OTPRequestId;
        }

        public void setOTPRequestId(String OTPRequestId) {
            this.OTPRequestId = OTPRequestId;
        }

        public String getResponse() {
            return response;
        }

        public void setResponse(String response) {
            this.response = response;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public Float getCurrentBalance() {
            return currentBalance;
        }

        public void setCurrentBalance(Float currentBalance) {
            this.currentBalance = currentBalance;
        }
    }
}
