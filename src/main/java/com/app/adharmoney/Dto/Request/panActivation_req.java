/*
 * Gathers an applicant's name, PAN, Aadhaar and address details into an inner object that Gson
 * serializes under MOBILE_APPLICATION. The caller builds that inner object with all ten values and
 * wraps it with the outer constructor. No getters exist, because Gson reads the private fields
 * itself.
 */
package com.app.adharmoney.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of billpayment/PanActivation.
 */
public class panActivation_req {

    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public panActivation_req(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    public static class MOBILEAPPLICATION {

        @SerializedName("userId")
        @Expose
        private String userId;
        @SerializedName("operatorId")
        @Expose
        private String operatorId;
        @SerializedName("name")
        @Expose
        private String name;
        @SerializedName("panNumber")
        @Expose
        private String panNumber;
        @SerializedName("aadhaarNumber")
        @Expose
        private String aadhaarNumber;
        @SerializedName("address")
        @Expose
        private String address;
        /**
         * State and district go out as ids rather than names, and as Strings even when they look
         * numeric.
         */
        @SerializedName("stateId")
        @Expose
        private String stateId;
        @SerializedName("districtId")
        @Expose
        private String districtId;
        /**
         * Pincode is text, so every digit is sent exactly as typed, with no numeric conversion.
         */
        @SerializedName("pincode")
        @Expose
        private String pincode;
        @SerializedName("tokenNumber")
        @Expose
        private String tokenNumber;

        /**
         * Ten String parameters in field order; aadhaarNumber follows panNumber, so mixing them up
         * compiles but sends each number under the other's key.
         */
        public MOBILEAPPLICATION(String userId, String operatorId, String name, String panNumber, String aadhaarNumber, String address, String stateId, String districtId, String pincode, String tokenNumber) {
            this.userId = userId;
            this.operatorId = operatorId;
            this.name = name;
            this.panNumber = panNumber;
            this.aadhaarNumber = aadhaarNumber;
            this.address = address;
            this.stateId = stateId;
            this.districtId = districtId;
            this.pincode = pincode;
            this.tokenNumber = tokenNumber;
        }
    }
}
