/*
 * Holds a reply that carries, next to the status strings, an id, a transaction id string and three
 * balance figures. All are read as Strings from the MOBILE_APPLICATION object, which Gson fills by
 * reflection.
 */
package com.app.adharmoney.Dto.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OtpResponse {

    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MobileApplication mobileApplication;

    public MobileApplication getMobileApplication() {
        return mobileApplication;
    }

    public static class MobileApplication {

        @SerializedName("response")
        @Expose
        private String response;
        @SerializedName("Message")
        @Expose
        private String message;
        /**
         * The primaryKeyId and encodeFPTxnId values are passed through as sent; this class never
         * decodes or validates either one.
         */
        @SerializedName("primaryKeyId")
        @Expose
        private String primaryKeyId;
        @SerializedName("encodeFPTxnId")
        @Expose
        private String encodeFPTxnId;
        /**
         * Three balances arrive side by side as text; each is null when its key is absent, so
         * callers check before parsing.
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

        public String getResponse() {
            return response;
        }

        public String getMessage() {
            return message;
        }

        public String getPrimaryKeyId() {
            return primaryKeyId;
        }

        public String getEncodeFPTxnId() {
            return encodeFPTxnId;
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
    }
}
