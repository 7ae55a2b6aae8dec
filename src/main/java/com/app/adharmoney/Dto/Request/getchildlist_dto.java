/*
 * Packs a user id, a mobile number, an index and a token under "MOBILE_APPLICATION", which Gson
 * serializes as
 * {"MOBILE_APPLICATION":{"userId":...,"mobileNumber":...,"index":...,"tokenNumber":...}}. The
 * inner object is filled by the four-argument constructor, or by the empty one plus setters, and
 * is then wrapped by the outer constructor. That constructor keeps the same instance, so later
 * setter calls still reach the output.
 */
package com.app.adharmoney.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class getchildlist_dto {

    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public getchildlist_dto(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    public MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return mOBILEAPPLICATION;
    }

    public void setMOBILEAPPLICATION(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    public static class MOBILEAPPLICATION {

        @SerializedName("userId")
        @Expose
        private String userId;
        @SerializedName("mobileNumber")
        @Expose
        private String mobileNumber;
        /**
         * index is a String, so a value of 0 must be passed as "0" and is written quoted. Nothing
         * here checks that it holds digits.
         */
        @SerializedName("index")
        @Expose
        private String index;
        @SerializedName("tokenNumber")
        @Expose
        private String tokenNumber;

        public MOBILEAPPLICATION() {
        }

        /**
         * Argument order is userId, mobileNumber, index, tokenNumber. All four are Strings, so
         * swapped arguments compile and land under the wrong keys.
         */
        public MOBILEAPPLICATION(String userId, String mobileNumber, String index, String tokenNumber) {
            this.userId = userId;
            this.mobileNumber = mobileNumber;
            this.index = index;
            this.tokenNumber = tokenNumber;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getMobileNumber() {
            return mobileNumber;
        }

        public void setMobileNumber(String mobileNumber) {
            this.mobileNumber = mobileNumber;
        }

        public String getIndex() {
            return index;
        }

        public void setIndex(String index) {
            this.index = index;
        }

        public String getTokenNumber() {
            return tokenNumber;
        }

        public void setTokenNumber(String tokenNumber) {
            this.tokenNumber = tokenNumber;
        }

    }
}
