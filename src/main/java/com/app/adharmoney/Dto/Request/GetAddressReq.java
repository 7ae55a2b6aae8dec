/*
 * Carries a shipping address as four String parts (name, home, pin code, address) plus the user
 * and token, nested under "MOBILE_APPLICATION" when Gson writes it.
 */
package com.app.adharmoney.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of shopping/UpdateShippingAddress.
 */
public class GetAddressReq {

    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MobileApplication mobileApplication;

    public GetAddressReq(MobileApplication mobileApplication) {
        this.mobileApplication = mobileApplication;
    }

    public static class MobileApplication {

        @SerializedName("userId")
        @Expose
        private String userId;
        @SerializedName("deliveryName")
        @Expose
        private String deliveryName;
        @SerializedName("deliveryHome")
        @Expose
        private String deliveryHome;
        /**
         * A String, not a number; this class checks neither its length nor its digits.
         */
        @SerializedName("deliveryPinCode")
        @Expose
        private String deliveryPinCode;
        @SerializedName("deliveryAddress")
        @Expose
        private String deliveryAddress;
        @SerializedName("tokenNumber")
        @Expose
        private String tokenNumber;

        /**
         * Six String parameters are filled by position, with deliveryHome before deliveryPinCode
         * and deliveryAddress last, so a swapped pair still compiles.
         */
        public MobileApplication(String userId, String deliveryName, String deliveryHome, String deliveryPinCode, String deliveryAddress, String tokenNumber) {
            this.userId = userId;
            this.deliveryName = deliveryName;
            this.deliveryHome = deliveryHome;
            this.deliveryPinCode = deliveryPinCode;
            this.deliveryAddress = deliveryAddress;
            this.tokenNumber = tokenNumber;
        }
    }
}
