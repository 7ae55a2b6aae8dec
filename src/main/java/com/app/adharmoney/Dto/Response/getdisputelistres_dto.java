/*
 * Parses a reply that wraps, under MOBILE_APPLICATION, a status, a message, a balance and a list
 * of per-transaction request rows. Each row carries transaction and outlet details, a request
 * status, an admin remark and an add date, all as strings. Callers go through
 * getMOBILEAPPLICATION() and getRecord(). No field is set after Gson fills it.
 */
package com.app.adharmoney.Dto.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class getdisputelistres_dto {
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
         * Null when the "record" key is absent and returned without copying, so edits to it reach
         * every holder of this reply.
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

    /**
     * Shares the simple name Record with other reply classes in this package. Code that imports
     * more than one must qualify it, for example getdisputelistres_dto.Record.
     */
    public static class Record {
        @SerializedName("transactionNumber")
        @Expose
        private String transactionNumber;
        @SerializedName("operatorName")
        @Expose
        private String operatorName;
        @SerializedName("outletName")
        @Expose
        private String outletName;
        @SerializedName("mobileNumber")
        @Expose
        private String mobileNumber;
        @SerializedName("transactionAmount")
        @Expose
        private String transactionAmount;
        @SerializedName("liveId")
        @Expose
        private String liveId;
        /**
         * This per-row "Message" is separate from the top-level reply message. Both use the
         * capitalised key, so each must keep that exact spelling.
         */
        @SerializedName("Message")
        @Expose
        private String message;
        /**
         * requestStatus is free text from the reply, and nothing here limits it to a fixed set of
         * values.
         */
        @SerializedName("requestStatus")
        @Expose
        private String requestStatus;
        @SerializedName("adminRemark")
        @Expose
        private String adminRemark;
        /**
         * addDate is kept as the raw string, so whatever date format the server sends passes
         * through unparsed.
         */
        @SerializedName("addDate")
        @Expose
        private String addDate;

        public String getTransactionNumber() {
            return transactionNumber;
        }

        public String getOperatorName() {
            return operatorName;
        }

        public String getOutletName() {
            return outletName;
        }

        public String getMobileNumber() {
            return mobileNumber;
        }

        public String getTransactionAmount() {
            return transactionAmount;
        }

        public String getLiveId() {
            return liveId;
        }

        public String getMessage() {
            return message;
        }

        public String getRequestStatus() {
            return requestStatus;
        }

        public String getAdminRemark() {
            return adminRemark;
        }

        public String getAddDate() {
            return addDate;
        }
    }
}
