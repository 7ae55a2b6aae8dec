/*
 * Holds the parsed JSON reply for starting a payment, with an order id, an enc_val string, an
 * access code and the redirect and cancel URLs, all inside "MOBILE_APPLICATION". Each value is a
 * String copied as sent, and any key the server omits stays null.
 */
package com.app.adharmoney.Dto.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ccavenue_res {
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
        @SerializedName("Message")
        @Expose
        private String message;
        @SerializedName("orderId")
        @Expose
        private String orderId;
        /**
         * The Java field names keep the underscores of their JSON keys, which is why the getters
         * read getEnc_val, getAccess_code and so on.
         */
        @SerializedName("enc_val")
        @Expose
        private String enc_val;
        @SerializedName("access_code")
        @Expose
        private String access_code;
        /**
         * redirect_url and cancel_url are two separate keys, each stored unchanged as a String.
         */
        @SerializedName("redirect_url")
        @Expose
        private String redirect_url;
        @SerializedName("cancel_url")
        @Expose
        private String cancel_url;

        public String getResponse() {
            return response;
        }

        public String getMessage() {
            return message;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getEnc_val() {
            return enc_val;
        }

        public String getAccess_code() {
            return access_code;
        }

        public String getRedirect_url() {
            return redirect_url;
        }

        public String getCancel_url() {
            return cancel_url;
        }
    }
}
