/*
 * Builds a request carrying userId, a mobile number, a sender name, a KYC request id and a token.
 * Gson emits them inside a "MOBILE_APPLICATION" object. The mobile number goes out under the key
 * "senderMobile".
 */
package com.app.adharmoney.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class sender_otp_dto {


    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    /**
     * The wrapper must hold the nested object before serialization. A null leaves the JSON body
     * empty of the "MOBILE_APPLICATION" key.
     */
    public sender_otp_dto(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    public MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return mOBILEAPPLICATION;
    }

    public void setMOBILEAPPLICATION(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    public static class MOBILEAPPLICATION {

        /**
         * The constructor takes KYCRequestId fourth, while the field is declared first. Since
         * every argument is a String, call sites must follow this parameter order, not the field
         * order. For example, new MOBILEAPPLICATION(u, "9xxxxxxxxx", name, kyc, tok) sends kyc as
         * "KYCRequestId".
         */
        public MOBILEAPPLICATION(String userId, String mobileNumber, String senderName, String KYCRequestId,String tokenNumber) {
            this.userId = userId;
            this.mobileNumber = mobileNumber;
            this.senderName = senderName;
            this.KYCRequestId = KYCRequestId;
            this.tokenNumber = tokenNumber;
        }

        /**
         * Stored as an opaque string; this class neither parses nor checks it.
         */
        @SerializedName("KYCRequestId")
        @Expose
        private String KYCRequestId;
        @SerializedName("userId")
        @Expose
        private String userId;
        /**
         * The field is named mobileNumber in Java but serialized as "senderMobile". Code reading
         * the JSON must use that key.
         */
        @SerializedName("senderMobile")
        @Expose
        private String mobileNumber;
        @SerializedName("senderName")
        @Expose
        private String senderName;

        @SerializedName("tokenNumber")
        @Expose
        private String tokenNumber;

        public String getKYCRequestId() {
            return KYCRequestId;
        }

        public void setKYCRequestId(String KYCRequestId) {
            this.KYCRequestId = KYCRequestId;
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

        public String getSenderName() {
            return senderName;
        }

        public void setSenderName(String senderName) {
            this.senderName = senderName;
        }

        public String getTokenNumber() {
            return tokenNumber;
        }

        public void setTokenNumber(String tokenNumber) {
            this.tokenNumber = tokenNumber;
        }

    }

}
