/*
 * Gson target for the smallest reply shape: MOBILE_APPLICATION holding only a response status,
 * with Gson ignoring any other keys in the JSON.
 */
package com.app.adharmoney.Dto.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class statusRes {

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

        public String getResponse() {
            return response;
        }
    }
}
