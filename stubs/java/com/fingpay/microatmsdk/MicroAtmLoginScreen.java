package com.fingpay.microatmsdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Stand-in for the fingpay mATM SDK's screen (a card reader device: not rebuilt). No device is
 * ever connected here, so it answers RESULT_OK at once with TRANS_STATUS false and a message
 * saying so, echoing the request's TXN_ID and amount.
 */
public class MicroAtmLoginScreen extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent request = getIntent();
        Intent result = new Intent();
        result.putExtra("TRANS_STATUS", false);
        result.putExtra("MESSAGE", "No mATM device connected");
        result.putExtra("TRANS_AMOUNT", 0.0);
        result.putExtra("BALANCE_AMOUNT", 0.0);
        result.putExtra("TXN_ID", request.getStringExtra("TXN_ID"));
        setResult(RESULT_OK, result);
        finish();
    }
}
