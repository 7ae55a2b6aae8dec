/*
 * Parses a notification reply: the usual status, message and balance under MOBILE_APPLICATION, and
 * a list of entries, each holding text, an image URL and an add date. All are strings filled by
 * Gson.
 */
package com.app.adharmoney.Dto.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class getnotificationres_dto {

    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return mOBILEAPPLICATION;
    }

    public static class MOBILEAPPLICATION {

        @SerializedName("response")
        @Expose
        private String response;
        @SerializedName("Message")
        @Expose
        private String message;
        @SerializedName("currentBalance")
        @Expose
        private String currentBalance;
        /**
         * Null when the "record" key is absent. The returned list is the stored one, not a copy,
         * so edits to it are shared.
         */
        @SerializedName("record")
        @Expose
        private List<Record> record;

        public String getResponse() {
            return response;
        }

        public String getMessage() {
            return message;
        }

        public String getCurrentBalance() {
            return currentBalance;
        }

        public List<Record> getRecord() {
            return record;
        }
    }

    public static class Record {

        @SerializedName("notificationText")
        @Expose
        private String notificationText;
        /**
         * imageUrl is passed through as received. It is null when the key is missing, and its form
         * is not checked here.
         */
        @SerializedName("imageUrl")
        @Expose
        private String imageUrl;
        /**
         * addDate stays as raw text with no parsing or format check.
         */
        @SerializedName("addDate")
        @Expose
        private String addDate;

        public String getNotificationText() {
            return notificationText;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getAddDate() {
            return addDate;
        }
    }
}
