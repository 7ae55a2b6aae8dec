/*
 * Holds the JSON body for a request tied to one slab id. Gson nests userId, slabId and tokenNumber
 * under MOBILE_APPLICATION. The nested object can come from the three-argument constructor, or
 * from the empty one followed by setters, and the outer constructor then wraps it for
 * serialization.
 */
package com.app.adharmoney.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class get_dmtslabmarginlist_dto {
    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public get_dmtslabmarginlist_dto(MOBILEAPPLICATION mOBILEAPPLICATION) {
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
        /**
         * slabId is a String and is sent unchanged, so the caller must turn a numeric id into
         * text.
         */
        @SerializedName("slabId")
        @Expose
        private String slabId;
        @SerializedName("tokenNumber")
        @Expose
        private String tokenNumber;

        /**
         * All fields start null, and a Gson instance at its default settings drops them until they
         * are set.
         */
        public MOBILEAPPLICATION() {
        }

        public MOBILEAPPLICATION(String userId, String slabId, String tokenNumber) {
            this.userId = userId;
            this.slabId = slabId;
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

        public String getTokenNumber() {
            return tokenNumber;
        }

        public void setTokenNumber(String tokenNumber) {
            this.tokenNumber = tokenNumber;
        }

    }
}
