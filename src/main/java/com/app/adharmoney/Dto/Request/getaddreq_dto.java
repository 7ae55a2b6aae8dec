/*
 * Builds the JSON body for a fund request as {"MOBILE_APPLICATION":{"userId":…,"modeId":…,…}}. The
 * caller first builds the inner object with all eight values, then wraps it with the outer
 * constructor. There are no setters or getters, so Gson reads the private fields by reflection and
 * a body cannot change once built.
 */
package com.app.adharmoney.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of AddFundRequest, sent by frag_add_request: the ids of the payment mode, bank and company
 * account picked from the lists of FundOrderHistory, with the amount and the deposit's
 * reference.
 */
public class getaddreq_dto {

    @Expose
    @SerializedName("MOBILE_APPLICATION")
    private MOBILEAPPLICATION MOBILEAPPLICATION;

    public getaddreq_dto(MOBILEAPPLICATION MOBILEAPPLICATION) {
        this.MOBILEAPPLICATION = MOBILEAPPLICATION;
    }

    public static class MOBILEAPPLICATION {
        @Expose
        @SerializedName("userId")
        private String userId;

        @Expose
        @SerializedName("modeId")
        private String modeId;

        @Expose
        @SerializedName("bankId")
        private String bankId;

        @Expose
        @SerializedName("recordId")
        private String recordId;

        @Expose
        @SerializedName("amount")
        private String amount;

        @Expose
        @SerializedName("referenceId")
        private String referenceId;

        @Expose
        @SerializedName("remark")
        private String remark;

        @Expose
        @SerializedName("tokenNumber")
        private String tokenNumber;

        /**
         * All eight parameters are Strings, so the compiler cannot catch two arguments given in
         * the wrong order, for example amount and referenceId swapped. Such a call still compiles
         * and sends each value under the other's key. Nothing here checks that amount is numeric,
         * so whatever text the caller passes is sent as it is.
         */
        public MOBILEAPPLICATION(String userId, String modeId, String bankId, String recordId, String amount, String referenceId, String remark, String tokenNumber) {
            this.userId = userId;
            this.modeId = modeId;
            this.bankId = bankId;
            this.recordId = recordId;
            this.amount = amount;
            this.referenceId = referenceId;
            this.remark = remark;
            this.tokenNumber = tokenNumber;
        }
    }
}
