/*
 * Requests one page of a ledger for a user and a date range, with the token, all nested under
 * MOBILE_APPLICATION.
 */
package com.app.adharmoney.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of aeps/AepsLedgerReport: one page of the AePS ledger within a date range.
 */
public class aeps_ledger_req {

    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public aeps_ledger_req(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    public static class MOBILEAPPLICATION {

        @SerializedName("userId")
        @Expose
        private String userId;
        /**
         * Dates travel in whatever text format the caller gives them. Nothing here parses them or
         * checks that fromDate comes before toDate.
         */
        @SerializedName("fromDate")
        @Expose
        private String fromDate;
        @SerializedName("toDate")
        @Expose
        private String toDate;
        /**
         * The page index is a String, so Gson writes it quoted: index "0" becomes "index":"0", not
         * "index":0.
         */
        @SerializedName("index")
        @Expose
        private String index;
        @SerializedName("tokenNumber")
        @Expose
        private String tokenNumber;

        /**
         * Parameter order is userId, fromDate, toDate, index, tokenNumber. All are Strings, so a
         * positional slip compiles.
         */
        public MOBILEAPPLICATION(String userId, String fromDate, String toDate, String index, String tokenNumber) {
            this.userId = userId;
            this.fromDate = fromDate;
            this.toDate = toDate;
            this.index = index;
            this.tokenNumber = tokenNumber;
        }
    }
}
