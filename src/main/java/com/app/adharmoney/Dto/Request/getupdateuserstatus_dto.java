/*
 * Builds the request body for a user status change, carrying userId, childId and tokenNumber
 * nested in a MOBILEAPPLICATION object that Gson writes under "MOBILE_APPLICATION". As in the
 * other requests, the outer constructor wraps one payload, which can be built whole or built empty
 * and filled by setters.
 */
package com.app.adharmoney.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class getupdateuserstatus_dto {


    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public getupdateuserstatus_dto(MOBILEAPPLICATION mOBILEAPPLICATION) {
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
        /**
         * Sent as "childId", separate from "userId". Both are Strings, so passing them to the
         * constructor in reverse order compiles without error.
         */
        @SerializedName("childId")
        @Expose
        private String childId;
        @SerializedName("tokenNumber")
        @Expose
        private String tokenNumber;

        /**
         * Leaves all fields null; under Gson's default settings, unset fields are omitted from the
         * JSON.
         */
        public MOBILEAPPLICATION() {
        }

        public MOBILEAPPLICATION(String userId, String childId, String tokenNumber) {
            this.userId = userId;
            this.childId = childId;
            this.tokenNumber = tokenNumber;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getChildId() {
            return childId;
        }

        public void setChildId(String childId) {
            this.childId = childId;
        }

        public String getTokenNumber() {
            return tokenNumber;
        }

        public void setTokenNumber(String tokenNumber) {
            this.tokenNumber = tokenNumber;
        }

    }

}
