/*
 * Carries a reply listing account entries together with an isTransferPin flag, under a
 * MOBILE_APPLICATION wrapper that Gson fills by reflection. The wrapper is a non-static inner
 * class, while each UserAccount entry is a static nested class. All values, including the flag,
 * stay Strings.
 */
package com.app.adharmoney.Dto.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class account_payout_res {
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
         * A string flag passed through uninterpreted; callers compare its text themselves.
         */
        @SerializedName("isTransferPin")
        @Expose
        private String isTransferPin;
        /**
         * This is null when the key is absent and empty for an empty array; each entry gives name,
         * bank, account number and IFSC code as text.
         */
        @SerializedName("userAccount")
        @Expose
        private List<UserAccount> userAccount;

        public String getResponse() {
            return response;
        }

        public String getMessage() {
            return message;
        }

        public String getIsTransferPin() {
            return isTransferPin;
        }

        public List<UserAccount> getUserAccount() {
            return userAccount;
        }
    }

    public static class UserAccount {
        @SerializedName("accountName")
        @Expose
        private String accountName;
        @SerializedName("bankName")
        @Expose
        private String bankName;
        @SerializedName("accountNumber")
        @Expose
        private String accountNumber;
        @SerializedName("ifscCode")
        @Expose
        private String ifscCode;

        public String getAccountName() {
            return accountName;
        }

        public String getBankName() {
            return bankName;
        }

        public String getAccountNumber() {
            return accountNumber;
        }

        public String getIfscCode() {
            return ifscCode;
        }
    }
}
