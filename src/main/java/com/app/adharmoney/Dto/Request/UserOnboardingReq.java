/*
 * Smallest authenticated body: only the user id and token, nested under MOBILE_APPLICATION. For
 * example, new UserOnboardingReq(new MobileApplication("u1", "t1")) serializes to
 * {"MOBILE_APPLICATION":{"userId":"u1","tokenNumber":"t1"}}.
 */
package com.app.adharmoney.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of UserOnboarding.
 */
public class UserOnboardingReq {

    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MobileApplication mobileApplication;

    public UserOnboardingReq(MobileApplication mobileApplication) {
        this.mobileApplication = mobileApplication;
    }

    public static class MobileApplication {

        @SerializedName("userId")
        @Expose
        private String userId;
        @SerializedName("tokenNumber")
        @Expose
        private String tokenNumber;

        public MobileApplication(String userId, String tokenNumber) {
            this.userId = userId;
            this.tokenNumber = tokenNumber;
        }
    }
}
