/*
 * Holds the parsed reply to a recharge request. Under the top-level MOBILE_APPLICATION key it
 * carries a status, a message, the balance, and the identifiers and amounts of the resulting
 * transaction, all as strings. Gson fills the fields by reflection from keys matched exactly by
 * @SerializedName, so any key missing from the reply leaves its field null.
 */
package com.app.adharmoney.Dto.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class getmobilerechargeres_dto {

    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return mOBILEAPPLICATION;
    }

    public void setMOBILEAPPLICATION(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }
    public class MOBILEAPPLICATION {

        @SerializedName("response")
        @Expose
        private String response;
        /**
         * The key is "Message" with exact case; a lowercase "message" in the reply would leave
         * this null.
         */
        @SerializedName("Message")
        @Expose
        private String message;
        @SerializedName("currentBalance")
        @Expose
        private String currentBalance;
        /**
         * liveId has a getter but no setter. Gson writes the field directly, so it is still filled
         * from the reply, but other code can only read it.
         */
        @SerializedName("liveId")
        @Expose
        private String liveId;
        @SerializedName("transactionNumber")
        @Expose
        private String transactionNumber;
        /**
         * The field name has a doubled t but the JSON key is "crDrAmount". The accessors
         * getCrDrAmountt/setCrDrAmountt follow the field name, not the key.
         */
        @SerializedName("crDrAmount")
        @Expose
        private String crDrAmountt;
        @SerializedName("rechargeStatus")
        @Expose
        private String rechargeStatus;
        @SerializedName("accountNumber")
        @Expose
        private String accountNumber;
        @SerializedName("transactionAmount")
        @Expose
        private String transactionAmount;
        /**
         * transactionId and transactionNumber are separate keys, each filled only if the reply
         * sends it under that exact name.
         */
        @SerializedName("transactionId")
        @Expose
        private String transactionId;

        public String getLiveId() {
            return liveId;
        }

        public String getTransactionId() {
            return transactionId;
        }

        public void setTransactionId(String transactionId) {
            this.transactionId = transactionId;
        }

        public String getRechargeStatus() {
            return rechargeStatus;
        }

        public void setRechargeStatus(String rechargeStatus) {
            this.rechargeStatus = rechargeStatus;
        }

        public String getAccountNumber() {
            return accountNumber;
        }

        public void setAccountNumber(String accountNumber) {
            this.accountNumber = accountNumber;
        }

        public String getTransactionAmount() {
            return transactionAmount;
        }

        public void setTransactionAmount(String transactionAmount) {
            this.transactionAmount = transactionAmount;
        }

        public String getCrDrAmountt() {
            return crDrAmountt;
        }

        public void setCrDrAmountt(String crDrAmountt) {
            this.crDrAmountt = crDrAmountt;
        }


        public String getResponse() {
            return response;
        }

        public void setResponse(String response) {
            this.response = response;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getCurrentBalance() {
            return currentBalance;
        }

        public void setCurrentBalance(String currentBalance) {
            this.currentBalance = currentBalance;
        }

        public String getTransactionNumber() {
            return transactionNumber;
        }

        public void setTransactionNumber(String transactionNumber) {
            this.transactionNumber = transactionNumber;
        }


    }
}
