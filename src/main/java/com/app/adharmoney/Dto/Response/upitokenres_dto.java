/*
 * Holds a JSON reply whose top-level "MOBILE_APPLICATION" object Gson maps onto the inner
 * MOBILEAPPLICATION class, which carries a status, a message, an order id, three amounts and a UPI
 * id. Values are stored exactly as parsed; nothing here checks or converts them.
 */
package com.app.adharmoney.Dto.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class upitokenres_dto {

    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MOBILEAPPLICATION mOBILEAPPLICATION;
    public upitokenres_dto(MOBILEAPPLICATION mOBILEAPPLICATION){
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    public MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return mOBILEAPPLICATION;
    }

    public void setMOBILEAPPLICATION(MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }
    /**
     * A non-static inner class, so creating one directly in Java needs an enclosing
     * upitokenres_dto instance, as in outer.new MOBILEAPPLICATION().
     */
    public class MOBILEAPPLICATION{
        @SerializedName("response")
        @Expose
        private String response;

        @SerializedName("Message")
        @Expose
        private String message;


        @SerializedName("OrderId")
        @Expose
        private String orderId;

        /**
         * The three amounts are strings, so a JSON "10.50" or 10.5 arrives as text ("10.5" for the
         * number). Any arithmetic must parse them first, and a missing key leaves the field null.
         */
        @SerializedName("TransactionAmount")
        @Expose
        private String TransactionAmount;

        @SerializedName("TransactionCharge")
        @Expose
        private String TransactionCharge;

        @SerializedName("TotalAmount")
        @Expose
        private String TotalAmount;

        @SerializedName("UpiId")
        @Expose
        private String UpiId;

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

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getTransactionAmount() {
            return TransactionAmount;
        }

        /**
         * This assigns the field directly because its capitalised name already differs from the
         * lower-case parameter, so no this. prefix is needed.
         */
        public void setTransactionAmount(String transactionAmount) {
            TransactionAmount = transactionAmount;
        }

        public String getTransactionCharge() {
            return TransactionCharge;
        }

        public void setTransactionCharge(String transactionCharge) {
            TransactionCharge = transactionCharge;
        }

        public String getTotalAmount() {
            return TotalAmount;
        }

        public void setTotalAmount(String totalAmount) {
            TotalAmount = totalAmount;
        }

        public String getUpiId() {
            return UpiId;
        }

        public void setUpiId(String upiId) {
            UpiId = upiId;
        }
    }

}
