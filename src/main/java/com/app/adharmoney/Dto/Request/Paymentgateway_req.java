package com.app.adharmoney.Dto.Request;

/**
 * Body type of getRSAKey (GetRSA.jsp); no screen builds one.
 */
public class Paymentgateway_req {
}
