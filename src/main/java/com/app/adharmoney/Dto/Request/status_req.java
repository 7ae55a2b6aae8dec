/*
 * Reports the outcome of a card balance enquiry in an inner object that Gson writes under
 * MOBILE_APPLICATION. The object holds the transaction number, status, card type, balance, bank
 * name and token. The inner type is named MobileApplication rather than MOBILEAPPLICATION, but its
 * @SerializedName keeps the wire key the same as in the other requests.
 */
package com.app.adharmoney.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of matm/BalanceInquiry/updateStatus.
 */
public class status_req {

    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private MobileApplication mobileApplication;

    public status_req(MobileApplication mobileApplication) {
        this.mobileApplication = mobileApplication;
    }

    public static class MobileApplication {

        @SerializedName("userId")
        @Expose
        private String userId;
        @SerializedName("transactionNumber")
        @Expose
        private String transactionNumber;
        @SerializedName("status")
        @Expose
        private String status;
        @SerializedName("cardType")
        @Expose
        private String cardType;
        /**
         * The balance is passed as text, so its format, such as decimals or an empty value, is
         * forwarded exactly as the caller received it.
         */
        @SerializedName("balanceAmount")
        @Expose
        private String balanceAmount;
        @SerializedName("bankName")
        @Expose
        private String bankName;
        @SerializedName("tokenNumber")
        @Expose
        private String tokenNumber;

        /**
         * Seven String parameters in field order; compared with status_req_cw, this adds bankName
         * just before tokenNumber.
         */
        public MobileApplication(String userId, String transactionNumber, String status, String cardType, String balanceAmount, String bankName, String tokenNumber) {
            this.userId = userId;
            this.transactionNumber = transactionNumber;
            this.status = status;
            this.cardType = cardType;
            this.balanceAmount = balanceAmount;
            this.bankName = bankName;
            this.tokenNumber = tokenNumber;
        }
    }
}
