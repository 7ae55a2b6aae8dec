/*
 * Carries the OTP request with location, device id and token, nested under "MOBILE_APPLICATION" by
 * Gson; unlike the AePS bodies, it has no Aadhaar number or device capture.
 */
package com.app.adharmoney.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of sendOtp (AePS e-KYC).
 */
public class OtpRequest {

    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MobileApplication mobileApplication;

    public OtpRequest(MobileApplication mobileApplication) {
        this.mobileApplication = mobileApplication;
    }

    public static class MobileApplication {

        @SerializedName("userId")
        @Expose
        private String userId;
        /**
         * Here latitude is declared and taken before longitude, the reverse of AepsBalReq and
         * AepsNR_BalReq; Gson writes by key, so only the constructor order matters.
         */
        @SerializedName("latitude")
        @Expose
        private String latitude;
        @SerializedName("longitude")
        @Expose
        private String longitude;
        @SerializedName("imeiNumber")
        @Expose
        private String imeiNumber;
        @SerializedName("tokenNumber")
        @Expose
        private String tokenNumber;

        /**
         * Five String parameters are matched by position: userId, latitude, longitude, imeiNumber,
         * tokenNumber.
         */
        public MobileApplication(String userId, String latitude, String longitude, String imeiNumber, String tokenNumber) {
            this.userId = userId;
            this.latitude = latitude;
            this.longitude = longitude;
            this.imeiNumber = imeiNumber;
            this.tokenNumber = tokenNumber;
        }
    }
}
