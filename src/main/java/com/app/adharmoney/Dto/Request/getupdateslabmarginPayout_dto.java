/*
 * Builds the request body for a payout slab-margin update, which adds a settSwitchId to the slab,
 * operator, commission and amount fields used by the other margin requests. The nested
 * MOBILEAPPLICATION is created only through its eight-argument constructor and wrapped by the
 * outer constructor. Gson writes it as {"MOBILE_APPLICATION":{...}}, with every value as a JSON
 * string.
 */
package com.app.adharmoney.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class getupdateslabmarginPayout_dto {


    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public getupdateslabmarginPayout_dto(MOBILEAPPLICATION mOBILEAPPLICATION) {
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
        /**
         * Sent under the key "settSwitchId". That string must match what the server reads,
         * whatever the Java field is called.
         */
        @SerializedName("settSwitchId")
        @Expose
        private String settSwitchId;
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
         * Kept as text, so an amount of 10 is sent as "amount":"10"; this class makes no numeric
         * check.
         */
        @SerializedName("amount")
        @Expose
        private String amount;
        @SerializedName("tokenNumber")
        @Expose
        private String tokenNumber;

        /**
         * There is no no-argument constructor, so every payload is built with all eight values at
         * once. The order is userId, slabId, settSwitchId, operatorId, commissionType, amountType,
         * amount, tokenNumber. Since every parameter is a String, putting settSwitchId at the
         * wrong position shifts the later values one key over and still compiles.
         */
        public MOBILEAPPLICATION(String userId, String slabId, String settSwitchId, String operatorId, String commissionType, String amountType, String amount, String tokenNumber) {
            this.userId = userId;
            this.slabId = slabId;
            this.settSwitchId = settSwitchId;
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

        public String getSettSwitchId() {
            return settSwitchId;
        }

        public void setSettSwitchId(String settSwitchId) {
            this.settSwitchId = settSwitchId;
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
