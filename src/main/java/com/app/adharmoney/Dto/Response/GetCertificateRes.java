/*
 * Models the JSON reply that returns a certificate link. Gson fills the nested object from the
 * response, Message and url keys. The inner class has getters only, so its values are set by
 * deserialization and app code can only read them.
 */
package com.app.adharmoney.Dto.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetCertificateRes {

    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MobileApplication mobileApplication;

    public MobileApplication getMobileApplication() {
        return mobileApplication;
    }

    public void setMobileApplication(MobileApplication mobileApplication) {
        this.mobileApplication = mobileApplication;
    }

    public class MobileApplication {

        @SerializedName("response")
        private String response;
        @SerializedName("Message")
        private String message;
        /**
         * The JSON key url maps to a field named certUrl, so the annotation string, not the field
         * name, must match the server.
         */
        @SerializedName("url")
        private String certUrl;

        public String getResponse() {
            return response;
        }

        public String getMessage() {
            return message;
        }

        public String getCertUrl() {
            return certUrl;
        }
    }

}
