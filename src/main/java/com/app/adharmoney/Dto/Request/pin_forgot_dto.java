/*
 * Holds a userId, otp, transferPin and tokenNumber that Gson writes nested under the one top-level
 * key MOBILE_APPLICATION. The nested object is built with its four-argument constructor, the only
 * one it has, so all fields are set at creation; setters can replace any of them before the outer
 * wrapper is serialized.
 */
package com.app.adharmoney.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class pin_forgot_dto {

    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public pin_forgot_dto(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    public MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return mOBILEAPPLICATION;
    }

    public void setMOBILEAPPLICATION(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    public static class MOBILEAPPLICATION {
        @SerializedName("userId")
        @Expose
        private String userId;
        /**
         * Kept as a String, so leading zeros such as "0042" survive unchanged into the JSON.
         */
        @SerializedName("otp")
        @Expose
        private String otp;

        /**
         * Stored and serialized as plain text under the key transferPin, with no processing.
         */
        @SerializedName("transferPin")
        @Expose
        private String transferPin;

        @SerializedName("tokenNumber")
        @Expose
        private String tokenNumber;

        /**
         * Order is userId, otp, transferPin, tokenNumber; since otp and transferPin are both
         * Strings, swapping them compiles but sends each value under the other's key.
         */
        public MOBILEAPPLICATION(String userId, String otp, String transferPin, String tokenNumber) {
            this.userId = userId;
            this.otp = otp;
            this.transferPin = transferPin;
            this.tokenNumber = tokenNumber;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }


        public String getOtp() {
            return otp;
        }

        public void setOtp(String otp) {
            this.otp = otp;
        }

        public String getTransferPin() {
            return transferPin;
        }

        public void setTransferPin(String transferPin) {
            this.transferPin = transferPin;
        }


        public String getTokenNumber() {
            return tokenNumber;
        }

        public void setTokenNumber(String tokenNumber) {
            this.tokenNumber = tokenNumber;
        }

    }
}
