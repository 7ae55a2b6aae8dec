/*
 * Acts as a pass-through launcher that opens the tapits SDK login screen as soon as it is created.
 * It forwards the BC id, mobile number and coordinates from its own intent, plus the device id and
 * fixed merchant extras. It then logs whatever result that screen returns.
 */
package com.app.adharmoney.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.app.adharmoney.Classes.Utils;
import com.app.adharmoney.R;
import com.tapits.ubercms_bc_sdk.LoginScreen;

public class cms_page extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cms);

        // Device id from Utils, handed to the SDK under the IMEI extra.
        String imei = Utils.getDeviceID(this);

        String mbcid = getIntent().getStringExtra("bcid");
        String mmob = getIntent().getStringExtra("mob");
        String mlat = getIntent().getStringExtra("latitude");
        String mlongi = getIntent().getStringExtra("longitude");

        Log.d("kok---", "lat " + mlat);
        Log.d("kok---", "lon " + mlongi);
        Log.d("kok---", "mob " + mmob);
        Log.d("kok---", "bcid " + mbcid);
        Log.d("kok---", "imei " + imei);
        Intent in = new Intent(this, LoginScreen.class);
        in.putExtra("MERCHANT_ID", mbcid);
        in.putExtra("SECRET KEY", "YOUR_SECRET_KEY");
        in.putExtra("TYPE_REF", 101);
        in.putExtra("AMOUNT", 100);
        in.putExtra("REMARKS", "remarks");
        in.putExtra("MOBILE_NUMBER", mmob);
        in.putExtra("SUPER_MERCHANTID", "YOUR_SUPER_MERCHANT_ID");
        in.putExtra("IMEI",imei);
        // Double.valueOf needs both coordinate extras as numeric text; a null or non-numeric value
        // throws here, before the SDK screen is started.
        in.putExtra("LATITUDE",Double.valueOf(mlat));
        in.putExtra("LONGITUDE",Double.valueOf(mlongi));
        in.putExtra("NAME","mkmkm");
        // Request code 2136 is what onActivityResult matches to recognise this SDK's reply.
        startActivityForResult(in,2136);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Log.d("kok---", "requestCode: "+requestCode);
        Log.d("kok---", "resultCode: "+resultCode);
        Log.d("kok---", "data: "+data);

        // Only a RESULT_OK reply to request 2136 is read; TRANS_STATUS defaults to false when the
        // extra is absent. The values are only logged, and this activity stays open afterwards.
        if (resultCode==RESULT_OK && requestCode == 2136) {
            Log.d("kok---", "data: "+data);
            String message = data.getStringExtra("MESSAGE");
            boolean transStatus = data.getBooleanExtra("TRANS_STATUS", false);
            String txnId = data.getStringExtra("TXN_ID");
            String trans_timestamp = data.getStringExtra("TRANS_TIMESTAMP");

            Log.d("kok---", "MESSAGE: " + message);
            Log.d("kok---", "TRANS_STATUS:" + transStatus);
            Log.d("kok---", "TXN_ID: " + txnId);
            Log.d("kok---", "TRANS_TIMESTAMP " + trans_timestamp);
        }
    }

}
