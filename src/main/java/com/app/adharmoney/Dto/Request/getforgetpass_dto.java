/*
 * Holds a JSON request body whose single MOBILE_APPLICATION property wraps an emailId and a
 * deviceId string. Unlike most request bodies, it carries no userId or tokenNumber.
 */
package com.app.adharmoney.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class getforgetpass_dto {

    @Expose
    @SerializedName("MOBILE_APPLICATION")
    private MOBILEAPPLICATION MOBILEAPPLICATION;

    public getforgetpass_dto(MOBILEAPPLICATION MOBILEAPPLICATION) {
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
        @SerializedName("emailId")
        private String emailId;

        @Expose
        @SerializedName("deviceId")
        private String deviceId;

        /**
         * Leaves both fields null until they are set. By Gson's defaults, null fields are omitted
         * from the JSON.
         */
        public MOBILEAPPLICATION(){}

        public MOBILEAPPLICATION(String emailId, String deviceId){
            this.emailId = emailId;
            this.deviceId = deviceId;

        }


        /**
         * These accessor names use a lowercase e after get and set. Gson reads the fields
         * directly, so the accessor names do not affect the JSON keys.
         */
        public String getemailId() {
            return emailId;
        }

        public void setemailId(String emailId) {
            this.emailId = emailId;
        }

        public String getDeviceId() {
            return deviceId;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }
    }
}
