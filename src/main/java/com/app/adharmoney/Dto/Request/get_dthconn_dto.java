/*
 * Requests a DTH connection with the customer's name, mobile number and address, an amount, the
 * transfer PIN and the chosen operator. The user and token go with them, nested under
 * MOBILE_APPLICATION.
 */
package com.app.adharmoney.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of connection/DTHConnection.
 */
public class get_dthconn_dto {

    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public get_dthconn_dto(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    public static class MOBILEAPPLICATION {

        @SerializedName("userId")
        @Expose
        private String userId;
        /**
         * name and address are free text and are sent unchanged. No length or content check
         * happens here.
         */
        @SerializedName("name")
        @Expose
        private String name;
        @SerializedName("mobileNumber")
        @Expose
        private String mobileNumber;
        @SerializedName("address")
        @Expose
        private String address;
        /**
         * amount is a String, sent quoted, e.g. "amount":"299".
         */
        @SerializedName("amount")
        @Expose
        private String amount;
        @SerializedName("transferPin")
        @Expose
        private String transferPin;
        /**
         * operatorId comes after transferPin here, unlike the bill bodies, where it directly
         * follows userId.
         */
        @SerializedName("operatorId")
        @Expose
        private String operatorId;
        @SerializedName("tokenNumber")
        @Expose
        private String tokenNumber;

        /**
         * Order is userId, name, mobileNumber, address, amount, transferPin, operatorId,
         * tokenNumber. All eight are Strings, so a slip compiles.
         */
        public MOBILEAPPLICATION(String userId, String name, String mobileNumber, String address, String amount, String transferPin, String operatorId, String tokenNumber) {
            this.userId = userId;
            this.name = name;
            this.mobileNumber = mobileNumber;
            this.address = address;
            this.amount = amount;
            this.transferPin = transferPin;
            this.operatorId = operatorId;
            this.tokenNumber = tokenNumber;
        }
    }
}
