/*
 * Sets one margin amount for an operator within a slab, nested under MOBILE_APPLICATION for Gson.
 * The same shape serves both slab-margin calls, so a change here affects both.
 */
package com.app.adharmoney.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of UpdateDmtSlabMargin and UpdateAepsSlabMargin.
 */
public class getupdateslabmargindmt_dto {

    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public getupdateslabmargindmt_dto(MOBILEAPPLICATION mOBILEAPPLICATION) {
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
        @SerializedName("amount")
        @Expose
        private String amount;
        @SerializedName("tokenNumber")
        @Expose
        private String tokenNumber;

        /**
         * amount is a String, so the caller decides its format, such as "1.5" or "1.50". Nothing
         * here rejects text or negative values. slabId and operatorId are neighbouring Strings and
         * must not be swapped.
         */
        public MOBILEAPPLICATION(String userId, String slabId, String operatorId, String amount, String tokenNumber) {
            this.userId = userId;
            this.slabId = slabId;
            this.operatorId = operatorId;
            this.amount = amount;
            this.tokenNumber = tokenNumber;
        }
    }
}
