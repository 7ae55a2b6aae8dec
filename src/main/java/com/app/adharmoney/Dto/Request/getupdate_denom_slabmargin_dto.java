/*
 * Carries a slab-margin update for one operator and one range. The nested MOBILEAPPLICATION holds
 * eight string fields, and Gson writes them inside a "MOBILE_APPLICATION" object. A caller either
 * passes all eight values to the long constructor, or starts from the empty one and sets fields
 * one by one, then wraps the payload with the outer constructor. Every value, including amount,
 * travels as a JSON string, so an amount of 2.5 is sent as "amount":"2.5".
 */
package com.app.adharmoney.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class getupdate_denom_slabmargin_dto {


    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public getupdate_denom_slabmargin_dto(MOBILEAPPLICATION mOBILEAPPLICATION) {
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
        @SerializedName("commissionType")
        @Expose
        private String commissionType;
        @SerializedName("amountType")
        @Expose
        private String amountType;
        /**
         * Held as text rather than a number, so this class does no parsing or range check on it.
         */
        @SerializedName("amount")
        @Expose
        private String amount;
        @SerializedName("rangeId")
        @Expose
        private String rangeId;
        @SerializedName("tokenNumber")
        @Expose
        private String tokenNumber;

        /**
         * Leaves every field null. Under Gson's default null handling, any field not set
         * afterwards is dropped from the JSON, so the server sees the key missing rather than
         * empty.
         */
        public MOBILEAPPLICATION() {
        }

        /**
         * All eight parameters are Strings, so a call that swaps two of them, such as amountType
         * and amount, still compiles. The order is userId, slabId, operatorId, commissionType,
         * amountType, amount, rangeId, tokenNumber, with rangeId seventh even though its getter
         * and setter appear first below.
         */
        public MOBILEAPPLICATION(String userId, String slabId, String operatorId, String commissionType, String amountType, String amount, String rangeId, String tokenNumber) {
            this.userId = userId;
            this.slabId = slabId;
            this.operatorId = operatorId;
            this.commissionType = commissionType;
            this.amountType = amountType;
            this.amount = amount;
            this.rangeId = rangeId;
            this.tokenNumber = tokenNumber;
        }

        public String getRangeId() {
            return rangeId;
        }

        public void setRangeId(String rangeId) {
            this.rangeId = rangeId;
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
