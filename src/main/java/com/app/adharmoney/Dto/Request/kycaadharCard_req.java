/*
 * The caller encodes both images before building the inner object, then wraps it. The body carries
 * the number together with the two images in one request.
 */
package com.app.adharmoney.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of v1/UserAadhaarKyc: the Aadhaar number and both sides of the card as Base64, under
 * MOBILE_APPLICATION.
 */
public class kycaadharCard_req {

    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public kycaadharCard_req(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    public static class MOBILEAPPLICATION {

        @SerializedName("userId")
        @Expose
        private String userId;
        @SerializedName("aadhaarNumber")
        @Expose
        private String aadhaarNumber;
        /**
         * Each side is a full Base64 image, about 4/3 of its byte size. Two 600 KB photos
         * therefore add roughly 1.6 MB of text to one request.
         */
        @SerializedName("aadhaarFront")
        @Expose
        private String aadhaarFront;
        @SerializedName("aadhaarBack")
        @Expose
        private String aadhaarBack;
        @SerializedName("tokenNumber")
        @Expose
        private String tokenNumber;

        /**
         * aadhaarFront and aadhaarBack are neighbouring Strings, so swapped images still compile
         * and are sent under the wrong keys. The Aadhaar number is not checked for length or
         * digits here.
         */
        public MOBILEAPPLICATION(String userId, String aadhaarNumber, String aadhaarFront, String aadhaarBack, String tokenNumber) {
            this.userId = userId;
            this.aadhaarNumber = aadhaarNumber;
            this.aadhaarFront = aadhaarFront;
            this.aadhaarBack = aadhaarBack;
            this.tokenNumber = tokenNumber;
        }
    }
}
