/*
 * Holds the parsed JSON reply of a subscriber lookup. The "MOBILE_APPLICATION" object holds the
 * status text and a list of Record entries, each with a customer name, balance, monthly amount,
 * status, next date and plan name. All values are Strings, and dates are not parsed here.
 */
package com.app.adharmoney.Dto.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class dthinfo_res {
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
         * The key is "record" in the singular; it is null when absent and empty for [].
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

    /**
     * A non-static inner class, so by Java rules each instance holds a reference to an enclosing
     * dthinfo_res.
     */
    public class Record {
        @SerializedName("customerName")
        @Expose
        private String customerName;
        @SerializedName("balance")
        @Expose
        private String balance;
        @SerializedName("monthlyRecharge")
        @Expose
        private String monthlyRecharge;
        @SerializedName("status")
        @Expose
        private String status;
        /**
         * Kept as the raw string from the server; any date parsing is left to the caller.
         */
        @SerializedName("nextRechargeDate")
        @Expose
        private String nextRechargeDate;
        /**
         * The JSON key is all lowercase "planname", and its getter is getplanname with a lowercase
         * p.
         */
        @SerializedName("planname")
        @Expose
        private String planname;

        public String getCustomerName() {
            return customerName;
        }

        public String getBalance() {
            return balance;
        }

        public String getMonthlyRecharge() {
            return monthlyRecharge;
        }

        public String getStatus() {
            return status;
        }

        public String getNextRechargeDate() {
            return nextRechargeDate;
        }

        public String getplanname() {
            return planname;
        }
    }
}
