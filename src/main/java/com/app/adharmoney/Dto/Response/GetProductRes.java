/*
 * Carries a product listing reply. MOBILE_APPLICATION holds the status strings and a list of
 * product summaries, each with an id, name, price, discount fields and one images string. Gson
 * fills them by reflection, and with no setters they are read-only to callers. Prices stay Strings
 * as sent.
 */
package com.app.adharmoney.Dto.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetProductRes {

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
        /**
         * This is null when the key is absent and empty for an empty array; callers should handle
         * both before iterating.
         */
        @SerializedName("productList")
        @Expose
        private List<ProductList> productList;

        public String getResponse() {
            return response;
        }

        public String getMessage() {
            return message;
        }

        public List<ProductList> getProductList() {
            return productList;
        }
    }

    public static class ProductList {

        /**
         * The detail reply in GetProductDetailRes has no id field, so this productId is the only
         * id a product carries across these replies.
         */
        @SerializedName("productId")
        @Expose
        private String productId;
        @SerializedName("productName")
        @Expose
        private String productName;
        @SerializedName("productPrice")
        @Expose
        private String productPrice;
        @SerializedName("discountType")
        @Expose
        private String discountType;
        @SerializedName("discountPrice")
        @Expose
        private String discountPrice;
        @SerializedName("images")
        @Expose
        private String images;

        public String getProductId() {
            return productId;
        }

        public String getProductName() {
            return productName;
        }

        public String getProductPrice() {
            return productPrice;
        }

        public String getDiscountType() {
            return discountType;
        }

        public String getDiscountPrice() {
            return discountPrice;
        }

        public String getImages() {
            return images;
        }
    }
}
