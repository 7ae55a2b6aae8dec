/*
 * Carries a history query as strings nested under MOBILE_APPLICATION: a date range, an operator
 * type, a status, an index and a mobile number. Gson writes the object from its private fields.
 * The same type is the body for both history calls, so every key is sent whichever call uses it.
 */
package com.app.adharmoney.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of TransactionHistory and dmt/DmtTransactionHistory.
 */
public class transactionhistory_dto {

    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public transactionhistory_dto(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    public static class MOBILEAPPLICATION {

        @SerializedName("userId")
        @Expose
        private String userId;
        /**
         * Dates go as plain strings with no format enforced here; the caller alone decides their
         * pattern.
         */
        @SerializedName("fromDate")
        @Expose
        private String fromDate;
        @SerializedName("toDate")
        @Expose
        private String toDate;
        @SerializedName("operatorType")
        @Expose
        private String operatorType;
        @SerializedName("status")
        @Expose
        private String status;
        /**
         * index is a String, not an int, so a value of 0 is sent as "0".
         */
        @SerializedName("index")
        @Expose
        private String index;
        @SerializedName("mobileNumber")
        @Expose
        private String mobileNumber;
        @SerializedName("tokenNumber")
        @Expose
        private String tokenNumber;

        /**
         * Eight String parameters in field order; status and index sit between operatorType and
         * mobileNumber, and the compiler cannot catch them being swapped.
         */
        public MOBILEAPPLICATION(String userId, String fromDate, String toDate, String operatorType, String status, String index, String mobileNumber, String tokenNumber) {
            this.userId = userId;
            this.fromDate = fromDate;
            this.toDate = toDate;
            this.operatorType = operatorType;
            this.status = status;
            this.index = index;
            this.mobileNumber = mobileNumber;
            this.tokenNumber = tokenNumber;
        }
    }
}
