/*
 * Holds the parsed JSON reply of a margin listing. The "MOBILE_APPLICATION" object holds the
 * status text, currentBalance and a list of CommissionList entries. Each entry gives an operator,
 * an amount range and two commission values with their type fields, all as Strings, so any
 * comparison or calculation needs parsing first.
 */
package com.app.adharmoney.Dto.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class get_dmtslabmarginlistres_dto {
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
         * The JSON key is "userList", but its elements are read as CommissionList; the annotation
         * joins the two names.
         */
        @SerializedName("userList")
        @Expose
        private List<CommissionList> userList;

        public String getResponse() {
            return response;
        }

        public String getMessage() {
            return message;
        }

        public String getCurrentBalance() {
            return currentBalance;
        }

        public List<CommissionList> getUserList() {
            return userList;
        }
    }

    /**
     * Each instance is one entry of the list, despite the plural-sounding name; the class is
     * static, so no outer instance is needed.
     */
    public static class CommissionList {
        @SerializedName("operatorId")
        @Expose
        private String operatorId;
        @SerializedName("operatorName")
        @Expose
        private String operatorName;
        /**
         * Kept as one undivided String; this class does not split it into a lower and an upper
         * bound.
         */
        @SerializedName("amountRange")
        @Expose
        private String amountRange;
        @SerializedName("commissionAmount")
        @Expose
        private String commissionAmount;
        /**
         * receivedCommissionType, receivedAmountType and receivedCommissionAmount come from their
         * own keys, separate from commissionAmount, and none of them is derived from another here.
         */
        @SerializedName("receivedCommissionType")
        @Expose
        private String receivedCommissionType;
        @SerializedName("receivedAmountType")
        @Expose
        private String receivedAmountType;
        @SerializedName("receivedCommissionAmount")
        @Expose
        private String receivedCommissionAmount;

        public String getOperatorId() {
            return operatorId;
        }

        public String getOperatorName() {
            return operatorName;
        }

        public String getAmountRange() {
            return amountRange;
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
