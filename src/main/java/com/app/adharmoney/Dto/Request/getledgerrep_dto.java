/*
 * Holds a ledger filter (user, date range and index) under MOBILE_APPLICATION for Gson. One shape
 * serves both ledger calls, so a field added or renamed here changes both requests at once.
 */
package com.app.adharmoney.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of LadgerReport and dmt/DmtLadgerReport.
 */
public class getledgerrep_dto {

    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public getledgerrep_dto(MOBILEAPPLICATION mOBILEAPPLICATION) {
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
        @SerializedName("index")
        @Expose
        private String index;
        @SerializedName("tokenNumber")
        @Expose
        private String tokenNumber;

        /**
         * Stores the five Strings as passed. A null argument stays null, and with Gson's default
         * settings that field is left out of the JSON instead of being sent as null.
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
