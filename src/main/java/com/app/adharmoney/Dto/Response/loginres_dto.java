/*
 * Gson reads the log-in reply into MOBILEAPPLICATION, one flat object holding the status, OTP
 * flag, session values, user details, three balances, news text and banner text, all as strings.
 * No nested types or lists are mapped, so each value is read with one getter after
 * getMOBILEAPPLICATION(). A reply carrying only response and Message still parses and leaves every
 * other field null.
 */
package com.app.adharmoney.Dto.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the log-in and log-in OTP calls. banner is text holding a JSON array of
 * {"imgUrl": ...}: Login stores it and dashboard_frag parses it back (as with getbalres_dto).
 */
public class loginres_dto {

    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return mOBILEAPPLICATION;
    }

    public static class MOBILEAPPLICATION {

        @SerializedName("response")
        @Expose
        private String response;
        @SerializedName("Message")
        @Expose
        private String message;
        /**
         * A string flag, not a boolean: Gson turns a JSON true into "true", so callers compare
         * text.
         */
        @SerializedName("isOtp")
        @Expose
        private String isOtp;
        @SerializedName("userId")
        @Expose
        private String userId;
        /**
         * authoKey and tokenNumber come from separate keys with no checks, so either may be null
         * if the reply omits it.
         */
        @SerializedName("authoKey")
        @Expose
        private String authoKey;
        @SerializedName("tokenNumber")
        @Expose
        private String tokenNumber;
        /**
         * userType and parentId are kept as the server's text; no mapping to roles happens here.
         */
        @SerializedName("userType")
        @Expose
        private String userType;
        @SerializedName("parentId")
        @Expose
        private String parentId;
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
        /**
         * The three balances come from separate keys as text, and none is derived from another, so
         * a reply without dmtBalance leaves it null even when currentBalance is set.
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
        @SerializedName("news")
        @Expose
        private String news;
        /**
         * Declared String, so Gson accepts only a JSON string, number or boolean here; an actual
         * array under "banner" would make the whole reply fail to parse.
         */
        @SerializedName("banner")
        @Expose
        private String banner;

        public String getResponse() {
            return response;
        }

        public String getMessage() {
            return message;
        }

        public String getIsOtp() {
            return isOtp;
        }

        public String getUserId() {
            return userId;
        }

        public String getAuthoKey() {
            return authoKey;
        }

        public String getTokenNumber() {
            return tokenNumber;
        }

        public String getUserType() {
            return userType;
        }

        public String getParentId() {
            return parentId;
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

        public String getCurrentBalance() {
            return currentBalance;
        }

        public String getDmtBalance() {
            return dmtBalance;
        }

        public String getAepsBalance() {
            return aepsBalance;
        }

        public String getNews() {
            return news;
        }

        public String getBanner() {
            return banner;
        }
    }
}
