/*
 * Holds the parsed JSON reply that lists bill-payment operators. The "MOBILE_APPLICATION" object
 * carries the status text, an isTransferPin flag and a list of Record entries. Each Record
 * describes one operator and holds a list of OperatorParam entries, which describe the input
 * fields for that operator. Nesting therefore goes wrapper, then operators, then fields, and any
 * level can be null when its key is missing.
 */
package com.app.adharmoney.Dto.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class billPayment_res {
    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MOBILEAPPLICATION mOBILEAPPLICATION;

    public MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return mOBILEAPPLICATION;
    }

    public class MOBILEAPPLICATION {
        @SerializedName("response")
        @Expose
        private String response;
        @SerializedName("Message")
        @Expose
        private String message;
        /**
         * The flag is a String, not a boolean, so callers compare its text themselves.
         */
        @SerializedName("isTransferPin")
        @Expose
        private String isTransferPin;
        /**
         * The JSON key is "record" in the singular even though it holds an array.
         */
        @SerializedName("record")
        @Expose
        private List<Record> record;

        public String getResponse() {
            return response;
        }

        public String getMessage() {
            return message;
        }

        public String getIsTransferPin() {
            return isTransferPin;
        }

        public List<Record> getRecord() {
            return record;
        }
    }

    public static class Record {
        @SerializedName("operatorId")
        @Expose
        private String operatorId;
        @SerializedName("operatorName")
        @Expose
        private String operatorName;
        @SerializedName("operatorIcon")
        @Expose
        private String operatorIcon;
        @SerializedName("status")
        @Expose
        private String status;
        /**
         * Kept as text, so a caller that wants a boolean must compare the string value itself.
         */
        @SerializedName("isManualAmount")
        @Expose
        private String isManualAmount;
        @SerializedName("serviceAmount")
        @Expose
        private String serviceAmount;
        /**
         * The JSON key is snake_case "operator_params" while the Java field is camelCase; the
         * annotation is what joins them, so renaming the key string would leave this list null.
         */
        @SerializedName("operator_params")
        @Expose
        private List<OperatorParam> operatorParams;

        public String getOperatorId() {
            return operatorId;
        }

        public String getOperatorName() {
            return operatorName;
        }

        public String getOperatorIcon() {
            return operatorIcon;
        }

        public String getStatus() {
            return status;
        }

        public String getIsManualAmount() {
            return isManualAmount;
        }

        public String getServiceAmount() {
            return serviceAmount;
        }

        public List<OperatorParam> getOperatorParams() {
            return operatorParams;
        }
    }

    /**
     * Static, so each OperatorParam element stands alone, without an enclosing billPayment_res.
     */
    public static class OperatorParam {
        @SerializedName("fieldId")
        @Expose
        private String fieldId;
        @SerializedName("fieldName")
        @Expose
        private String fieldName;
        /**
         * isRequired and maxLength arrive as strings; to use maxLength as a limit a caller must
         * parse it, for example "10" becomes 10, and a null or non-numeric value would make
         * Integer.parseInt throw.
         */
        @SerializedName("isRequired")
        @Expose
        private String isRequired;
        @SerializedName("maxLength")
        @Expose
        private String maxLength;

        public String getFieldId() {
            return fieldId;
        }

        public String getFieldName() {
            return fieldName;
        }

        public String getIsRequired() {
            return isRequired;
        }

        public String getMaxLength() {
            return maxLength;
        }
    }
}
