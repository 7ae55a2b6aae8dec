/*
 * Carries the parsed detail of a single product. MOBILE_APPLICATION wraps the status strings and
 * one productDetails object, which holds prices, shipping, return and cancellation texts, a
 * description, and three lists for images, sizes and colors. Gson fills all levels by reflection
 * using the @SerializedName keys and ignores any keys it does not map. Every price and day count
 * is a String, so callers parse them before any arithmetic.
 */
package com.app.adharmoney.Dto.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetProductDetailRes {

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
         * This stays null when the reply has no productDetails key, so callers check it before
         * reading product fields.
         */
        @SerializedName("productDetails")
        @Expose
        private ProductDetails productDetails;

        public String getResponse() {
            return response;
        }

        public String getMessage() {
            return message;
        }

        public ProductDetails getProductDetails() {
            return productDetails;
        }
    }

    public static class ProductDetails {

        @SerializedName("productName")
        @Expose
        private String productName;
        @SerializedName("productPrice")
        @Expose
        private String productPrice;
        /**
         * The type and the discount price come as separate strings; how they combine with
         * productPrice is left to the caller, not decided here.
         */
        @SerializedName("discountType")
        @Expose
        private String discountType;
        @SerializedName("discountPrice")
        @Expose
        private String discountPrice;
        @SerializedName("shippingCharge")
        @Expose
        private String shippingCharge;
        @SerializedName("returnDay")
        @Expose
        private String returnDay;
        @SerializedName("cancellation")
        @Expose
        private String cancellation;
        /**
         * The key keeps the spelling productDiscription; it must match the server's JSON exactly
         * or the description loads as null.
         */
        @SerializedName("productDiscription")
        @Expose
        private String productDiscription;
        /**
         * The images and color fields are lists of small objects, while size is a plain list of
         * strings; each list is null if its key is missing.
         */
        @SerializedName("images")
        @Expose
        private List<Image> images;
        @SerializedName("size")
        @Expose
        private List<String> size;
        @SerializedName("color")
        @Expose
        private List<Color> color;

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

        public String getShippingCharge() {
            return shippingCharge;
        }

        public String getReturnDay() {
            return returnDay;
        }

        public String getCancellation() {
            return cancellation;
        }

        public String getProductDiscription() {
            return productDiscription;
        }

        public List<Image> getImages() {
            return images;
        }

        public List<String> getSize() {
            return size;
        }

        public List<Color> getColor() {
            return color;
        }
    }

    public static class Image {

        @SerializedName("imageLink")
        @Expose
        private String imageLink;

        public String getImageLink() {
            return imageLink;
        }
    }

    /**
     * Pairs a color name with its own image link, separate from the general images list.
     */
    public static class Color {

        @SerializedName("colorName")
        @Expose
        private String colorName;
        @SerializedName("imageLink")
        @Expose
        private String imageLink;

        public String getColorName() {
            return colorName;
        }

        public String getImageLink() {
            return imageLink;
        }
    }
}
