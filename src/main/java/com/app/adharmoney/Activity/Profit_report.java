/*
 * Shows the profit report screen: it applies the app font, then places a profittab fragment into
 * the frame container. The root layout is kept in a public static field, so any class can read it.
 */
package com.app.adharmoney.Activity;

import android.os.Bundle;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.app.adharmoney.Classes.ReplaceFont;
import com.app.adharmoney.R;
import com.app.adharmoney.fragment.profittab;

public class Profit_report extends AppCompatActivity {
    /**
     * Static, so it holds this screen's root layout until reassigned.
     */
    public static RelativeLayout rl;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profit_report);
        rl=(RelativeLayout)findViewById(R.id.rl);
        ReplaceFont.ReplaceDefaultFont(Profit_report.this, "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

        Fragment frag = new profittab();
        load_firstfragment(frag);



    }
    /**
     * replace clears whatever fragment the container already holds, so calling this again swaps
     * the shown fragment.
     */
    public void load_firstfragment(Fragment frag) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.frmlayout,frag);
        ft.commit();

    }
}
