/*
 * Maps the JSON reply to a PAN request onto Java objects through Gson. The "MOBILE_APPLICATION"
 * object yields response, message and currentBalance. The constructors let code build the same
 * structure directly, with the outer one wrapping a ready payload.
 */
package com.app.adharmoney.Dto.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class panres_dto {

    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    /**
     * The parameter has the same name as its type. Inside the body, the plain name refers to the
     * parameter, so the assignment stores the payload that was passed in.
     */
    public panres_dto(MOBILEAPPLICATION MOBILEAPPLICATION) {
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
         * A boxed Float, so null means the key was missing. Large balances lose their cents:
         * 1234567.89 is held as 1234567.875.
         */
        @SerializedName("currentBalance")
        @Expose
        private Float currentBalance;

        /**
         * The empty constructor leaves all three fields null. The three-argument constructor below
         * sets them together.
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
