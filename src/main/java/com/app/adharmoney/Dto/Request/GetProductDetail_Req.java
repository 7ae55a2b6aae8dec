/*
 * Names one product by productId, with the user and token, inside a MobileApplication that Gson
 * nests under "MOBILE_APPLICATION".
 */
package com.app.adharmoney.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of shopping/ProductDetails.
 */
public class GetProductDetail_Req {

    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MobileApplication mobileApplication;

    public GetProductDetail_Req(MobileApplication mobileApplication) {
        this.mobileApplication = mobileApplication;
    }

    public static class MobileApplication {

        @SerializedName("userId")
        @Expose
        private String userId;
        /**
         * A String sent as given; GetAddCartReq sends the same "productId" key.
         */
        @SerializedName("productId")
        @Expose
        private String productId;
        @SerializedName("tokenNumber")
        @Expose
        private String tokenNumber;

        /**
         * Parameter order is userId, productId, tokenNumber; all are Strings, so only their
         * position tells them apart.
         */
        public MobileApplication(String userId, String productId, String tokenNumber) {
            this.userId = userId;
            this.productId = productId;
            this.tokenNumber = tokenNumber;
        }
    }
}
