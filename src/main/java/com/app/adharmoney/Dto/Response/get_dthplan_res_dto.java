/*
 * Models a plan-list reply in which MOBILE_APPLICATION carries a response code, a message and a
 * result array. Each array element is parsed into a Result holding one plan's value, talktime,
 * validity and two descriptions. Gson builds the nested objects from the annotated keys, and
 * nothing here changes values after parsing.
 */
package com.app.adharmoney.Dto.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class get_dthplan_res_dto {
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
        /**
         * Stays null, not empty, when the reply omits result, so guard before iterating.
         */
        @SerializedName("result")
        @Expose
        private List<Result> result;

        public String getResponse() {
            return response;
        }

        public String getMessage() {
            return message;
        }

        public List<Result> getResult() {
            return result;
        }
    }

    /**
     * Declared static, so each array element is created without an enclosing instance. Its value
     * key is recharge_value, unlike the rechargeAmount key read by get_plan_res_dto.Result for
     * otherwise matching fields.
     */
    public static class Result {
        @SerializedName("recharge_value")
        @Expose
        private String recharge_value;
        @SerializedName("rechargeTalktime")
        @Expose
        private String rechargeTalktime;
        @SerializedName("rechargeValidity")
        @Expose
        private String rechargeValidity;
        @SerializedName("rechargeShortDescription")
        @Expose
        private String rechargeShortDescription;
        @SerializedName("rechargeDescription")
        @Expose
        private String rechargeDescription;

        public String getRecharge_value() {
            return recharge_value;
        }

        public String getRechargeTalktime() {
            return rechargeTalktime;
        }

        public String getRechargeValidity() {
            return rechargeValidity;
        }

        public String getRechargeShortDescription() {
            return rechargeShortDescription;
        }

        public String getRechargeDescription() {
            return rechargeDescription;
        }
    }
}
