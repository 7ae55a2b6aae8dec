package com.razorpay;

/** Stand-in for Razorpay's checkout callback (billing service: not rebuilt). */
public interface PaymentResultListener {
    void onPaymentSuccess(String razorpayPaymentId);

    void onPaymentError(int code, String response);
}
