/*
 * Edits a child member's profile: the slab, name, outlet, email, pincode and address for childId,
 * nested under MOBILE_APPLICATION for Gson. There is no mobileNumber field. The inner object is
 * built with every value and then wrapped.
 */
package com.app.adharmoney.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of UpdateChildProfile; pincode comes before address.
 */
public class getupdatechildprofile_dto {

    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public getupdatechildprofile_dto(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    public static class MOBILEAPPLICATION {

        @SerializedName("userId")
        @Expose
        private String userId;
        @SerializedName("childId")
        @Expose
        private String childId;
        @SerializedName("slabId")
        @Expose
        private String slabId;
        @SerializedName("name")
        @Expose
        private String name;
        @SerializedName("outletName")
        @Expose
        private String outletName;
        @SerializedName("email")
        @Expose
        private String email;
        @SerializedName("pincode")
        @Expose
        private String pincode;
        @SerializedName("address")
        @Expose
        private String address;
        @SerializedName("tokenNumber")
        @Expose
        private String tokenNumber;

        /**
         * pincode is the seventh argument and address the eighth, the reverse of the add-user
         * body, which takes address first. Since both are Strings, mixing up the two orders
         * compiles silently and sends the address under the pincode key.
         */
        public MOBILEAPPLICATION(String userId, String childId, String slabId, String name, String outletName, String email, String pincode, String address, String tokenNumber) {
            this.userId = userId;
            this.childId = childId;
            this.slabId = slabId;
            this.name = name;
            this.outletName = outletName;
            this.email = email;
            this.pincode = pincode;
            this.address = address;
            this.tokenNumber = tokenNumber;
        }
    }
}
