/*
 * Carries the parsed reply for an order detail. The MOBILE_APPLICATION wrapper gives the status
 * strings, an orderStatus text and a resultArray list of purchased items. Gson fills everything by
 * reflection through the @SerializedName keys, so renaming a Java field is harmless, but editing a
 * key string stops that value from loading and leaves it null. All values, including amounts and
 * quantities, are kept as Strings.
 */
package com.app.adharmoney.Dto.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetOrderdetailRes {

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
        @SerializedName("orderStatus")
        @Expose
        private String orderStatus;
        /**
         * This is null if the key is absent and empty for an empty array, so callers must handle
         * both cases before iterating.
         */
        @SerializedName("resultArray")
        @Expose
        private List<ResultArray> resultArray;

        public String getResponse() {
            return response;
        }

        public String getMessage() {
            return message;
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        public List<ResultArray> getResultArray() {
            return resultArray;
        }
    }

    /**
     * One line of resultArray; size and color are single strings here, not lists.
     */
    public static class ResultArray {

        @SerializedName("productName")
        @Expose
        private String productName;
        @SerializedName("paidAmount")
        @Expose
        private String paidAmount;
        @SerializedName("quantity")
        @Expose
        private String quantity;
        @SerializedName("size")
        @Expose
        private String size;
        @SerializedName("color")
        @Expose
        private String color;
        @SerializedName("images")
        @Expose
        private String images;

        public String getProductName() {
            return productName;
        }

        public String getPaidAmount() {
            return paidAmount;
        }

        public String getQuantity() {
            return quantity;
        }

        public String getSize() {
            return size;
        }

        public String getColor() {
            return color;
        }

        public String getImages() {
            return images;
        }
    }
}
