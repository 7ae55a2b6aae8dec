/*
 * Holds the parsed reply listing the margins of a slab. Under MOBILE_APPLICATION are a status, a
 * message, a Float balance and a list of UserList rows, one per operator. Each row pairs a
 * commission triple of amount, type and amount type with a second, received triple kept in
 * separate fields, so the two sets are read independently. All row values stay as unparsed
 * strings, and any key missing from the reply leaves its field null.
 */
package com.app.adharmoney.Dto.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class getslabmarginlistres_dto {

    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return mOBILEAPPLICATION;
    }

    public void setMOBILEAPPLICATION(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    public class MOBILEAPPLICATION {

        @SerializedName("response")
        @Expose
        private String response;
        @SerializedName("Message")
        @Expose
        private String message;
        /**
         * This uses the same JSON key "userList" as the slab list reply, but the rows here are
         * this class's UserList, a different type with operator and commission fields.
         */
        @SerializedName("userList")
        @Expose
        private List<UserList> userList = null;
        /**
         * This is a Float, so a non-numeric value fails the parse. A missing key leaves null,
         * which must be checked before unboxing.
         */
        @SerializedName("currentBalance")
        @Expose
        private Float currentBalance;

        public String getResponse() {
            return response;
        }

        public void setResponse(String response) {
            this.response = response;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public List<UserList> getUserList() {
            return userList;
        }

        public void setUserList(List<UserList> userList) {
            this.userList = userList;
        }

        public Float getCurrentBalance() {
            return currentBalance;
        }

        public void setCurrentBalance(Float currentBalance) {
            this.currentBalance = currentBalance;
        }

    }

    /**
     * One operator row. It is a different class from the UserList in the slab list reply despite
     * the same name, because each is nested in its own outer class.
     */
    public class UserList {

        @SerializedName("amountType")
        @Expose
        private String amountType;
        @SerializedName("commissionAmount")
        @Expose
        private String commissionAmount;
        @SerializedName("commissionType")
        @Expose
        private String commissionType;
        @SerializedName("operatorName")
        @Expose
        private String operatorName;
        /**
         * operatorId is kept as a string, so matching rows to operators is a text comparison.
         */
        @SerializedName("operatorId")
        @Expose
        private String operatorId;

        /**
         * The received fields come from their own keys and are never derived from
         * commissionAmount, commissionType or amountType. A reply that omits them leaves them null
         * even when the plain commission fields are set.
         */
        @SerializedName("receivedCommissionAmount")
        @Expose
        private String receivedCommissionAmount;
        @SerializedName("receivedCommissionType")
        @Expose
        private String receivedCommissionType;
        @SerializedName("receivedAmountType")
        @Expose
        private String receivedAmountType;

        public String getOperatorId() {
            return operatorId;
        }

        public void setOperatorId(String operatorId) {
            this.operatorId = operatorId;
        }

        public String getOperatorName() {
            return operatorName;
        }

        public void setOperatorName(String operatorName) {
            this.operatorName = operatorName;
        }

        public String getCommissionAmount() {
            return commissionAmount;
        }

        public void setCommissionAmount(String commissionAmount) {
            this.commissionAmount = commissionAmount;
        }

        public String getCommissionType() {
            return commissionType;
        }

        public void setCommissionType(String commissionType) {
            this.commissionType = commissionType;
        }

        public String getAmountType() {
            return amountType;
        }

        public void setAmountType(String amountType) {
            this.amountType = amountType;
        }

        public String getReceivedCommissionAmount() {
            return receivedCommissionAmount;
        }

        public void setReceivedCommissionAmount(String receivedCommissionAmount) {
            this.receivedCommissionAmount = receivedCommissionAmount;
        }

        public String getReceivedCommissionType() {
            return receivedCommissionType;
        }

        public void setReceivedCommissionType(String receivedCommissionType) {
            this.receivedCommissionType = receivedCommissionType;
        }

        public String getReceivedAmountType() {
            return receivedAmountType;
        }

        public void setReceivedAmountType(String receivedAmountType) {
            this.receivedAmountType = receivedAmountType;
        }

    }
}
