/*
 * Maps the JSON reply to a mobile-number update onto Java objects through Gson annotations. All
 * data sits under a "MOBILE_APPLICATION" object, which becomes the nested payload holding
 * response, Message, currentBalance and mobileNumber.
 */
package com.app.adharmoney.Dto.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class getupdatemobres_dto {

    /**
     * Gson matches this field to the "MOBILE_APPLICATION" key by the annotation, not by the field
     * name. If the reply omits the key, the field and its getter stay null.
     */
    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MOBILEAPPLICATION mOBILEAPPLICATION;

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
         * This is a boxed Float, so a missing key gives null rather than 0. A float keeps about
         * seven significant digits, so 1234567.89 is held as 1234567.875.
         */
        @SerializedName("currentBalance")
        @Expose
        private Float currentBalance;
        @SerializedName("mobileNumber")
        @Expose
        private String mobileNumber;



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

        /**
         * Gson writes fields directly, so this lower-case getter name does not change which JSON
         * key is read.
         */
        public String getmobileNumber() {
            return mobileNumber;
        }

        public void setmobileNumber(String mobileNumber) {
            this.mobileNumber = mobileNumber;
        }

    }
}
