/*
 * Maps the JSON reply to a UPI payout onto Java objects through Gson. Under "MOBILE_APPLICATION"
 * the payload gives response, message, three balances, a time, a recharge status, a transaction
 * number and a live id, all typed as String. Both classes have an empty constructor and one that
 * sets every field, so code can build a reply as well as parse one.
 */
package com.app.adharmoney.Dto.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class upi_payout_res {

    /**
     * The JSON key stays "MOBILE_APPLICATION" even though the field and type here use camel case.
     * The annotation alone fixes the key.
     */
    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MobileApplication mobileApplication;

    public upi_payout_res() {

    }

    public upi_payout_res(MobileApplication mobileApplication) {
        this.mobileApplication = mobileApplication;
    }

    public MobileApplication getMobileApplication() {
        return mobileApplication;
    }

    public void setMobileApplication(MobileApplication mobileApplication) {
        this.mobileApplication = mobileApplication;
    }

    public class MobileApplication {

        @SerializedName("response")
        @Expose
        private String response;
        @SerializedName("Message")
        @Expose
        private String message;
        /**
         * These balances are strings, not the Float used in the other replies. Gson keeps the text
         * as sent, so "100.50" keeps its trailing zero, and a JSON number 100.5 is stored as
         * "100.5". Callers parse before doing arithmetic.
         */
        @SerializedName("currentBalance")
        @Expose
        private String currentBalance;

        @SerializedName("dmtBalance")
        @Expose
        private String dmtBalance;

        @SerializedName("aepsBalance")
        @Expose
        private String aepsBalance;
        /**
         * The time is stored as text with no date parsing, so its format is whatever the reply
         * contains.
         */
        @SerializedName("time")
        @Expose
        private String time;
        @SerializedName("rechargeStatus")
        @Expose
        private String rechargeStatus;
        @SerializedName("transactionNumber")
        @Expose
        private String transactionNumber;
        @SerializedName("liveId")
        @Expose
        private String liveId;

        /**
         * Leaves all nine fields null. The setters or the full constructor fill them.
         */
        public MobileApplication() {

        }

        /**
         * Arguments map to fields strictly by position, and all nine are Strings. Swapping two of
         * them, such as dmtBalance and aepsBalance, compiles without error and stores each value
         * in the wrong field.
         */
        public MobileApplication(String response, String message, String currentBalance, String dmtBalance, String aepsBalance, String time, String rechargeStatus, String transactionNumber, String liveId) {
            this.response = response;
            this.message = message;
            this.currentBalance = currentBalance;
            this.dmtBalance = dmtBalance;
            this.aepsBalance = aepsBalance;
            this.time = time;
            this.rechargeStatus = rechargeStatus;
            this.transactionNumber = transactionNumber;
            this.liveId = liveId;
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

        public String getDmtBalance() {
            return dmtBalance;
        }

        public void setDmtBalance(String dmtBalance) {
            this.dmtBalance = dmtBalance;
        }

        public String getAepsBalance() {
            return aepsBalance;
        }

        public void setAepsBalance(String aepsBalance) {
            this.aepsBalance = aepsBalance;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getRechargeStatus() {
            return rechargeStatus;
        }

        public void setRechargeStatus(String rechargeStatus) {
            this.rechargeStatus = rechargeStatus;
        }

        public String getTransactionNumber() {
            return transactionNumber;
        }

        public void setTransactionNumber(String transactionNumber) {
            this.transactionNumber = transactionNumber;
        }

        public String getLiveId() {
            return liveId;
        }

        public void setLiveId(String liveId) {
            this.liveId = liveId;
        }

    }
}
