/*
 * Carries a list of records, each with an image URL, a web URL, a title and a description, inside
 * a MOBILE_APPLICATION wrapper that maps no Message key. Gson fills both the wrapper and each
 * Record by reflection.
 */
package com.app.adharmoney.Dto.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class adlist_res {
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
        /**
         * This is null when records is absent and empty for an empty array, so check both before
         * iterating.
         */
        @SerializedName("records")
        @Expose
        private List<Record> records;

        public String getResponse() {
            return response;
        }

        public List<Record> getRecords() {
            return records;
        }
    }

    /**
     * Fields are text as sent; neither URL is checked for form here.
     */
    public class Record {
        @SerializedName("imageUrl")
        @Expose
        private String imageUrl;
        @SerializedName("webUrl")
        @Expose
        private String webUrl;
        @SerializedName("title")
        @Expose
        private String title;
        @SerializedName("description")
        @Expose
        private String description;

        public String getImageUrl() {
            return imageUrl;
        }

        public String getWebUrl() {
            return webUrl;
        }

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }
    }
}
