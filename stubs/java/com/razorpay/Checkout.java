package com.razorpay;

import android.app.Activity;
import android.content.Context;

import org.json.JSONObject;

/**
 * Stand-in for Razorpay's checkout (a billing service: not rebuilt). It never takes a payment:
 * open() always answers unpaid through the activity's onPaymentError.
 */
public class Checkout {
    public static final int PAYMENT_CANCELED = 0;

    public static void preload(Context context) {
    }

    public static void sdkCheckIntegration(Activity activity) {
    }

    public void setKeyID(String keyId) {
    }

    public void setImage(int image) {
    }

    public void open(Activity activity, JSONObject options) {
        if (activity instanceof PaymentResultListener) {
            ((PaymentResultListener) activity).onPaymentError(PAYMENT_CANCELED, "Payment not taken: no billing service here");
        }
    }
}
