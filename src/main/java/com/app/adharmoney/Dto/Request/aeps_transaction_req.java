/*
 * Queries transaction history with filters for date range, operator type, status and mobile
 * number, plus a page index. All values are strings under MOBILE_APPLICATION. Filter values are
 * passed through untouched, so the caller must supply whatever value means "no filter".
 */
package com.app.adharmoney.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of aeps/AepsHistory: one page of AePS transactions with the filters.
 */
public class aeps_transaction_req {

    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public aeps_transaction_req(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    public static class MOBILEAPPLICATION {

        @SerializedName("userId")
        @Expose
        private String userId;
        @SerializedName("fromDate")
        @Expose
        private String fromDate;
        @SerializedName("toDate")
        @Expose
        private String toDate;
        /**
         * operatorType and status are free strings. No enum or check limits them here.
         */
        @SerializedName("operatorType")
        @Expose
        private String operatorType;
        @SerializedName("status")
        @Expose
        private String status;
        /**
         * A page number sent as a quoted string, e.g. "index":"2".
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
         * Takes eight String parameters. index sits between status and mobileNumber, so one
         * positional slip shifts every later value without a compile error.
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
