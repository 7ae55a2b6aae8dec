/*
 * Gson reads a profile update reply into MOBILEAPPLICATION with status, message, balance and one
 * Record of details. Unlike the report replies, record here is a single object, not a list, and
 * its Record type is local to this class with just name, outlet name, email and address.
 */
package com.app.adharmoney.Dto.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class getupdateprofileres_dto {

    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return mOBILEAPPLICATION;
    }

    public static class MOBILEAPPLICATION {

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
         * Must be a JSON object; an array under "record" makes Gson fail on the whole reply, and a
         * missing key leaves this null.
         */
        @SerializedName("record")
        @Expose
        private Record record;

        public String getResponse() {
            return response;
        }

        public String getMessage() {
            return message;
        }

        public String getCurrentBalance() {
            return currentBalance;
        }

        public Record getRecord() {
            return record;
        }
    }

    /**
     * Holds only four profile fields; values outside it, such as the mobile number, are not read
     * from this reply.
     */
    public static class Record {

        @SerializedName("name")
        @Expose
        private String name;
        @SerializedName("outletName")
        @Expose
        private String outletName;
        @SerializedName("email")
        @Expose
        private String email;
        @SerializedName("address")
        @Expose
        private String address;

        public String getName() {
            return name;
        }

        public String getOutletName() {
            return outletName;
        }

        public String getEmail() {
            return email;
        }

        public String getAddress() {
            return address;
        }
    }
}
