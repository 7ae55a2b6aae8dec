/*
 * Gson turns a profile reply into this class: the single MOBILE_APPLICATION object becomes a
 * MOBILEAPPLICATION holding status text, message, balance and one nested Profile. Profile carries
 * the person's details as strings plus two arrays, whose elements Gson builds into BankAccount and
 * Shop objects. No class here has setters or logic, so the values are exactly what Gson read by
 * reflection. Any key missing from the JSON leaves its field null, so a chain such as
 * getMOBILEAPPLICATION().getProfile().getShop() needs a null check at each step.
 */
package com.app.adharmoney.Dto.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of ProfileDetails. Kyc, BankAccount and Shop are the element types of the lists that
 * profile keeps for its tabs. The profile carries the saved bank account and shop, each an empty
 * list until one is saved.
 */
public class getprofiledetres_dto {

    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return mOBILEAPPLICATION;
    }

    /**
     * Static nested, so Gson can create it without an outer instance. Other reply classes declare
     * their own MOBILEAPPLICATION, so the import decides which type this name means.
     */
    public static class MOBILEAPPLICATION {

        @SerializedName("response")
        @Expose
        private String response;
        /**
         * The key is "Message" with a capital M, unlike "response", so a reply that spells it
         * "message" leaves this null.
         */
        @SerializedName("Message")
        @Expose
        private String message;
        /**
         * Kept as text: Gson stores a JSON number here as its literal string, so 1500 arrives as
         * "1500" and must be parsed before any arithmetic.
         */
        @SerializedName("currentBalance")
        @Expose
        private String currentBalance;
        /**
         * Expected as one JSON object; an array under "profile" makes Gson throw while parsing the
         * whole reply.
         */
        @SerializedName("profile")
        @Expose
        private Profile profile;

        public String getResponse() {
            return response;
        }

        public String getMessage() {
            return message;
        }

        public String getCurrentBalance() {
            return currentBalance;
        }

        public Profile getProfile() {
            return profile;
        }
    }

    public static class Profile {

        @SerializedName("name")
        @Expose
        private String name;
        @SerializedName("lname")
        @Expose
        private String lname;
        @SerializedName("outletName")
        @Expose
        private String outletName;
        @SerializedName("email")
        @Expose
        private String email;
        @SerializedName("mobileNumber")
        @Expose
        private String mobileNumber;
        @SerializedName("gstin")
        @Expose
        private String gstin;
        @SerializedName("address")
        @Expose
        private String address;
        @SerializedName("pincode")
        @Expose
        private String pincode;
        @SerializedName("stateId")
        @Expose
        private String stateId;
        @SerializedName("cityId")
        @Expose
        private String cityId;
        @SerializedName("gender")
        @Expose
        private String gender;
        /**
         * An absent key gives null, while [] gives an empty list, so code that only checks
         * isEmpty() throws a NullPointerException in the first case.
         */
        @SerializedName("bankAccount")
        @Expose
        private List<BankAccount> bankAccount;
        @SerializedName("shop")
        @Expose
        private List<Shop> shop;

        public String getName() {
            return name;
        }

        public String getLname() {
            return lname;
        }

        public String getOutletName() {
            return outletName;
        }

        public String getEmail() {
            return email;
        }

        public String getMobileNumber() {
            return mobileNumber;
        }

        public String getGstin() {
            return gstin;
        }

        public String getAddress() {
            return address;
        }

        public String getPincode() {
            return pincode;
        }

        public String getStateId() {
            return stateId;
        }

        public String getCityId() {
            return cityId;
        }

        public String getGender() {
            return gender;
        }

        /**
         * Returns the list Gson built, not a copy, so adding or removing entries through it
         * changes this Profile.
         */
        public List<BankAccount> getBankAccount() {
            return bankAccount;
        }

        public List<Shop> getShop() {
            return shop;
        }
    }

    /**
     * isOptional and verifyStatus are strings rather than booleans, so any check on them is a text
     * comparison against whatever value the server sends.
     */
    public static class Kyc {

        @SerializedName("recordId")
        @Expose
        private String recordId;
        @SerializedName("docName")
        @Expose
        private String docName;
        @SerializedName("docUrl")
        @Expose
        private String docUrl;
        @SerializedName("isOptional")
        @Expose
        private String isOptional;
        @SerializedName("verifyStatus")
        @Expose
        private String verifyStatus;
        /**
         * Read from a "Message" key inside each document object, separate from the reply-level
         * message in MOBILEAPPLICATION.
         */
        @SerializedName("Message")
        @Expose
        private String message;

        public String getRecordId() {
            return recordId;
        }

        public String getDocName() {
            return docName;
        }

        public String getDocUrl() {
            return docUrl;
        }

        public String getIsOptional() {
            return isOptional;
        }

        public String getVerifyStatus() {
            return verifyStatus;
        }

        public String getMessage() {
            return message;
        }
    }

    public static class BankAccount {

        @SerializedName("accountName")
        @Expose
        private String accountName;
        @SerializedName("bankName")
        @Expose
        private String bankName;
        /**
         * Held as a string, which keeps any leading zeros that a numeric type would drop.
         */
        @SerializedName("accountNumber")
        @Expose
        private String accountNumber;
        @SerializedName("ifscCode")
        @Expose
        private String ifscCode;
        @SerializedName("bankBranchName")
        @Expose
        private String bankBranchName;

        public String getAccountName() {
            return accountName;
        }

        public String getBankName() {
            return bankName;
        }

        public String getAccountNumber() {
            return accountNumber;
        }

        public String getIfscCode() {
            return ifscCode;
        }

        public String getBankBranchName() {
            return bankBranchName;
        }
    }

    public static class Shop {

        @SerializedName("shopAddress")
        @Expose
        private String shopAddress;
        @SerializedName("shopCity")
        @Expose
        private String shopCity;
        @SerializedName("shopDistrict")
        @Expose
        private String shopDistrict;
        @SerializedName("shopState")
        @Expose
        private String shopState;
        @SerializedName("shopPincode")
        @Expose
        private String shopPincode;

        public String getShopAddress() {
            return shopAddress;
        }

        public String getShopCity() {
            return shopCity;
        }

        public String getShopDistrict() {
            return shopDistrict;
        }

        public String getShopState() {
            return shopState;
        }

        public String getShopPincode() {
            return shopPincode;
        }
    }
}
