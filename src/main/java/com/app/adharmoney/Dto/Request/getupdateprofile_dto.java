/*
 * Holds the full profile update as fourteen string fields nested under MOBILE_APPLICATION for
 * Gson. These cover name and last name, outlet, email, GSTIN, address, pincode, city and state
 * ids, gender and coordinates. The caller must supply every value at once, because the body has no
 * setters.
 */
package com.app.adharmoney.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of UpdateProfile.
 */
public class getupdateprofile_dto {

    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public getupdateprofile_dto(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    public static class MOBILEAPPLICATION {

        @SerializedName("userId")
        @Expose
        private String userId;
        @SerializedName("name")
        @Expose
        private String name;
        @SerializedName("lname")
        @Expose
        private String lname;
        @SerializedName("outletName")
        @Expose
        private String outletName;
        @SerializedName("email")
        @Expose
        private String email;
        /**
         * gstin is a free String and is not checked for length or format here.
         */
        @SerializedName("gstin")
        @Expose
        private String gstin;
        @SerializedName("address")
        @Expose
        private String address;
        @SerializedName("pincode")
        @Expose
        private String pincode;
        /**
         * cityId and stateId are ids, unlike the shop body, which sends shopCity and shopState as
         * plain text.
         */
        @SerializedName("cityId")
        @Expose
        private String cityId;
        @SerializedName("stateId")
        @Expose
        private String stateId;
        @SerializedName("gender")
        @Expose
        private String gender;
        /**
         * latitude comes before longitude here, the reverse of the location-pin body. Since both
         * are Strings, copying a call from one to the other swaps the coordinates without a
         * compile error.
         */
        @SerializedName("latitude")
        @Expose
        private String latitude;
        @SerializedName("longitude")
        @Expose
        private String longitude;
        @SerializedName("tokenNumber")
        @Expose
        private String tokenNumber;

        /**
         * Fourteen String parameters in a fixed order. A null leaves its key out under Gson's
         * default settings, so partial updates depend on how the server reads a missing key versus
         * an empty one.
         */
        public MOBILEAPPLICATION(String userId, String name, String lname, String outletName, String email, String gstin, String address, String pincode, String cityId, String stateId, String gender, String latitude, String longitude, String tokenNumber) {
            this.userId = userId;
            this.name = name;
            this.lname = lname;
            this.outletName = outletName;
            this.email = email;
            this.gstin = gstin;
            this.address = address;
            this.pincode = pincode;
            this.cityId = cityId;
            this.stateId = stateId;
            this.gender = gender;
            this.latitude = latitude;
            this.longitude = longitude;
            this.tokenNumber = tokenNumber;
        }
    }
}
