/*
 * Shows a fixed payment-success layout and does nothing beyond inflating it.
 */
package com.app.adharmoney.Activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.app.adharmoney.R;

public class PaymentSuccessActivity extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_success);
    }

}
