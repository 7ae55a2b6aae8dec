/*
 * Models the JSON reply that lists bill-payment operators, which Gson fills by reflection. The
 * data forms one tree. The root holds the MOBILE_APPLICATION object, which carries a status, a
 * message, balance details and a list of Record entries. Each Record holds its own operator
 * fields, a list of OperatorParam and a BillerParams block, and that block nests an
 * input-parameter list and a payment-channel list. Gson reads and writes the fields directly by
 * their @SerializedName keys, so the getters and setters serve only the app's own code. Every
 * field is a reference type, so a key missing from the JSON leaves a null that callers must check
 * at each level.
 */
package com.app.adharmoney.Dto.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The root has one field holding the whole payload. A reply without the MOBILE_APPLICATION key
 * yields an instance whose getter returns null.
 */
public class BillPaymentOperatorRes {

    /**
     * The JSON key is upper-case while the field is camel-case. The field can be renamed freely,
     * but the annotation string must match the server's key exactly or the payload is never read.
     */
    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MobileApplication mobileApplication;

    public MobileApplication getMobileApplication() {
        return mobileApplication;
    }

    public void setMobileApplication(MobileApplication mobileApplication) {
        this.mobileApplication = mobileApplication;
    }

    /**
     * Wraps the channel list in its own object because the JSON nests the array under
     * payment_channel_info rather than placing it directly under biller_payment_channels. It is a
     * non-static inner class, so building it by hand needs an enclosing instance, as in outer.new
     * BillerPaymentChannels(list).
     */
    public class BillerPaymentChannels {

        @SerializedName("payment_channel_info")
        @Expose
        private List<PaymentChannelInfo> paymentChannelInfo = null;

        public BillerPaymentChannels() {
        }

        /**
         * Stores the given list reference itself, so later changes made through that list also
         * show through the getter.
         */
        public BillerPaymentChannels(List<PaymentChannelInfo> paymentChannelInfo) {
            this.paymentChannelInfo = paymentChannelInfo;
        }

        public List<PaymentChannelInfo> getPaymentChannelInfo() {
            return paymentChannelInfo;
        }

        public void setPaymentChannelInfo(List<PaymentChannelInfo> paymentChannelInfo) {
            this.paymentChannelInfo = paymentChannelInfo;
        }

    }

    /**
     * Uses the same wrapper shape as the channel block: the list of input fields for a biller sits
     * under param_info inside biller_input_params, and this object supplies that middle level.
     */
    public class BillerInputParams {

        @SerializedName("param_info")
        @Expose
        private List<ParamInfo> paramInfo = null;

        public BillerInputParams() {
        }

        public BillerInputParams(List<ParamInfo> paramInfo) {
            this.paramInfo = paramInfo;
        }

        public List<ParamInfo> getParamInfo() {
            return paramInfo;
        }

        public void setParamInfo(List<ParamInfo> paramInfo) {
            this.paramInfo = paramInfo;
        }

    }

    /**
     * Describes the biller attached to one Record. Values such as biller_adhoc, biller_coverage,
     * biller_support_bill_validation and support_deemed are kept as plain strings, so any check on
     * them must compare the exact text the server sends. Only the last two keys map to nested
     * objects, and each of those wraps a list.
     */
    public class BillerParams {

        /**
         * Every scalar in this block is a String, so a numeric id in the JSON is read as its text
         * and comparisons against it are string comparisons.
         */
        @SerializedName("biller_id")
        @Expose
        private String billerId;
        @SerializedName("biller_name")
        @Expose
        private String billerName;
        @SerializedName("biller_category")
        @Expose
        private String billerCategory;
        @SerializedName("biller_adhoc")
        @Expose
        private String billerAdhoc;
        @SerializedName("biller_coverage")
        @Expose
        private String billerCoverage;
        @SerializedName("biller_fetch_requiremet")
        @Expose
        private String billerFetchRequiremet;
        @SerializedName("biller_support_bill_validation")
        @Expose
        private String billerSupportBillValidation;
        @SerializedName("support_deemed")
        @Expose
        private String supportDeemed;
        /**
         * This is a nested object rather than a list. Reaching the parameters takes two hops,
         * getBillerInputParams().getParamInfo(), and either hop can return null.
         */
        @SerializedName("biller_input_params")
        @Expose
        private BillerInputParams billerInputParams;
        /**
         * Payment modes arrive as one string, unlike the structured channel list below; any
         * splitting into separate modes is left to the caller.
         */
        @SerializedName("biller_payment_modes")
        @Expose
        private String billerPaymentModes;
        /**
         * Like the input params, this wraps a list.
         * getBillerPaymentChannels().getPaymentChannelInfo() yields the channels, with a null
         * possible at each step.
         */
        @SerializedName("biller_payment_channels")
        @Expose
        private BillerPaymentChannels billerPaymentChannels;

        public String getBillerId() {
            return billerId;
        }

        public void setBillerId(String billerId) {
            this.billerId = billerId;
        }

        public String getBillerName() {
            return billerName;
        }

        public void setBillerName(String billerName) {
            this.billerName = billerName;
        }

        public String getBillerCategory() {
            return billerCategory;
        }

        public void setBillerCategory(String billerCategory) {
            this.billerCategory = billerCategory;
        }

        public String getBillerAdhoc() {
            return billerAdhoc;
        }

        public void setBillerAdhoc(String billerAdhoc) {
            this.billerAdhoc = billerAdhoc;
        }

        public String getBillerCoverage() {
            return billerCoverage;
        }

        public void setBillerCoverage(String billerCoverage) {
            this.billerCoverage = billerCoverage;
        }

        public String getBillerFetchRequiremet() {
            return billerFetchRequiremet;
        }

        public void setBillerFetchRequiremet(String billerFetchRequiremet) {
            this.billerFetchRequiremet = billerFetchRequiremet;
        }

        public String getBillerSupportBillValidation() {
            return billerSupportBillValidation;
        }

        public void setBillerSupportBillValidation(String billerSupportBillValidation) {
            this.billerSupportBillValidation = billerSupportBillValidation;
        }

        public String getSupportDeemed() {
            return supportDeemed;
        }

        public void setSupportDeemed(String supportDeemed) {
            this.supportDeemed = supportDeemed;
        }

        public BillerInputParams getBillerInputParams() {
            return billerInputParams;
        }

        public void setBillerInputParams(BillerInputParams billerInputParams) {
            this.billerInputParams = billerInputParams;
        }

        public String getBillerPaymentModes() {
            return billerPaymentModes;
        }

        public void setBillerPaymentModes(String billerPaymentModes) {
            this.billerPaymentModes = billerPaymentModes;
        }

        public BillerPaymentChannels getBillerPaymentChannels() {
            return billerPaymentChannels;
        }

        public void setBillerPaymentChannels(BillerPaymentChannels billerPaymentChannels) {
            this.billerPaymentChannels = billerPaymentChannels;
        }

    }

    /**
     * Holds one fee rule: a code, a direction, a flat part, a percentage part and minimum and
     * maximum bounds. All six values are strings, so computing a charge means parsing each one
     * first. A null or non-numeric value makes that parse fail, for example Double.parseDouble
     * throws on null or on text such as an empty string.
     */
    public class InterchangeFeeCcf1 {

        @SerializedName("fee_code")
        @Expose
        private String feeCode;
        @SerializedName("fee_direction")
        @Expose
        private String feeDirection;
        @SerializedName("flat_fee")
        @Expose
        private String flatFee;
        @SerializedName("percent_fee")
        @Expose
        private String percentFee;
        @SerializedName("fee_min_amt")
        @Expose
        private String feeMinAmt;
        @SerializedName("fee_max_amt")
        @Expose
        private String feeMaxAmt;

        public InterchangeFeeCcf1() {
        }

        /**
         * Takes the six values in the order code, direction, flat, percent, min, max. They all
         * share the String type, so passing two of them in swapped order still compiles and
         * silently stores each under the wrong key.
         */
        public InterchangeFeeCcf1(String feeCode, String feeDirection, String flatFee, String percentFee, String feeMinAmt, String feeMaxAmt) {
            this.feeCode = feeCode;
            this.feeDirection = feeDirection;
            this.flatFee = flatFee;
            this.percentFee = percentFee;
            this.feeMinAmt = feeMinAmt;
            this.feeMaxAmt = feeMaxAmt;
        }

        public String getFeeCode() {
            return feeCode;
        }

        public void setFeeCode(String feeCode) {
            this.feeCode = feeCode;
        }

        public String getFeeDirection() {
            return feeDirection;
        }

        public void setFeeDirection(String feeDirection) {
            this.feeDirection = feeDirection;
        }

        public String getFlatFee() {
            return flatFee;
        }

        public void setFlatFee(String flatFee) {
            this.flatFee = flatFee;
        }

        public String getPercentFee() {
            return percentFee;
        }

        public void setPercentFee(String percentFee) {
            this.percentFee = percentFee;
        }

        public String getFeeMinAmt() {
            return feeMinAmt;
        }

        public void setFeeMinAmt(String feeMinAmt) {
            this.feeMinAmt = feeMinAmt;
        }

        public String getFeeMaxAmt() {
            return feeMaxAmt;
        }

        public void setFeeMaxAmt(String feeMaxAmt) {
            this.feeMaxAmt = feeMaxAmt;
        }

    }

    /**
     * Top-level status block of the reply. Here currentBalance is a String, while the address
     * reply maps the same key to a Float, so the same JSON value parses differently depending on
     * which response class is used.
     */
    public class MobileApplication {

        @SerializedName("response")
        @Expose
        private String response;
        @SerializedName("Message")
        @Expose
        private String message;
        /**
         * Null when the key is absent and empty when the server sends an empty array. Code that
         * iterates it directly would throw NullPointerException in the first case.
         */
        @SerializedName("record")
        @Expose
        private List<Record> record;
        /**
         * Kept as text, so callers test it by comparing strings rather than reading a boolean.
         */
        @SerializedName("isTransferPin")
        @Expose
        private String isTransferPin;
        @SerializedName("currentBalance")
        @Expose
        private String currentBalance;

        public MobileApplication() {
        }

        /**
         * Arguments follow the order response, message, record, isTransferPin, currentBalance. All
         * but record are Strings, so a swap among them is not caught by the compiler.
         */
        public MobileApplication(String response, String message, List<Record> record, String isTransferPin, String currentBalance) {
            this.response = response;
            this.message = message;
            this.record = record;
            this.isTransferPin = isTransferPin;
            this.currentBalance = currentBalance;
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

        public void setRecord(List<Record> record) {
            this.record = record;
        }

        public String getIsTransferPin() {
            return isTransferPin;
        }

        public void setIsTransferPin(String isTransferPin) {
            this.isTransferPin = isTransferPin;
        }

        public String getCurrentBalance() {
            return currentBalance;
        }

        public void setCurrentBalance(String currentBalance) {
            this.currentBalance = currentBalance;
        }

    }

    /**
     * Describes one input field defined for an operator: the owning operator id, a field id and
     * name, a maximum length and a required marker. maxLength and isRequired are strings, so a
     * length limit must be parsed to a number before use, and the required check compares text.
     */
    public class OperatorParam {

        @SerializedName("operatorId")
        @Expose
        private String operatorId;
        @SerializedName("fieldId")
        @Expose
        private String fieldId;
        @SerializedName("fieldName")
        @Expose
        private String fieldName;
        @SerializedName("maxLength")
        @Expose
        private String maxLength;
        @SerializedName("isRequired")
        @Expose
        private String isRequired;

        public OperatorParam() {
        }

        /**
         * Parameters follow the field order operatorId, fieldId, fieldName, maxLength, isRequired,
         * all Strings.
         */
        public OperatorParam(String operatorId, String fieldId, String fieldName, String maxLength, String isRequired) {
            this.operatorId = operatorId;
            this.fieldId = fieldId;
            this.fieldName = fieldName;
            this.maxLength = maxLength;
            this.isRequired = isRequired;
        }

        public String getOperatorId() {
            return operatorId;
        }

        public void setOperatorId(String operatorId) {
            this.operatorId = operatorId;
        }

        public String getFieldId() {
            return fieldId;
        }

        public void setFieldId(String fieldId) {
            this.fieldId = fieldId;
        }

        public String getFieldName() {
            return fieldName;
        }

        public void setFieldName(String fieldName) {
            this.fieldName = fieldName;
        }

        public String getMaxLength() {
            return maxLength;
        }

        public void setMaxLength(String maxLength) {
            this.maxLength = maxLength;
        }

        public String getIsRequired() {
            return isRequired;
        }

        public void setIsRequired(String isRequired) {
            this.isRequired = isRequired;
        }

    }

    /**
     * Describes one biller input parameter. Its field types are mixed: min_length is read as a
     * String but max_length as an Integer, so the two bounds need different handling. is_optional
     * is a Boolean. No constructor is declared, so the only one is the implicit constructor of the
     * inner class, which takes the enclosing instance.
     */
    public class ParamInfo {

        @SerializedName("param_name")
        @Expose
        private String paramName;
        @SerializedName("data_type")
        @Expose
        private String dataType;
        /**
         * Boxed Boolean, so it is null when the key is absent. An if statement that unboxes it
         * without a check throws NullPointerException.
         */
        @SerializedName("is_optional")
        @Expose
        private Boolean isOptional;
        /**
         * Kept as a single string. Whatever structure the server puts in it is left for the caller
         * to interpret.
         */
        @SerializedName("values")
        @Expose
        private String values;
        @SerializedName("min_length")
        @Expose
        private String minLength;
        /**
         * Gson must read this key as an int. A whole number such as 10 or 10.0 parses, but a value
         * like 10.5 or non-numeric text makes parsing of the entire reply throw. When the key is
         * absent the field stays null, so unboxing it needs a check.
         */
        @SerializedName("max_length")
        @Expose
        private Integer maxLength;
        /**
         * The pattern is kept as text. Using it means calling Pattern.compile, which throws
         * PatternSyntaxException on bad syntax, so a malformed value from the server fails at that
         * point and not while parsing.
         */
        @SerializedName("reg_ex")
        @Expose
        private String regEx;
        @SerializedName("visibility")
        @Expose
        private String visibility;

        /**
         * getOptional/setOptional and getIsOptional/setIsOptional read and write the same
         * isOptional field, so either pair gives the same value. Gson uses the field itself, not
         * these methods.
         */
        public Boolean getOptional() {
            return isOptional;
        }

        public void setOptional(Boolean optional) {
            isOptional = optional;
        }

        public String getValues() {
            return values;
        }

        public void setValues(String values) {
            this.values = values;
        }

        public String getParamName() {
            return paramName;
        }

        public void setParamName(String paramName) {
            this.paramName = paramName;
        }

        public String getDataType() {
            return dataType;
        }

        public void setDataType(String dataType) {
            this.dataType = dataType;
        }

        public Boolean getIsOptional() {
            return isOptional;
        }

        public void setIsOptional(Boolean isOptional) {
            this.isOptional = isOptional;
        }

        public String getMinLength() {
            return minLength;
        }

        public void setMinLength(String minLength) {
            this.minLength = minLength;
        }

        public Integer getMaxLength() {
            return maxLength;
        }

        public void setMaxLength(Integer maxLength) {
            this.maxLength = maxLength;
        }

        public String getRegEx() {
            return regEx;
        }

        public void setRegEx(String regEx) {
            this.regEx = regEx;
        }

        public String getVisibility() {
            return visibility;
        }

        public void setVisibility(String visibility) {
            this.visibility = visibility;
        }

    }

    /**
     * Describes one payment channel with its name and amount limits. The limits are strings, so
     * checking an amount against them means parsing both first, for example "100" and "5000" into
     * numbers before comparing.
     */
    public class PaymentChannelInfo {

        @SerializedName("payment_channel_name")
        @Expose
        private String paymentChannelName;
        @SerializedName("min_amount")
        @Expose
        private String minAmount;
        @SerializedName("max_amount")
        @Expose
        private String maxAmount;

        public PaymentChannelInfo() {
        }

        /**
         * Arguments follow the order name, min, max. Swapping min and max compiles, because all
         * three are Strings.
         */
        public PaymentChannelInfo(String paymentChannelName, String minAmount, String maxAmount) {
            this.paymentChannelName = paymentChannelName;
            this.minAmount = minAmount;
            this.maxAmount = maxAmount;
        }

        public String getPaymentChannelName() {
            return paymentChannelName;
        }

        public void setPaymentChannelName(String paymentChannelName) {
            this.paymentChannelName = paymentChannelName;
        }

        public String getMinAmount() {
            return minAmount;
        }

        public void setMinAmount(String minAmount) {
            this.minAmount = minAmount;
        }

        public String getMaxAmount() {
            return maxAmount;
        }

        public void setMaxAmount(String maxAmount) {
            this.maxAmount = maxAmount;
        }

    }

    /**
     * One operator entry in the record list. Its plain fields describe the operator, while
     * operator_params and biller_params carry the nested input definitions and biller details.
     * Either nested part may be absent in a given entry and then reads as null.
     */
    public class Record {

        @SerializedName("operatorId")
        @Expose
        private String operatorId;
        @SerializedName("isManualAmount")
        @Expose
        private String isManualAmount;
        @SerializedName("operatorName")
        @Expose
        private String operatorName;
        @SerializedName("operatorType")
        @Expose
        private String operatorType;
        @SerializedName("status")
        @Expose
        private String status;
        @SerializedName("operatorIcon")
        @Expose
        private String operatorIcon;
        /**
         * The amount is text, so arithmetic on it requires parsing and has to cope with null or
         * non-numeric values.
         */
        @SerializedName("serviceAmount")
        @Expose
        private String serviceAmount;
        @SerializedName("operator_params")
        @Expose
        private List<OperatorParam> operatorParams = null;
        @SerializedName("biller_params")
        @Expose
        private BillerParams billerParams;

        public Record() {
        }

        /**
         * Nine arguments in field order, ending with the params list and the BillerParams object.
         * Being an inner-class constructor, it also needs an enclosing instance, as in outer.new
         * Record(...).
         */
        public Record(String operatorId, String isManualAmount, String operatorName, String operatorType, String status, String operatorIcon, String serviceAmount, List<OperatorParam> operatorParams, BillerParams billerParams) {
            this.operatorId = operatorId;
            this.isManualAmount = isManualAmount;
            this.operatorName = operatorName;
            this.operatorType = operatorType;
            this.status = status;
            this.operatorIcon = operatorIcon;
            this.serviceAmount = serviceAmount;
            this.operatorParams = operatorParams;
            this.billerParams = billerParams;
        }

        public String getOperatorId() {
            return operatorId;
        }

        public void setOperatorId(String operatorId) {
            this.operatorId = operatorId;
        }

        public String getIsManualAmount() {
            return isManualAmount;
        }

        public void setIsManualAmount(String isManualAmount) {
            this.isManualAmount = isManualAmount;
        }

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

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getOperatorIcon() {
            return operatorIcon;
        }

        public void setOperatorIcon(String operatorIcon) {
            this.operatorIcon = operatorIcon;
        }

        public String getServiceAmount() {
            return serviceAmount;
        }

        public void setServiceAmount(String serviceAmount) {
            this.serviceAmount = serviceAmount;
        }

        public List<OperatorParam> getOperatorParams() {
            return operatorParams;
        }

        public void setOperatorParams(List<OperatorParam> operatorParams) {
            this.operatorParams = operatorParams;
        }

        public BillerParams getBillerParams() {
            return billerParams;
        }

        public void setBillerParams(BillerParams billerParams) {
            this.billerParams = billerParams;
        }

    }
}
