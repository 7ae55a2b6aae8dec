/*
 * Carries the password-reset step as JSON under MOBILE_APPLICATION. Unlike the other request
 * bodies here, it has no userId or tokenNumber and carries emailId and deviceId instead. The inner
 * object is built and then wrapped by the outer constructor.
 */
package com.app.adharmoney.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of ForgotPasswordOtp, sent by Forgot_password: the OTP that ForgotPassword sent for
 * emailId, with the new password.
 */
public class getforgetpassotp_dto {

    @Expose
    @SerializedName("MOBILE_APPLICATION")
    private MOBILEAPPLICATION MOBILEAPPLICATION;

    public getforgetpassotp_dto(MOBILEAPPLICATION MOBILEAPPLICATION) {
        this.MOBILEAPPLICATION = MOBILEAPPLICATION;
    }

    public static class MOBILEAPPLICATION {
        @Expose
        @SerializedName("emailId")
        private String emailId;

        @Expose
        @SerializedName("otp")
        private String otp;

        @Expose
        @SerializedName("password")
        private String password;

        @Expose
        @SerializedName("deviceId")
        private String deviceId;

        /**
         * The new password is stored as a plain String field and written into the JSON as given.
         * otp and password are neighbouring String parameters, so the call must keep them in this
         * order or each value goes under the other's key.
         */
        public MOBILEAPPLICATION(String emailId, String otp, String password, String deviceId) {
            this.emailId = emailId;
            this.otp = otp;
            this.password = password;
            this.deviceId = deviceId;
        }
    }
}
