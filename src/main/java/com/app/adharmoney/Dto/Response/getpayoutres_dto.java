/*
 * Holds the parsed reply to a payout request, wrapped under the top-level MOBILE_APPLICATION key.
 * Besides status, message and transaction details, it reports three separate balances:
 * currentBalance, aepsBalance and dmtBalance. Each is kept as the unparsed string sent by the
 * server, so comparing or summing them requires parsing by the caller.
 */
package com.app.adharmoney.Dto.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class getpayoutres_dto {
    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return mOBILEAPPLICATION;
    }

    public void setMOBILEAPPLICATION(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }
    /**
     * Every field is a String with a plain getter and setter. Gson sets fields by reflection and
     * does not call these, so the accessors serve the app's own code.
     */
    public class MOBILEAPPLICATION {
        @SerializedName("dmtBalance")
        @Expose
        private String dmtBalance;
        @SerializedName("response")
        @Expose
        private String response;
        /**
         * The key is "Message" with a capital M, matched exactly.
         */
        @SerializedName("Message")
        @Expose
        private String message;
        @SerializedName("currentBalance")
        @Expose
        private String currentBalance;
        @SerializedName("aepsBalance")
        @Expose
        private String aepsBalance;
        @SerializedName("liveId")
        @Expose
        private String liveId;
        @SerializedName("transactionNumber")
        @Expose
        private String transactionNumber;
        /**
         * rechargeStatus uses the same key name as in the recharge reply but lives in this
         * separate type, so the two replies are parsed independently.
         */
        @SerializedName("rechargeStatus")
        @Expose
        private String rechargeStatus;
        /**
         * time is kept as the raw string from the reply. No date parsing is done here, so its
         * format is whatever the server sends.
         */
        @SerializedName("time")
        @Expose
        private String time;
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

        public String getAepsBalance() {
            return aepsBalance;
        }

        public void setAepsBalance(String aepsBalance) {
            this.aepsBalance = aepsBalance;
        }

        public String getDmtBalance() {
            return dmtBalance;
        }

        public void setDmtBalance(String dmtBalance) {
            this.dmtBalance = dmtBalance;
        }
    }
}
