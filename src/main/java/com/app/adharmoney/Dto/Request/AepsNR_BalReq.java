/*
 * Carries the serviceType verification body as Gson writes it: a MobileApplication of String
 * fields nested under "MOBILE_APPLICATION". It has no amount and no iinNo, and serviceType takes
 * their place.
 */
package com.app.adharmoney.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of Twofa, the daily AePS verification of serviceType.
 */
public class AepsNR_BalReq {

    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MobileApplication mobileApplication;

    public AepsNR_BalReq(MobileApplication mobileApplication) {
        this.mobileApplication = mobileApplication;
    }

    public static class MobileApplication {

        @SerializedName("userId")
        @Expose
        private String userId;
        @SerializedName("mobileNumber")
        @Expose
        private String mobileNumber;
        @SerializedName("appKey")
        @Expose
        private String appKey;
        @SerializedName("imeiNumber")
        @Expose
        private String imeiNumber;
        @SerializedName("aadhaarNumber")
        @Expose
        private String aadhaarNumber;
        @SerializedName("longitude")
        @Expose
        private String longitude;
        @SerializedName("latitude")
        @Expose
        private String latitude;
        /**
         * Sent as a plain String; this class does not limit its values.
         */
        @SerializedName("serviceType")
        @Expose
        private String serviceType;
        @SerializedName("device")
        @Expose
        private String device;
        @SerializedName("deviceResponse")
        @Expose
        private String deviceResponse;
        @SerializedName("tokenNumber")
        @Expose
        private String tokenNumber;

        /**
         * Eleven String parameters are matched by position, with longitude before latitude as in
         * AepsBalReq; under Gson's default settings a null argument is dropped from the JSON
         * rather than sent as null.
         */
        public MobileApplication(String userId, String mobileNumber, String appKey, String imeiNumber, String aadhaarNumber, String longitude, String latitude, String serviceType, String device, String deviceResponse, String tokenNumber) {
            this.userId = userId;
            this.mobileNumber = mobileNumber;
            this.appKey = appKey;
            this.imeiNumber = imeiNumber;
            this.aadhaarNumber = aadhaarNumber;
            this.longitude = longitude;
            this.latitude = latitude;
            this.serviceType = serviceType;
            this.device = device;
            this.deviceResponse = deviceResponse;
            this.tokenNumber = tokenNumber;
        }
    }
}
