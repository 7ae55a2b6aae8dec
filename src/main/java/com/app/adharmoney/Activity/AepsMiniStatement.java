/*
 * Shows an AePS mini statement built entirely from intent extras, with no network call. The
 * "myjson" extra is parsed by Gson into an AepsResponse, and its status, balance, date, RRN and
 * statement rows fill the views. The close icon finishes the activity.
 */
package com.app.adharmoney.Activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.adharmoney.Adapter.MiniStatementAdapter;
import com.app.adharmoney.Classes.ReplaceFont;
import com.app.adharmoney.Dto.Response.AepsResponse;
import com.app.adharmoney.R;
import com.google.gson.Gson;

import java.util.ArrayList;

/**
 * AePS mini statement. The whole screen comes from the "myjson" extra (an AepsResponse as JSON)
 * plus the customer's "mobileNumber" and "aadhaarNumber"; only the Aadhaar's last four digits are
 * shown.
 */
public class AepsMiniStatement extends AppCompatActivity {

    TextView status_tv, tv_custMobileNo, tv_custAadharNo, tv_bal, dateTimeTextView, RRNTextView;
    RecyclerView rv;
    ImageView cross_image;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aeps_mini_statement);
        overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
        ReplaceFont.ReplaceDefaultFont(this, "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

        status_tv = findViewById(R.id.status);
        tv_custMobileNo = findViewById(R.id.tv_custMobileNo);
        tv_custAadharNo = findViewById(R.id.tv_custAadharNo);
        tv_bal = findViewById(R.id.tv_bal);
        dateTimeTextView = findViewById(R.id.dateTimeTextView);
        RRNTextView = findViewById(R.id.RRNTextView);
        rv = findViewById(R.id.rv);
        cross_image = findViewById(R.id.cross_image);

        // The caller must put a JSON AepsResponse holding a mobile-application object in "myjson",
        // because its status is read below without a check.
        AepsResponse response = new Gson().fromJson(getIntent().getStringExtra("myjson"), AepsResponse.class);
        String aadhaarNumber = getIntent().getStringExtra("aadhaarNumber");

        tv_custMobileNo.setText(getIntent().getStringExtra("mobileNumber"));
        // Masks all but the last four characters, e.g. "123456789012" becomes "XXXX-XXXX-9012"; a
        // null or shorter value leaves the layout's own text in place.
        if (aadhaarNumber != null && aadhaarNumber.length() >= 4) {
            tv_custAadharNo.setText("XXXX-XXXX-" + aadhaarNumber.substring(aadhaarNumber.length() - 4));
        }
        status_tv.setText(response.getMobileApplication().getStatus());

        AepsResponse.Data data = response.getMobileApplication().getData();
        rv.setLayoutManager(new LinearLayoutManager(this));
        // Without data, the balance, date and RRN keep their layout text and the list gets no
        // adapter, so no rows are shown.
        if (data != null) {
            tv_bal.setText("₹ " + data.getBalanceAmount());
            dateTimeTextView.setText(data.getDateTime());
            RRNTextView.setText(data.getBankRRN());
            // A null statement list is replaced by an empty one, so the adapter always receives a
            // list.
            rv.setAdapter(new MiniStatementAdapter(this, data.getMiniStatementList() != null
                    ? data.getMiniStatementList() : new ArrayList<>()));
        }

        cross_image.setOnClickListener(view -> finish());
    }
}
