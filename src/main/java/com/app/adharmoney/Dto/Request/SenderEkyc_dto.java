/*
 * Carries a sender's e-KYC submission, made of identity fields and the captured biometric data.
 * The fields sit in an inner object that Gson serializes under MOBILE_APPLICATION. Callers build
 * the inner object, wrap it in the outer one, and hand that to the JSON serializer.
 */
package com.app.adharmoney.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of dmt/SenderEkyc; pidData is the Base64 PID data of the capture.
 */
public class SenderEkyc_dto {

    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public SenderEkyc_dto(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    public static class MOBILEAPPLICATION {

        @SerializedName("userId")
        @Expose
        private String userId;
        @SerializedName("senderMobile")
        @Expose
        private String senderMobile;
        @SerializedName("senderName")
        @Expose
        private String senderName;
        @SerializedName("aadhaarNumber")
        @Expose
        private String aadhaarNumber;
        /**
         * Sent as a plain JSON string, so the text must already be encoded before construction.
         * Nothing in this class encodes or checks it.
         */
        @SerializedName("pidData")
        @Expose
        private String pidData;
        @SerializedName("tokenNumber")
        @Expose
        private String tokenNumber;

        /**
         * Takes six String parameters in a fixed order. senderMobile and aadhaarNumber are both
         * digit strings, and they would be swapped silently if passed out of order.
         */
        public MOBILEAPPLICATION(String userId, String senderMobile, String senderName, String aadhaarNumber, String pidData, String tokenNumber) {
            this.userId = userId;
            this.senderMobile = senderMobile;
            this.senderName = senderName;
            this.aadhaarNumber = aadhaarNumber;
            this.pidData = pidData;
            this.tokenNumber = tokenNumber;
        }
    }
}
