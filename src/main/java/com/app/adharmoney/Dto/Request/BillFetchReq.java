package com.app.adharmoney.Dto.Request;

/**
 * Body type of billpayment/BbpsBillFetch; no screen builds one. bbps_billPay_dto lists its
 * InputParamsArray.
 */
public class BillFetchReq {

    public static class MOBILEAPPLICATION {

        public static class InputParamsArray {
        }
    }
}
