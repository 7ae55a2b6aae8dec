package com.app.adharmoney.Dto.Request;

/**
 * Body type of v1/UserPanKyc; no screen builds one.
 */
public class kycpanCard_req {
}
