package com.app.adharmoney.Dto.Response;

/**
 * Reply of getreselectricity (aeps/Payout). No screen calls it, so nothing is read from it.
 */
public class getelectricityrechargeres_dto {
}
