/*
 * Gson maps a reply listing payment requests into this class: MOBILE_APPLICATION becomes
 * MOBILEAPPLICATION with status, message, balance and a record array, and each array element
 * becomes one Record. Rows are reached through getMOBILEAPPLICATION().getRecord(), which is null
 * if either key is missing.
 */
package com.app.adharmoney.Dto.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class getrcvpaymentreqres_dto {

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
         * An empty array yields an empty list, while a missing key yields null; callers that loop
         * over it need to tell the two apart.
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

        @SerializedName("requestId")
        @Expose
        private String requestId;
        @SerializedName("outletName")
        @Expose
        private String outletName;
        @SerializedName("mobileNumber")
        @Expose
        private String mobileNumber;
        /**
         * Amount stays the text the server sent, so formatting or summing needs parsing first;
         * "250.00" keeps both decimals here.
         */
        @SerializedName("amount")
        @Expose
        private String amount;
        @SerializedName("referenceId")
        @Expose
        private String referenceId;
        /**
         * imgUrl is stored unchecked as text; an absent key leaves it null, so image loading must
         * handle that case.
         */
        @SerializedName("imgUrl")
        @Expose
        private String imgUrl;
        @SerializedName("status")
        @Expose
        private String status;
        /**
         * addDate is raw text with no date parsing, so sorting on it follows string order unless
         * the caller parses it.
         */
        @SerializedName("addDate")
        @Expose
        private String addDate;

        public String getRequestId() {
            return requestId;
        }

        public String getOutletName() {
            return outletName;
        }

        public String getMobileNumber() {
            return mobileNumber;
        }

        public String getAmount() {
            return amount;
        }

        public String getReferenceId() {
            return referenceId;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getStatus() {
            return status;
        }

        public String getAddDate() {
            return addDate;
        }
    }
}
