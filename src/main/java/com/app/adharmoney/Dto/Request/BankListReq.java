/*
 * Wraps userId, bankType and tokenNumber in a MobileApplication that Gson nests under
 * "MOBILE_APPLICATION", giving
 * {"MOBILE_APPLICATION":{"userId":...,"bankType":...,"tokenNumber":...}}.
 */
package com.app.adharmoney.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of BankList.
 */
public class BankListReq {

    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MobileApplication mobileApplication;

    public BankListReq(MobileApplication mobileApplication) {
        this.mobileApplication = mobileApplication;
    }

    public static class MobileApplication {

        @SerializedName("userId")
        @Expose
        private String userId;
        /**
         * A String sent as given; this class sets no allowed values.
         */
        @SerializedName("bankType")
        @Expose
        private String bankType;
        @SerializedName("tokenNumber")
        @Expose
        private String tokenNumber;

        public MobileApplication(String userId, String bankType, String tokenNumber) {
            this.userId = userId;
            this.bankType = bankType;
            this.tokenNumber = tokenNumber;
        }
    }
}
