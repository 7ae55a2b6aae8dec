/*
 * Builds the request body that carries an email address and an OTP string, nested one level under
 * the key "MOBILE_APPLICATION" for Gson. The outer object only holds the inner one, so callers
 * build the inner MOBILEAPPLICATION first and pass it in. Gson then writes JSON shaped as
 * {"MOBILE_APPLICATION":{"email":...,"otp":...}}.
 */
package com.app.adharmoney.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class get_mail_otp_req {

    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public get_mail_otp_req(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    public MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return mOBILEAPPLICATION;
    }

    public void setMOBILEAPPLICATION(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    public static class MOBILEAPPLICATION {

        @SerializedName("email")
        @Expose
        private String email;

        @SerializedName("otp")
        @Expose
        private String otp;


        public MOBILEAPPLICATION(String email, String otp) {
            this.email = email;
            this.otp = otp;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getOtp() {
            return otp;
        }

        public void setOtp(String otp) {
            this.otp = otp;
        }


    }

}
