/*
 * Maps a bank list reply. The object under MOBILE_APPLICATION gives response and Message strings
 * plus a record array, and Gson turns each array element into a Record. getRecord returns the list
 * as built, which is null when the key is absent.
 */
package com.app.adharmoney.Dto.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BankListRes {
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
        /**
         * Matched against the capitalised key Message; Gson compares names case-sensitively.
         */
        @SerializedName("Message")
        @Expose
        private String message;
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
        @SerializedName("bankName")
        @Expose
        private String bankName;
        /**
         * iinno is a String, so a number with leading zeros keeps them.
         */
        @SerializedName("iinno")
        @Expose
        private String iinno;
        /**
         * isDepositBank is text, not a boolean, so callers compare it against the server's value
         * themselves.
         */
        @SerializedName("isDepositBank")
        @Expose
        private String isDepositBank;

        public String getBankName() {
            return bankName;
        }

        public String getIinno() {
            return iinno;
        }

        public String getIsDepositBank() {
            return isDepositBank;
        }
    }
}
