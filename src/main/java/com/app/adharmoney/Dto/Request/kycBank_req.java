package com.app.adharmoney.Dto.Request;

/**
 * Body type of v1/UserBankKyc; no screen builds one.
 */
public class kycBank_req {
}
