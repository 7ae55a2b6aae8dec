package com.app.adharmoney.Dto.Request;

/**
 * Body type of dmt/GetSenderRegisterOtp; no screen builds one.
 */
public class remitter_otp_dto {
}
