/*
 * Builds a Gson-mapped request body that nests userId, upiId and tokenNumber under a
 * MOBILE_APPLICATION key, giving JSON of the form
 * {"MOBILE_APPLICATION":{"userId":…,"upiId":…,"tokenNumber":…}}.
 */
package com.app.adharmoney.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class upi_verifypayout_dto {

    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public upi_verifypayout_dto(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    public MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return mOBILEAPPLICATION;
    }

    public void setMOBILEAPPLICATION(MOBILEAPPLICATION MOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = MOBILEAPPLICATION;
    }

    public static class MOBILEAPPLICATION {

        @SerializedName("userId")
        @Expose
        private String userId;
        @SerializedName("upiId")
        @Expose
        private String upiId;

        /**
         * Sets all three fields at once; since they are all Strings, swapping userId and upiId
         * compiles but sends each value under the other key.
         */
        public MOBILEAPPLICATION(String userId, String upiId, String tokenNumber) {
            this.userId = userId;
            this.upiId = upiId;
            this.tokenNumber = tokenNumber;
        }

        /**
         * Declared after the constructor, but Java sets up fields before any constructor body
         * runs, so the assignment above still reaches it.
         */
        @SerializedName("tokenNumber")
        @Expose
        private String tokenNumber;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getUpiId() {
            return upiId;
        }

        public void setUpiId(String upiId) {
            this.upiId = upiId;
        }

        public String getTokenNumber() {
            return tokenNumber;
        }

        public void setTokenNumber(String tokenNumber) {
            this.tokenNumber = tokenNumber;
        }
    }
}
