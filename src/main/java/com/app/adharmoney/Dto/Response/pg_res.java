/*
 * Gson target for a reply carrying a key, a total amount, an order id and an outlet name beside
 * the response status and message, all under MOBILE_APPLICATION.
 */
package com.app.adharmoney.Dto.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * totalAmount and orderId are numbers: Addmoney hands them on as Integer.
 */
public class pg_res {

    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MobileApplication mobileApplication;

    public MobileApplication getMobileApplication() {
        return mobileApplication;
    }

    public static class MobileApplication {

        @SerializedName("response")
        @Expose
        private String response;
        @SerializedName("Message")
        @Expose
        private String message;
        @SerializedName("key")
        @Expose
        private String key;
        /**
         * An Integer, not int, so a missing key leaves null, and unboxing that into an int throws
         * NullPointerException. A JSON value with a fractional part, such as 10.5, does not fit an
         * Integer and makes the parse fail.
         */
        @SerializedName("totalAmount")
        @Expose
        private Integer totalAmount;
        @SerializedName("orderId")
        @Expose
        private Integer orderId;
        @SerializedName("outletName")
        @Expose
        private String outletName;

        public String getResponse() {
            return response;
        }

        public String getMessage() {
            return message;
        }

        public String getKey() {
            return key;
        }

        public Integer getTotalAmount() {
            return totalAmount;
        }

        public Integer getOrderId() {
            return orderId;
        }

        public String getOutletName() {
            return outletName;
        }
    }
}
