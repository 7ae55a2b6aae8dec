package com.app.adharmoney.Dto.Request;

/**
 * Body type of v1/UserShopKyc; no screen builds one.
 */
public class kycShop_req {
}
