/*
 * Describes a bank account to verify and add as a beneficiary: holder name, IFSC, account number
 * and bank id. The user and token come with it, and Gson serializes everything under
 * MOBILE_APPLICATION. No field is validated here; the values go out exactly as the caller passed
 * them.
 */
package com.app.adharmoney.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of dmt/VerifyExpressBankAccount.
 */
public class addexpressbeneficiary_dto {

    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public addexpressbeneficiary_dto(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    public static class MOBILEAPPLICATION {

        @SerializedName("userId")
        @Expose
        private String userId;
        @SerializedName("beneficiaryName")
        @Expose
        private String beneficiaryName;
        @SerializedName("beneficiaryIfsc")
        @Expose
        private String beneficiaryIfsc;
        /**
         * Kept as a String so that leading zeros in an account number survive serialization, which
         * a numeric type would drop.
         */
        @SerializedName("beneficiaryAccountNo")
        @Expose
        private String beneficiaryAccountNo;
        @SerializedName("bankId")
        @Expose
        private String bankId;
        @SerializedName("tokenNumber")
        @Expose
        private String tokenNumber;

        /**
         * beneficiaryIfsc comes just before beneficiaryAccountNo. Both are Strings, so swapping
         * them compiles and sends each under the wrong key.
         */
        public MOBILEAPPLICATION(String userId, String beneficiaryName, String beneficiaryIfsc, String beneficiaryAccountNo, String bankId, String tokenNumber) {
            this.userId = userId;
            this.beneficiaryName = beneficiaryName;
            this.beneficiaryIfsc = beneficiaryIfsc;
            this.beneficiaryAccountNo = beneficiaryAccountNo;
            this.bankId = bankId;
            this.tokenNumber = tokenNumber;
        }
    }
}
