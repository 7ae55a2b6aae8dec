/*
 * Parses a reply that lists districts, each an id and name pair, beneath the usual
 * MOBILE_APPLICATION status, message and balance fields. Callers step through
 * getMOBILEAPPLICATION() to getDistrict() to reach the pairs.
 */
package com.app.adharmoney.Dto.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class getdistrict_res_dto {
    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return mOBILEAPPLICATION;
    }

    public class MOBILEAPPLICATION {
        @SerializedName("response")
        @Expose
        private String response;
        @SerializedName("Message")
        @Expose
        private String message;
        @SerializedName("currentBalance")
        @Expose
        private String currentBalance;
        /**
         * Null when the key is absent and returned without copying. Callers should check it for
         * null and change it only when the change is meant for all holders.
         */
        @SerializedName("district")
        @Expose
        private List<District> district;

        public String getResponse() {
            return response;
        }

        public String getMessage() {
            return message;
        }

        public String getCurrentBalance() {
            return currentBalance;
        }

        public List<District> getDistrict() {
            return district;
        }
    }

    /**
     * Both fields stay as strings, so an id like "07" keeps its leading zero if it is sent back as
     * received.
     */
    public class District {
        @SerializedName("districtid")
        @Expose
        private String districtid;
        @SerializedName("districtname")
        @Expose
        private String districtname;

        public String getDistrictid() {
            return districtid;
        }

        public String getDistrictname() {
            return districtname;
        }
    }
}
