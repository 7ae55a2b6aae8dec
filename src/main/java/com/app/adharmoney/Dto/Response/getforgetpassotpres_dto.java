package com.app.adharmoney.Dto.Response;

/**
 * Reply of ForgotPasswordOtp. No screen calls it yet, so nothing is read from it.
 */
public class getforgetpassotpres_dto {
}
