/*
 * Maps the JSON reply to a remitter registration through Gson. The "MOBILE_APPLICATION" field is
 * typed as remitterOtpres_dto.MOBILEAPPLICATION, so Gson parses the payload into that class's
 * response, message and currentBalance fields. getMOBILEAPPLICATION also returns that type, which
 * means edits to remitterOtpres_dto shape this reply as well.
 */
package com.app.adharmoney.Dto.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class remitter_regres_dto {

    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private remitterOtpres_dto.MOBILEAPPLICATION mOBILEAPPLICATION;

    /**
     * Takes a payload of remitterOtpres_dto's nested type, so code that builds this reply must
     * create that type, not the class declared inside this file.
     */
    public remitter_regres_dto(remitterOtpres_dto.MOBILEAPPLICATION MOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = MOBILEAPPLICATION;
    }

    public remitterOtpres_dto.MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return mOBILEAPPLICATION;
    }

    public void setMOBILEAPPLICATION(remitterOtpres_dto.MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    /**
     * Holds the same three fields and constructors as the payload in remitterOtpres_dto.
     */
    public class MOBILEAPPLICATION {

        @SerializedName("response")
        @Expose
        private String response;
        @SerializedName("Message")
        @Expose
        private String message;
        @SerializedName("currentBalance")
        @Expose
        private Float currentBalance;

        /**
         * The empty constructor leaves all fields null. The three-argument one sets response,
         * message and balance together.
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
