/*
 * Holds the JSON body for a request that carries a user id, a start date and a token. Gson writes
 * it as {"MOBILE_APPLICATION": {"userId": ..., "fromDate": ..., "tokenNumber": ...}}, and each key
 * comes from @SerializedName rather than from the Java field name. The caller creates the nested
 * MOBILEAPPLICATION first and passes it to the outer constructor.
 */
package com.app.adharmoney.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class daybook_req {

    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public daybook_req(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    public MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return mOBILEAPPLICATION;
    }

    public void setMOBILEAPPLICATION(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    public static class MOBILEAPPLICATION {

        @SerializedName("userId")
        @Expose
        private String userId;
        @SerializedName("fromDate")
        @Expose
        private String fromDate;
        @SerializedName("tokenNumber")
        @Expose
        private String tokenNumber;

        /**
         * Takes all three values at once and checks none of them, so a null or empty string is
         * stored and sent as given.
         */
        public MOBILEAPPLICATION(String userId, String fromDate, String tokenNumber) {
            this.userId = userId;
            this.fromDate = fromDate;
            this.tokenNumber = tokenNumber;
        }



        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getFromDate() {
            return fromDate;
        }

        public void setFromDate(String fromDate) {
            this.fromDate = fromDate;
        }

        public String getTokenNumber() {
            return tokenNumber;
        }

        public void setTokenNumber(String tokenNumber) {
            this.tokenNumber = tokenNumber;
        }

    }
}
