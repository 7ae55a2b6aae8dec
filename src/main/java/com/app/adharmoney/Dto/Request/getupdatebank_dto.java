/*
 * Bank account details (holder name, bank, number, type, branch and IFSC) nested under
 * MOBILE_APPLICATION for Gson. Add, verify and update all share this one shape, so a field change
 * here reaches all three calls.
 */
package com.app.adharmoney.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of AddBankAccount, VerifyBankAccount and UpdateBankAccount.
 */
public class getupdatebank_dto {

    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public getupdatebank_dto(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    public static class MOBILEAPPLICATION {

        @SerializedName("userId")
        @Expose
        private String userId;
        @SerializedName("accountName")
        @Expose
        private String accountName;
        @SerializedName("bankName")
        @Expose
        private String bankName;
        @SerializedName("accountNumber")
        @Expose
        private String accountNumber;
        @SerializedName("accountType")
        @Expose
        private String accountType;
        @SerializedName("bankBranchName")
        @Expose
        private String bankBranchName;
        @SerializedName("ifscCode")
        @Expose
        private String ifscCode;
        @SerializedName("tokenNumber")
        @Expose
        private String tokenNumber;

        /**
         * After userId come seven Strings, with accountNumber between bankName and accountType. No
         * trimming or IFSC format check happens here, so stray spaces typed by the user reach the
         * server. The IFSC key here is "ifscCode", while the bank KYC body uses "ifsc".
         */
        public MOBILEAPPLICATION(String userId, String accountName, String bankName, String accountNumber, String accountType, String bankBranchName, String ifscCode, String tokenNumber) {
            this.userId = userId;
            this.accountName = accountName;
            this.bankName = bankName;
            this.accountNumber = accountNumber;
            this.accountType = accountType;
            this.bankBranchName = bankBranchName;
            this.ifscCode = ifscCode;
            this.tokenNumber = tokenNumber;
        }
    }
}
