/*
 * Cash withdrawal body. It has the same token, mobile, coordinates, IMEI and user fields as
 * bal_enquiry_req, plus an amount, nested under MOBILE_APPLICATION. It keeps that class's layout
 * of token first and user last.
 */
package com.app.adharmoney.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of matm/CashWithdrawal.
 */
public class cash_withdraw_req {

    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MobileApplication mobileApplication;

    public cash_withdraw_req(MobileApplication mobileApplication) {
        this.mobileApplication = mobileApplication;
    }

    public static class MobileApplication {

        @SerializedName("tokenNumber")
        @Expose
        private String tokenNumber;
        @SerializedName("mobileNumber")
        @Expose
        private String mobileNumber;
        @SerializedName("latitude")
        @Expose
        private String latitude;
        @SerializedName("longitude")
        @Expose
        private String longitude;
        @SerializedName("imeiNumber")
        @Expose
        private String imeiNumber;
        /**
         * amount sits between imeiNumber and userId and is a String, so "500" goes out as
         * "amount":"500".
         */
        @SerializedName("amount")
        @Expose
        private String amount;
        @SerializedName("userId")
        @Expose
        private String userId;

        /**
         * Takes seven String parameters and starts with tokenNumber, not userId. A call copied
         * from a userId-first body still compiles but swaps the two.
         */
        public MobileApplication(String tokenNumber, String mobileNumber, String latitude, String longitude, String imeiNumber, String amount, String userId) {
            this.tokenNumber = tokenNumber;
            this.mobileNumber = mobileNumber;
            this.latitude = latitude;
            this.longitude = longitude;
            this.imeiNumber = imeiNumber;
            this.amount = amount;
            this.userId = userId;
        }
    }
}
