/*
 * Maps a profile reply. The top level carries status, location, current balance, an eKyc value and
 * an openPage value, plus a nested userDetail profile and an accountDetail bank account. Gson
 * fills the private fields from the JSON object under MOBILE_APPLICATION. Callers reach it through
 * getMobileApplication and then the nested getters. Every leaf is a String and any absent key
 * leaves its field null, so each getter may return null, including getUserDetail and
 * getAccountDetail.
 */
package com.app.adharmoney.Dto.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AepsbcResDto {
    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public MOBILEAPPLICATION getMobileApplication() {
        return mOBILEAPPLICATION;
    }

    public class MOBILEAPPLICATION {
        @SerializedName("response")
        @Expose
        private String response;
        /**
         * Read from the capitalised key Message; a lowercase key would not match.
         */
        @SerializedName("Message")
        @Expose
        private String message;
        /**
         * Latitude and longitude arrive as text, so callers convert them before using them as
         * coordinates.
         */
        @SerializedName("latitude")
        @Expose
        private String latitude;
        @SerializedName("longitude")
        @Expose
        private String longitude;
        /**
         * currentBalance is a String; arithmetic on it needs parsing, and an empty or absent value
         * must be handled.
         */
        @SerializedName("currentBalance")
        @Expose
        private String currentBalance;
        /**
         * eKyc is kept as text rather than a boolean, so callers compare it against whatever value
         * the server sends.
         */
        @SerializedName("eKyc")
        @Expose
        private String eKyc;
        /**
         * openPage is also raw text; this class gives it no meaning and performs no check on it.
         */
        @SerializedName("openPage")
        @Expose
        private String openPage;
        /**
         * userDetail and accountDetail are separate JSON objects; either may be missing while the
         * top-level fields are present.
         */
        @SerializedName("userDetail")
        @Expose
        private UserDetail userDetail;
        @SerializedName("accountDetail")
        @Expose
        private AccountDetail accountDetail;

        public String getResponse() {
            return response;
        }

        public String getMessage() {
            return message;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getCurrentBalance() {
            return currentBalance;
        }

        /**
         * The getter is named geteKyc after the field eKyc, so code looking for getEKyc will not
         * find it.
         */
        public String geteKyc() {
            return eKyc;
        }

        public String getOpenPage() {
            return openPage;
        }

        public UserDetail getUserDetail() {
            return userDetail;
        }

        public AccountDetail getAccountDetail() {
            return accountDetail;
        }
    }

    /**
     * Gson fills UserDetail from the userDetail object, one String per key, with no validation.
     */
    public class UserDetail {
        @SerializedName("name")
        @Expose
        private String name;
        @SerializedName("mobileNumber")
        @Expose
        private String mobileNumber;
        @SerializedName("alternateMobile")
        @Expose
        private String alternateMobile;
        /**
         * Aadhaar and PAN numbers are stored as received; this class applies no masking or
         * formatting.
         */
        @SerializedName("aadharNumber")
        @Expose
        private String aadharNumber;
        @SerializedName("panNumber")
        @Expose
        private String panNumber;
        @SerializedName("bcId")
        @Expose
        private String bcId;
        @SerializedName("address")
        @Expose
        private String address;
        @SerializedName("cityName")
        @Expose
        private String cityName;
        @SerializedName("stateName")
        @Expose
        private String stateName;
        @SerializedName("pincode")
        @Expose
        private String pincode;
        @SerializedName("outletName")
        @Expose
        private String outletName;
        /**
         * companyPan is a separate key from panNumber, so the two values can differ.
         */
        @SerializedName("companyPan")
        @Expose
        private String companyPan;
        /**
         * shopImage, cancelCheck and aadharCard are Strings; this class does not define whether
         * they hold links, encoded images or anything else.
         */
        @SerializedName("shopImage")
        @Expose
        private String shopImage;
        @SerializedName("cancelCheck")
        @Expose
        private String cancelCheck;
        @SerializedName("aadharCard")
        @Expose
        private String aadharCard;

        public String getName() {
            return name;
        }

        public String getMobileNumber() {
            return mobileNumber;
        }

        public String getAlternateMobile() {
            return alternateMobile;
        }

        public String getAadharNumber() {
            return aadharNumber;
        }

        public String getPanNumber() {
            return panNumber;
        }

        public String getBcId() {
            return bcId;
        }

        public String getAddress() {
            return address;
        }

        public String getCityName() {
            return cityName;
        }

        public String getStateName() {
            return stateName;
        }

        public String getPincode() {
            return pincode;
        }

        public String getOutletName() {
            return outletName;
        }

        public String getCompanyPan() {
            return companyPan;
        }

        public String getShopImage() {
            return shopImage;
        }

        public String getCancelCheck() {
            return cancelCheck;
        }

        public String getAadharCard() {
            return aadharCard;
        }
    }

    /**
     * Gson fills AccountDetail from the accountDetail object; all five bank fields are plain text.
     */
    public class AccountDetail {
        @SerializedName("accountName")
        @Expose
        private String accountName;
        @SerializedName("bankName")
        @Expose
        private String bankName;
        @SerializedName("bankBranchName")
        @Expose
        private String bankBranchName;
        /**
         * ifscCode is kept as given, with no case change or length check.
         */
        @SerializedName("ifscCode")
        @Expose
        private String ifscCode;
        /**
         * accountNumber is text, so long account numbers keep every digit and any leading zeros,
         * which a numeric type could lose.
         */
        @SerializedName("accountNumber")
        @Expose
        private String accountNumber;

        public String getAccountName() {
            return accountName;
        }

        public String getBankName() {
            return bankName;
        }

        public String getBankBranchName() {
            return bankBranchName;
        }

        public String getIfscCode() {
            return ifscCode;
        }

        public String getAccountNumber() {
            return accountNumber;
        }
    }
}
