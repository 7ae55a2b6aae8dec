/*
 * The body is built once from the inner object; with no setters, every value must be known at
 * construction.
 */
package com.app.adharmoney.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of v1/UserBankKyc: the bank picked from the bank list, account number, IFSC and account
 * holder's name, under MOBILE_APPLICATION.
 */
public class kycBank_req {

    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public kycBank_req(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    public static class MOBILEAPPLICATION {

        @SerializedName("userId")
        @Expose
        private String userId;
        @SerializedName("bankName")
        @Expose
        private String bankName;
        @SerializedName("accountNumber")
        @Expose
        private String accountNumber;
        /**
         * The key is "ifsc", while the bank account body uses "ifscCode" for the same kind of
         * value, so the two cannot share a field name.
         */
        @SerializedName("ifsc")
        @Expose
        private String ifsc;
        @SerializedName("accountHolderName")
        @Expose
        private String accountHolderName;
        @SerializedName("tokenNumber")
        @Expose
        private String tokenNumber;

        /**
         * accountNumber, ifsc and accountHolderName are neighbouring Strings, so swapping any two
         * still compiles. None of them is trimmed or checked here.
         */
        public MOBILEAPPLICATION(String userId, String bankName, String accountNumber, String ifsc, String accountHolderName, String tokenNumber) {
            this.userId = userId;
            this.bankName = bankName;
            this.accountNumber = accountNumber;
            this.ifsc = ifsc;
            this.accountHolderName = accountHolderName;
            this.tokenNumber = tokenNumber;
        }
    }
}
