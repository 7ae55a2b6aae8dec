/*
 * Sends a mobile number and its OTP under MOBILE_APPLICATION. Unlike sibling bodies such as
 * get_opreq, it has no userId or tokenNumber field.
 */
package com.app.adharmoney.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of VerifyMobileOtp.
 */
public class get_Verif_otp_req {

    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public get_Verif_otp_req(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    public static class MOBILEAPPLICATION {

        @SerializedName("mobileNumber")
        @Expose
        private String mobileNumber;
        @SerializedName("otp")
        @Expose
        private String otp;

        /**
         * For example, ("m1", "1234") serializes to
         * {"MOBILE_APPLICATION":{"mobileNumber":"m1","otp":"1234"}}.
         */
        public MOBILEAPPLICATION(String mobileNumber, String otp) {
            this.mobileNumber = mobileNumber;
            this.otp = otp;
        }
    }
}
