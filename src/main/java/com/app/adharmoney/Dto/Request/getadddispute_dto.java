/*
 * Raises a dispute against one transaction with a free-text message, plus the user and token,
 * nested under MOBILE_APPLICATION.
 */
package com.app.adharmoney.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of AddDispute.
 */
public class getadddispute_dto {

    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public getadddispute_dto(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    public static class MOBILEAPPLICATION {

        @SerializedName("userId")
        @Expose
        private String userId;
        /**
         * transactionId is sent exactly as given. This class does not check it against any known
         * transaction.
         */
        @SerializedName("transactionId")
        @Expose
        private String transactionId;
        @SerializedName("message")
        @Expose
        private String message;
        @SerializedName("tokenNumber")
        @Expose
        private String tokenNumber;

        /**
         * Order is userId, transactionId, message, tokenNumber. Swapping transactionId and message
         * compiles and sends the dispute against the wrong value.
         */
        public MOBILEAPPLICATION(String userId, String transactionId, String message, String tokenNumber) {
            this.userId = userId;
            this.transactionId = transactionId;
            this.message = message;
            this.tokenNumber = tokenNumber;
        }
    }
}
