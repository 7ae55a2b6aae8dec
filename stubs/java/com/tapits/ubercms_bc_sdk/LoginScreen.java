package com.tapits.ubercms_bc_sdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Stand-in for the tapits CMS SDK's screen (an outside SDK and its server: not rebuilt). It
 * declines every request: RESULT_OK with TRANS_STATUS false and a message that the service is
 * unavailable.
 */
public class LoginScreen extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent result = new Intent();
        result.putExtra("TRANS_STATUS", false);
        result.putExtra("MESSAGE", "CMS service unavailable");
        result.putExtra("TXN_ID", "");
        result.putExtra("TRANS_TIMESTAMP", String.valueOf(System.currentTimeMillis()));
        setResult(RESULT_OK, result);
        finish();
    }
}
