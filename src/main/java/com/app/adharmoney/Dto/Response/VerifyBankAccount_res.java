/*
 * Holds a reply whose MOBILE_APPLICATION object carries the status strings, an account name and an
 * aepsBalance figure, all read as Strings by Gson.
 */
package com.app.adharmoney.Dto.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VerifyBankAccount_res {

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
         * The accountName value is the name as returned in the reply; comparing it with any name
         * the user typed is left to the caller.
         */
        @SerializedName("accountName")
        @Expose
        private String accountName;
        @SerializedName("aepsBalance")
        @Expose
        private String aepsBalance;

        public String getResponse() {
            return response;
        }

        public String getMessage() {
            return message;
        }

        public String getAccountName() {
            return accountName;
        }

        public String getAepsBalance() {
            return aepsBalance;
        }
    }
}
