/*
 * Sends a call-back request with the user's free-text message and token, nested under
 * MOBILE_APPLICATION.
 */
package com.app.adharmoney.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of AddCallMeRequest.
 */
public class getaddcallme_dto {

    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public getaddcallme_dto(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    public static class MOBILEAPPLICATION {

        @SerializedName("userId")
        @Expose
        private String userId;
        /**
         * The message is sent as typed. Gson escapes quotes and newlines in it when it writes the
         * JSON.
         */
        @SerializedName("requestMessage")
        @Expose
        private String requestMessage;
        @SerializedName("tokenNumber")
        @Expose
        private String tokenNumber;

        /**
         * For example, ("u1", "hi", "t1") serializes to
         * {"MOBILE_APPLICATION":{"userId":"u1","requestMessage":"hi","tokenNumber":"t1"}}.
         */
        public MOBILEAPPLICATION(String userId, String requestMessage, String tokenNumber) {
            this.userId = userId;
            this.requestMessage = requestMessage;
            this.tokenNumber = tokenNumber;
        }
    }
}
