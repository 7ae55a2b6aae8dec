/*
 * Holds the parsed JSON reply listing states. The "MOBILE_APPLICATION" object holds the status
 * text, currentBalance and a list of State entries, each pairing a state id with a name. Both
 * nested classes are static, so Gson can build each one without an instance of its enclosing
 * class.
 */
package com.app.adharmoney.Dto.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class getStates_res_dto {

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
         * Null if "states" is missing, and empty if it is []; elements keep the order of the
         * server's array.
         */
        @SerializedName("states")
        @Expose
        private List<State> states;

        public String getResponse() {
            return response;
        }

        public String getMessage() {
            return message;
        }

        public String getCurrentBalance() {
            return currentBalance;
        }

        public List<State> getStates() {
            return states;
        }
    }

    public static class State {

        /**
         * The JSON keys "stateid" and "statename" are all lowercase, while the getters use
         * camelCase.
         */
        @SerializedName("stateid")
        @Expose
        private String stateid;
        @SerializedName("statename")
        @Expose
        private String statename;

        public String getStateid() {
            return stateid;
        }

        public String getStatename() {
            return statename;
        }
    }
}
