/*
 * Collects a new user's details, the mobile and email OTPs and a device id into thirteen strings
 * nested under MOBILE_APPLICATION. Gson writes them from the private fields. The outer constructor
 * only wraps the inner object, so the inner one must be built first.
 */
package com.app.adharmoney.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of SignupUser. Signup sends extra1 to extra3 empty.
 */
public class signup_dto {

    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MOBILE_APPLICATION mOBILEAPPLICATION;

    public signup_dto(MOBILE_APPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    public static class MOBILE_APPLICATION {

        @SerializedName("userType")
        @Expose
        private String userType;
        @SerializedName("name")
        @Expose
        private String name;
        @SerializedName("outletName")
        @Expose
        private String outletName;
        @SerializedName("mobileNumber")
        @Expose
        private String mobileNumber;
        @SerializedName("referalId")
        @Expose
        private String referalId;
        @SerializedName("email")
        @Expose
        private String email;
        /**
         * Both OTPs go in the same body, one per channel, each as text so that leading zeros
         * survive.
         */
        @SerializedName("mobileOtp")
        @Expose
        private String mobileOtp;
        @SerializedName("emailOtp")
        @Expose
        private String emailOtp;
        @SerializedName("deviceId")
        @Expose
        private String deviceId;
        @SerializedName("pincode")
        @Expose
        private String pincode;
        /**
         * The extra slots have no meaning in this class; empty strings still put the keys into the
         * JSON, whereas null values would drop them under Gson's default settings.
         */
        @SerializedName("extra1")
        @Expose
        private String extra1;
        @SerializedName("extra2")
        @Expose
        private String extra2;
        @SerializedName("extra3")
        @Expose
        private String extra3;

        /**
         * Thirteen String parameters in field order, with the three extras last after pincode; a
         * misplaced argument still compiles.
         */
        public MOBILE_APPLICATION(String userType, String name, String outletName, String mobileNumber, String referalId, String email, String mobileOtp, String emailOtp, String deviceId, String pincode, String extra1, String extra2, String extra3) {
            this.userType = userType;
            this.name = name;
            this.outletName = outletName;
            this.mobileNumber = mobileNumber;
            this.referalId = referalId;
            this.email = email;
            this.mobileOtp = mobileOtp;
            this.emailOtp = emailOtp;
            this.deviceId = deviceId;
            this.pincode = pincode;
            this.extra1 = extra1;
            this.extra2 = extra2;
            this.extra3 = extra3;
        }
    }
}
