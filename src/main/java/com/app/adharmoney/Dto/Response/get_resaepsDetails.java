/*
 * Declares a class in the response package with no fields or methods.
 */
package com.app.adharmoney.Dto.Response;

public class get_resaepsDetails {
}
