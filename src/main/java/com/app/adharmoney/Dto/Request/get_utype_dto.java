/*
 * Wraps a single referral id string under "MOBILE_APPLICATION", so Gson writes
 * {"MOBILE_APPLICATION":{"referalId":...}}. The value is set only through the inner constructor,
 * because the inner class has no setter.
 */
package com.app.adharmoney.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public  class get_utype_dto {


    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public get_utype_dto(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    public MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return mOBILEAPPLICATION;
    }

    public void setMOBILEAPPLICATION(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    public static class MOBILEAPPLICATION {

        @SerializedName("referalId")
        @Expose
        private String referalId;



        public MOBILEAPPLICATION() {
        }

        public MOBILEAPPLICATION(String referalId) {
            this.referalId = referalId;

        }

        /**
         * Gson reads the field directly, so this getter's spelling has no bearing on the JSON key.
         */
        public String getreferalId() {
            return referalId;
        }

    }

}
