/*
 * Parses a reply whose MOBILE_APPLICATION object carries a response code and a message. It also
 * holds three separate Strings keyed retailer, distributor and masterDistributor. Gson fills each
 * one by key, and each stays null when its key is absent.
 */
package com.app.adharmoney.Dto.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class get_utype_res_dto {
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
        /**
         * The three role values come as independent Strings rather than a list, so a further role
         * would need its own field, key and getter here.
         */
        @SerializedName("retailer")
        @Expose
        private String retailer;
        @SerializedName("distributor")
        @Expose
        private String distributor;
        @SerializedName("masterDistributor")
        @Expose
        private String masterDistributor;

        public String getResponse() {
            return response;
        }

        public String getMessage() {
            return message;
        }

        public String getRetailer() {
            return retailer;
        }

        public String getDistributor() {
            return distributor;
        }

        public String getMasterDistributor() {
            return masterDistributor;
        }
    }
}
