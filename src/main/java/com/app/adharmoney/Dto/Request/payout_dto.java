/*
 * Describes one payout: user, transfer type, amount, destination account, PIN and token, nested
 * under MOBILE_APPLICATION. Gson serializes it from the private fields. The outer constructor only
 * stores the prebuilt inner object.
 */
package com.app.adharmoney.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of aeps/Payout (getrespayout).
 */
public class payout_dto {

    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MOBILE_APPLICATION mOBILEAPPLICATION;

    public payout_dto(MOBILE_APPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    public static class MOBILE_APPLICATION {

        @SerializedName("userId")
        @Expose
        private String userId;
        /**
         * transferType is free text; this class checks it against no set of allowed values.
         */
        @SerializedName("transferType")
        @Expose
        private String transferType;
        @SerializedName("amount")
        @Expose
        private String amount;
        @SerializedName("accountNumber")
        @Expose
        private String accountNumber;
        @SerializedName("transferPin")
        @Expose
        private String transferPin;
        @SerializedName("tokenNumber")
        @Expose
        private String tokenNumber;

        /**
         * Amount and accountNumber are adjacent String parameters, so their order at the call site
         * is the only guard against sending one in place of the other.
         */
        public MOBILE_APPLICATION(String userId, String transferType, String amount, String accountNumber, String transferPin, String tokenNumber) {
            this.userId = userId;
            this.transferType = transferType;
            this.amount = amount;
            this.accountNumber = accountNumber;
            this.transferPin = transferPin;
            this.tokenNumber = tokenNumber;
        }
    }
}
