/*
 * Gson target for a reply with two lists under MOBILE_APPLICATION: addList entries, each pairing
 * an image URL with a web URL, title and description, and categoryList entries, each naming a
 * category and holding its own subCategoryList. The data nests three deep, from MobileApplication
 * to CategoryList to SubCategory, so each level's list must be checked for null before walking
 * down. There is no message field, only response.
 */
package com.app.adharmoney.Dto.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class productlist_res {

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
        /**
         * Null if the key is absent; an empty JSON array yields an empty list instead.
         */
        @SerializedName("addList")
        @Expose
        private List<AddList> addList;
        @SerializedName("categoryList")
        @Expose
        private List<CategoryList> categoryList;

        public String getResponse() {
            return response;
        }

        public List<AddList> getAddList() {
            return addList;
        }

        public List<CategoryList> getCategoryList() {
            return categoryList;
        }
    }

    public static class AddList {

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

    public static class CategoryList {

        @SerializedName("categoryName")
        @Expose
        private String categoryName;
        /**
         * Each category carries its sub-categories inline, so one reply holds the whole tree; a
         * category without this key has a null list.
         */
        @SerializedName("subCategoryList")
        @Expose
        private List<SubCategory> subCategoryList;

        public String getCategoryName() {
            return categoryName;
        }

        public List<SubCategory> getSubCategoryList() {
            return subCategoryList;
        }
    }

    public static class SubCategory {

        /**
         * A String even if the server sends a JSON number, since Gson reads a number into a String
         * field as its text.
         */
        @SerializedName("subCategoryId")
        @Expose
        private String subCategoryId;
        @SerializedName("subCategoryName")
        @Expose
        private String subCategoryName;
        @SerializedName("imageUrl")
        @Expose
        private String imageUrl;

        public String getSubCategoryId() {
            return subCategoryId;
        }

        public String getSubCategoryName() {
            return subCategoryName;
        }

        public String getImageUrl() {
            return imageUrl;
        }
    }
}
