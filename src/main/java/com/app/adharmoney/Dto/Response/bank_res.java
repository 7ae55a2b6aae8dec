/*
 * Holds the parsed JSON reply that lists banks. The "MOBILE_APPLICATION" object holds the status
 * text and bankList, and each Bank element in that list pairs a bankId with a bankName.
 */
package com.app.adharmoney.Dto.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class bank_res {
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
        /**
         * Null when "bankList" is absent; elements keep the order of the server's array.
         */
        @SerializedName("bankList")
        @Expose
        private List<Bank> bankList;

        public String getResponse() {
            return response;
        }

        public String getMessage() {
            return message;
        }

        public List<Bank> getBankList() {
            return bankList;
        }
    }

    /**
     * Static, so Gson can create each Bank on its own, without an outer bank_res.
     */
    public static class Bank {
        /**
         * A String, so an id such as "007" keeps its leading zeros.
         */
        @SerializedName("bankId")
        @Expose
        private String bankId;
        @SerializedName("bankName")
        @Expose
        private String bankName;

        public String getBankId() {
            return bankId;
        }

        public String getBankName() {
            return bankName;
        }
    }
}
