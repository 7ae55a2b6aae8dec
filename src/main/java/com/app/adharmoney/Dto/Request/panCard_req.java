/*
 * Holds a userId, operatorId, quantity, transferPin and tokenNumber that Gson writes inside a
 * single MOBILE_APPLICATION object. A caller either passes all five values to the nested
 * constructor or creates it empty and sets them one by one, then wraps it in the outer class.
 * Every value is a String, so a quantity of 2 has to be passed as "2" and is sent as the JSON
 * string "2".
 */
package com.app.adharmoney.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class panCard_req {


    /**
     * The only field of the outer object, so the serialized JSON has exactly one top-level key.
     */
    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public panCard_req(MOBILEAPPLICATION mOBILEAPPLICATION) {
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
        @SerializedName("operatorId")
        @Expose
        private String operatorId;
        /**
         * Kept as text; nothing here checks that it holds a number or is above zero, and it is
         * written out as given.
         */
        @SerializedName("quantity")
        @Expose
        private String quantity;
        /**
         * Stored and serialized as a plain String field with no processing, under the key
         * transferPin.
         */
        @SerializedName("transferPin")
        @Expose
        private String transferPin;
        @SerializedName("tokenNumber")
        @Expose
        private String tokenNumber;


        /**
         * Starts with all five fields null; under Gson defaults any that stay null are omitted
         * from the JSON.
         */
        public MOBILEAPPLICATION() {

        }

        /**
         * Order is userId, operatorId, quantity, transferPin, tokenNumber; with five String
         * parameters, swapped arguments compile and end up under the wrong keys.
         */
        public MOBILEAPPLICATION(String userId, String operatorId, String quantity, String transferPin, String tokenNumber) {
            this.userId = userId;
            this.operatorId = operatorId;
            this.quantity = quantity;
            this.transferPin = transferPin;
            this.tokenNumber = tokenNumber;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getOperatorId() {
            return operatorId;
        }

        public void setOperatorId(String operatorId) {
            this.operatorId = operatorId;
        }

        public String getQuantity() {
            return quantity;
        }

        public void setQuantity(String quantity) {
            this.quantity = quantity;
        }

        public String getTransferPin() {
            return transferPin;
        }

        public void setTransferPin(String transferPin) {
            this.transferPin = transferPin;
        }

        public String getTokenNumber() {
            return tokenNumber;
        }

        public void setTokenNumber(String tokenNumber) {
            this.tokenNumber = tokenNumber;
        }
    }
}
