/*
 * Carries a reply that combines a current balance with three lists: charge entries per mode,
 * pgDetails entries with a name and an active flag, and bank account records. Gson fills the
 * non-static MOBILEAPPLICATION wrapper and the static list element classes by reflection from the
 * @SerializedName keys. Flags such as isFixed, isActive and qrStatus, and all amounts, arrive as
 * Strings, so callers compare or parse them themselves.
 */
package com.app.adharmoney.Dto.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Getbanklistres {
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
         * Each of the three lists is null when its key is absent and empty for an empty array.
         */
        @SerializedName("chargeDetails")
        @Expose
        private List<chargeDetails> chargeDetails;
        @SerializedName("pgDetails")
        @Expose
        private List<pgDetails> pgDetails;
        /**
         * The key and the getter keep the spelling accountDetais. The annotation string must match
         * the JSON key exactly, and the lower-case getaccountDetais is the name callers use.
         */
        @SerializedName("accountDetais")
        @Expose
        private List<accountDetais> accountDetais;

        public String getResponse() {
            return response;
        }

        public String getMessage() {
            return message;
        }

        public String getCurrentBalance() {
            return currentBalance;
        }

        public List<chargeDetails> getChargeDetails() {
            return chargeDetails;
        }

        public List<pgDetails> getPgDetails() {
            return pgDetails;
        }

        public List<accountDetais> getaccountDetais() {
            return accountDetais;
        }
    }

    /**
     * One charge entry holding mode, charge and isFixed as raw strings; nothing here interprets
     * isFixed, so any test on it belongs to the caller.
     */
    public static class chargeDetails {
        @SerializedName("mode")
        @Expose
        private String mode;
        @SerializedName("charge")
        @Expose
        private String charge;
        @SerializedName("isFixed")
        @Expose
        private String isFixed;

        public String getMode() {
            return mode;
        }

        public String getCharge() {
            return charge;
        }

        public String getIsFixed() {
            return isFixed;
        }
    }

    /**
     * A pgName paired with an isActive string that is passed through uninterpreted.
     */
    public static class pgDetails {
        @SerializedName("pgName")
        @Expose
        private String pgName;
        @SerializedName("isActive")
        @Expose
        private String isActive;

        public String getPgName() {
            return pgName;
        }

        public String getIsActive() {
            return isActive;
        }
    }

    /**
     * One account record; besides the bank details it carries a qrCode string and a qrStatus flag,
     * both read as sent with no decoding here.
     */
    public static class accountDetais {
        @SerializedName("accountHolderName")
        @Expose
        private String accountHolderName;
        @SerializedName("bankName")
        @Expose
        private String bankName;
        @SerializedName("branchName")
        @Expose
        private String branchName;
        @SerializedName("accountNumber")
        @Expose
        private String accountNumber;
        @SerializedName("ifscCode")
        @Expose
        private String ifscCode;
        @SerializedName("qrCode")
        @Expose
        private String qrCode;
        @SerializedName("qrStatus")
        @Expose
        private String qrStatus;

        public String getAccountHolderName() {
            return accountHolderName;
        }

        public String getBankName() {
            return bankName;
        }

        public String getBranchName() {
            return branchName;
        }

        public String getAccountNumber() {
            return accountNumber;
        }

        public String getIfscCode() {
            return ifscCode;
        }

        public String getQrCode() {
            return qrCode;
        }

        public String getQrStatus() {
            return qrStatus;
        }
    }
}
