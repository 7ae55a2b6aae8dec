package com.app.adharmoney.Activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.app.adharmoney.Classes.ReplaceFont;
import com.app.adharmoney.R;
import com.app.adharmoney.fragment.dth_connection;
import com.app.adharmoney.fragment.dth_service;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.XML;

/**
 * Reads the QR code of an Aadhaar card through a QR scanner app (request code 1, the scanned text
 * in "SCAN_RESULT") and fills the name, address and, when the code carries one, mobile of the
 * fragment named by the "from_" extra: "service" for dth_service, "connection" for dth_connection.
 * It finishes once the fields are filled or the scan is abandoned.
 */
public class AadharScanner extends AppCompatActivity {

    String from_;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aadhar_scanner);
        overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
        ReplaceFont.ReplaceDefaultFont(this, "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        from_ = getIntent().getStringExtra("from_");

        Intent intent = new Intent("com.google.zxing.client.android.SCAN");
        intent.putExtra("SCAN_MODE", "QR_CODE_MODE");
        try {
            startActivityForResult(intent, 1);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "No QR scanner found", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
            onScanned(data.getStringExtra("SCAN_RESULT"));
        }
        finish();
    }

    /**
     * The Aadhaar QR is an XML element PrintLetterBarcodeData whose attributes hold the name and
     * the address parts house, street, loc, vtc, dist, state and pc.
     */
    private void onScanned(String text) {
        try {
            JSONObject d = XML.toJSONObject(text).getJSONObject("PrintLetterBarcodeData");
            StringBuilder address = new StringBuilder();
            for (String key : new String[]{"house", "street", "loc", "vtc", "dist", "state", "pc"}) {
                String part = d.optString(key).trim();
                if (part.length() > 0) {
                    address.append(address.length() > 0 ? ", " : "").append(part);
                }
            }
            String name = d.optString("name");
            String mobile = d.optString("mobile");
            if ("service".equals(from_)) {
                dth_service.name.setText(name);
                dth_service.address.setText(address.toString());
                if (mobile.length() > 0) dth_service.mobile.setText(mobile);
            } else if ("connection".equals(from_)) {
                dth_connection.name.setText(name);
                dth_connection.address.setText(address.toString());
                if (mobile.length() > 0) dth_connection.mobile.setText(mobile);
            }
        } catch (JSONException e) {
            Toast.makeText(this, "Not an Aadhaar QR code", Toast.LENGTH_SHORT).show();
        }
    }
}
