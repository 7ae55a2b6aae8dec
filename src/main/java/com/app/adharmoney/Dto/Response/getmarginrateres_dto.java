/*
 * Holds the parsed form of a JSON reply whose single top-level key MOBILE_APPLICATION wraps a
 * status, a message, a balance and five lists of rate rows, one list per row type. Gson matches
 * each JSON key to the field with the same @SerializedName, case-sensitively, so the Java field
 * names never reach the wire. The outer object owns one MOBILEAPPLICATION, which in turn owns the
 * lists. Every row class is a flat bag of strings with matching getters and setters. Any list or
 * value absent from the reply is left null, so readers need to check before use.
 */
package com.app.adharmoney.Dto.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Root of the reply. Its only content is the MOBILE_APPLICATION object, so a reply without that
 * key leaves getMOBILEAPPLICATION() returning null.
 */
public class getmarginrateres_dto {

    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return mOBILEAPPLICATION;
    }

    public void setMOBILEAPPLICATION(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    /**
     * Body of the reply. The five list fields are independent, so a reply can fill any mix of
     * them. The row type declared for each list decides which extra keys, such as amountRange or
     * fromAmount, are read.
     */
    public class MOBILEAPPLICATION {

        @SerializedName("response")
        @Expose
        private String response;
        /**
         * The key is "Message" with a capital M while the others are lowercase. Gson's match is
         * exact, so a reply sending "message" would leave this null.
         */
        @SerializedName("Message")
        @Expose
        private String message;
        /**
         * The explicit null equals the default. When "record" is absent the list stays null rather
         * than empty, so iterate only after a null check.
         */
        @SerializedName("record")
        @Expose
        private List<Record> record = null;

        @SerializedName("dmtRecord")
        @Expose
        private List<dmtRecord> dmtRecord = null;

        @SerializedName("aepsRecord")
        @Expose
        private List<aepsRecord> aepsRecord = null;

        @SerializedName("denomRecord")
        @Expose
        private List<denomRecord> denomRecord = null;
        @SerializedName("payoutRecord")
        @Expose
        private List<payoutRecord> payoutRecord = null;
        /**
         * The balance is kept as the raw string from the reply, so any arithmetic or formatting
         * needs the caller to parse it first.
         */
        @SerializedName("currentBalance")
        @Expose
        private String currentBalance;

        public List<aepsRecord> getAepsRecord() {
            return aepsRecord;
        }

        public void setAepsRecord(List<aepsRecord> aepsRecord) {
            this.aepsRecord = aepsRecord;
        }

        /**
         * getDmtRecord/setDmtRecord and the lowercase getdmtRecord/setdmtRecord below read and
         * write the same field, so either pair can be used interchangeably.
         */
        public List<dmtRecord> getDmtRecord() {
            return dmtRecord;
        }

        public void setDmtRecord(List<dmtRecord> dmtRecord) {
            this.dmtRecord = dmtRecord;
        }

        public void setRecord(List<Record> record) {
            this.record = record;
        }

        public List<dmtRecord> getdmtRecord() {
            return dmtRecord;
        }

        public void setdmtRecord(List<dmtRecord> dmtRecord) {
            this.dmtRecord = dmtRecord;
        }

        public List<payoutRecord> getPayoutRecord() {
            return payoutRecord;
        }

        public void setPayoutRecord(List<payoutRecord> payoutRecord) {
            this.payoutRecord = payoutRecord;
        }


        public List<denomRecord> getDenomRecord() {
            return denomRecord;
        }

        public void setDenomRecord(List<denomRecord> denomRecord) {
            this.denomRecord = denomRecord;
        }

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

        public List<Record> getRecord() {
            return record;
        }

        public String getCurrentBalance() {
            return currentBalance;
        }

        public void setCurrentBalance(String currentBalance) {
            this.currentBalance = currentBalance;
        }

    }

    /**
     * Row of the "record" list. commissionAmount, commissionType and amountType are plain strings
     * as sent, so any interpretation of them, or any number parsing, is done by the caller.
     */
    public class Record {

        @SerializedName("operatorName")
        @Expose
        private String operatorName;
        @SerializedName("operatorType")
        @Expose
        private String operatorType;
        @SerializedName("commissionAmount")
        @Expose
        private String commissionAmount;
        @SerializedName("commissionType")
        @Expose
        private String commissionType;
        @SerializedName("amountType")
        @Expose
        private String amountType;

        public String getOperatorName() {
            return operatorName;
        }

        public void setOperatorName(String operatorName) {
            this.operatorName = operatorName;
        }

        public String getOperatorType() {
            return operatorType;
        }

        public void setOperatorType(String operatorType) {
            this.operatorType = operatorType;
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

    }

    /**
     * Row of the "aepsRecord" list. It has the same five keys as Record plus amountRange, which is
     * kept as one unparsed string rather than split into bounds.
     */
    public class aepsRecord {

        @SerializedName("operatorName")
        @Expose
        private String operatorName;
        @SerializedName("amountType")
        @Expose
        private String amountType;
        @SerializedName("commissionAmount")
        @Expose
        private String commissionAmount;
        @SerializedName("commissionType")
        @Expose
        private String commissionType;
        @SerializedName("operatorType")
        @Expose
        private String operatorType;

        public String getOperatorName() {
            return operatorName;
        }

        public void setOperatorName(String operatorName) {
            this.operatorName = operatorName;
        }

        public String getOperatorType() {
            return operatorType;
        }

        public void setOperatorType(String operatorType) {
            this.operatorType = operatorType;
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

        /**
         * amountRange is declared after the accessors. Gson reads fields by reflection, so
         * declaration order has no effect on parsing. Its accessors are the lowercase
         * getamountRange/setamountRange.
         */
        @SerializedName("amountRange")

        @Expose
        private String amountRange;

        public String getamountRange() {
            return amountRange;
        }

        public void setamountRange(String amountRange) {
            this.amountRange = amountRange;
        }


    }

    /**
     * Row of the "dmtRecord" list. It matches aepsRecord field for field but is a separate type,
     * so a row of one list cannot be passed where the other is expected.
     */
    public class dmtRecord {

        @SerializedName("operatorName")
        @Expose
        private String operatorName;
        @SerializedName("amountType")
        @Expose
        private String amountType;
        @SerializedName("commissionAmount")
        @Expose
        private String commissionAmount;
        @SerializedName("commissionType")
        @Expose
        private String commissionType;
        @SerializedName("operatorType")
        @Expose
        private String operatorType;

        public String getOperatorName() {
            return operatorName;
        }

        public void setOperatorName(String operatorName) {
            this.operatorName = operatorName;
        }

        public String getOperatorType() {
            return operatorType;
        }

        public void setOperatorType(String operatorType) {
            this.operatorType = operatorType;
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

        @SerializedName("amountRange")

        @Expose
        private String amountRange;

        public String getamountRange() {
            return amountRange;
        }

        public void setamountRange(String amountRange) {
            this.amountRange = amountRange;
        }


    }

    /**
     * Row of the "payoutRecord" list. Unlike the other rows it carries operatorId, transactionMode
     * and settSwitchId, and it gives its amount band as two strings, fromAmount and toAmount,
     * instead of one amountRange string. Fields and accessors are interleaved, which has no effect
     * on what Gson reads.
     */
    public class payoutRecord {

        @SerializedName("operatorId")
        @Expose
        private String operatorId;

        public String getOperatorId() {
            return operatorId;
        }

        public void setOperatorId(String operatorId) {
            this.operatorId = operatorId;
        }

        public String getTransactionMode() {
            return transactionMode;
        }

        public void setTransactionMode(String transactionMode) {
            this.transactionMode = transactionMode;
        }

        /**
         * setAmountType sits apart from its getter getAmountType further down; both work on the
         * one amountType field.
         */
        public void setAmountType(String amountType) {
            this.amountType = amountType;
        }

        @SerializedName("operatorName")
        @Expose
        private String operatorName;
        @SerializedName("amountType")
        @Expose
        private String amountType;

        public String getFromAmount() {
            return FromAmount;
        }

        /**
         * The parameter fromAmount differs in case from the field FromAmount, so the bare
         * assignment targets the field without needing this.
         */
        public void setFromAmount(String fromAmount) {
            FromAmount = fromAmount;
        }

        public String getToAmount() {
            return ToAmount;
        }

        public void setToAmount(String toAmount) {
            ToAmount = toAmount;
        }

        @SerializedName("commissionAmount")
        @Expose
        private String commissionAmount;
        @SerializedName("commissionType")
        @Expose
        private String commissionType;
        @SerializedName("operatorType")
        @Expose
        private String operatorType;

        @SerializedName("fromAmount")
        @Expose
        private String FromAmount;
        @SerializedName("toAmount")
        @Expose
        private String ToAmount;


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

        public String getOperatorType() {
            return operatorType;
        }

        public void setOperatorType(String operatorType) {
            this.operatorType = operatorType;
        }

        @SerializedName("transactionMode")

        @Expose
        private String transactionMode;

        public void setSettSwitchId(String settSwitchId) {
            this.settSwitchId = settSwitchId;
        }

        public String getSettSwitchId() {
            return settSwitchId;
        }

        @SerializedName("settSwitchId")
        @Expose
        private String settSwitchId;
    }

    /**
     * Row of the "denomRecord" list. Its band is given by denFromAmount and denToAmount, both
     * unparsed strings. It has no operatorType field, so Gson ignores an operatorType key sent in
     * such a row.
     */
    public class denomRecord {

        @SerializedName("operatorName")
        @Expose
        private String operatorName;
        @SerializedName("amountType")
        @Expose
        private String amountType;
        @SerializedName("commissionAmount")
        @Expose
        private String commissionAmount;
        @SerializedName("commissionType")
        @Expose
        private String commissionType;
        @SerializedName("denFromAmount")
        @Expose
        private String denFromAmount;
        @SerializedName("denToAmount")
        @Expose
        private String denToAmount;

        public String getDenFromAmount() {
            return denFromAmount;
        }

        public void setDenFromAmount(String denFromAmount) {
            this.denFromAmount = denFromAmount;
        }

        public String getDenToAmount() {
            return denToAmount;
        }

        public void setDenToAmount(String denToAmount) {
            this.denToAmount = denToAmount;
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


    }
}
