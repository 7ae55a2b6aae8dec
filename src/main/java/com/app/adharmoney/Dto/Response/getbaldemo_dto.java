/*
 * Parses a reply whose MOBILE_APPLICATION object carries a response code, a message, a news string
 * and a banner string. All four are filled by key, with no setters.
 */
package com.app.adharmoney.Dto.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class getbaldemo_dto {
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
        /**
         * news and banner use the same keys as in getbalres_dto, where they sit beside the balance
         * and profile fields.
         */
        @SerializedName("news")
        @Expose
        private String news;
        @SerializedName("banner")
        @Expose
        private String banner;

        public String getResponse() {
            return response;
        }

        public String getMessage() {
            return message;
        }

        public String getNews() {
            return news;
        }

        public String getBanner() {
            return banner;
        }
    }
}
