/*
 * Holds the parsed reply listing slabs. Under MOBILE_APPLICATION it carries a status, a message, a
 * setting string, the balance, and a list of UserList rows, each giving one slab's id, name,
 * details and active flag. Gson fills all of it by exact key match, and any key missing from the
 * reply leaves its field null.
 */
package com.app.adharmoney.Dto.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class getslablistres_dto {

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
        @SerializedName("Message")
        @Expose
        private String message;
        /**
         * Stays null, not empty, when "userList" is absent, so check before iterating.
         */
        @SerializedName("userList")
        @Expose
        private List<UserList> userList = null;
        @SerializedName("setting")
        @Expose
        private String setting;
        /**
         * Unlike the string balances in the other replies, this one is a Float, so Gson must find
         * a number here. A non-numeric value fails the whole parse, while an absent key leaves
         * null, which unboxing would turn into a NullPointerException.
         */
        @SerializedName("currentBalance")
        @Expose
        private Float currentBalance;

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

        public List<UserList> getUserList() {
            return userList;
        }

        public void setUserList(List<UserList> userList) {
            this.userList = userList;
        }

        public String getSetting() {
            return setting;
        }

        public void setSetting(String setting) {
            this.setting = setting;
        }

        public Float getCurrentBalance() {
            return currentBalance;
        }

        public void setCurrentBalance(Float currentBalance) {
            this.currentBalance = currentBalance;
        }

    }

    /**
     * One slab row. All four values are strings, slabId included, so ids are compared as text.
     */
    public class UserList {

        @SerializedName("slabDetails")
        @Expose
        private String slabDetails;
        @SerializedName("slabId")
        @Expose
        private String slabId;
        @SerializedName("slabName")
        @Expose
        private String slabName;
        /**
         * isActive is a String rather than a boolean, and Gson does not convert it, so callers
         * compare its text.
         */
        @SerializedName("isActive")
        @Expose
        private String isActive;

        public String getSlabId() {
            return slabId;
        }

        public void setSlabId(String slabId) {
            this.slabId = slabId;
        }

        public String getSlabName() {
            return slabName;
        }

        public void setSlabName(String slabName) {
            this.slabName = slabName;
        }

        public String getSlabDetails() {
            return slabDetails;
        }

        public void setSlabDetails(String slabDetails) {
            this.slabDetails = slabDetails;
        }

        public String getIsActive() {
            return isActive;
        }

        public void setIsActive(String isActive) {
            this.isActive = isActive;
        }

    }
}
