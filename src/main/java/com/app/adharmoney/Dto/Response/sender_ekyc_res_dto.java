/*
 * Maps the JSON reply to a sender e-KYC request onto Java objects through Gson. Besides response,
 * message and currentBalance, the "MOBILE_APPLICATION" payload carries a "RequestID" string.
 */
package com.app.adharmoney.Dto.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class sender_ekyc_res_dto {

    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    /**
     * Wraps a payload built in code. The parameter shares its type's name, and the assignment
     * resolves that name to the parameter.
     */
    public sender_ekyc_res_dto(MOBILEAPPLICATION MOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = MOBILEAPPLICATION;
    }

    public MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return mOBILEAPPLICATION;
    }

    public void setMOBILEAPPLICATION(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    public class MOBILEAPPLICATION {

        /**
         * The field name is capitalised to mirror the JSON key, but only the annotation value
         * decides which key Gson reads.
         */
        @SerializedName("RequestID")
        @Expose
        private String RequestID;

        @SerializedName("response")
        @Expose
        private String response;
        @SerializedName("Message")
        @Expose
        private String message;
        /**
         * Boxed Float: null when absent, and about seven significant digits, so 1234567.89 is held
         * as 1234567.875.
         */
        @SerializedName("currentBalance")
        @Expose
        private Float currentBalance;



        public String getResponse() {
            return response;
        }

        public void setResponse(String response) {
            this.response = response;
        }

        public String getRequestID() {
            return RequestID;
        }

        /**
         * The parameter differs from the field only in case, so this bare assignment writes the
         * field without needing this.
         */
        public void setRequestID(String requestID) {
            RequestID = requestID;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public Float getCurrentBalance() {
            return currentBalance;
        }

        public void setCurrentBalance(Float currentBalance) {
            this.currentBalance = currentBalance;
        }

    }
}
