/*
 * Asks for a user's cart with just userId and tokenNumber, which Gson nests as
 * {"MOBILE_APPLICATION":{"userId":...,"tokenNumber":...}}.
 */
package com.app.adharmoney.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of shopping/CartItems.
 */
public class GetCartReq {

    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MobileApplication mobileApplication;

    public GetCartReq(MobileApplication mobileApplication) {
        this.mobileApplication = mobileApplication;
    }

    public static class MobileApplication {

        @SerializedName("userId")
        @Expose
        private String userId;
        @SerializedName("tokenNumber")
        @Expose
        private String tokenNumber;

        /**
         * Both values are sent as given, and a default Gson leaves a null one out of the JSON.
         */
        public MobileApplication(String userId, String tokenNumber) {
            this.userId = userId;
            this.tokenNumber = tokenNumber;
        }
    }
}
