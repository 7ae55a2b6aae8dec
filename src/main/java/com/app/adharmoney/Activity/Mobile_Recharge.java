/*
 * Shows one recharge or bill-payment page in the frame container, picked by the "serviceTypeName"
 * intent extra, under a header that shows the balance saved in the "Mypreference" preferences.
 * setfrag maps that name to a fragment and loads it with load_firstfragment, which leaves the back
 * stack empty. load_fragment is for later pages and adds each one to the back stack, so Back
 * returns to the page before it. The public static fields belong to the class and not to any one
 * instance, so they outlive the activity and keep the last values written to them.
 */
package com.app.adharmoney.Activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.app.adharmoney.Classes.ReplaceFont;
import com.app.adharmoney.Dto.Response.getmoboperatorres_dto;
import com.app.adharmoney.R;
import com.app.adharmoney.fragment.broadband_;
import com.app.adharmoney.fragment.dth_;
import com.app.adharmoney.fragment.dth_connection;
import com.app.adharmoney.fragment.dth_service;
import com.app.adharmoney.fragment.electricity_dynamic_page;
import com.app.adharmoney.fragment.fastag_dynamic_page;
import com.app.adharmoney.fragment.gas_dynamic_page;
import com.app.adharmoney.fragment.insurance_dynamic_page;
import com.app.adharmoney.fragment.landline_dynamic_page;
import com.app.adharmoney.fragment.loan_dynamic_page;
import com.app.adharmoney.fragment.postpaid_;
import com.app.adharmoney.fragment.prepaid_;
import com.app.adharmoney.fragment.water_dynamic_page;

import java.util.ArrayList;
import java.util.List;

public class Mobile_Recharge extends AppCompatActivity {
    /**
     * Static, so these lists and strings keep their values across activity instances until the
     * process ends.
     */
    public static List<getmoboperatorres_dto.StateList> stateList = new ArrayList<>();
    public static List<getmoboperatorres_dto.Record> Data = new ArrayList<>();
    public static String request = "";
    public static String oid = "";
    public static String isPin = "";
    public static String name;
    public static String sid = "";
    public static String _manual = "";
    /**
     * Static view reference; onDestroy clears it only if it still points at this instance's
     * header.
     */
    public static TextView heading;
    RelativeLayout back;
    RelativeLayout rl;
    static RelativeLayout cl;
    TextView bal;
    String balance;
    SharedPreferences preferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mobile__recharge);

        overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);

        ReplaceFont.ReplaceDefaultFont(this, "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

        back = findViewById(R.id.back);
        rl = findViewById(R.id.rl);
        heading = findViewById(R.id.head);
        bal = findViewById(R.id.bal);

        preferences = getSharedPreferences("Mypreference", MODE_PRIVATE);
        balance = preferences.getString("currentBalance", null);
        bal.setText("₹ " + balance);

        // getExtras() must be non-null here; request is read again on recreation because it is not
        // saved in the Bundle.
        request = getIntent().getExtras().getString("serviceTypeName");

        // On recreation the fragment manager restores the shown page and its back stack.
        if (savedInstanceState == null) {
            setfrag();
        } else if (getIntent().hasExtra("manual")) {
            _manual = getIntent().getStringExtra("manual");
        }

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Mobile_Recharge.this.onBackPressed();
                overridePendingTransition(R.anim.nothing, R.anim.out_from_right);
            }
        });

    }


    /**
     * Matches are exact and case-sensitive, and a name that matches no branch leaves the frame
     * empty. Only the Electricity, GAS, Insurance, FASTag and Landline branches set _manual. A
     * Water request after an Electricity one keeps the Electricity value.
     */
    private void setfrag() {
        if (request.contentEquals("Prepaid")) {
            load_firstfragment(new prepaid_());
        } else if (request.contentEquals("Postpaid")) {
            load_firstfragment(new postpaid_());
        } else if (request.contentEquals("DTH")) {
            load_firstfragment(new dth_());
        } else if (request.contentEquals("DTHService")) {
            load_firstfragment(new dth_service());
        } else if (request.contentEquals("DTHConnection")) {
            load_firstfragment(new dth_connection());
        } else if (request.contentEquals("Electricity")) {
            _manual = getIntent().getStringExtra("manual");
            load_firstfragment(new electricity_dynamic_page());
        } else if (request.contentEquals("GAS")) {
            _manual = getIntent().getStringExtra("manual");
            load_firstfragment(new gas_dynamic_page());
        } else if (request.contentEquals("Water")) {
            load_firstfragment(new water_dynamic_page());
        } else if (request.contentEquals("Broadband")) {
            load_firstfragment(new broadband_());
        } else if (request.contentEquals("Insurance")) {
            _manual = getIntent().getStringExtra("manual");
            load_firstfragment(new insurance_dynamic_page());
        } else if (request.contentEquals("FASTag")) {
            _manual = getIntent().getStringExtra("manual");
            load_firstfragment(new fastag_dynamic_page());
        } else if (request.contentEquals("LoanRepayment")) {
            load_firstfragment(new loan_dynamic_page());
        } else if (request.contentEquals("Landline")) {
            _manual = getIntent().getStringExtra("manual");
            load_firstfragment(new landline_dynamic_page());
        }
    }


    /**
     * No back-stack entry is added, so Back finishes the activity instead of popping to an empty
     * frame.
     */
    public void load_firstfragment(Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.frame, fragment);
        fragmentTransaction.commit();
    }

    /**
     * The back-stack entry lets Back undo this replace and show the page that was there before.
     */
    public void load_fragment(Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.frame, fragment);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    @Override
    protected void onDestroy() {
        // A newer instance may already have set heading to its own view, so the field is nulled
        // only when it still holds this instance's view.
        if (heading == findViewById(R.id.head)) {
            heading = null;
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // super pops the fragment back stack if it has an entry, and otherwise finishes the
        // activity.
        super.onBackPressed();
        overridePendingTransition(R.anim.nothing, R.anim.out_from_right);
    }
}
