package com.mazenrashed.printooth.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Stand-in for printooth's printer scanning screen (not rebuilt: a Bluetooth printer is a device).
 * The scan finds no printer, so it says so and returns RESULT_CANCELED.
 */
public class ScanningActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText("No printer found");
        setContentView(text);
        Toast.makeText(this, "No printer found", Toast.LENGTH_SHORT).show();
        setResult(RESULT_CANCELED);
        finish();
    }
}
