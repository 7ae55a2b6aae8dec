/*
 * Holds a userId, cartId and tokenNumber that Gson writes nested under the one top-level key
 * MOBILE_APPLICATION. The nested object is created with its three-argument constructor, which sets
 * every field, and can be adjusted through setters before the outer wrapper is serialized.
 */
package com.app.adharmoney.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class order_detailreq_dto {


    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public order_detailreq_dto(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    public MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return mOBILEAPPLICATION;
    }

    public void setMOBILEAPPLICATION(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    public static class MOBILEAPPLICATION {
        @SerializedName("userId")
        @Expose
        private String userId;
        /**
         * The cart identifier is kept as a String and sent exactly as passed, under the key
         * cartId.
         */
        @SerializedName("cartId")
        @Expose
        private String cartId;
        @SerializedName("tokenNumber")
        @Expose
        private String tokenNumber;

        /**
         * Argument order is userId, cartId, tokenNumber; all three are Strings, so a mix-up
         * compiles but sends values under the wrong keys.
         */
        public MOBILEAPPLICATION(String userId, String cartId, String tokenNumber) {
            this.userId = userId;
            this.cartId = cartId;
            this.tokenNumber = tokenNumber;
        }


        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getCartId() {
            return cartId;
        }

        public void setCartId(String cartId) {
            this.cartId = cartId;
        }

        public String getTokenNumber() {
            return tokenNumber;
        }

        public void setTokenNumber(String tokenNumber) {
            this.tokenNumber = tokenNumber;
        }
    }
}
