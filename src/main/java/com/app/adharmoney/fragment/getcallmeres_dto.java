/*
 * Gson model for a JSON reply whose body is wrapped in a MOBILE_APPLICATION object. The outer
 * class only holds that object, and the nested MOBILEAPPLICATION carries a response code, a
 * message, the current balance and a list of Record entries. Each Record holds a request message,
 * an admin remark, a status and a date, all kept as strings. Gson fills the fields through their
 * SerializedName keys, and code reads them through getters; neither class has setters.
 */
package com.app.adharmoney.fragment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class getcallmeres_dto {

    /**
     * Gson leaves this null when the reply has no MOBILE_APPLICATION key, so callers must check it
     * before reading the nested fields.
     */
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
         * Gson leaves this null, not an empty list, when the reply omits record.
         */
        @SerializedName("record")
        @Expose
        private List<Record> record;

        public String getResponse() {
            return response;
        }

        public String getMessage() {
            return message;
        }

        public String getCurrentBalance() {
            return currentBalance;
        }

        public List<Record> getRecord() {
            return record;
        }
    }

    public static class Record {

        @SerializedName("requestMessage")
        @Expose
        private String requestMessage;
        @SerializedName("adminRemark")
        @Expose
        private String adminRemark;
        @SerializedName("status")
        @Expose
        private String status;
        @SerializedName("addDate")
        @Expose
        private String addDate;

        public String getRequestMessage() {
            return requestMessage;
        }

        public String getAdminRemark() {
            return adminRemark;
        }

        public String getStatus() {
            return status;
        }

        public String getAddDate() {
            return addDate;
        }
    }
}
