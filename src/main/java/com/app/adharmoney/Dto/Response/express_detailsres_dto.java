/*
 * Holds the parsed JSON reply listing saved beneficiaries. The "MOBILE_APPLICATION" object holds
 * the status text, an isTransferPin flag string and a list of beneficiary entries, each with an
 * id, name, account number, IFSC and bank id. Values are Strings as sent, and missing keys stay
 * null.
 */
package com.app.adharmoney.Dto.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class express_detailsres_dto {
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
        @SerializedName("isTransferPin")
        @Expose
        private String isTransferPin;
        /**
         * Null when the key is absent; elements keep the server's order.
         */
        @SerializedName("beneficiaryList")
        @Expose
        private List<BeneficiaryList> beneficiaryList;

        public String getResponse() {
            return response;
        }

        public String getMessage() {
            return message;
        }

        public String getIsTransferPin() {
            return isTransferPin;
        }

        public List<BeneficiaryList> getBeneficiaryList() {
            return beneficiaryList;
        }
    }

    /**
     * Despite the plural name, each instance is one beneficiary, and the list is the field that
     * holds them. The class is static, so no outer instance is needed.
     */
    public static class BeneficiaryList {
        @SerializedName("id")
        @Expose
        private String id;
        @SerializedName("name")
        @Expose
        private String name;
        /**
         * A String, so leading zeros and long digit runs are kept exactly as sent.
         */
        @SerializedName("account")
        @Expose
        private String account;
        @SerializedName("ifsc")
        @Expose
        private String ifsc;
        @SerializedName("bankId")
        @Expose
        private String bankId;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getAccount() {
            return account;
        }

        public String getIfsc() {
            return ifsc;
        }

        public String getBankId() {
            return bankId;
        }
    }
}
