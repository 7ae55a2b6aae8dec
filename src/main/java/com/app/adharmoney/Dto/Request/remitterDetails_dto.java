/*
 * Carries the user's id, a sender mobile number and the token as three strings nested under
 * MOBILE_APPLICATION, which Gson writes from the private fields.
 */
package com.app.adharmoney.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of dmt/GetSenderInfo.
 */
public class remitterDetails_dto {

    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public remitterDetails_dto(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    public static class MOBILEAPPLICATION {

        @SerializedName("userId")
        @Expose
        private String userId;
        /**
         * senderMobile is a String, so a leading zero or country code reaches the server exactly
         * as entered.
         */
        @SerializedName("senderMobile")
        @Expose
        private String senderMobile;
        @SerializedName("tokenNumber")
        @Expose
        private String tokenNumber;

        public MOBILEAPPLICATION(String userId, String senderMobile, String tokenNumber) {
            this.userId = userId;
            this.senderMobile = senderMobile;
            this.tokenNumber = tokenNumber;
        }
    }
}
