/*
 * Holds a JSON request body whose single property, MOBILE_APPLICATION, wraps userId, accountNumber
 * and tokenNumber strings. A caller builds the nested object, wraps it with the outer constructor
 * and serializes the result with Gson.
 */
package com.app.adharmoney.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class getdeletebank_dto {

    public MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return MOBILEAPPLICATION;
    }

    public void setMOBILEAPPLICATION(MOBILEAPPLICATION MOBILEAPPLICATION) {
        this.MOBILEAPPLICATION = MOBILEAPPLICATION;
    }

    @Expose
    @SerializedName("MOBILE_APPLICATION")
    private MOBILEAPPLICATION MOBILEAPPLICATION ;

    public getdeletebank_dto(MOBILEAPPLICATION MOBILEAPPLICATION) {
        this.MOBILEAPPLICATION = MOBILEAPPLICATION;
    }


    public static class MOBILEAPPLICATION {

        @Expose
        @SerializedName("userId")
        private String userId;

        @Expose
        @SerializedName("accountNumber")
        private String accountNumber;

        @Expose
        @SerializedName("tokenNumber")
        private String tokenNumber;


        /**
         * This is the only constructor, so all three values are given at once. With Gson's default
         * settings a null argument is left out of the JSON rather than written as null.
         */
        public MOBILEAPPLICATION(String userId, String accountNumber, String tokenNumber) {
            this.userId = userId;
            this.accountNumber = accountNumber;
            this.tokenNumber = tokenNumber;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getAccountNumber() {
            return accountNumber;
        }

        public void setAccountNumber(String accountNumber) {
            this.accountNumber = accountNumber;
        }

        public String getTokenNumber() {
            return tokenNumber;
        }

        public void setTokenNumber(String tokenNumber) {
            this.tokenNumber = tokenNumber;
        }
    }
}
