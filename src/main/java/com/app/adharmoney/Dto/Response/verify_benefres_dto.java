/*
 * Maps a JSON reply's "MOBILE_APPLICATION" object onto the inner class, which holds a status, a
 * message, beneficiary text and a balance. Unlike the other two reply classes, this inner class
 * has constructors, so code can build a reply directly. Because it is a non-static inner class, it
 * still needs an outer instance.
 */
package com.app.adharmoney.Dto.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class verify_benefres_dto {
    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public verify_benefres_dto(MOBILEAPPLICATION mOBILEAPPLICATION){
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    public MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return mOBILEAPPLICATION;
    }

    public void setMOBILEAPPLICATION(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    public class MOBILEAPPLICATION{
        @SerializedName("response")
        @Expose
        private String response;

        @SerializedName("Message")
        @Expose
        private String message;

        @SerializedName("Beneficiary")
        @Expose
        private String Beneficiary;


        /**
         * Boxed so that an absent balance reads as null rather than 0.
         */
        @SerializedName("currentBalance")
        @Expose
        private Float currentBalance;

        /**
         * Leaves every field null until it is set or filled by parsing.
         */
        public MOBILEAPPLICATION(){

        }


        /**
         * Sets all four fields at once. The beneficiery argument goes to the Beneficiary field,
         * and a null currentBalance is kept as null.
         */
        public MOBILEAPPLICATION(String response, String message, String beneficiery, Float currentBalance) {
            this.response = response;
            this.message = message;
            this.Beneficiary = beneficiery;
            this.currentBalance = currentBalance;
        }
        public String getBeneficiary() {
            return Beneficiary;
        }

        public void setBeneficiary(String beneficiary) {
            Beneficiary = beneficiary;
        }
        public String getResponse() {
            return response;
        }

        public void setResponse(String response) {
            this.response = response;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public Float getCurrentBalance() {
            return currentBalance;
        }

        public void setCurrentBalance(Float currentBalance) {
            this.currentBalance = currentBalance;
        }
    }
}
