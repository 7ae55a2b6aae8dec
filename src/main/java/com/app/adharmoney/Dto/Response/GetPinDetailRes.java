/*
 * Maps a pincode lookup reply into a status string and a list of post offices, each giving only
 * district and state; Gson drops the other keys in each entry.
 */
package com.app.adharmoney.Dto.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the public pincode service (postalpincode.in), not of the app's server: its keys are
 * capitalised.
 */
public class GetPinDetailRes {

    @SerializedName("Status")
    @Expose
    private String status;
    /**
     * Gson key matching is case-sensitive, so these capitalised names must stay as written. The
     * list is null when PostOffice is missing or sent as null.
     */
    @SerializedName("PostOffice")
    @Expose
    private List<PostOffice> postOffice;

    public String getStatus() {
        return status;
    }

    public List<PostOffice> getPostOffice() {
        return postOffice;
    }

    public static class PostOffice {

        @SerializedName("District")
        @Expose
        private String district;
        @SerializedName("State")
        @Expose
        private String state;

        public String getDistrict() {
            return district;
        }

        public String getState() {
            return state;
        }
    }
}
