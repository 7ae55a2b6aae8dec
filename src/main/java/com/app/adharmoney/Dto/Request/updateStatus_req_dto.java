/*
 * Sends userId, transactionId, an autoCredit value and a token inside a "MOBILE_APPLICATION" JSON
 * object. The caller builds the nested object with its four-argument constructor, then wraps it
 * with the outer constructor, which the Gson serializer reads.
 */
package com.app.adharmoney.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class updateStatus_req_dto {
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
     * Stores the nested object as given. A null here results in no wrapper key in the default Gson
     * output.
     */
    public updateStatus_req_dto(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    public static class MOBILEAPPLICATION {

        /**
         * The four parameters are all Strings in the order userId, transactionId, autoCredit,
         * tokenNumber. The compiler cannot detect arguments passed in the wrong position.
         */
        public MOBILEAPPLICATION(String userId, String transactionId, String autoCredit, String tokenNumber) {
            this.userId = userId;
            this.transactionId = transactionId;
            this.autoCredit = autoCredit;
            this.tokenNumber = tokenNumber;
        }

        @SerializedName("userId")
        @Expose
        private String userId;
        @SerializedName("transactionId")
        @Expose
        private String transactionId;
        /**
         * autoCredit is kept as text, so this class enforces no fixed set of values.
         */
        @SerializedName("autoCredit")
        @Expose
        private String autoCredit;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getTransactionId() {
            return transactionId;
        }

        public void setTransactionId(String transactionId) {
            this.transactionId = transactionId;
        }

        public String getAutoCredit() {
            return autoCredit;
        }

        public void setAutoCredit(String autoCredit) {
            this.autoCredit = autoCredit;
        }

        public String getTokenNumber() {
            return tokenNumber;
        }

        public void setTokenNumber(String tokenNumber) {
            this.tokenNumber = tokenNumber;
        }

        /**
         * Declared last, but serialized like the other fields. It is left out of the JSON when
         * null under Gson defaults.
         */
        @SerializedName("tokenNumber")
        @Expose
        private String tokenNumber;

    }
}
