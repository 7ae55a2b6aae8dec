package com.fingpay.microatmsdk.utils;

/** Part of the stand-in for the fingpay mATM SDK (see MicroAtmLoginScreen). */
public class Utils {
    public static boolean isValidString(String value) {
        return value != null && !value.trim().isEmpty() && !value.equalsIgnoreCase("null");
    }
}
