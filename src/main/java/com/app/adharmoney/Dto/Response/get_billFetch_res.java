/*
 * Holds the parsed JSON reply of a bill lookup, with every field directly inside
 * "MOBILE_APPLICATION" and no list. It carries the status text, currentBalance, the customer name,
 * the bill number and date, the due date and due amount, a referenceId and an isTransferPin flag.
 * All values are Strings taken as sent.
 */
package com.app.adharmoney.Dto.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class get_billFetch_res {
    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public MOBILEAPPLICATION getMobileApplication() {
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
         * Key names mix cases, as in "customername", "duedate" and "dueamount" against
         * "billNumber"; each must match the server exactly or its field stays null.
         */
        @SerializedName("customername")
        @Expose
        private String customername;
        @SerializedName("billNumber")
        @Expose
        private String billNumber;
        @SerializedName("billDate")
        @Expose
        private String billDate;
        @SerializedName("duedate")
        @Expose
        private String duedate;
        /**
         * Kept as text, so a caller must parse it before comparing it with currentBalance.
         */
        @SerializedName("dueamount")
        @Expose
        private String dueamount;
        /**
         * Held as the server sent it.
         */
        @SerializedName("referenceId")
        @Expose
        private String referenceId;
        @SerializedName("isTransferPin")
        @Expose
        private String isTransferPin;

        public String getResponse() {
            return response;
        }

        public String getMessage() {
            return message;
        }

        public String getCurrentBalance() {
            return currentBalance;
        }

        public String getCustomername() {
            return customername;
        }

        public String getBillNumber() {
            return billNumber;
        }

        public String getBillDate() {
            return billDate;
        }

        public String getDuedate() {
            return duedate;
        }

        public String getDueamount() {
            return dueamount;
        }

        public String getReferenceId() {
            return referenceId;
        }

        public String getIsTransferPin() {
            return isTransferPin;
        }
    }
}
