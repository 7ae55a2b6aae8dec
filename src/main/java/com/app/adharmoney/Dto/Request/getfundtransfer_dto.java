/*
 * Describes one balance movement to a child account (childId, amount, remark and direction) under
 * MOBILE_APPLICATION for Gson. The caller fills the inner object once, wraps it, and the body
 * cannot change after that.
 */
package com.app.adharmoney.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of FundTransfer to a member; transactionType is Credit or Debit.
 */
public class getfundtransfer_dto {

    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public getfundtransfer_dto(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    public static class MOBILEAPPLICATION {

        @SerializedName("userId")
        @Expose
        private String userId;
        @SerializedName("childId")
        @Expose
        private String childId;
        @SerializedName("amount")
        @Expose
        private String amount;
        @SerializedName("remark")
        @Expose
        private String remark;
        @SerializedName("transactionType")
        @Expose
        private String transactionType;
        @SerializedName("tokenNumber")
        @Expose
        private String tokenNumber;

        /**
         * Nothing maps or validates transactionType or amount. A direction spelled in a different
         * case, or an amount with a sign or a thousands separator, is sent verbatim. Because all
         * six parameters are Strings, amount and remark can be swapped without a compile error.
         */
        public MOBILEAPPLICATION(String userId, String childId, String amount, String remark, String transactionType, String tokenNumber) {
            this.userId = userId;
            this.childId = childId;
            this.amount = amount;
            this.remark = remark;
            this.transactionType = transactionType;
            this.tokenNumber = tokenNumber;
        }
    }
}
