/*
 * Maps the JSON reply to a pay-for-id request onto Java objects through Gson. The
 * "MOBILE_APPLICATION" payload carries response, message and currentBalance, and the constructors
 * also let code build a reply directly.
 */
package com.app.adharmoney.Dto.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class payForIdres_dto {

    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    /**
     * Wraps a payload built in code. The parameter shares its type's name, and the assignment
     * resolves that name to the parameter.
     */
    public payForIdres_dto(MOBILEAPPLICATION MOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = MOBILEAPPLICATION;
    }

    public MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return mOBILEAPPLICATION;
    }

    public void setMOBILEAPPLICATION(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    public class MOBILEAPPLICATION {

        @SerializedName("response")
        @Expose
        private String response;
        @SerializedName("Message")
        @Expose
        private String message;
        /**
         * Boxed Float: null when the key is absent, with about seven significant digits, so
         * 1234567.89 becomes 1234567.875.
         */
        @SerializedName("currentBalance")
        @Expose
        private Float currentBalance;

        /**
         * Leaves every field null. Use the three-argument form to set response, message and
         * balance in one call.
         */
        public MOBILEAPPLICATION() {

        }

        public MOBILEAPPLICATION(String response, String message, Float currentBalance) {
            this.response = response;
            this.message = message;
            this.currentBalance = currentBalance;
        }

        public String getResponse() {
            return response;
        }

        public void setResponse(String response) {
            this.response = response;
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
