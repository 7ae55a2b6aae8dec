/*
 * Holds a JSON request body whose single MOBILE_APPLICATION property wraps just a userId and a
 * tokenNumber string. It is passed to the outer constructor and serialized with Gson.
 */
package com.app.adharmoney.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class getmoboperator_dto {
    /**
     * The field and the nested type share the name MOBILEAPPLICATION. Java keeps them apart by
     * using one as a type and the other as a variable.
     */
    @Expose
    @SerializedName("MOBILE_APPLICATION")
    private MOBILEAPPLICATION MOBILEAPPLICATION;

    public getmoboperator_dto(MOBILEAPPLICATION MOBILEAPPLICATION) {
        this.MOBILEAPPLICATION = MOBILEAPPLICATION;
    }

    public MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return MOBILEAPPLICATION;
    }

    public void setMOBILEAPPLICATION(MOBILEAPPLICATION MOBILEAPPLICATION) {
        this.MOBILEAPPLICATION = MOBILEAPPLICATION;
    }

    public static class MOBILEAPPLICATION {

        @Expose
        @SerializedName("userId")
        private String userId;


        @Expose
        @SerializedName("tokenNumber")
        private String tokenNumber;



        /**
         * Leaves both fields null until set. Gson's default settings then drop them from the JSON.
         */
        public MOBILEAPPLICATION(){}

        /**
         * The two String arguments are positional, userId then tokenNumber. Swapping them still
         * compiles.
         */
        public MOBILEAPPLICATION(String userId,  String tokenNumber){
            this.userId = userId;
            this.tokenNumber = tokenNumber;

        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }



        public String getTokenNumber() {
            return tokenNumber;
        }

        public void setTokenNumber(String tokenNumber) {
            this.tokenNumber = tokenNumber;
        }
    }
}
