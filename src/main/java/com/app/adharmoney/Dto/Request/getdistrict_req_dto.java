/*
 * Holds a JSON request body whose single property, MOBILE_APPLICATION, wraps userId, stateId and
 * tokenNumber strings. The nested object is passed to the outer constructor and the result is
 * serialized with Gson.
 */
package com.app.adharmoney.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class getdistrict_req_dto {
    /**
     * The type is written in qualified form, but it names the same nested class that the
     * unqualified MOBILEAPPLICATION would. The field and the type share one name without clashing.
     */
    @Expose
    @SerializedName("MOBILE_APPLICATION")
    private getdistrict_req_dto.MOBILEAPPLICATION MOBILEAPPLICATION;

    public getdistrict_req_dto(MOBILEAPPLICATION MOBILEAPPLICATION) {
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
        @SerializedName("stateId")
        private String stateId;

        @Expose
        @SerializedName("tokenNumber")
        private String tokenNumber;


        /**
         * Empty constructor: all fields stay null until their setters run, and by default Gson
         * leaves null fields out of the JSON.
         */
        public MOBILEAPPLICATION(){}

        public MOBILEAPPLICATION(String userId, String stateId, String tokenNumber){
            this.userId = userId;
            this.stateId = stateId;
            this.tokenNumber = tokenNumber;

        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getStateId() {
            return stateId;
        }

        public void setStateId(String stateId) {
            this.stateId = stateId;
        }

        public String getTokenNumber() {
            return tokenNumber;
        }

        public void setTokenNumber(String tokenNumber) {
            this.tokenNumber = tokenNumber;
        }
    }
}
