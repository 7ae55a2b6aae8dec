/*
 * Collects eight string values and has Gson nest them under a "MOBILE_APPLICATION" key. Those
 * values are user, operator, state, option1, amount, reference, transfer PIN and token. The nested
 * object can be filled in one step through its eight-argument constructor, or created empty and
 * filled field by field with setters. Either way it must be placed in the outer object before
 * serialization, because the outer object is what produces the wrapper key.
 */
package com.app.adharmoney.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class postpaid_billPay_req {


    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    /**
     * Stores the nested object as given. If null is stored, Gson's default output is an empty JSON
     * object with no "MOBILE_APPLICATION" key.
     */
    public postpaid_billPay_req(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    public MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return mOBILEAPPLICATION;
    }

    public void setMOBILEAPPLICATION(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    public static class MOBILEAPPLICATION {

        /**
         * Leaves every field null. Any field whose setter is never called stays null, and Gson
         * omits null fields by default, so that key is missing from the request rather than sent
         * empty.
         */
        public MOBILEAPPLICATION() {
        }

        /**
         * The parameter order differs from the field declaration order: amount is fifth, ahead of
         * referenceId and transferPin. Because every parameter is a String, swapped arguments
         * still compile and land under the wrong JSON key. For example, new MOBILEAPPLICATION(u,
         * op, st, o1, "250", ref, pin, tok) sends "250" as "amount" and pin as "transferPin".
         */
        public MOBILEAPPLICATION(String userId, String operatorId, String stateId, String option1,String amount, String referenceId,  String transferPin, String tokenNumber) {
            this.userId = userId;
            this.operatorId = operatorId;
            this.stateId = stateId;
            this.option1 = option1;
            this.referenceId = referenceId;
            this.transferPin = transferPin;
            this.amount = amount;
            this.tokenNumber = tokenNumber;
        }

        public String getStateId() {
            return stateId;
        }

        public void setStateId(String stateId) {
            this.stateId = stateId;
        }

        public String getReferenceId() {
            return referenceId;
        }

        public void setReferenceId(String referenceId) {
            this.referenceId = referenceId;
        }

        public String getTransferPin() {
            return transferPin;
        }

        public void setTransferPin(String transferPin) {
            this.transferPin = transferPin;
        }

        @SerializedName("userId")
        @Expose
        private String userId;
        @SerializedName("operatorId")
        @Expose
        private String operatorId;
        @SerializedName("stateId")
        @Expose
        private String stateId;
        @SerializedName("option1")
        @Expose
        private String option1;
        @SerializedName("referenceId")
        @Expose
        private String referenceId;
        /**
         * The transfer PIN is held as a plain String and is written into the JSON body as text,
         * like every other field.
         */
        @SerializedName("transferPin")
        @Expose
        private String transferPin;
        /**
         * Amount is a String, so this class does no numeric parsing, rounding or range check. The
         * value reaches the JSON exactly as the caller formatted it.
         */
        @SerializedName("amount")
        @Expose
        private String amount;
        @SerializedName("tokenNumber")
        @Expose
        private String tokenNumber;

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

        public String getOption1() {
            return option1;
        }

        public void setOption1(String option1) {
            this.option1 = option1;
        }


        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getTokenNumber() {
            return tokenNumber;
        }

        public void setTokenNumber(String tokenNumber) {
            this.tokenNumber = tokenNumber;
        }

    }

}
