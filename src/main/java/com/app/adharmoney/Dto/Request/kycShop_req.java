/*
 * The caller supplies the photo already encoded, and the inner object is wrapped by the outer
 * constructor.
 */
package com.app.adharmoney.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of v1/UserShopKyc: the shop's name, address and photo as Base64, under
 * MOBILE_APPLICATION.
 */
public class kycShop_req {

    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public kycShop_req(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    public static class MOBILEAPPLICATION {

        @SerializedName("userId")
        @Expose
        private String userId;
        @SerializedName("shopName")
        @Expose
        private String shopName;
        @SerializedName("shopAddress")
        @Expose
        private String shopAddress;
        /**
         * The whole image lives in this String. Base64 turns every 3 bytes into 4 characters, so a
         * 300 KB photo becomes about 400 KB of JSON text held in memory while the body exists.
         */
        @SerializedName("shopImage")
        @Expose
        private String shopImage;
        @SerializedName("tokenNumber")
        @Expose
        private String tokenNumber;

        /**
         * shopName and shopAddress are neighbouring Strings and must keep this order. shopImage
         * must already be Base64 text, because nothing here encodes it.
         */
        public MOBILEAPPLICATION(String userId, String shopName, String shopAddress, String shopImage, String tokenNumber) {
            this.userId = userId;
            this.shopName = shopName;
            this.shopAddress = shopAddress;
            this.shopImage = shopImage;
            this.tokenNumber = tokenNumber;
        }
    }
}
