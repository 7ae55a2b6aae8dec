/*
 * Displays the recharge-done layout; there is no other logic.
 */
package com.app.adharmoney.Activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.app.adharmoney.R;

public class Recharge_done extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_done);
    }

}
