/*
 * Holds the JSON body for a transfer to a bank account. Gson nests ten string fields, from userId
 * through deviceId, under MOBILE_APPLICATION. The outer class has a getter and setter for the
 * wrapped object, but the nested class has only its constructor. Every value in it is therefore
 * fixed when the object is built, and Java code can read it back only through reflection, as Gson
 * does.
 */
package com.app.adharmoney.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class expresspaymenttransfer_dto {


    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public expresspaymenttransfer_dto(MOBILEAPPLICATION mOBILEAPPLICATION) {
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
        @SerializedName("dmtAccountId")
        @Expose
        private String dmtAccountId;
        @SerializedName("ifscCode")
        @Expose
        private String ifscCode;
        @SerializedName("beneficiaryAccountNo")
        @Expose
        private String beneficiaryAccountNo;
        @SerializedName("amount")
        @Expose
        private String amount;
        @SerializedName("paymentMode")
        @Expose
        private String paymentMode;
        /**
         * transferPin is final and is assigned in the constructor, so Java code cannot reassign it
         * on an existing instance.
         */
        @SerializedName("transferPin")
        @Expose
        private final String transferPin;
        @SerializedName("bankId")
        @Expose
        private String bankId;
        @SerializedName("tokenNumber")
        @Expose
        private String tokenNumber;
        @SerializedName("deviceId")
        @Expose
        private String deviceId;

        /**
         * Takes ten String parameters in a fixed order. The compiler cannot catch swapped values
         * such as amount and bankId, so callers must keep this order exactly. No value is checked
         * or converted.
         */
        public MOBILEAPPLICATION(String userId, String dmtAccountId, String ifscCode, String beneficiaryAccountNo, String amount, String paymentMode, String transferPin, String bankId, String tokenNumber, String deviceId) {
            this.userId = userId;
            this.dmtAccountId = dmtAccountId;
            this.ifscCode = ifscCode;
            this.beneficiaryAccountNo = beneficiaryAccountNo;
            this.amount = amount;
            this.paymentMode = paymentMode;
            this.transferPin = transferPin;
            this.bankId = bankId;
            this.tokenNumber = tokenNumber;
            this.deviceId = deviceId;
        }
    }
}
