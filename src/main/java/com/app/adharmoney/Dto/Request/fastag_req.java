/*
 * Holds the JSON body for a payment against an operator account. Gson writes userId, operatorId,
 * accountNumber, amount, transferPin and tokenNumber under the key MOBILE_APPLICATION. The nested
 * object can be filled at once through the six-argument constructor. It can also be created empty
 * through the no-argument constructor and filled with setters before the outer wrapper is built.
 * Every value, amount included, is a String, so no numeric check or rounding happens here.
 */
package com.app.adharmoney.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class fastag_req {
    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public fastag_req(MOBILEAPPLICATION mOBILEAPPLICATION) {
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
        @SerializedName("operatorId")
        @Expose
        private String operatorId;
        @SerializedName("accountNumber")
        @Expose
        private String accountNumber;
        /**
         * amount is sent as text exactly as given. For example, "150.5" goes out as "amount":
         * "150.5", with no rounding.
         */
        @SerializedName("amount")
        @Expose
        private String amount;
        @SerializedName("transferPin")
        @Expose
        private String transferPin;
        @SerializedName("tokenNumber")
        @Expose
        private String tokenNumber;
        /**
         * Leaves every field null. With Gson's default settings, null fields are left out of the
         * output, so any field not set afterwards is missing from the JSON.
         */
        public MOBILEAPPLICATION() {
        }

        /**
         * Parameters follow the field order, and because all six are Strings, swapped arguments
         * still compile.
         */
        public MOBILEAPPLICATION(String userId, String operatorId, String accountNumber, String amount, String transferPin, String tokenNumber) {
            this.userId = userId;
            this.operatorId = operatorId;
            this.accountNumber = accountNumber;
            this.amount = amount;
            this.transferPin = transferPin;
            this.tokenNumber = tokenNumber;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getOperatorId() {
            return operatorId;
        }

        public void setOperatorId(String operatorId) {
            this.operatorId = operatorId;
        }

        public String getAccountNumber() {
            return accountNumber;
        }

        public void setAccountNumber(String accountNumber) {
            this.accountNumber = accountNumber;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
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
