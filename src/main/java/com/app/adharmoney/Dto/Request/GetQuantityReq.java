/*
 * Changes the quantity of one cart line: cartItemId names the line and action gives the step, both
 * Strings, nested with the user and token under "MOBILE_APPLICATION".
 */
package com.app.adharmoney.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of shopping/ChangeQuantity; action is "1" to add one, "0" to remove one.
 */
public class GetQuantityReq {

    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MobileApplication mobileApplication;

    public GetQuantityReq(MobileApplication mobileApplication) {
        this.mobileApplication = mobileApplication;
    }

    public static class MobileApplication {

        @SerializedName("userId")
        @Expose
        private String userId;
        @SerializedName("cartItemId")
        @Expose
        private String cartItemId;
        /**
         * The value is sent as given with no check here, so anything other than the two values
         * noted above reaches the server unchanged.
         */
        @SerializedName("action")
        @Expose
        private String action;
        @SerializedName("tokenNumber")
        @Expose
        private String tokenNumber;

        /**
         * Four String parameters are matched by position, with cartItemId before action.
         */
        public MobileApplication(String userId, String cartItemId, String action, String tokenNumber) {
            this.userId = userId;
            this.cartItemId = cartItemId;
            this.action = action;
            this.tokenNumber = tokenNumber;
        }
    }
}
