/*
 * Holds the values that Gson writes as a JSON object with one top-level key, MOBILE_APPLICATION,
 * whose value is the nested MOBILEAPPLICATION carrying userId, amount, upiApp, checkPaid and
 * tokenNumber. A caller fills the nested object, either with the five-argument constructor or with
 * the empty one plus setters, then wraps it in the outer class before serializing. For example,
 * userId "U1" and amount "100" come out as
 * {"MOBILE_APPLICATION":{"userId":"U1","amount":"100",...}}.
 */
package com.app.adharmoney.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class getupitoken_dto {


    /**
     * The annotation fixes the outer key, so the payload is always one level deep; under Gson's
     * default settings a null here drops the key from the output altogether.
     */
    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public getupitoken_dto(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    public MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return mOBILEAPPLICATION;
    }

    public void setMOBILEAPPLICATION(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    /**
     * Every value is a String and is written exactly as given, so an amount of "100.50" goes out
     * as the JSON string "100.50", not as a number.
     */
    public static class MOBILEAPPLICATION {
        @SerializedName("userId")
        @Expose
        private String userId;
        @SerializedName("amount")
        @Expose
        private String amount;
        /**
         * The Java field is upiapp but the JSON key is upiApp; the annotation, not the field name,
         * sets the key, so renaming the field leaves the payload unchanged.
         */
        @SerializedName("upiApp")
        @Expose
        private String upiapp;
        @SerializedName("checkPaid")
        @Expose
        private String checkPaid;

        @SerializedName("tokenNumber")
        @Expose
        private String tokenNumber;

        /**
         * Creates an empty object for filling through setters; any field never set stays null and,
         * under Gson defaults, is omitted from the JSON.
         */
        public MOBILEAPPLICATION(){

        }



        public MOBILEAPPLICATION(String userId, String amount, String upiapp, String checkPaid, String tokenNumber) {
            this.userId = userId;
            this.amount = amount;
            this.upiapp = upiapp;
            this.checkPaid = checkPaid;
            this.tokenNumber = tokenNumber;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getTokenNumber() {
            return tokenNumber;
        }

        public void setTokenNumber(String tokenNumber) {
            this.tokenNumber = tokenNumber;
        }

        /**
         * Gson reads the field directly, so the lowercase accessor names have no effect on the
         * serialized key.
         */
        public String getupiapp() {
            return upiapp;
        }

        public void setupiapp(String upiapp) {
            this.upiapp = upiapp;
        }

        public String getCheckPaid() {
            return checkPaid;
        }

        public void setCheckPaid(String checkPaid) {
            this.checkPaid = checkPaid;
        }
    }
}
