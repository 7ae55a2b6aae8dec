/*
 * Gson target for a reply holding a response status, a message and an autoCredit value under
 * MOBILE_APPLICATION.
 */
package com.app.adharmoney.Dto.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class updatestatus_res_dto {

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
         * Text, not a boolean, so callers compare it as a string, and it is null when the key is
         * absent.
         */
        @SerializedName("autoCredit")
        @Expose
        private String autoCredit;

        public String getResponse() {
            return response;
        }

        public String getMessage() {
            return message;
        }

        public String getAutoCredit() {
            return autoCredit;
        }
    }
}
