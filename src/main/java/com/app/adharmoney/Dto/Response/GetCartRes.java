/*
 * Carries the parsed cart reply. Gson maps the top-level MOBILE_APPLICATION object into the
 * wrapper, which holds the status strings, the cart total, one delivery address and a list of cart
 * lines. There are no setters, so these objects are filled only by Gson reflection and are
 * read-only to callers. Every amount, quantity and pin code stays a String exactly as sent, so any
 * arithmetic needs parsing by the caller.
 */
package com.app.adharmoney.Dto.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetCartRes {
    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MOBILEAPPLICATION mOBILEAPPLICATION;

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
        /**
         * The total is passed through as sent; nothing here derives it from the lines in result.
         */
        @SerializedName("totalAmount")
        @Expose
        private String totalAmount;
        @SerializedName("addressDetail")
        @Expose
        private AddressDetail addressDetail;
        /**
         * This is null when the reply has no result key and empty when it sends an empty array, so
         * callers that iterate it should check both.
         */
        @SerializedName("result")
        @Expose
        private List<Result> result;

        public String getResponse() {
            return response;
        }

        public String getMessage() {
            return message;
        }

        public String getTotalAmount() {
            return totalAmount;
        }

        public AddressDetail getAddressDetail() {
            return addressDetail;
        }

        public List<Result> getResult() {
            return result;
        }
    }

    /**
     * This object is nested under addressDetail and stays null if that key is missing, so each
     * getter must be reached through a null check on getAddressDetail.
     */
    public class AddressDetail {
        @SerializedName("deliveryName")
        @Expose
        private String deliveryName;
        @SerializedName("deliveryHome")
        @Expose
        private String deliveryHome;
        @SerializedName("deliveryAddress")
        @Expose
        private String deliveryAddress;
        @SerializedName("deliveryPinCode")
        @Expose
        private String deliveryPinCode;

        public String getDeliveryName() {
            return deliveryName;
        }

        public String getDeliveryHome() {
            return deliveryHome;
        }

        public String getDeliveryAddress() {
            return deliveryAddress;
        }

        public String getDeliveryPinCode() {
            return deliveryPinCode;
        }
    }

    /**
     * One entry of the result array; cartItemId identifies the line, and images is a single string
     * rather than a list.
     */
    public class Result {
        @SerializedName("cartItemId")
        @Expose
        private String cartItemId;
        @SerializedName("productName")
        @Expose
        private String productName;
        @SerializedName("productPrice")
        @Expose
        private String productPrice;
        @SerializedName("quantity")
        @Expose
        private String quantity;
        @SerializedName("shippingCharge")
        @Expose
        private String shippingCharge;
        @SerializedName("images")
        @Expose
        private String images;

        public String getCartItemId() {
            return cartItemId;
        }

        public String getProductName() {
            return productName;
        }

        public String getProductPrice() {
            return productPrice;
        }

        public String getQuantity() {
            return quantity;
        }

        public String getShippingCharge() {
            return shippingCharge;
        }

        public String getImages() {
            return images;
        }
    }
}
