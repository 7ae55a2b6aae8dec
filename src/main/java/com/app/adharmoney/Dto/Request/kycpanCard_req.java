/*
 * Two-level holder for a PAN KYC request: the caller first builds MOBILEAPPLICATION with its four
 * strings, then passes it to the outer constructor. Gson writes that inner object as the single
 * MOBILE_APPLICATION key, reading the private fields directly, so no getters are needed.
 */
package com.app.adharmoney.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of v1/UserPanKyc: the PAN number and, when one was picked, its image as Base64 (else
 * empty), under MOBILE_APPLICATION.
 */
public class kycpanCard_req {

    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public kycpanCard_req(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    public static class MOBILEAPPLICATION {

        @SerializedName("userId")
        @Expose
        private String userId;
        @SerializedName("panNumber")
        @Expose
        private String panNumber;
        /**
         * The whole image travels inside one JSON string, so the request body grows with the size
         * of the picture.
         */
        @SerializedName("panImage")
        @Expose
        private String panImage;
        @SerializedName("tokenNumber")
        @Expose
        private String tokenNumber;

        /**
         * All four parameters are Strings in field order, so the compiler cannot catch a PAN
         * number passed where the image belongs.
         */
        public MOBILEAPPLICATION(String userId, String panNumber, String panImage, String tokenNumber) {
            this.userId = userId;
            this.panNumber = panNumber;
            this.panImage = panImage;
            this.tokenNumber = tokenNumber;
        }
    }
}
