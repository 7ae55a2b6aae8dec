/*
 * Holds the values for a fetch request: userId, operatorId, option1, amount and tokenNumber. Gson
 * serializes them as one object under the "MOBILE_APPLICATION" key. The inner object can be built
 * complete through its constructor, or created empty and filled with setters, and it is then
 * wrapped by the outer constructor.
 */
package com.app.adharmoney.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class postpaidbill_fetch_req {


    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    /**
     * The outer object only carries the nested one. A null here yields a JSON body without the
     * wrapper key under Gson defaults.
     */
    public postpaidbill_fetch_req(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    public MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return mOBILEAPPLICATION;
    }

    public void setMOBILEAPPLICATION(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    public static class MOBILEAPPLICATION {

        /**
         * All five fields start as null. Any field not set afterwards is dropped from the JSON by
         * Gson's default null handling.
         */
        public MOBILEAPPLICATION() {
        }

        /**
         * Here the parameter order matches the field declaration order. All five parameters are
         * Strings, though, so the compiler cannot catch two swapped arguments.
         */
        public MOBILEAPPLICATION(String userId, String operatorId, String option1, String amount, String tokenNumber) {
            this.userId = userId;
            this.operatorId = operatorId;
            this.option1 = option1;
            this.amount = amount;
            this.tokenNumber = tokenNumber;
        }

        @SerializedName("userId")
        @Expose
        private String userId;
        @SerializedName("operatorId")
        @Expose
        private String operatorId;
        @SerializedName("option1")
        @Expose
        private String option1;
        /**
         * Amount travels as text. This class does not validate that it is numeric or positive.
         */
        @SerializedName("amount")
        @Expose
        private String amount;
        @SerializedName("tokenNumber")
        @Expose
        private String tokenNumber;

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getOperatorId() {
            return operatorId;
        }

        public void setOperatorId(String operatorId) {
            this.operatorId = operatorId;
        }

        public String getOption1() {
            return option1;
        }

        public void setOption1(String option1) {
            this.option1 = option1;
        }

        public String getTokenNumber() {
            return tokenNumber;
        }

        public void setTokenNumber(String tokenNumber) {
            this.tokenNumber = tokenNumber;
        }

    }

}
