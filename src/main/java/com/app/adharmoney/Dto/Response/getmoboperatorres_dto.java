/*
 * Parses an operator list reply. Under MOBILE_APPLICATION it holds a status, a message, a balance,
 * an isTransferPin value, the two preselection values, an operator list and a state list. Each
 * operator row carries an id, a name, a type, an icon, an isSpecial value, its own selectOperator
 * and a status. Each state row carries an id, a name and its selectState. Callers reach both lists
 * through getMOBILEAPPLICATION(), and all values, flags included, are strings.
 */
package com.app.adharmoney.Dto.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of GetMobileRechargeOperator and other/OperatorCheck. selectOperator and selectState
 * hold the operatorId / stateId to preselect ("0" for none); Record.selectOperator and
 * StateList.selectState are the values they are matched against.
 */
public class getmoboperatorres_dto {

    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return mOBILEAPPLICATION;
    }

    public static class MOBILEAPPLICATION {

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
         * isTransferPin is text, not a boolean. A caller testing it must compare against the exact
         * string the server sends, and null means the key was absent.
         */
        @SerializedName("isTransferPin")
        @Expose
        private String isTransferPin;
        /**
         * Both sides of a match are strings, so an equals test is exact: "05" does not equal "5".
         * A null here throws NullPointerException if a caller writes selectOperator.equals(...).
         */
        @SerializedName("selectOperator")
        @Expose
        private String selectOperator;
        @SerializedName("selectState")
        @Expose
        private String selectState;
        @SerializedName("record")
        @Expose
        private List<Record> record;
        /**
         * stateList is a separate array from record, so either can be null or empty on its own.
         */
        @SerializedName("stateList")
        @Expose
        private List<StateList> stateList;

        public String getResponse() {
            return response;
        }

        public String getMessage() {
            return message;
        }

        public String getCurrentBalance() {
            return currentBalance;
        }

        public String getIsTransferPin() {
            return isTransferPin;
        }

        public String getSelectOperator() {
            return selectOperator;
        }

        public String getSelectState() {
            return selectState;
        }

        public List<Record> getRecord() {
            return record;
        }

        public List<StateList> getStateList() {
            return stateList;
        }
    }

    public static class Record {

        @SerializedName("operatorId")
        @Expose
        private String operatorId;
        @SerializedName("operatorName")
        @Expose
        private String operatorName;
        @SerializedName("operatorType")
        @Expose
        private String operatorType;
        @SerializedName("operatorIcon")
        @Expose
        private String operatorIcon;
        /**
         * isSpecial is a string value that this class does not interpret.
         */
        @SerializedName("isSpecial")
        @Expose
        private String isSpecial;
        @SerializedName("selectOperator")
        @Expose
        private String selectOperator;
        @SerializedName("status")
        @Expose
        private String status;

        public String getOperatorId() {
            return operatorId;
        }

        public String getOperatorName() {
            return operatorName;
        }

        public String getOperatorType() {
            return operatorType;
        }

        public String getOperatorIcon() {
            return operatorIcon;
        }

        public String getIsSpecial() {
            return isSpecial;
        }

        public String getSelectOperator() {
            return selectOperator;
        }

        public String getStatus() {
            return status;
        }
    }

    /**
     * Static nested like Record, so Gson builds rows without an outer object.
     */
    public static class StateList {

        @SerializedName("stateId")
        @Expose
        private String stateId;
        @SerializedName("stateName")
        @Expose
        private String stateName;
        @SerializedName("selectState")
        @Expose
        private String selectState;

        public String getStateId() {
            return stateId;
        }

        public String getStateName() {
            return stateName;
        }

        public String getSelectState() {
            return selectState;
        }
    }
}
