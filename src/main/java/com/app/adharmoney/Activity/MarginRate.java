package com.app.adharmoney.Activity;

import android.os.Bundle;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.app.adharmoney.Classes.ReplaceFont;
import com.app.adharmoney.R;
import com.app.adharmoney.fragment.margintab;

/**
 * Hosts the margintab fragment in R.id.frmlayout.
 */
public class MarginRate extends AppCompatActivity {
    /**
     * Static, so margintab can show its messages on it; it holds the layout of the most recently
     * created instance until that instance is destroyed.
     */
    public static RelativeLayout rl;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_margin_rate);
        rl=(RelativeLayout)findViewById(R.id.rl);
        ReplaceFont.ReplaceDefaultFont(MarginRate.this, "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

        Fragment frag = new margintab();
        load_firstfragment(frag);
    }

    public void load_firstfragment(Fragment frag) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.frmlayout,frag);
        ft.commit();
    }

    @Override
    protected void onDestroy() {
        if (rl == findViewById(R.id.rl)) {
            rl = null;
        }
        super.onDestroy();
    }
}
