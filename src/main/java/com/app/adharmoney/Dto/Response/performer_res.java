/*
 * Gson target for a reply that lists records under MOBILE_APPLICATION.record, each with an outlet
 * name, mobile number, user type and transaction amount, next to a response status and a message.
 */
package com.app.adharmoney.Dto.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class performer_res {

    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MobileApplication mobileApplication;

    public MobileApplication getMobileApplication() {
        return mobileApplication;
    }

    public static class MobileApplication {

        @SerializedName("response")
        @Expose
        private String response;
        @SerializedName("Message")
        @Expose
        private String message;
        /**
         * Null, not empty, if the reply has no record key, so check before iterating; an empty
         * JSON array gives an empty list.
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

        public List<Record> getRecord() {
            return record;
        }
    }

    public static class Record {

        @SerializedName("outletName")
        @Expose
        private String outletName;
        @SerializedName("mobileNumber")
        @Expose
        private String mobileNumber;
        @SerializedName("userType")
        @Expose
        private String userType;
        /**
         * Kept as the String received; summing or sorting needs an explicit numeric parse.
         */
        @SerializedName("transactionAmount")
        @Expose
        private String transactionAmount;

        public String getOutletName() {
            return outletName;
        }

        public String getMobileNumber() {
            return mobileNumber;
        }

        public String getUserType() {
            return userType;
        }

        public String getTransactionAmount() {
            return transactionAmount;
        }
    }
}
