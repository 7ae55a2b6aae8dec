/*
 * Gson maps the MOBILE_APPLICATION key onto the inner object and its response and Message keys
 * onto the two private fields. There are no setters, and any field whose key is missing stays
 * null.
 */
package com.app.adharmoney.Dto.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of AddFundRequest, read by frag_add_request: "Success" or "Fail", with a message.
 */
public class getaddreqres_dto {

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

        public String getResponse() {
            return response;
        }

        public String getMessage() {
            return message;
        }
    }
}
