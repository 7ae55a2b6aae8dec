/*
 * Builds the request body for a slab update that sends a slab's name and details, with userId,
 * slabId, slabName, slabDetails and tokenNumber nested in a MOBILEAPPLICATION object that Gson
 * writes under "MOBILE_APPLICATION". The payload is made either with the five-argument constructor
 * or empty and then filled with setters. It is then passed to the outer constructor and serialized
 * as one object.
 */
package com.app.adharmoney.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class getupdateslab_dto {


    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public getupdateslab_dto(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    public MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return mOBILEAPPLICATION;
    }

    public void   setMOBILEAPPLICATION(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    public static class MOBILEAPPLICATION {

        @SerializedName("userId")
        @Expose
        private String userId;
        @SerializedName("slabId")
        @Expose
        private String slabId;
        @SerializedName("slabName")
        @Expose
        private String slabName;
        /**
         * Free text held as one string; any structure inside it is not parsed here and is sent
         * unchanged.
         */
        @SerializedName("slabDetails")
        @Expose
        private String slabDetails;
        @SerializedName("tokenNumber")
        @Expose
        private String tokenNumber;

        /**
         * Leaves all five fields null. Under Gson's default settings, unset fields are omitted
         * from the JSON rather than sent as null.
         */
        public MOBILEAPPLICATION() {
        }

        /**
         * Parameters follow the field order. slabName and slabDetails are adjacent Strings, so
         * swapping them compiles unnoticed and sends each under the other key.
         */
        public MOBILEAPPLICATION(String userId, String slabId, String slabName, String slabDetails, String tokenNumber) {
            this.userId = userId;
            this.slabId = slabId;
            this.slabName = slabName;
            this.slabDetails = slabDetails;
            this.tokenNumber = tokenNumber;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getSlabId() {
            return slabId;
        }

        public void setSlabId(String slabId) {
            this.slabId = slabId;
        }

        public String getSlabName() {
            return slabName;
        }

        public void setSlabName(String slabName) {
            this.slabName = slabName;
        }

        public String getSlabDetails() {
            return slabDetails;
        }

        public void setSlabDetails(String slabDetails) {
            this.slabDetails = slabDetails;
        }

        public String getTokenNumber() {
            return tokenNumber;
        }

        public void setTokenNumber(String tokenNumber) {
            this.tokenNumber = tokenNumber;
        }

    }
}
