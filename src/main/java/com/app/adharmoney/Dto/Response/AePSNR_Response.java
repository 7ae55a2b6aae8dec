/*
 * Reads a three-field status reply with Gson: the object under MOBILE_APPLICATION fills
 * MOBILEAPPLICATION. Callers reach response, Message and responseCode through
 * getMobileApplication, which returns null if the key is missing.
 */
package com.app.adharmoney.Dto.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AePSNR_Response {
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
        @SerializedName("responseCode")
        @Expose
        private String responseCode;

        public String getResponse() {
            return response;
        }

        public String getMessage() {
            return message;
        }

        public String getResponseCode() {
            return responseCode;
        }
    }
}
