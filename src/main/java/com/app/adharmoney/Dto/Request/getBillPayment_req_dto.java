/*
 * Requests one page of billers of a given service type, optionally narrowed by a search text. The
 * values are nested under MOBILE_APPLICATION with the user and token.
 */
package com.app.adharmoney.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of billpayment/GetBillPaymentOperator: one page of billers of a service type.
 */
public class getBillPayment_req_dto {

    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public getBillPayment_req_dto(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    public static class MOBILEAPPLICATION {

        @SerializedName("userId")
        @Expose
        private String userId;
        /**
         * A page number sent as a quoted string, e.g. "index":"0".
         */
        @SerializedName("index")
        @Expose
        private String index;
        /**
         * search is passed through as typed. An empty string is still sent as "search":"".
         */
        @SerializedName("search")
        @Expose
        private String search;
        @SerializedName("serviceTypeName")
        @Expose
        private String serviceTypeName;
        @SerializedName("tokenNumber")
        @Expose
        private String tokenNumber;

        /**
         * Order is userId, index, search, serviceTypeName, tokenNumber. index and search are
         * adjacent Strings, so swapping them compiles.
         */
        public MOBILEAPPLICATION(String userId, String index, String search, String serviceTypeName, String tokenNumber) {
            this.userId = userId;
            this.index = index;
            this.search = search;
            this.serviceTypeName = serviceTypeName;
            this.tokenNumber = tokenNumber;
        }
    }
}
