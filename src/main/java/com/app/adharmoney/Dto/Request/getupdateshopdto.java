/*
 * Sends the shop's postal details (address, city, district, state and pincode) nested under
 * MOBILE_APPLICATION for Gson. The inner object is built first and then passed to the outer
 * constructor.
 */
package com.app.adharmoney.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of UpdateShopDetails.
 */
public class getupdateshopdto {

    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public getupdateshopdto(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    public static class MOBILEAPPLICATION {

        @SerializedName("userId")
        @Expose
        private String userId;
        @SerializedName("shopAddress")
        @Expose
        private String shopAddress;
        @SerializedName("shopCity")
        @Expose
        private String shopCity;
        @SerializedName("shopDistrict")
        @Expose
        private String shopDistrict;
        @SerializedName("shopState")
        @Expose
        private String shopState;
        @SerializedName("shopPincode")
        @Expose
        private String shopPincode;
        @SerializedName("tokenNumber")
        @Expose
        private String tokenNumber;

        /**
         * City, district and state are free text, with no ids or lookups. Each value is sent as
         * typed, and the five shop Strings after userId must follow this order.
         */
        public MOBILEAPPLICATION(String userId, String shopAddress, String shopCity, String shopDistrict, String shopState, String shopPincode, String tokenNumber) {
            this.userId = userId;
            this.shopAddress = shopAddress;
            this.shopCity = shopCity;
            this.shopDistrict = shopDistrict;
            this.shopState = shopState;
            this.shopPincode = shopPincode;
            this.tokenNumber = tokenNumber;
        }
    }
}
