/*
 * Builds the request body for a password change. It carries the current password, the new one, the
 * user id and a token inside a MOBILEAPPLICATION object that Gson writes under
 * "MOBILE_APPLICATION". Values are stored and serialized exactly as given, and this class does not
 * compare or check them.
 */
package com.app.adharmoney.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class getupdatepass_dto {

    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private com.app.adharmoney.Dto.Request.getupdatepass_dto.MOBILEAPPLICATION mOBILEAPPLICATION;

    public com.app.adharmoney.Dto.Request.getupdatepass_dto.MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return mOBILEAPPLICATION;
    }

    public void setMOBILEAPPLICATION(com.app.adharmoney.Dto.Request.getupdatepass_dto.MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    public getupdatepass_dto(com.app.adharmoney.Dto.Request.getupdatepass_dto.MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    public static class MOBILEAPPLICATION {

        @SerializedName("userId")
        @Expose
        private String userId;
        /**
         * Holds the current password, which is sent as "password"; the replacement goes separately
         * under "newPassword".
         */
        @SerializedName("password")
        @Expose
        private String password;
        @SerializedName("newPassword")
        @Expose
        private String newPassword;
        @SerializedName("tokenNumber")
        @Expose
        private String tokenNumber;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getPassword() {
            return password;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public String getNewPassword() {
            return newPassword;
        }

        public void setNewPassword(String newPassword) {
            this.newPassword = newPassword;
        }

        public String getTokenNumber() {
            return tokenNumber;
        }

        public void setTokenNumber(String tokenNumber) {
            this.tokenNumber = tokenNumber;
        }

        /**
         * The order is userId, password, newPassword, tokenNumber. Both password arguments are
         * Strings, so reversing them compiles and sends the new value as the current one. This is
         * the only constructor, so the payload cannot start empty.
         */
        public MOBILEAPPLICATION(String userId, String password, String newPassword, String tokenNumber) {
            this.userId = userId;
            this.password = password;
            this.newPassword = newPassword;
            this.tokenNumber = tokenNumber;
        }
    }

}
