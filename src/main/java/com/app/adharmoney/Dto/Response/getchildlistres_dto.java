/*
 * Parses a reply carrying two lists: MOBILE_APPLICATION holds a response code, a message, the
 * current balance, a slabType, a slabList array of id-name pairs and a userList array of user
 * rows. Each UserList row repeats slabId and slabName under the same keys as SlabList, so a row's
 * slab can be matched against the list by id. Unlike the other fields, which are only read, three
 * UserList fields have setters, so a parsed row can be changed in place.
 */
package com.app.adharmoney.Dto.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class getchildlistres_dto {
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
        @SerializedName("currentBalance")
        @Expose
        private String currentBalance;
        @SerializedName("slabType")
        @Expose
        private String slabType;
        /**
         * Both lists stay null when their keys are missing; Gson only builds them when the arrays
         * are present.
         */
        @SerializedName("slabList")
        @Expose
        private List<SlabList> slabList;
        @SerializedName("userList")
        @Expose
        private List<UserList> userList;

        public String getResponse() {
            return response;
        }

        public String getMessage() {
            return message;
        }

        public String getCurrentBalance() {
            return currentBalance;
        }

        public String getSlabType() {
            return slabType;
        }

        public List<SlabList> getSlabList() {
            return slabList;
        }

        public List<UserList> getUserList() {
            return userList;
        }
    }

    /**
     * Static nested type, like UserList, so Gson creates each array element without an enclosing
     * instance.
     */
    public static class SlabList {
        @SerializedName("slabId")
        @Expose
        private String slabId;
        @SerializedName("slabName")
        @Expose
        private String slabName;

        public String getSlabId() {
            return slabId;
        }

        public String getSlabName() {
            return slabName;
        }
    }

    /**
     * One user row. All values, including balance, counts, limits and dates, are Strings as sent,
     * so numeric or date use needs parsing.
     */
    public static class UserList {
        @SerializedName("userId")
        @Expose
        private String userId;
        @SerializedName("userType")
        @Expose
        private String userType;
        @SerializedName("name")
        @Expose
        private String name;
        @SerializedName("outletName")
        @Expose
        private String outletName;
        @SerializedName("mobileNumber")
        @Expose
        private String mobileNumber;
        @SerializedName("email")
        @Expose
        private String email;
        @SerializedName("address")
        @Expose
        private String address;
        @SerializedName("pincode")
        @Expose
        private String pincode;
        @SerializedName("slabId")
        @Expose
        private String slabId;
        @SerializedName("slabName")
        @Expose
        private String slabName;
        @SerializedName("currentBalance")
        @Expose
        private String currentBalance;
        /**
         * aeps, isActive and autoCredit are Strings rather than booleans, so their states are
         * whatever text the server uses.
         */
        @SerializedName("aeps")
        @Expose
        private String aeps;
        @SerializedName("isActive")
        @Expose
        private String isActive;
        @SerializedName("autoCredit")
        @Expose
        private String autoCredit;
        @SerializedName("autoCreditLimit")
        @Expose
        private String autoCreditLimit;
        /**
         * totalChild is a count sent as a String and must be parsed before any comparison.
         */
        @SerializedName("totalChild")
        @Expose
        private String totalChild;
        @SerializedName("addDate")
        @Expose
        private String addDate;

        public String getUserId() {
            return userId;
        }

        public String getUserType() {
            return userType;
        }

        public String getName() {
            return name;
        }

        public String getOutletName() {
            return outletName;
        }

        public String getMobileNumber() {
            return mobileNumber;
        }

        public String getEmail() {
            return email;
        }

        public String getAddress() {
            return address;
        }

        public String getPincode() {
            return pincode;
        }

        public String getSlabId() {
            return slabId;
        }

        public String getSlabName() {
            return slabName;
        }

        public String getCurrentBalance() {
            return currentBalance;
        }

        public String getAeps() {
            return aeps;
        }

        public String getIsActive() {
            return isActive;
        }

        /**
         * Changes only this in-memory object; nothing in this class sends the new value back to
         * the server.
         */
        public void setIsActive(String isActive) {
            this.isActive = isActive;
        }

        public String getAutoCredit() {
            return autoCredit;
        }

        /**
         * Like setIsActive, this updates only the parsed row held in memory.
         */
        public void setAutoCredit(String autoCredit) {
            this.autoCredit = autoCredit;
        }

        public String getAutoCreditLimit() {
            return autoCreditLimit;
        }

        /**
         * Takes the limit as a String, so no numeric range or format is checked here.
         */
        public void setAutoCreditLimit(String autoCreditLimit) {
            this.autoCreditLimit = autoCreditLimit;
        }

        public String getTotalChild() {
            return totalChild;
        }

        public String getAddDate() {
            return addDate;
        }
    }
}
