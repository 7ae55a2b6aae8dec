/*
 * Builds the bill-fetch body: a MOBILEAPPLICATION nested under "MOBILE_APPLICATION" holding the
 * user, the operator, a list of name/value pairs for the biller's input params, and the token.
 * Each pair is an InputParamsArray, and Gson writes the list as a JSON array of objects with
 * "paramName" and "paramValue".
 */
package com.app.adharmoney.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Body of billpayment/BbpsBillFetch: the biller and the values typed into its input params, which
 * bbps_billPay_dto sends again with the payment.
 */
public class BillFetchReq {

    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public BillFetchReq(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    public static class MOBILEAPPLICATION {

        @SerializedName("userId")
        @Expose
        private String userId;
        @SerializedName("operatorId")
        @Expose
        private String operatorId;
        @SerializedName("inputParamsArray")
        @Expose
        private ArrayList<InputParamsArray> inputParamsArray;
        @SerializedName("tokenNumber")
        @Expose
        private String tokenNumber;

        public MOBILEAPPLICATION(String userId, String operatorId, ArrayList<InputParamsArray> inputParamsArray, String tokenNumber) {
            this.userId = userId;
            this.operatorId = operatorId;
            this.inputParamsArray = inputParamsArray;
            this.tokenNumber = tokenNumber;
        }

        /**
         * One input param; for a biller that asks for two params, the list holds two of these,
         * serialized in the order the caller adds them.
         */
        public static class InputParamsArray {
            @SerializedName("paramName")
            @Expose
            private String paramName;
            @SerializedName("paramValue")
            @Expose
            private String paramValue;

            public InputParamsArray(String paramName, String paramValue) {
                this.paramName = paramName;
                this.paramValue = paramValue;
            }
        }
    }
}
