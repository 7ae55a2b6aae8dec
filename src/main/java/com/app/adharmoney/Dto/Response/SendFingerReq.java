/*
 * Builds the JSON body that reports a fingerprint device result, which Gson writes under a
 * MOBILE_APPLICATION key. The caller constructs the static nested class with eight strings, wraps
 * it in SendFingerReq and passes that to Gson. Neither class declares a no-argument constructor,
 * so instances are created through these constructors.
 */
package com.app.adharmoney.Dto.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SendFingerReq {

    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MobileApplication mobileApplication;

    /**
     * Stores the given object as the whole payload. If null is passed, Gson's default setting of
     * omitting null fields makes the serialized body an empty object.
     */
    public SendFingerReq(MobileApplication mobileApplication) {
        this.mobileApplication = mobileApplication;
    }

    public MobileApplication getMobileApplication() {
        return mobileApplication;
    }

    public void setMobileApplication(MobileApplication mobileApplication) {
        this.mobileApplication = mobileApplication;
    }

    /**
     * Static, so it can be created as new SendFingerReq.MobileApplication(...) without an
     * enclosing instance, unlike the inner classes in the response types.
     */
    public static  class MobileApplication {

        @SerializedName("userId")
        @Expose
        private String userId;
        @SerializedName("primaryKeyId")
        @Expose
        private String primaryKeyId;
        @SerializedName("encodeFPTxnId")
        @Expose
        private String encodeFPTxnId;
        @SerializedName("remark")
        @Expose
        private String remark;
        /**
         * Sent as one JSON string, so whatever text the caller passes is escaped and nested as a
         * string value, not as a JSON object.
         */
        @SerializedName("deviceResponse")
        @Expose
        private String deviceResponse;

        @SerializedName("imeiNumber")
        @Expose
        private String imeiNumber;

        @SerializedName("device")
        @Expose
        private String device;

        @SerializedName("tokenNumber")
        @Expose
        private String tokenNumber;

        /**
         * Takes eight Strings in the order userId, primaryKeyId, encodeFPTxnId, remark,
         * deviceResponse, imeiNumber, device, tokenNumber. Because every type is the same,
         * swapping two, for example device and deviceResponse, still compiles and sends each value
         * under the wrong key. Arguments passed as null are left out of the serialized body under
         * Gson's default settings.
         */
        public MobileApplication(String userId, String primaryKeyId, String encodeFPTxnId, String remark, String deviceResponse, String imeiNumber, String device, String tokenNumber) {
            this.userId = userId;
            this.primaryKeyId = primaryKeyId;
            this.encodeFPTxnId = encodeFPTxnId;
            this.remark = remark;
            this.deviceResponse = deviceResponse;
            this.imeiNumber = imeiNumber;
            this.device = device;
            this.tokenNumber = tokenNumber;
        }

        public String getDevice() {
            return device;
        }

        public void setDevice(String device) {
            this.device = device;
        }

        public String getImeiNumber() {
            return imeiNumber;
        }

        public void setImeiNumber(String imeiNumber) {
            this.imeiNumber = imeiNumber;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getPrimaryKeyId() {
            return primaryKeyId;
        }

        public void setPrimaryKeyId(String primaryKeyId) {
            this.primaryKeyId = primaryKeyId;
        }

        public String getEncodeFPTxnId() {
            return encodeFPTxnId;
        }

        public void setEncodeFPTxnId(String encodeFPTxnId) {
            this.encodeFPTxnId = encodeFPTxnId;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getDeviceResponse() {
            return deviceResponse;
        }

        public void setDeviceResponse(String deviceResponse) {
            this.deviceResponse = deviceResponse;
        }

        public String getTokenNumber() {
            return tokenNumber;
        }

        public void setTokenNumber(String tokenNumber) {
            this.tokenNumber = tokenNumber;
        }
    }

}
