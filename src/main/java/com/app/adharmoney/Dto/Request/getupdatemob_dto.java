/*
 * Builds the request body for changing a user's mobile number, pairing the new number with two
 * one-time codes, newMobileOtp and oldMobileOtp. The nested MOBILEAPPLICATION is built through its
 * five-argument constructor and changed only through setters. It is wrapped by the outer
 * constructor and serialized by Gson under "MOBILE_APPLICATION".
 */
package com.app.adharmoney.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class getupdatemob_dto {

    /**
     * The fully qualified type name resolves to the nested class declared below, the same type
     * that the short name MOBILEAPPLICATION would refer to.
     */
    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private com.app.adharmoney.Dto.Request.getupdatemob_dto.MOBILEAPPLICATION mOBILEAPPLICATION;

    public com.app.adharmoney.Dto.Request.getupdatemob_dto.MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return mOBILEAPPLICATION;
    }

    public void setMOBILEAPPLICATION(com.app.adharmoney.Dto.Request.getupdatemob_dto.MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    public getupdatemob_dto(com.app.adharmoney.Dto.Request.getupdatemob_dto.MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    public static class MOBILEAPPLICATION {

        @SerializedName("userId")
        @Expose
        private String userId;
        @SerializedName("mobileNumber")
        @Expose
        private String mobileNumber;
        @SerializedName("newMobileOtp")
        @Expose
        private String newMobileOtp;
        @SerializedName("oldMobileOtp")
        @Expose
        private String oldMobileOtp;
        @SerializedName("tokenNumber")
        @Expose
        private String tokenNumber;

        /**
         * The five String parameters run in the order userId, mobileNumber, newMobileOtp,
         * oldMobileOtp, tokenNumber. The two code parameters sit side by side with the same type,
         * so passing them in reverse compiles and sends each code under the other key. There is no
         * no-argument constructor, so the payload cannot be created empty.
         */
        public MOBILEAPPLICATION(String userId, String mobileNumber, String newMobileOtp, String oldMobileOtp, String tokenNumber) {
            this.userId = userId;
            this.mobileNumber = mobileNumber;
            this.newMobileOtp = newMobileOtp;
            this.oldMobileOtp = oldMobileOtp;
            this.tokenNumber = tokenNumber;
        }


        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getMobileNumber() {
            return mobileNumber;
        }

        public void setMobileNumber(String mobileNumber) {
            this.mobileNumber = mobileNumber;
        }

        public String getNewMobileOtp() {
            return newMobileOtp;
        }

        public void setNewMobileOtp(String newMobileOtp) {
            this.newMobileOtp = newMobileOtp;
        }

        public String getOldMobileOtp() {
            return oldMobileOtp;
        }

        public void setOldMobileOtp(String oldMobileOtp) {
            this.oldMobileOtp = oldMobileOtp;
        }

        public String getTokenNumber() {
            return tokenNumber;
        }

        public void setTokenNumber(String tokenNumber) {
            this.tokenNumber = tokenNumber;
        }

    }

}
