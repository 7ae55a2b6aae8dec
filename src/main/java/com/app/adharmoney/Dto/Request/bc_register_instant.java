/*
 * Produces a JSON body of userId, otp and tokenNumber nested under "MOBILE_APPLICATION" through
 * Gson's annotations. The inner object is either built with all three values or created empty and
 * filled through its setters, then wrapped by the outer constructor. Nothing here checks or
 * changes the values before serialization.
 */
package com.app.adharmoney.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class bc_register_instant {

        @SerializedName("MOBILE_APPLICATION")
        @Expose
        private bc_register_instant.MOBILEAPPLICATION mOBILEAPPLICATION;

        public bc_register_instant(bc_register_instant.MOBILEAPPLICATION mOBILEAPPLICATION) {
            this.mOBILEAPPLICATION = mOBILEAPPLICATION;
        }

        public bc_register_instant.MOBILEAPPLICATION getMOBILEAPPLICATION() {
            return mOBILEAPPLICATION;
        }

        public void setMOBILEAPPLICATION(bc_register_instant.MOBILEAPPLICATION mOBILEAPPLICATION) {
            this.mOBILEAPPLICATION = mOBILEAPPLICATION;
        }

        public static class MOBILEAPPLICATION {
            /**
             * All three parameters are Strings, with otp in the middle, so passing them out of
             * order compiles and sends each value under the wrong key.
             */
            public MOBILEAPPLICATION(String userId, String otp, String tokenNumber) {
                this.userId = userId;
                this.otp = otp;
                this.tokenNumber = tokenNumber;
            }

            /**
             * Starts with all three fields null; under Gson's default settings any field left null
             * is omitted from the JSON.
             */
            public MOBILEAPPLICATION() {
            }

            @SerializedName("userId")
            @Expose
            private String userId;

            /**
             * Kept as a String, so a code like "0123" is sent with its leading zero and all four
             * characters intact.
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
