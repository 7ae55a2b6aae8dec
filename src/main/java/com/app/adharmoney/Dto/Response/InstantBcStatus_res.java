package com.app.adharmoney.Dto.Response;

/**
 * Reply of aeps/InstantBcStatus. No screen calls it, so nothing is read from it.
 */
public class InstantBcStatus_res {
}
