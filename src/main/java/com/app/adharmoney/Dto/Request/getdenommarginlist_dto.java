/*
 * Holds a JSON request body whose single property, MOBILE_APPLICATION, wraps userId, slabId and
 * tokenNumber strings. The nested object is built first and passed to the outer constructor, and
 * then Gson serializes the whole.
 */
package com.app.adharmoney.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class getdenommarginlist_dto {
    /**
     * The field has the same name as the nested type. Java reads the name as the type in
     * declarations and as this field in expressions such as this.MOBILEAPPLICATION.
     */
    @Expose
    @SerializedName("MOBILE_APPLICATION")
    private MOBILEAPPLICATION MOBILEAPPLICATION;

    public getdenommarginlist_dto(MOBILEAPPLICATION MOBILEAPPLICATION) {
        this.MOBILEAPPLICATION = MOBILEAPPLICATION;
    }

    public MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return MOBILEAPPLICATION;
    }

    public void setMOBILEAPPLICATION(MOBILEAPPLICATION MOBILEAPPLICATION) {
        this.MOBILEAPPLICATION = MOBILEAPPLICATION;
    }

    public static class MOBILEAPPLICATION {

        @Expose
        @SerializedName("userId")
        private String userId;

        @Expose
        @SerializedName("slabId")
        private String slabId;

        @Expose
        @SerializedName("tokenNumber")
        private String tokenNumber;



        /**
         * Leaves all three fields null. They must be set through the setters before serializing,
         * or Gson's default settings drop them from the output.
         */
        public MOBILEAPPLICATION(){}

        public MOBILEAPPLICATION(String userId, String slabId, String tokenNumber){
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
