/*
 * Requests a profit report for one report type between two dates. The values are nested under
 * MOBILE_APPLICATION with the user and token.
 */
package com.app.adharmoney.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of ProfitReport for one report type and date range.
 */
public class get_profitreport_dto {

    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public get_profitreport_dto(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    public static class MOBILEAPPLICATION {

        @SerializedName("userId")
        @Expose
        private String userId;
        /**
         * Dates are passed in the caller's text format. Nothing here checks the format or whether
         * fromDate comes before toDate.
         */
        @SerializedName("fromDate")
        @Expose
        private String fromDate;
        @SerializedName("toDate")
        @Expose
        private String toDate;
        /**
         * reportType is a free string. No enum restricts which values can be sent.
         */
        @SerializedName("reportType")
        @Expose
        private String reportType;
        @SerializedName("tokenNumber")
        @Expose
        private String tokenNumber;

        /**
         * Order is userId, fromDate, toDate, reportType, tokenNumber. The two dates are adjacent
         * Strings, so swapping them compiles.
         */
        public MOBILEAPPLICATION(String userId, String fromDate, String toDate, String reportType, String tokenNumber) {
            this.userId = userId;
            this.fromDate = fromDate;
            this.toDate = toDate;
            this.reportType = reportType;
            this.tokenNumber = tokenNumber;
        }
    }
}
