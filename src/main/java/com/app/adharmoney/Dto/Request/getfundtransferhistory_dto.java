/*
 * Holds a JSON request body whose single property, MOBILE_APPLICATION, wraps userId, index and
 * tokenNumber strings. A caller builds the nested object, passes it to the outer constructor and
 * serializes the result with Gson.
 */
package com.app.adharmoney.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class getfundtransferhistory_dto {

    /**
     * The field shares its name with the nested type. Java treats the name as the type in
     * declarations and as this field in expressions.
     */
    @Expose
    @SerializedName("MOBILE_APPLICATION")
    private MOBILEAPPLICATION MOBILEAPPLICATION ;



    public MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return MOBILEAPPLICATION;
    }

    public void setMOBILEAPPLICATION(MOBILEAPPLICATION MOBILEAPPLICATION) {
        this.MOBILEAPPLICATION = MOBILEAPPLICATION;
    }




    public getfundtransferhistory_dto(MOBILEAPPLICATION MOBILEAPPLICATION) {
        this.MOBILEAPPLICATION = MOBILEAPPLICATION;
    }


    public static class MOBILEAPPLICATION {
        @Expose
        @SerializedName("userId")
        private String userId;

        @Expose
        @SerializedName("index")
        private String index;

        @Expose
        @SerializedName("tokenNumber")
        private String tokenNumber;


        /**
         * This is the only constructor, so all three values are needed up front. By default Gson
         * omits any that are null from the JSON.
         */
        public MOBILEAPPLICATION(String userId, String index, String tokenNumber){
            this.userId = userId;
            this.index = index;
            this.tokenNumber = tokenNumber;

        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getIndex() {
            return index;
        }

        public void setIndex(String index) {
            this.index = index;
        }

        public String getTokenNumber() {
            return tokenNumber;
        }

        public void setTokenNumber(String tokenNumber) {
            this.tokenNumber = tokenNumber;
        }
    }
}
