/*
 * Carries only a user id and a token under "MOBILE_APPLICATION", which Gson serializes as
 * {"MOBILE_APPLICATION":{"userId":...,"tokenNumber":...}}. The inner object can be filled by its
 * two-argument constructor, or by the empty constructor plus setters, and is then stored by
 * reference in the outer object. Its fields and keys match get_paniddetails_dto's inner class.
 */
package com.app.adharmoney.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class getbanklist_dto {

    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public getbanklist_dto(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    public MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return mOBILEAPPLICATION;
    }

    public void setMOBILEAPPLICATION(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    public static class MOBILEAPPLICATION {

        @SerializedName("userId")
        @Expose
        private String userId;

        @SerializedName("tokenNumber")
        @Expose
        private String tokenNumber;

        /**
         * If both fields are left null, Gson's default output for the body is
         * {"MOBILE_APPLICATION":{}}.
         */
        public MOBILEAPPLICATION() {
        }

        public MOBILEAPPLICATION(String userId,  String tokenNumber) {
            this.userId = userId;
            this.tokenNumber = tokenNumber;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
        public String getTokenNumber() {
            return tokenNumber;
        }

        public void setTokenNumber(String tokenNumber) {
            this.tokenNumber = tokenNumber;
        }
    }
}
