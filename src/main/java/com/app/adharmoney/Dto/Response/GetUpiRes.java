/*
 * Holds a reply whose MOBILE_APPLICATION object carries, besides the status strings, a key and an
 * outlet name, email and mobile number. Gson fills all of them as Strings by reflection from the
 * keys in each @SerializedName.
 */
package com.app.adharmoney.Dto.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetUpiRes {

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
         * Passed through exactly as the server sends it; nothing here checks or transforms it, and
         * it is null when the key is absent.
         */
        @SerializedName("key")
        @Expose
        private String key;
        @SerializedName("outletName")
        @Expose
        private String outletName;
        @SerializedName("email")
        @Expose
        private String email;
        @SerializedName("mobileNumber")
        @Expose
        private String mobileNumber;

        public String getResponse() {
            return response;
        }

        public String getMessage() {
            return message;
        }

        public String getKey() {
            return key;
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
    }
}
