/*
 * Holds a JSON request body whose single MOBILE_APPLICATION property wraps seven strings: userId,
 * accountNumber, operatorId, amount, stateId, transferPin and tokenNumber. The nested object is
 * filled through the seven-argument constructor or through the empty one plus setters. It is then
 * wrapped by the outer constructor and serialized by Gson under the keys given in @SerializedName.
 */
package com.app.adharmoney.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class getmobilerecharge_dto {
    @Expose
    @SerializedName("MOBILE_APPLICATION")
    private MOBILEAPPLICATION MOBILEAPPLICATION;

    public getmobilerecharge_dto(MOBILEAPPLICATION MOBILEAPPLICATION) {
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
         * Held as text, so the caller decides its format, for example "50" or "50.00". Gson writes
         * it unchanged as a quoted string, not as a JSON number.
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
         * Empty constructor: every field starts null, and Gson's default settings omit null
         * fields, so anything not set through a setter is absent from the JSON.
         */
        public MOBILEAPPLICATION(){}

        /**
         * All seven parameters are Strings matched by position. Swapping, say, accountNumber and
         * amount still compiles, so keep the order userId, accountNumber, operatorId, amount,
         * stateId, transferPin, tokenNumber.
         */
        public MOBILEAPPLICATION(String userId, String accountNumber, String operatorId, String amount, String stateId, String transferPin, String tokenNumber){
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
