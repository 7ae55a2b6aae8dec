/*
 * Maps a bill fetch reply. It holds a status pair, a referenceId, a billerResponse with the
 * customer's name, amount, dates and bill number, and an info list of name-value pairs. Every
 * nested type is static, and Gson fills their private fields from the JSON under
 * MOBILE_APPLICATION. The accessor is named getMOBILEAPPLICATION, after the field, rather than
 * getMobileApplication as in the other reply classes.
 */
package com.app.adharmoney.Dto.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Reply of billpayment/BbpsBillFetch. billerResponse, referenceId and info go back unchanged in
 * bbps_billPay_dto.
 */
public class BillFetch_res {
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
        /**
         * Read from the capitalised key Message; a lowercase key would leave it null.
         */
        @SerializedName("Message")
        @Expose
        private String message;
        @SerializedName("referenceId")
        @Expose
        private String referenceId;
        @SerializedName("billerResponse")
        @Expose
        private BillerResponse billerResponse;
        /**
         * info is declared as ArrayList rather than List, so Gson builds an ArrayList and getInfo
         * hands out that same list. It is null when the key is absent.
         */
        @SerializedName("info")
        @Expose
        private ArrayList<BillInfo> info;

        public String getResponse() {
            return response;
        }

        public String getMessage() {
            return message;
        }

        public String getReferenceId() {
            return referenceId;
        }

        public BillerResponse getBillerResponse() {
            return billerResponse;
        }

        public ArrayList<BillInfo> getInfo() {
            return info;
        }
    }

    public static class BillerResponse {
        @SerializedName("customerName")
        @Expose
        private String customerName;
        /**
         * billAmount is text; a caller doing arithmetic must parse it and handle empty or
         * malformed values.
         */
        @SerializedName("billAmount")
        @Expose
        private String billAmount;
        /**
         * billDate and dueDate stay as the server's strings, with no date parsing or format check
         * here.
         */
        @SerializedName("billDate")
        @Expose
        private String billDate;
        @SerializedName("dueDate")
        @Expose
        private String dueDate;
        @SerializedName("billNumber")
        @Expose
        private String billNumber;

        public String getCustomerName() {
            return customerName;
        }

        public String getBillAmount() {
            return billAmount;
        }

        public String getBillDate() {
            return billDate;
        }

        public String getDueDate() {
            return dueDate;
        }

        public String getBillNumber() {
            return billNumber;
        }
    }

    /**
     * BillInfo has no getters or setters, so code can only pass these objects along whole; Gson
     * can still write them back out from the private fields.
     */
    public static class BillInfo {
        @SerializedName("infoName")
        @Expose
        private String infoName;
        @SerializedName("infoValue")
        @Expose
        private String infoValue;
    }
}
