/*
 * Packs log-in credentials, the device identity and the location into an inner object that Gson
 * writes under the MOBILE_APPLICATION key. Every value is a String, including latitude and
 * longitude, so coordinates are sent as text in whatever format the caller produced.
 */
package com.app.adharmoney.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of the log-in call; token is the device's FCM token.
 */
public class login_dto {

    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MOBILE_APPLICATION mOBILEAPPLICATION;

    public login_dto(MOBILE_APPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    public static class MOBILE_APPLICATION {

        @SerializedName("userName")
        @Expose
        private String userName;
        @SerializedName("password")
        @Expose
        private String password;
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
         * Parameters follow the field order; because each one is a String, the compiler cannot
         * catch swapped values such as latitude and longitude.
         */
        public MOBILE_APPLICATION(String userName, String password, String fcmToken, String deviceId, String latitude, String longitude) {
            this.userName = userName;
            this.password = password;
            this.fcmToken = fcmToken;
            this.deviceId = deviceId;
            this.latitude = latitude;
            this.longitude = longitude;
        }
    }
}
