package com.app.adharmoney.Dto.Response;

/**
 * Reply of the v1 KYC uploads. No screen calls them, so nothing is read from it.
 */
public class kyc_pan_res {
}
