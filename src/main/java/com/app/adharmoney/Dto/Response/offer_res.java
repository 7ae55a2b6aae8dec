/*
 * Maps the JSON reply that lists offers onto Java objects through Gson. Under "MOBILE_APPLICATION"
 * the payload gives response, message, operator and tel strings plus a "records" array. Gson turns
 * each array element into a Record holding an "rs" string and a "desc" string.
 */
package com.app.adharmoney.Dto.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class offer_res {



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
        @SerializedName("operator")
        @Expose
        private String operator;
        @SerializedName("tel")
        @Expose
        private String tel;
        /**
         * The JSON key is "records", but the field and its accessors use the singular name. It
         * stays null when the key is absent, so callers must test for null before looping.
         */
        @SerializedName("records")
        @Expose
        private List<Record> record = null;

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

        /**
         * Gson reads fields, not accessors, so these lower-case names such as getoperator and
         * gettel do not affect parsing.
         */
        public String getoperator() {
            return operator;
        }

        public void setoperator(String operator) {
            this.operator = operator;
        }

        public String gettel() {
            return tel;
        }

        public void settel(String tel) {
            this.tel = tel;
        }

        public List<Record> getRecord() {
            return record;
        }

        public void setRecord(List<Record> record) {
            this.record = record;
        }

    }

    /**
     * Each record keeps its values as text. A JSON number such as 10 under "rs" is stored as the
     * string "10", so callers parse it before any arithmetic.
     */
    public class Record {

        @SerializedName("rs")
        @Expose
        private String rs;
        @SerializedName("desc")
        @Expose
        private String desc;

        public String getrs() {
            return rs;
        }

        public void setrs(String rs) {
            this.rs = rs;
        }

        public String getdesc() {
            return desc;
        }

        public void setdesc(String desc) {
            this.desc = desc;
        }

    }
}
