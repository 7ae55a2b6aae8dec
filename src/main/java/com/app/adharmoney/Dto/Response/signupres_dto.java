/*
 * Gson target for a reply that carries only a response status and a message under
 * MOBILE_APPLICATION.
 */
package com.app.adharmoney.Dto.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class signupres_dto {

    /**
     * The field and getter are named differently from the other replies, but Gson only uses the
     * SerializedName key.
     */
    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MOBILEAPPLICATION mOBILE_APPLICATION;

    public MOBILEAPPLICATION getMOBILE_APPLICATION() {
        return mOBILE_APPLICATION;
    }

    public static class MOBILEAPPLICATION {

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
