/*
 * Carries userId, childId, an autoCredit value, an autoCreditLimit value and a token. Gson
 * serializes all five as strings under "MOBILE_APPLICATION". The outer object only wraps the
 * nested one, which is normally fully populated through its five-argument constructor.
 */
package com.app.adharmoney.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class updateLimit_dto {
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
     * The constructor is declared after the accessors, which has no effect on behavior. It stores
     * the nested object as given.
     */
    public updateLimit_dto(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    public static class MOBILEAPPLICATION {

        /**
         * The parameter order is userId, childId, autoCredit, autoCreditLimit, tokenNumber. All
         * are Strings, so swapping autoCredit and autoCreditLimit would compile silently.
         */
        public MOBILEAPPLICATION(String userId, String childId, String autoCredit, String autoCreditLimit, String tokenNumber) {
            this.userId = userId;
            this.childId = childId;
            this.autoCredit = autoCredit;
            this.autoCreditLimit = autoCreditLimit;
            this.tokenNumber = tokenNumber;
        }

        @SerializedName("userId")
        @Expose
        private String userId;
        @SerializedName("childId")
        @Expose
        private String childId;
        /**
         * autoCredit is a String, not a boolean. Whatever text the caller passes is sent
         * unchanged.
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

        public String getChildId() {
            return childId;
        }

        public void setChildId(String childId) {
            this.childId = childId;
        }

        public String getAutoCredit() {
            return autoCredit;
        }

        public void setAutoCredit(String autoCredit) {
            this.autoCredit = autoCredit;
        }

        public String getAutoCreditLimit() {
            return autoCreditLimit;
        }

        public void setAutoCreditLimit(String autoCreditLimit) {
            this.autoCreditLimit = autoCreditLimit;
        }

        public String getTokenNumber() {
            return tokenNumber;
        }

        public void setTokenNumber(String tokenNumber) {
            this.tokenNumber = tokenNumber;
        }

        /**
         * These two fields are declared after the methods but are still serialized. Gson's default
         * output omits either one when it is null.
         */
        @SerializedName("autoCreditLimit")
        @Expose
        private String autoCreditLimit;
        @SerializedName("tokenNumber")
        @Expose
        private String tokenNumber;

    }
}
