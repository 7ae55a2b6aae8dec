/*
 * Displays the payment status that the launching intent passes under "transStatus" in a single
 * text view, with no other behavior.
 */
package com.app.adharmoney.Activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.app.adharmoney.R;

public class PaymentStatusActivity extends AppCompatActivity {

    TextView txt_order_status;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_status);
        txt_order_status = (TextView) findViewById(R.id.textView1);

        //below line we are setting text to our text view.
        txt_order_status.setText(getIntent().getStringExtra("transStatus"));

    }
}
