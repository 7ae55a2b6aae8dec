/*
 * Maps the JSON reply to a remitter OTP request onto Java objects through Gson. Its
 * MOBILEAPPLICATION payload carries response, message and currentBalance. remitter_regres_dto also
 * uses this nested type for its payload, so changing it changes what both replies can hold.
 */
package com.app.adharmoney.Dto.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class remitterOtpres_dto {

    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    /**
     * Wraps a payload built in code. The parameter shares its type's name, and the assignment
     * resolves that name to the parameter.
     */
    public remitterOtpres_dto(MOBILEAPPLICATION MOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = MOBILEAPPLICATION;
    }

    public MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return mOBILEAPPLICATION;
    }

    public void setMOBILEAPPLICATION(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    /**
     * Any field or key added here also becomes part of the registration reply in
     * remitter_regres_dto, because that class stores this type.
     */
    public class MOBILEAPPLICATION {

        @SerializedName("response")
        @Expose
        private String response;
        @SerializedName("Message")
        @Expose
        private String message;
        /**
         * Boxed Float, so a missing key reads as null. Near 1.2 million the stored value moves in
         * steps of 0.125.
         */
        @SerializedName("currentBalance")
        @Expose
        private Float currentBalance;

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
