/*
 * Nests a recharge-report filter for one child account under MOBILE_APPLICATION for Gson: the date
 * range, a mobile number, a status and index. It has the same fields as the child ledger body plus
 * mobileNumber and status. The inner object is built first and then wrapped.
 */
package com.app.adharmoney.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of ChildRechargeReport.
 */
public class getchildrecrep_dto {

    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public getchildrecrep_dto(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    public static class MOBILEAPPLICATION {

        @SerializedName("userId")
        @Expose
        private String userId;
        @SerializedName("childId")
        @Expose
        private String childId;
        @SerializedName("fromDate")
        @Expose
        private String fromDate;
        @SerializedName("toDate")
        @Expose
        private String toDate;
        @SerializedName("mobileNumber")
        @Expose
        private String mobileNumber;
        @SerializedName("status")
        @Expose
        private String status;
        @SerializedName("index")
        @Expose
        private String index;
        @SerializedName("tokenNumber")
        @Expose
        private String tokenNumber;

        /**
         * Eight String parameters in a fixed order, with mobileNumber and status after the date
         * range. Swapping either with another String argument compiles but sends the value under
         * the wrong key. With Gson's default settings, a null argument leaves its key out of the
         * JSON.
         */
        public MOBILEAPPLICATION(String userId, String childId, String fromDate, String toDate, String mobileNumber, String status, String index, String tokenNumber) {
            this.userId = userId;
            this.childId = childId;
            this.fromDate = fromDate;
            this.toDate = toDate;
            this.mobileNumber = mobileNumber;
            this.status = status;
            this.index = index;
            this.tokenNumber = tokenNumber;
        }
    }
}
