/*
 * Parses a reply whose MOBILE_APPLICATION object carries a response code and a message. It also
 * holds the current balance, registration form, transfer-pin, coupon, operator and service-amount
 * fields, all as Strings. Gson fills them by key and no setters exist, so the object is read-only
 * once parsed.
 */
package com.app.adharmoney.Dto.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class get_planid_res {
    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    /**
     * Named getMobileApplication, not getMOBILEAPPLICATION as in the sibling reply classes. It
     * returns the MOBILE_APPLICATION object, which is null when that key is missing.
     */
    public MOBILEAPPLICATION getMobileApplication() {
        return mOBILEAPPLICATION;
    }

    public class MOBILEAPPLICATION {
        @SerializedName("response")
        @Expose
        private String response;
        @SerializedName("Message")
        @Expose
        private String message;
        @SerializedName("currentBalance")
        @Expose
        private String currentBalance;
        @SerializedName("registrationForm")
        @Expose
        private String registrationForm;
        /**
         * isTransferPin is a String, not a boolean, so callers must compare its text rather than
         * test a flag.
         */
        @SerializedName("isTransferPin")
        @Expose
        private String isTransferPin;
        @SerializedName("couponOperatorId")
        @Expose
        private String couponOperatorId;
        /**
         * couponAmount and serviceAmount are Strings as sent, so they must be parsed before any
         * arithmetic.
         */
        @SerializedName("couponAmount")
        @Expose
        private String couponAmount;
        @SerializedName("operatorId")
        @Expose
        private String operatorId;
        @SerializedName("serviceAmount")
        @Expose
        private String serviceAmount;

        public String getResponse() {
            return response;
        }

        public String getMessage() {
            return message;
        }

        public String getCurrentBalance() {
            return currentBalance;
        }

        public String getRegistrationForm() {
            return registrationForm;
        }

        public String getIsTransferPin() {
            return isTransferPin;
        }

        public String getCouponOperatorId() {
            return couponOperatorId;
        }

        public String getCouponAmount() {
            return couponAmount;
        }

        public String getOperatorId() {
            return operatorId;
        }

        public String getServiceAmount() {
            return serviceAmount;
        }
    }
}
