/*
 * Serializes through Gson as a MOBILE_APPLICATION object holding userId, senderMobile, senderName
 * and tokenNumber. The outer class only wraps the inner one, and every value is a String copied in
 * by the constructor or setters without checks.
 */
package com.app.adharmoney.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class verbeneficiary_otp_dto {

    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private verbeneficiary_otp_dto.MOBILEAPPLICATION mOBILEAPPLICATION;

    public verbeneficiary_otp_dto(verbeneficiary_otp_dto.MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    public verbeneficiary_otp_dto.MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return mOBILEAPPLICATION;
    }

    public void setMOBILEAPPLICATION(verbeneficiary_otp_dto.MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    public static class MOBILEAPPLICATION {

        @SerializedName("userId")
        @Expose
        private String userId;
        /**
         * The Java field is mobileNumber but the JSON key is senderMobile, so getMobileNumber and
         * setMobileNumber read and write what goes out as senderMobile; renaming the field leaves
         * the wire format unchanged, while changing the annotation does not.
         */
        @SerializedName("senderMobile")
        @Expose
        private String mobileNumber;

        /**
         * The second argument is the number sent as senderMobile; there is no separate
         * mobileNumber key in the JSON.
         */
        public MOBILEAPPLICATION(String userId, String mobileNumber, String senderName, String tokenNumber) {
            this.userId = userId;
            this.mobileNumber = mobileNumber;
            this.senderName = senderName;
            this.tokenNumber = tokenNumber;
        }

        @SerializedName("senderName")
        @Expose
        private String senderName;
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

        public String getSenderName() {
            return senderName;
        }

        public void setSenderName(String senderName) {
            this.senderName = senderName;
        }

        public String getTokenNumber() {
            return tokenNumber;
        }

        public void setTokenNumber(String tokenNumber) {
            this.tokenNumber = tokenNumber;
        }
    }
}
