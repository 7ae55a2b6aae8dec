/*
 * Parses one reply that carries four lists under MOBILE_APPLICATION beside the status, message and
 * balance: request rows, payment modes, banks and account numbers. Bank and AccountNumber rows
 * share a bankId key, so a caller can join them on equal id strings. Gson builds each list from
 * its named key. Callers read them through getMOBILEAPPLICATION() and the four list getters.
 */
package com.app.adharmoney.Dto.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of FundOrderHistory: the requests sent, plus the payment modes, banks and company
 * accounts that the new-request form offers.
 */
public class getpaymentreqres_dto {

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
        @SerializedName("currentBalance")
        @Expose
        private String currentBalance;
        @SerializedName("record")
        @Expose
        private List<Record> record;
        /**
         * The key "paymentMode" appears at two levels. Here it is an array of PaymentMode rows,
         * while inside each row it is a single string.
         */
        @SerializedName("paymentMode")
        @Expose
        private List<PaymentMode> paymentMode;
        @SerializedName("banks")
        @Expose
        private List<Bank> banks;
        /**
         * Each of the four lists is independent, and any of them can be null when its key is
         * missing.
         */
        @SerializedName("accountNumbers")
        @Expose
        private List<AccountNumber> accountNumbers;

        public String getResponse() {
            return response;
        }

        public String getMessage() {
            return message;
        }

        public String getCurrentBalance() {
            return currentBalance;
        }

        public List<Record> getRecord() {
            return record;
        }

        public List<PaymentMode> getPaymentMode() {
            return paymentMode;
        }

        public List<Bank> getBanks() {
            return banks;
        }

        public List<AccountNumber> getAccountNumbers() {
            return accountNumbers;
        }
    }

    public static class Record {

        @SerializedName("requestId")
        @Expose
        private String requestId;
        @SerializedName("requestTo")
        @Expose
        private String requestTo;
        @SerializedName("amount")
        @Expose
        private String amount;
        @SerializedName("referenceId")
        @Expose
        private String referenceId;
        @SerializedName("status")
        @Expose
        private String status;
        @SerializedName("addDate")
        @Expose
        private String addDate;
        /**
         * approveDate is a separate key from addDate and stays null if the reply omits it.
         */
        @SerializedName("approveDate")
        @Expose
        private String approveDate;

        public String getRequestId() {
            return requestId;
        }

        public String getRequestTo() {
            return requestTo;
        }

        public String getAmount() {
            return amount;
        }

        public String getReferenceId() {
            return referenceId;
        }

        public String getStatus() {
            return status;
        }

        public String getAddDate() {
            return addDate;
        }

        public String getApproveDate() {
            return approveDate;
        }
    }

    /**
     * modeId holds the id string and paymentMode the label text. Both come straight from the
     * reply.
     */
    public static class PaymentMode {

        @SerializedName("modeId")
        @Expose
        private String modeId;
        @SerializedName("paymentMode")
        @Expose
        private String paymentMode;

        public String getModeId() {
            return modeId;
        }

        public String getPaymentMode() {
            return paymentMode;
        }
    }

    public static class Bank {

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

    /**
     * As an example, with banks [{bankId:"3", bankName:...}] and accountNumbers [{recordId:"9",
     * bankId:"3", ...}], filtering accountNumbers by bankId "3" yields record "9". An account row
     * whose bankId matches no bank finds no partner.
     */
    public static class AccountNumber {

        /**
         * recordId identifies the account row itself and is distinct from bankId.
         */
        @SerializedName("recordId")
        @Expose
        private String recordId;
        @SerializedName("bankId")
        @Expose
        private String bankId;
        @SerializedName("accountNumber")
        @Expose
        private String accountNumber;

        public String getRecordId() {
            return recordId;
        }

        public String getBankId() {
            return bankId;
        }

        public String getAccountNumber() {
            return accountNumber;
        }
    }
}
