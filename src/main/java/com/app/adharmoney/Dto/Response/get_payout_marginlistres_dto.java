/*
 * Parses a reply listing amount slabs. MOBILE_APPLICATION gives a response code, a message, the
 * current balance and a slabList array. Each element becomes one slabList object with a
 * settSwitchId, an operator, an amount range from fromAmount to toAmount, and commission figures.
 * Every value, the amounts included, arrives as a String, so range checks or sums need the caller
 * to parse them first.
 */
package com.app.adharmoney.Dto.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class get_payout_marginlistres_dto {
    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return mOBILEAPPLICATION;
    }

    public class MOBILEAPPLICATION {
        @SerializedName("response")
        @Expose
        private String response;
        @SerializedName("Message")
        @Expose
        private String message;
        @SerializedName("currentBalance")
        @Expose
        private String currentBalance;
        /**
         * The field and its element type share the name slabList, which compiles because Java
         * keeps type names and variable names apart. The list stays null if the key is absent.
         */
        @SerializedName("slabList")
        @Expose
        private List<slabList> slabList;

        public String getResponse() {
            return response;
        }

        public String getMessage() {
            return message;
        }

        public String getCurrentBalance() {
            return currentBalance;
        }

        /**
         * The getter is spelled getslabList, without the capital used by the other getters, so
         * callers must use this exact name.
         */
        public List<slabList> getslabList() {
            return slabList;
        }
    }

    /**
     * Static nested type, so Gson can build each array element on its own without an outer
     * instance.
     */
    public static class slabList {
        @SerializedName("settSwitchId")
        @Expose
        private String settSwitchId;
        @SerializedName("operatorId")
        @Expose
        private String operatorId;
        @SerializedName("fromAmount")
        @Expose
        private String fromAmount;
        @SerializedName("toAmount")
        @Expose
        private String toAmount;
        @SerializedName("commissionAmount")
        @Expose
        private String commissionAmount;
        @SerializedName("receivedCommissionType")
        @Expose
        private String receivedCommissionType;
        @SerializedName("receivedAmountType")
        @Expose
        private String receivedAmountType;
        @SerializedName("receivedCommissionAmount")
        @Expose
        private String receivedCommissionAmount;

        public String getSettSwitchId() {
            return settSwitchId;
        }

        public String getOperatorId() {
            return operatorId;
        }

        public String getFromAmount() {
            return fromAmount;
        }

        public String getToAmount() {
            return toAmount;
        }

        public String getCommissionAmount() {
            return commissionAmount;
        }

        public String getReceivedCommissionType() {
            return receivedCommissionType;
        }

        public String getReceivedAmountType() {
            return receivedAmountType;
        }

        public String getReceivedCommissionAmount() {
            return receivedCommissionAmount;
        }
    }
}
