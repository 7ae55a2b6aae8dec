/*
 * Carries the same user name, password, token, device and location keys as login_dto, plus userId
 * and otp, nested under MOBILE_APPLICATION. Gson serializes it from the private fields, so setting
 * values after construction is not possible.
 */
package com.app.adharmoney.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of the log-in OTP call.
 */
public class loginotp_dto {

    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MOBILE_APPLICATION mOBILEAPPLICATION;

    public loginotp_dto(MOBILE_APPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    public static class MOBILE_APPLICATION {

        @SerializedName("userId")
        @Expose
        private String userId;
        @SerializedName("userName")
        @Expose
        private String userName;
        @SerializedName("password")
        @Expose
        private String password;
        /**
         * The one-time code is a String, so a code such as 004512 keeps its leading zeros, which a
         * numeric field would drop.
         */
        @SerializedName("otp")
        @Expose
        private String otp;
        @SerializedName("fcmToken")
        @Expose
        private String fcmToken;
        @SerializedName("deviceId")
        @Expose
        private String deviceId;
        @SerializedName("latitude")
        @Expose
        private String latitude;
        @SerializedName("longitude")
        @Expose
        private String longitude;

        /**
         * Eight String parameters in field order; userId comes before userName here, whereas
         * login_dto's constructor starts with userName.
         */
        public MOBILE_APPLICATION(String userId, String userName, String password, String otp, String fcmToken, String deviceId, String latitude, String longitude) {
            this.userId = userId;
            this.userName = userName;
            this.password = password;
            this.otp = otp;
            this.fcmToken = fcmToken;
            this.deviceId = deviceId;
            this.latitude = latitude;
            this.longitude = longitude;
        }
    }
}
