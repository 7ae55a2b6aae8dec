/*
 * Holds a JSON request body whose single MOBILE_APPLICATION property wraps seven strings: userId,
 * accountNumber, operatorId, amount, stateId, transferPin and tokenNumber. A caller fills the
 * nested object, either through the seven-argument constructor or through the empty one plus
 * setters. The caller then wraps it in the outer object and serializes it with Gson, which takes
 * each JSON key from @SerializedName.
 */
package com.app.adharmoney.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class getelectricity_dto {
    @Expose
    @SerializedName("MOBILE_APPLICATION")
    private MOBILEAPPLICATION MOBILEAPPLICATION;

    public getelectricity_dto(MOBILEAPPLICATION MOBILEAPPLICATION) {
        this.MOBILEAPPLICATION = MOBILEAPPLICATION;
    }

    public MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return MOBILEAPPLICATION;
    }

    public void setMOBILEAPPLICATION(MOBILEAPPLICATION MOBILEAPPLICATION) {
        this.MOBILEAPPLICATION = MOBILEAPPLICATION;
    }

    public static class MOBILEAPPLICATION {

        @Expose
        @SerializedName("userId")
        private String userId;

        @Expose
        @SerializedName("accountNumber")
        private String accountNumber;

        @Expose
        @SerializedName("operatorId")
        private String operatorId;

        /**
         * Kept as a string, so the number format is whatever the caller supplies, for example
         * "100" or "100.00". Gson writes it unchanged inside quotes.
         */
        @Expose
        @SerializedName("amount")
        private String amount;

        @Expose
        @SerializedName("stateId")
        private String stateId;

        @Expose
        @SerializedName("transferPin")
        private String transferPin;

        @Expose
        @SerializedName("tokenNumber")
        private String tokenNumber;



        /**
         * Empty constructor that leaves every field null. Gson's default settings omit null fields
         * from the output, so unset values are simply absent.
         */
        public MOBILEAPPLICATION(){}

        /**
         * The arguments are positional and all of type String, so swapping two of them, say amount
         * and stateId, still compiles. Keep the order userId, accountNumber, operatorId, amount,
         * stateId, transferPin, tokenNumber.
         */
        public MOBILEAPPLICATION(String userId, String accountNumber, String operatorId, String amount,
                                 String stateId, String transferPin, String tokenNumber){
            this.userId = userId;
            this.accountNumber = accountNumber;
            this.operatorId = operatorId;
            this.amount = amount;
            this.stateId = stateId;
            this.transferPin = transferPin;
            this.tokenNumber = tokenNumber;

        }

        public String getUserId() {
            return userId;
        }

        public String getTransferPin() {
            return transferPin;
        }

        public void setTransferPin(String transferPin) {
            this.transferPin = transferPin;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getAccountNumber() {
            return accountNumber;
        }

        public void setAccountNumber(String accountNumber) {
            this.accountNumber = accountNumber;
        }

        public String getOperatorId() {
            return operatorId;
        }

        public void setOperatorId(String operatorId) {
            this.operatorId = operatorId;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getStateId() {
            return stateId;
        }

        public void setStateId(String stateId) {
            this.stateId = stateId;
        }

        public String getTokenNumber() {
            return tokenNumber;
        }

        public void setTokenNumber(String tokenNumber) {
            this.tokenNumber = tokenNumber;
        }
    }
}
