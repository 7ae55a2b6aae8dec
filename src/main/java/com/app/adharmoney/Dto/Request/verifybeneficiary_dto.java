/*
 * Bundles the eleven String values of one request, from user and token data through sender and
 * beneficiary details to an OTP and its request id, into a MOBILE_APPLICATION object that Gson
 * serializes as nested JSON. Callers fill everything through the single constructor, setters allow
 * later changes, and nothing is validated or formatted here.
 */
package com.app.adharmoney.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class verifybeneficiary_dto {
    /**
     * Gson writes this field under MOBILE_APPLICATION, so the JSON body has that single top-level
     * key and all other values sit one level down.
     */
    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public verifybeneficiary_dto(
            MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    public MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return mOBILEAPPLICATION;
    }

    public void setMOBILEAPPLICATION(MOBILEAPPLICATION MOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = MOBILEAPPLICATION;
    }

    public static class MOBILEAPPLICATION {

        @SerializedName("userId")
        @Expose
        private String userId;
        @SerializedName("beneficiaryId")
        @Expose
        private String beneficiaryId;
        @SerializedName("beneficiaryMobile")
        @Expose
        private String beneficiaryMobile;
        @SerializedName("senderMobile")
        @Expose
        private String senderMobile;
        /**
         * Kept as a String so leading zeros survive; for example "000123456789" is sent exactly as
         * written.
         */
        @SerializedName("beneficiaryAccountNo")
        @Expose
        private String beneficiaryAccountNo;
        @SerializedName("beneficiaryIfsc")
        @Expose
        private String beneficiaryIfsc;
        /**
         * The key is OTPRequestId with that exact capitalisation; the annotation, not the field
         * name, decides what is sent, and the getter and setter names follow it.
         */
        @SerializedName("OTPRequestId")
        @Expose
        private String OTPRequestId;

        /**
         * Eleven String parameters in a fixed order: userId, beneficiaryId, beneficiaryMobile,
         * senderMobile, beneficiaryAccountNo, beneficiaryIfsc, OTPRequestId, customerName,
         * beneName, otp, tokenNumber. Because the types are all the same, a swapped pair such as
         * the two mobile numbers compiles and is sent under each other's keys.
         */
        public MOBILEAPPLICATION(String userId, String beneficiaryId, String beneficiaryMobile, String senderMobile, String beneficiaryAccountNo, String beneficiaryIfsc, String OTPRequestId, String customerName, String beneName, String otp, String tokenNumber) {
            this.userId = userId;
            this.beneficiaryId = beneficiaryId;
            this.beneficiaryMobile = beneficiaryMobile;
            this.senderMobile = senderMobile;
            this.beneficiaryAccountNo = beneficiaryAccountNo;
            this.beneficiaryIfsc = beneficiaryIfsc;
            this.OTPRequestId = OTPRequestId;
            this.customerName = customerName;
            this.beneName = beneName;
            this.otp = otp;
            this.tokenNumber = tokenNumber;
        }

        /**
         * These four fields are declared after the constructor; the placement has no effect, since
         * they have no initializers and the constructor sets them all.
         */
        @SerializedName("customerName")
        @Expose
        private String customerName;
        @SerializedName("beneName")
        @Expose
        private String beneName;
        /**
         * Held as a String, so a code like "004521" keeps its leading zeros.
         */
        @SerializedName("otp")
        @Expose
        private String otp;
        @SerializedName("tokenNumber")
        @Expose
        private String tokenNumber;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getBeneficiaryId() {
            return beneficiaryId;
        }

        public void setBeneficiaryId(String beneficiaryId) {
            this.beneficiaryId = beneficiaryId;
        }

        public String getBeneficiaryMobile() {
            return beneficiaryMobile;
        }

        public void setBeneficiaryMobile(String beneficiaryMobile) {
            this.beneficiaryMobile = beneficiaryMobile;
        }

        public String getSenderMobile() {
            return senderMobile;
        }

        public void setSenderMobile(String senderMobile) {
            this.senderMobile = senderMobile;
        }

        public String getBeneficiaryAccountNo() {
            return beneficiaryAccountNo;
        }

        public void setBeneficiaryAccountNo(String beneficiaryAccountNo) {
            this.beneficiaryAccountNo = beneficiaryAccountNo;
        }

        public String getBeneficiaryIfsc() {
            return beneficiaryIfsc;
        }

        public void setBeneficiaryIfsc(String beneficiaryIfsc) {
            this.beneficiaryIfsc = beneficiaryIfsc;
        }

        public String getOTPRequestId() {
            return OTPRequestId;
        }

        public void setOTPRequestId(String OTPRequestId) {
            this.OTPRequestId = OTPRequestId;
        }

        public String getCustomerName() {
            return customerName;
        }

        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }

        public String getBeneName() {
            return beneName;
        }

        public void setBeneName(String beneName) {
            this.beneName = beneName;
        }

        public String getOtp() {
            return otp;
        }

        public void setOtp(String otp) {
            this.otp = otp;
        }

        public String getTokenNumber() {
            return tokenNumber;
        }

        public void setTokenNumber(String tokenNumber) {
            this.tokenNumber = tokenNumber;
        }
    }
}
