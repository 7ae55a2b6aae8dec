/*
 * Sends the user's coordinates as two strings inside MOBILE_APPLICATION. The caller formats the
 * numbers, so their precision and decimal separator are whatever its String conversion produced;
 * nothing here parses or rounds them.
 */
package com.app.adharmoney.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of LocationPin; longitude comes before latitude.
 */
public class getlocationpin_dto {

    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public getlocationpin_dto(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    public static class MOBILEAPPLICATION {

        @SerializedName("userId")
        @Expose
        private String userId;
        @SerializedName("longitude")
        @Expose
        private String longitude;
        @SerializedName("latitude")
        @Expose
        private String latitude;
        @SerializedName("tokenNumber")
        @Expose
        private String tokenNumber;

        /**
         * Both coordinates are Strings, so a call written as (userId, latitude, longitude, token)
         * compiles and sends each value under the other's key. The update-profile body orders the
         * same pair the other way round, latitude first.
         */
        public MOBILEAPPLICATION(String userId, String longitude, String latitude, String tokenNumber) {
            this.userId = userId;
            this.longitude = longitude;
            this.latitude = latitude;
            this.tokenNumber = tokenNumber;
        }
    }
}
