/*
 * Collects a user id, a slab name, slab details and a token under "MOBILE_APPLICATION" for Gson,
 * producing
 * {"MOBILE_APPLICATION":{"userId":...,"slabName":...,"slabDetails":...,"tokenNumber":...}}. The
 * inner object offers only a four-argument constructor, so all values are given up front. The
 * filled object is then passed to the outer constructor, and setters on either level may replace
 * values before serialization.
 */
package com.app.adharmoney.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class getaddslab_dto {



    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MOBILEAPPLICATION mOBILEAPPLICATION;


    public MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return mOBILEAPPLICATION;
    }

    public void setMOBILEAPPLICATION(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    public getaddslab_dto(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    public static class MOBILEAPPLICATION {

        @SerializedName("userId")
        @Expose
        private String userId;

        @SerializedName("slabName")
        @Expose
        private String slabName;
        /**
         * slabDetails is a single String. If a caller puts structured data in it, Gson writes it
         * as one escaped JSON string, not as a nested object or array.
         */
        @SerializedName("slabDetails")
        @Expose
        private String slabDetails;
        @SerializedName("tokenNumber")
        @Expose
        private String tokenNumber;

        /**
         * Parameters are positional Strings, in the order userId, slabName, slabDetails,
         * tokenNumber.
         */
        public MOBILEAPPLICATION(String userId, String slabName, String slabDetails, String tokenNumber) {
            this.userId = userId;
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
