/*
 * Gson target for a reply describing a sender and that sender's beneficiaries: under
 * MOBILE_APPLICATION sit the status and message, registration and transfer-pin flags, a commission
 * amount, one senderDetails object and a beneficiaryList. The flags are Strings, not booleans, so
 * callers compare text. Sender limits and per-beneficiary data are read through the nested
 * SenderDetails and BeneficiaryList classes.
 */
package com.app.adharmoney.Dto.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class remitter_detailsres_dto {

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
        /**
         * Held as text rather than boolean, so any comparison must match the server's exact
         * spelling and case.
         */
        @SerializedName("isRegister")
        @Expose
        private String isRegister;
        @SerializedName("isTransferPin")
        @Expose
        private String isTransferPin;
        @SerializedName("commissionAmount")
        @Expose
        private String commissionAmount;
        /**
         * A single object, not a list; null when the key is absent.
         */
        @SerializedName("senderDetails")
        @Expose
        private SenderDetails senderDetails;
        /**
         * Null if the key is missing and empty for an empty JSON array, so callers must guard for
         * null before iterating.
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

        public String getIsRegister() {
            return isRegister;
        }

        public String getIsTransferPin() {
            return isTransferPin;
        }

        public String getCommissionAmount() {
            return commissionAmount;
        }

        public SenderDetails getSenderDetails() {
            return senderDetails;
        }

        public List<BeneficiaryList> getBeneficiaryList() {
            return beneficiaryList;
        }
    }

    public static class SenderDetails {

        @SerializedName("senderId")
        @Expose
        private String senderId;
        @SerializedName("senderName")
        @Expose
        private String senderName;
        @SerializedName("senderMobile")
        @Expose
        private String senderMobile;
        /**
         * Total and remaining limits are both Strings, so comparing them needs a numeric parse: as
         * text, "9000" sorts after "10000".
         */
        @SerializedName("senderTotalLimit")
        @Expose
        private String senderTotalLimit;
        @SerializedName("senderRemainingLimit")
        @Expose
        private String senderRemainingLimit;

        public String getSenderId() {
            return senderId;
        }

        public String getSenderName() {
            return senderName;
        }

        public String getSenderMobile() {
            return senderMobile;
        }

        public String getSenderTotalLimit() {
            return senderTotalLimit;
        }

        public String getSenderRemainingLimit() {
            return senderRemainingLimit;
        }
    }

    public static class BeneficiaryList {

        /**
         * Kept as a String, so leading zeros or non-numeric ids reach the caller unchanged.
         */
        @SerializedName("id")
        @Expose
        private String id;
        @SerializedName("name")
        @Expose
        private String name;
        @SerializedName("mobile")
        @Expose
        private String mobile;
        @SerializedName("account")
        @Expose
        private String account;
        @SerializedName("bank")
        @Expose
        private String bank;
        @SerializedName("ifsc")
        @Expose
        private String ifsc;
        /**
         * A text flag like isRegister; compare it against the exact value the server sends.
         */
        @SerializedName("isVerified")
        @Expose
        private String isVerified;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getMobile() {
            return mobile;
        }

        public String getAccount() {
            return account;
        }

        public String getBank() {
            return bank;
        }

        public String getIfsc() {
            return ifsc;
        }

        public String getIsVerified() {
            return isVerified;
        }
    }
}
