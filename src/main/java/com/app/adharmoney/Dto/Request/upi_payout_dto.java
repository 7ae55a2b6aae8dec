/*
 * Models a JSON request body with Gson: the outer class wraps one nested MOBILEAPPLICATION object,
 * so serializing it gives a single top-level key, MOBILE_APPLICATION, whose value holds userId,
 * upiId, amount, transferPin, remarks and tokenNumber. Every value is a String passed through as
 * given, and nothing here checks or formats it.
 */
package com.app.adharmoney.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class upi_payout_dto {

    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MOBILEAPPLICATION MOBILEAPPLICATION;

    public upi_payout_dto(upi_payout_dto.MOBILEAPPLICATION mOBILEAPPLICATION) {
        // No this. is needed because the parameter's lowercase leading m makes it a different
        // identifier from the field.
        MOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    public upi_payout_dto.MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return MOBILEAPPLICATION;
    }

    public void setMOBILEAPPLICATION(upi_payout_dto.MOBILEAPPLICATION MOBILEAPPLICATION) {
        // Here the parameter has the field's exact name, so this. is what makes the assignment
        // reach the field rather than the parameter.
        this.MOBILEAPPLICATION = MOBILEAPPLICATION;
    }

    public static class MOBILEAPPLICATION {

        @SerializedName("userId")
        @Expose
        private String userId;
        @SerializedName("upiId")
        @Expose
        private String upiId;
        @SerializedName("amount")
        @Expose
        private String amount;
        @SerializedName("transferPin")
        @Expose
        private String transferPin;
        @SerializedName("remarks")
        @Expose
        private String remarks;
        @SerializedName("tokenNumber")
        @Expose
        private String tokenNumber;

        public MOBILEAPPLICATION(String userId, String upiId, String amount, String transferPin, String remarks, String tokenNumber) {
            this.userId = userId;
            this.upiId = upiId;
            this.amount = amount;
            this.transferPin = transferPin;
            this.remarks = remarks;
            this.tokenNumber = tokenNumber;
        }

        public String getTransferPin() {
            return transferPin;
        }

        public void setTransferPin(String transferPin) {
            this.transferPin = transferPin;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getUpiId() {
            return upiId;
        }

        public void setUpiId(String upiId) {
            this.upiId = upiId;
        }

        public String getTokenNumber() {
            return tokenNumber;
        }

        public void setTokenNumber(String tokenNumber) {
            this.tokenNumber = tokenNumber;
        }
    }
}
