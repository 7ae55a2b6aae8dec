/*
 * Shows the activity_matm_ministatement layout and nothing more: creation inflates it, with no
 * state, listeners or data loading.
 */
package com.app.adharmoney.Activity.MAtm;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.app.adharmoney.R;

public class MAtm_ministatement extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_matm_ministatement);
    }
}
