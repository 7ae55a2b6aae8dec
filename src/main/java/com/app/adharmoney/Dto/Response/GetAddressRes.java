/*
 * Models the JSON reply that carries a saved delivery address, which Gson fills by reflection. The
 * root wraps MOBILE_APPLICATION, which holds a status, a message, a balance and one AddressDetail_
 * object. Any missing key leaves its field null, so callers check each level before reading the
 * address.
 */
package com.app.adharmoney.Dto.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetAddressRes {

    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MobileApplication mobileApplication;

    public MobileApplication getMobileApplication() {
        return mobileApplication;
    }

    public void setMobileApplication(MobileApplication mobileApplication) {
        this.mobileApplication = mobileApplication;
    }

    /**
     * One delivery address. All four values, including deliveryPinCode, are kept as text, so
     * nothing here converts or validates them.
     */
    public class AddressDetail_ {

        @SerializedName("deliveryHome")
        @Expose
        private String deliveryHome;
        @SerializedName("deliveryName")
        @Expose
        private String deliveryName;
        @SerializedName("deliveryAddress")
        @Expose
        private String deliveryAddress;
        @SerializedName("deliveryPinCode")
        @Expose
        private String deliveryPinCode;

        public String getDeliveryAddress() {
            return deliveryAddress;
        }

        public void setDeliveryAddress(String deliveryAddress) {
            this.deliveryAddress = deliveryAddress;
        }

        public String getDeliveryHome() {
            return deliveryHome;
        }

        public void setDeliveryHome(String deliveryHome) {
            this.deliveryHome = deliveryHome;
        }

        public String getDeliveryName() {
            return deliveryName;
        }

        public void setDeliveryName(String deliveryName) {
            this.deliveryName = deliveryName;
        }

        public String getDeliveryPinCode() {
            return deliveryPinCode;
        }

        public void setDeliveryPinCode(String deliveryPinCode) {
            this.deliveryPinCode = deliveryPinCode;
        }

    }

    public class MobileApplication {

        @SerializedName("response")
        @Expose
        private String response;
        @SerializedName("Message")
        @Expose
        private String message;
        /**
         * Boxed Float: null when absent, and unboxing null throws NullPointerException. A float
         * keeps only about seven significant digits, so a balance of 123456.78 is stored as
         * 123456.78125 and may print or compare differently from the server's value.
         */
        @SerializedName("currentBalance")
        @Expose
        private Float currentBalance;
        /**
         * A single object rather than a list, so this reply carries at most one address.
         */
        @SerializedName("addressDetail")
        @Expose
        private AddressDetail_ addressDetail;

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

        public AddressDetail_ getAddressDetail() {
            return addressDetail;
        }

        public void setAddressDetail(AddressDetail_ addressDetail) {
            this.addressDetail = addressDetail;
        }

    }

}
