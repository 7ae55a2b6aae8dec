/*
 * Wraps ten string fields describing a new member under the MOBILE_APPLICATION key for Gson. The
 * inner object is built with every value first and then passed to the outer constructor. With no
 * setters, the caller must have all ten values ready before the body exists.
 */
package com.app.adharmoney.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of AddUser.
 */
public class getadduser_dto {

    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public getadduser_dto(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    public static class MOBILEAPPLICATION {

        @SerializedName("userId")
        @Expose
        private String userId;
        @SerializedName("userType")
        @Expose
        private String userType;
        @SerializedName("slabId")
        @Expose
        private String slabId;
        @SerializedName("name")
        @Expose
        private String name;
        @SerializedName("outletName")
        @Expose
        private String outletName;
        @SerializedName("mobileNumber")
        @Expose
        private String mobileNumber;
        @SerializedName("email")
        @Expose
        private String email;
        @SerializedName("address")
        @Expose
        private String address;
        @SerializedName("pincode")
        @Expose
        private String pincode;
        @SerializedName("tokenNumber")
        @Expose
        private String tokenNumber;

        /**
         * No value is trimmed or checked for format here, so mobileNumber, email and pincode go
         * out exactly as passed. Because all ten parameters are Strings, a swapped pair such as
         * mobileNumber and email still compiles. Address comes before pincode in this order.
         */
        public MOBILEAPPLICATION(String userId, String userType, String slabId, String name, String outletName, String mobileNumber, String email, String address, String pincode, String tokenNumber) {
            this.userId = userId;
            this.userType = userType;
            this.slabId = slabId;
            this.name = name;
            this.outletName = outletName;
            this.mobileNumber = mobileNumber;
            this.email = email;
            this.address = address;
            this.pincode = pincode;
            this.tokenNumber = tokenNumber;
        }
    }
}
