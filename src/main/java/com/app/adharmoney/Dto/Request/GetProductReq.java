/*
 * Requests products of one subcategory: subCategoryId picks the subcategory and index is sent with
 * it, both as Strings, nested with the user and token under "MOBILE_APPLICATION".
 */
package com.app.adharmoney.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of shopping/ProductList: one page of a subcategory.
 */
public class GetProductReq {

    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MobileApplication mobileApplication;

    public GetProductReq(MobileApplication mobileApplication) {
        this.mobileApplication = mobileApplication;
    }

    public static class MobileApplication {

        @SerializedName("userId")
        @Expose
        private String userId;
        @SerializedName("subCategoryId")
        @Expose
        private String subCategoryId;
        /**
         * A String, so a number such as 2 goes out as "2"; the caller must convert it before
         * building this.
         */
        @SerializedName("index")
        @Expose
        private String index;
        @SerializedName("tokenNumber")
        @Expose
        private String tokenNumber;

        public MobileApplication(String userId, String subCategoryId, String index, String tokenNumber) {
            this.userId = userId;
            this.subCategoryId = subCategoryId;
            this.index = index;
            this.tokenNumber = tokenNumber;
        }
    }
}
