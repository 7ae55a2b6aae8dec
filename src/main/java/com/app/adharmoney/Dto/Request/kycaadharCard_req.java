package com.app.adharmoney.Dto.Request;

/**
 * Body type of v1/UserAadhaarKyc; no screen builds one.
 */
public class kycaadharCard_req {
}
