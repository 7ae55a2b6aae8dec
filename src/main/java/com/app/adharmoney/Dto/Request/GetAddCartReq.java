/*
 * Serializes one add-to-cart choice, the product plus the picked color and size, together with the
 * user and token, which Gson nests under "MOBILE_APPLICATION".
 */
package com.app.adharmoney.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of shopping/AddToCart.
 */
public class GetAddCartReq {

    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MobileApplication mobileApplication;

    public GetAddCartReq(MobileApplication mobileApplication) {
        this.mobileApplication = mobileApplication;
    }

    public static class MobileApplication {

        @SerializedName("userId")
        @Expose
        private String userId;
        @SerializedName("productId")
        @Expose
        private String productId;
        /**
         * color and size are sent as the Strings given; a default Gson omits a null one from the
         * JSON rather than sending it as null.
         */
        @SerializedName("color")
        @Expose
        private String color;
        @SerializedName("size")
        @Expose
        private String size;
        @SerializedName("tokenNumber")
        @Expose
        private String tokenNumber;

        /**
         * Five String parameters are matched by position, so color must come before size.
         */
        public MobileApplication(String userId, String productId, String color, String size, String tokenNumber) {
            this.userId = userId;
            this.productId = productId;
            this.color = color;
            this.size = size;
            this.tokenNumber = tokenNumber;
        }
    }
}
