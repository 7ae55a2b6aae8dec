/*
 * Parses a profit report. MOBILE_APPLICATION holds a response code, a message, the current
 * balance, a profit total, a downlineProfit total and a record array. Each record element is a
 * Record pairing an operator name with its commission. All figures are Strings as sent, so totals
 * and per-operator values need parsing before any arithmetic.
 */
package com.app.adharmoney.Dto.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class get_profitreportres_dto {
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
        @SerializedName("profit")
        @Expose
        private String profit;
        @SerializedName("downlineProfit")
        @Expose
        private String downlineProfit;
        /**
         * Null when the reply has no record key, because Gson does not substitute an empty list.
         */
        @SerializedName("record")
        @Expose
        private List<Record> record;

        public String getResponse() {
            return response;
        }

        public String getMessage() {
            return message;
        }

        public String getCurrentBalance() {
            return currentBalance;
        }

        public String getProfit() {
            return profit;
        }

        public String getDownlineProfit() {
            return downlineProfit;
        }

        public List<Record> getRecord() {
            return record;
        }
    }

    /**
     * Static, so each array element is built without an enclosing report instance.
     */
    public static class Record {
        @SerializedName("operatorName")
        @Expose
        private String operatorName;
        @SerializedName("operatorCommission")
        @Expose
        private String operatorCommission;

        public String getOperatorName() {
            return operatorName;
        }

        public String getOperatorCommission() {
            return operatorCommission;
        }
    }
}
