/*
 * Sends a user id, a checkPaid string and a token nested under "MOBILE_APPLICATION", so Gson emits
 * {"MOBILE_APPLICATION":{"userId":...,"checkPaid":...,"tokenNumber":...}}. The inner object must
 * be built with its three-argument constructor, the only one it declares, before the outer
 * constructor wraps it.
 */
package com.app.adharmoney.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class getbal_dto {


    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public getbal_dto(MOBILEAPPLICATION mOBILEAPPLICATION) {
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

        /**
         * Held as a String, so a value passed as "1" is written as the JSON string "1", not the
         * number 1.
         */
        @SerializedName("checkPaid")
        @Expose
        private String checkPaid;
        @SerializedName("tokenNumber")
        @Expose
        private String tokenNumber;

        public MOBILEAPPLICATION(String userId, String checkPaid, String tokenNumber) {
            this.userId = userId;
            this.checkPaid = checkPaid;
            this.tokenNumber = tokenNumber;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        /**
         * Gson maps the field itself, so the lowercase c in these accessor names does not change
         * the "checkPaid" key.
         */
        public String getcheckPaid() {
            return checkPaid;
        }

        public void setcheckPaid(String checkPaid) {
            this.checkPaid = checkPaid;
        }

        public String getTokenNumber() {
            return tokenNumber;
        }

        public void setTokenNumber(String tokenNumber) {
            this.tokenNumber = tokenNumber;
        }

    }
}
