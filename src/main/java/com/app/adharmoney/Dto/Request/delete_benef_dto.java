/*
 * Holds the JSON body for a request that names one beneficiary together with the user, the sender
 * and a token. The outer class only wraps the nested MOBILEAPPLICATION under the key
 * MOBILE_APPLICATION. The nested class holds five plain strings with a getter and setter for each.
 * Key names come from @SerializedName, so renaming a Java field leaves the JSON unchanged.
 */
package com.app.adharmoney.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class delete_benef_dto {


    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public delete_benef_dto(MOBILEAPPLICATION mOBILEAPPLICATION) {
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
        /**
         * The Java name is mobileNumber but the JSON key is senderMobile. getMobileNumber and
         * setMobileNumber therefore read and write the value that is sent as senderMobile.
         */
        @SerializedName("senderMobile")
        @Expose
        private String mobileNumber;
        @SerializedName("beneficiaryId")
        @Expose
        private String beneficiaryId;
        @SerializedName("senderId")
        @Expose
        private String senderId;
        @SerializedName("tokenNumber")
        @Expose
        private String  tokenNumber;


        /**
         * Argument order matters because all five parameters are Strings. If senderId and
         * beneficiaryId are passed in swapped order, the code still compiles and each id is sent
         * under the other's key.
         */
        public MOBILEAPPLICATION(String userId, String mobileNumber, String beneficiaryId, String senderId, String tokenNumber) {
            this.userId = userId;
            this.mobileNumber = mobileNumber;
            this.beneficiaryId = beneficiaryId;
            this.senderId = senderId;
            this.tokenNumber = tokenNumber;
        }
        public String getSenderId() {
            return senderId;
        }

        public void setSenderId(String senderId) {
            this.senderId = senderId;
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

        public String getBeneficiaryId() {
            return beneficiaryId;
        }

        public void setBeneficiaryId(String beneficiaryId) {
            this.beneficiaryId = beneficiaryId;
        }

        public String getTokenNumber() {
            return tokenNumber;
        }

        public void setTokenNumber(String tokenNumber) {
            this.tokenNumber = tokenNumber;
        }

    }

}
