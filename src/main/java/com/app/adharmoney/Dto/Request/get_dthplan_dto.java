/*
 * Holds the JSON body for a request that pairs a mobile number with an operator id, along with
 * userId and tokenNumber. Gson nests all four under MOBILE_APPLICATION. The nested class offers a
 * four-argument constructor, an empty constructor, and a getter and setter for each field. Values
 * can therefore be set all at once or one by one before the outer constructor wraps the object.
 */
package com.app.adharmoney.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class get_dthplan_dto {
    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public get_dthplan_dto(MOBILEAPPLICATION mOBILEAPPLICATION) {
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
        @SerializedName("mobileNumber")
        @Expose
        private String mobileNumber;
        @SerializedName("operatorId")
        @Expose
        private String operatorId;
        @SerializedName("tokenNumber")
        @Expose
        private String tokenNumber;

        /**
         * Every field starts null, and a Gson instance at its default settings leaves unset fields
         * out of the JSON.
         */
        public MOBILEAPPLICATION() {
        }

        /**
         * Parameters follow the field order userId, mobileNumber, operatorId, tokenNumber. Because
         * all four are Strings, a swapped mobile number and operator id still compile.
         */
        public MOBILEAPPLICATION(String userId, String mobileNumber, String operatorId, String tokenNumber) {
            this.userId = userId;
            this.mobileNumber = mobileNumber;
            this.operatorId = operatorId;
            this.tokenNumber = tokenNumber;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getMobileNumber() {
            return mobileNumber;
        }

        public void setMobileNumber(String mobileNumber) {
            this.mobileNumber = mobileNumber;
        }

        public String getOperatorId() {
            return operatorId;
        }

        public void setOperatorId(String operatorId) {
            this.operatorId = operatorId;
        }

        public String getTokenNumber() {
            return tokenNumber;
        }

        public void setTokenNumber(String tokenNumber) {
            this.tokenNumber = tokenNumber;
        }

    }
}
