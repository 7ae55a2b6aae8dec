/*
 * Holds beneficiary and sender details that Gson serializes as a JSON object of the form
 * {"MOBILE_APPLICATION": {...}} with nine string keys inside. A caller builds the inner
 * MOBILEAPPLICATION with its nine-argument constructor, wraps it in the outer object, and passes
 * that to Gson. No value is checked or transformed along the way. Gson reads the annotated fields
 * directly, so the getters and setters matter only to Java callers and never change the JSON.
 */
package com.app.adharmoney.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class addbeneficiary_dto {
    /**
     * Every value sits one level down under the "MOBILE_APPLICATION" key, never at the top level
     * of the JSON.
     */
    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private addbeneficiary_dto.MOBILEAPPLICATION mOBILEAPPLICATION;

    public addbeneficiary_dto(addbeneficiary_dto.MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    /**
     * Returns the stored inner instance itself, so changes made through it change what is later
     * serialized.
     */
    public addbeneficiary_dto.MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return mOBILEAPPLICATION;
    }

    public void setMOBILEAPPLICATION(addbeneficiary_dto.MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    /**
     * All nine values are Strings, including account number and mobile numbers, so they are sent
     * as JSON strings exactly as given; for example, "0091" keeps its leading zeros.
     */
    public static class MOBILEAPPLICATION {
        @SerializedName("userId")
        @Expose
        private String userId;
        @SerializedName("beneficiaryName")
        @Expose
        private String beneficiaryName;
        @SerializedName("beneficiaryIfsc")
        @Expose
        private String beneficiaryIfsc;
        @SerializedName("beneficiaryAccountNo")
        @Expose
        private String beneficiaryAccountNo;
        @SerializedName("bankId")
        @Expose
        private String bankId;
        /**
         * The Java name is mobileNumber but the JSON key is "senderMobile"; the key comes from the
         * annotation, so renaming the field leaves the wire format alone, while editing the
         * annotation changes it.
         */
        @SerializedName("senderMobile")
        @Expose
        private String mobileNumber;
        @SerializedName("tokenNumber")
        @Expose
        private String tokenNumber;
        @SerializedName("senderId")
        @Expose
        private String senderId;
        @SerializedName("beneficiaryMobile")
        @Expose
        private String beneficiaryMobile;

        /**
         * The parameter order (userId, mobileNumber, beneficiaryName, ...) differs from the field
         * declaration order, and all nine parameters are Strings. Arguments in the wrong position
         * therefore compile silently and go out under the wrong key; swapping senderId and
         * beneficiaryMobile, for instance, sends each value under the other's name.
         */
        public MOBILEAPPLICATION(String userId, String mobileNumber, String beneficiaryName, String beneficiaryIfsc, String beneficiaryAccountNo, String bankId, String senderId, String beneficiaryMobile, String tokenNumber) {
            this.userId = userId;
            this.mobileNumber = mobileNumber;
            this.beneficiaryName = beneficiaryName;
            this.beneficiaryIfsc = beneficiaryIfsc;
            this.beneficiaryAccountNo = beneficiaryAccountNo;
            this.bankId = bankId;
            this.senderId = senderId;
            this.beneficiaryMobile = beneficiaryMobile;
            this.tokenNumber = tokenNumber;
        }

        public String getBeneficiaryName() {
            return beneficiaryName;
        }

        public void setBeneficiaryName(String beneficiaryName) {
            this.beneficiaryName = beneficiaryName;
        }

        public String getBeneficiaryIfsc() {
            return beneficiaryIfsc;
        }

        public void setBeneficiaryIfsc(String beneficiaryIfsc) {
            this.beneficiaryIfsc = beneficiaryIfsc;
        }

        public String getBeneficiaryAccountNo() {
            return beneficiaryAccountNo;
        }

        public void setBeneficiaryAccountNo(String beneficiaryAccountNo) {
            this.beneficiaryAccountNo = beneficiaryAccountNo;
        }

        public String getSenderId() {
            return senderId;
        }

        public void setSenderId(String senderId) {
            this.senderId = senderId;
        }

        public String getBeneficiaryMobile() {
            return beneficiaryMobile;
        }

        public void setBeneficiaryMobile(String beneficiaryMobile) {
            this.beneficiaryMobile = beneficiaryMobile;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getMobileNumber() {
            return mobileNumber;
        }

        public void setMobileNumber(String mobileNumber) {
            this.mobileNumber = mobileNumber;
        }

        /**
         * These lower-case-prefixed accessors read and write the same fields as getBeneficiaryName
         * and its peers above, so both spellings always see one shared value.
         */
        public String getbeneficiaryName() {
            return beneficiaryName;
        }

        public void setbeneficiaryName(String beneficiaryName) {
            this.beneficiaryName = beneficiaryName;
        }

        public String getbeneficiaryIfsc() {
            return beneficiaryIfsc;
        }

        public void setbeneficiaryIfsc(String beneficiaryIfsc) {
            this.beneficiaryIfsc = beneficiaryIfsc;
        }

        public String getbeneficiaryAccountNo() {
            return beneficiaryAccountNo;
        }

        public void setbeneficiaryAccountNo(String beneficiaryAccountNo) {
            this.beneficiaryAccountNo = beneficiaryAccountNo;
        }

        public String getBankId() {
            return bankId;
        }

        public void setBankId(String bankId) {
            this.bankId = bankId;
        }

        public String getbeneficiaryMobile() {
            return beneficiaryMobile;
        }

        public void setbeneficiaryMobile(String beneficiaryMobile) {
            this.beneficiaryMobile = beneficiaryMobile;
        }

        public String getTokenNumber() {
            return tokenNumber;
        }

        public void setTokenNumber(String tokenNumber) {
            this.tokenNumber = tokenNumber;
        }
    }
}
