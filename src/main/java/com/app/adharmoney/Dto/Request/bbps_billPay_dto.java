/*
 * Carries a bill payment's values under "MOBILE_APPLICATION" for Gson to serialize: identifiers, a
 * transfer PIN, operator, amount, account number, input parameters, biller details, a reference id
 * and a list of bill info entries. The nested values use types from BillFetchReq and
 * BillFetch_res, which Gson writes out according to their own fields. The inner class declares
 * only a ten-argument constructor, and setters can replace any value afterwards.
 */
package com.app.adharmoney.Dto.Request;

import com.app.adharmoney.Dto.Response.BillFetch_res;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class bbps_billPay_dto  {

    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public bbps_billPay_dto(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    public MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return mOBILEAPPLICATION;
    }

    public void setMOBILEAPPLICATION(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    public static class MOBILEAPPLICATION {

        /**
         * Seven of the ten parameters are Strings, so misordering userId, transferPin, operatorId,
         * amount, accountNumber, referenceId or tokenNumber compiles silently. The two lists are
         * stored by reference, not copied, so the caller's later edits to them appear in the
         * serialized body.
         */
        public MOBILEAPPLICATION(String userId, String transferPin, String operatorId, String amount, String accountNumber, ArrayList<BillFetchReq.MOBILEAPPLICATION.InputParamsArray> inputParamsArray, BillFetch_res.BillerResponse billerResponse, String referenceId, ArrayList<BillFetch_res.BillInfo> info, String tokenNumber) {
            this.userId = userId;
            this.transferPin = transferPin;
            this.operatorId = operatorId;
            this.amount = amount;
            this.accountNumber = accountNumber;
            this.inputParamsArray = inputParamsArray;
            this.billerResponse = billerResponse;
            this.referenceId = referenceId;
            this.info = info;
            this.tokenNumber = tokenNumber;
        }


        @SerializedName("userId")
        @Expose
        private String userId;

        public String getTransferPin() {
            return transferPin;
        }

        public void setTransferPin(String transferPin) {
            this.transferPin = transferPin;
        }

        @SerializedName("transferPin")
        @Expose
        private String transferPin;
        @SerializedName("tokenNumber")
        @Expose
        private String tokenNumber;


        @SerializedName("operatorId")
        private String operatorId;
        /**
         * Held as text, so a value such as "150.00" is sent as a JSON string exactly as given,
         * with no numeric parsing or rounding here.
         */
        @SerializedName("amount")
        private String amount;
        @SerializedName("accountNumber")
        private String accountNumber;

        /**
         * Serialized as a JSON array of objects in list order; a null list is omitted under Gson's
         * default settings.
         */
        @SerializedName("inputParamsArray")
        private ArrayList<BillFetchReq.MOBILEAPPLICATION.InputParamsArray> inputParamsArray;
        @SerializedName("billerResponse")
        private BillFetch_res.BillerResponse billerResponse;
        @SerializedName("referenceId")
        private String referenceId;

        @SerializedName("info")
        private ArrayList<BillFetch_res.BillInfo> info;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getTokenNumber() {
            return tokenNumber;
        }

        public void setTokenNumber(String tokenNumber) {
            this.tokenNumber = tokenNumber;
        }


        public String getOperatorId() {
            return operatorId;
        }

        public void setOperatorId(String operatorId) {
            this.operatorId = operatorId;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        /**
         * Exposes the field as a List while the setter demands an ArrayList; the returned list is
         * the stored instance, so changes to it change the request.
         */
        public List<BillFetchReq.MOBILEAPPLICATION.InputParamsArray> getInputParamsArray() {
            return inputParamsArray;
        }

        public void setInputParamsArray(ArrayList<BillFetchReq.MOBILEAPPLICATION.InputParamsArray> inputParamsArray) {
            this.inputParamsArray = inputParamsArray;
        }

        public String getAccountNumber() {
            return accountNumber;
        }

        public void setAccountNumber(String accountNumber) {
            this.accountNumber = accountNumber;
        }

        public String getReferenceId() {
            return referenceId;
        }

        public void setReferenceId(String referenceId) {
            this.referenceId = referenceId;
        }

        public BillFetch_res.BillerResponse getBillerResponse() {
            return billerResponse;
        }

        public void setBillerResponse(BillFetch_res.BillerResponse billerResponse) {
            this.billerResponse = billerResponse;
        }

        /**
         * Returns the stored list itself, not a copy, following the same rule as
         * getInputParamsArray.
         */
        public List<BillFetch_res.BillInfo> getInfo() {
            return info;
        }

        public void setInfo(ArrayList<BillFetch_res.BillInfo> info) {
            this.info = info;
        }
    }
}
