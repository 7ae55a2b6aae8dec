/*
 * Holds the fourteen values, sender, beneficiary, amount, payment mode, device, OTP, transferPin
 * and tokenNumber, that Gson writes inside a single MOBILE_APPLICATION object. The nested class
 * has no getters or setters, so its one constructor is the only way to set values and they cannot
 * be changed afterwards; Gson reads the private fields directly when serializing. For example, an
 * amount of "500" and paymentMode "IMPS" are sent as
 * {"MOBILE_APPLICATION":{...,"amount":"500","paymentMode":"IMPS",...}}.
 */
package com.app.adharmoney.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class paymenttransfer_dto {

    /**
     * The only field of the outer object, so the JSON body has one top-level key.
     */
    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MOBILEAPPLICATION mOBILEAPPLICATION;


    public paymenttransfer_dto(MOBILEAPPLICATION mOBILEAPPLICATION) {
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
         * The field is named mobileNumber but goes out under the key senderMobile; the annotation
         * decides the key, so renaming the field leaves the JSON unchanged.
         */
        @SerializedName("senderMobile")
        @Expose
        private String mobileNumber;
        @SerializedName("senderName")
        @Expose
        private String senderName;
        @SerializedName("beneficiaryId")
        @Expose
        private String beneficiaryId;
        @SerializedName("beneficiaryAccountNo")
        @Expose
        private String beneficiaryAccountNo;
        @SerializedName("beneficiaryName")
        @Expose
        private String beneficiaryName;
        @SerializedName("beneficiaryIfsc")
        @Expose
        private String beneficiaryIfsc;
        @SerializedName("amount")
        @Expose
        private String amount;
        @SerializedName("paymentMode")
        @Expose
        private String paymentMode;
        @SerializedName("deviceId")
        @Expose
        private String deviceId;
        /**
         * The key keeps this exact capitalization, OTPRequestId, so changing the annotation string
         * would change what is sent.
         */
        @SerializedName("OTPRequestId")
        @Expose
        private String OTPRequestId;
        @SerializedName("otp")
        @Expose
        private String otp;
        /**
         * Declared final, so it can only be set by the constructor; the other fields are not final
         * but, with no setters, are likewise fixed once constructed.
         */
        @SerializedName("transferPin")
        @Expose
        private final String transferPin;
        @SerializedName("tokenNumber")
        @Expose
        private String tokenNumber;
        /**
         * Takes fourteen Strings in declaration order; a swap between any two still compiles but
         * sends each value under the other's key, so the order of call arguments has to match this
         * list exactly.
         */
        public MOBILEAPPLICATION(String userId, String mobileNumber, String senderName, String beneficiaryId, String beneficiaryAccountNo, String beneficiaryName, String beneficiaryIfsc, String amount, String paymentMode, String deviceId, String OTPRequestId, String otp, String transferPin, String tokenNumber) {
            this.userId = userId;
            this.mobileNumber = mobileNumber;
            this.senderName = senderName;
            this.beneficiaryId = beneficiaryId;
            this.beneficiaryAccountNo = beneficiaryAccountNo;
            this.beneficiaryName = beneficiaryName;
            this.beneficiaryIfsc = beneficiaryIfsc;
            this.amount = amount;
            this.paymentMode = paymentMode;
            this.deviceId = deviceId;
            this.OTPRequestId = OTPRequestId;
            this.otp = otp;
            this.transferPin = transferPin;
            this.tokenNumber = tokenNumber;
        }
    }
}
