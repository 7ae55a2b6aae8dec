/*
 * Parses the broadest of these replies. MOBILE_APPLICATION bundles a response code and message
 * with a name and an outlet name, and three balances: current, DMT and AEPS. It also carries news
 * and banner text, a bcId, transfer-pin and paid flags, activation, transaction and total amounts,
 * a rental type and four social-profile URLs. Gson fills each field from its annotated key, and
 * the class has only getters, so values are read as parsed.
 */
package com.app.adharmoney.Dto.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class getbalres_dto {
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
        @SerializedName("name")
        @Expose
        private String name;
        @SerializedName("outletName")
        @Expose
        private String outletName;
        /**
         * All three balances are Strings exactly as sent; parse them before adding or comparing,
         * and expect null for any key the reply omits.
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
        @SerializedName("banner")
        @Expose
        private String banner;
        @SerializedName("bcId")
        @Expose
        private String bcId;
        /**
         * isTransferPin and isPaid are Strings, not booleans, so their meaning rests on the text
         * the server sends.
         */
        @SerializedName("isTransferPin")
        @Expose
        private String isTransferPin;
        @SerializedName("isPaid")
        @Expose
        private String isPaid;
        /**
         * activationAmount, transactionAmount and totalAmount are read from separate keys; nothing
         * here derives totalAmount from the other two.
         */
        @SerializedName("activationAmount")
        @Expose
        private String activationAmount;
        @SerializedName("transactionAmount")
        @Expose
        private String transactionAmount;
        @SerializedName("totalAmount")
        @Expose
        private String totalAmount;
        @SerializedName("rentalType")
        @Expose
        private String rentalType;
        /**
         * The URL fields are plain Strings; nothing here checks that they form valid links or are
         * present.
         */
        @SerializedName("facebookUrl")
        @Expose
        private String facebookUrl;
        @SerializedName("instagramUrl")
        @Expose
        private String instagramUrl;
        @SerializedName("twitterUrl")
        @Expose
        private String twitterUrl;
        @SerializedName("youtubeUrl")
        @Expose
        private String youtubeUrl;

        public String getResponse() {
            return response;
        }

        public String getMessage() {
            return message;
        }

        public String getName() {
            return name;
        }

        public String getOutletName() {
            return outletName;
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

        public String getBcId() {
            return bcId;
        }

        public String getIsTransferPin() {
            return isTransferPin;
        }

        public String getIsPaid() {
            return isPaid;
        }

        public String getActivationAmount() {
            return activationAmount;
        }

        public String getTransactionAmount() {
            return transactionAmount;
        }

        public String getTotalAmount() {
            return totalAmount;
        }

        public String getRentalType() {
            return rentalType;
        }

        public String getFacebookUrl() {
            return facebookUrl;
        }

        public String getInstagramUrl() {
            return instagramUrl;
        }

        public String getTwitterUrl() {
            return twitterUrl;
        }

        public String getYoutubeUrl() {
            return youtubeUrl;
        }
    }
}
