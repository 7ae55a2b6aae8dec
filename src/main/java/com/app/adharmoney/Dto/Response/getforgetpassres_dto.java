package com.app.adharmoney.Dto.Response;

/**
 * Reply of ForgotPassword. No screen calls it yet, so nothing is read from it.
 */
public class getforgetpassres_dto {
}
