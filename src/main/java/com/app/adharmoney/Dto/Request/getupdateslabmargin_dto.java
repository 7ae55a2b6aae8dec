/*
 * Builds the request body for a slab-margin update of one operator. It nests userId, slabId,
 * operatorId, commissionType, amountType, amount and tokenNumber in a MOBILEAPPLICATION object
 * that Gson writes under "MOBILE_APPLICATION". It has the same fields as the denomination request
 * without rangeId, and as the payout request without settSwitchId. The payload can be built whole
 * by the seven-argument constructor, or built empty and filled with setters, and is then wrapped
 * by the outer constructor.
 */
package com.app.adharmoney.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class getupdateslabmargin_dto {


    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public getupdateslabmargin_dto(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    public MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return mOBILEAPPLICATION;
    }

    public void   setMOBILEAPPLICATION(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    public static class MOBILEAPPLICATION {

        @SerializedName("userId")
        @Expose
        private String userId;
        @SerializedName("slabId")
        @Expose
        private String slabId;
        @SerializedName("operatorId")
        @Expose
        private String operatorId;
        /**
         * commissionType and amountType are free strings. No set of allowed values is enforced
         * here, so whatever the caller passes is sent.
         */
        @SerializedName("commissionType")
        @Expose
        private String commissionType;
        @SerializedName("amountType")
        @Expose
        private String amountType;
        @SerializedName("amount")
        @Expose
        private String amount;
        @SerializedName("tokenNumber")
        @Expose
        private String tokenNumber;

        /**
         * Starts with all seven fields null; under Gson's default settings, unset fields are left
         * out of the JSON.
         */
        public MOBILEAPPLICATION() {
        }

        /**
         * Every parameter is a String, so swapping commissionType and amountType, which sit next
         * to each other, compiles and sends each under the other key.
         */
        public MOBILEAPPLICATION(String userId, String slabId, String operatorId, String commissionType, String amountType, String amount, String tokenNumber) {
            this.userId = userId;
            this.slabId = slabId;
            this.operatorId = operatorId;
            this.commissionType = commissionType;
            this.amountType = amountType;
            this.amount = amount;
            this.tokenNumber = tokenNumber;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getSlabId() {
            return slabId;
        }

        public void setSlabId(String slabId) {
            this.slabId = slabId;
        }

        public String getOperatorId() {
            return operatorId;
        }

        public void setOperatorId(String operatorId) {
            this.operatorId = operatorId;
        }

        public String getCommissionType() {
            return commissionType;
        }

        public void setCommissionType(String commissionType) {
            this.commissionType = commissionType;
        }

        public String getAmountType() {
            return amountType;
        }

        public void setAmountType(String amountType) {
            this.amountType = amountType;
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
