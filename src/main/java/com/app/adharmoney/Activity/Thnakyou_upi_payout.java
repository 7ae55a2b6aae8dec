/*
 * Shows the result of a UI payout using Intent extras: UPI ID, amount, timestamp, status,
 * transaction ID, and optionally remark, name and a live ID. Each optional extra either fills its
 * text or hides its row when absent. The status string picks one of three images. Both the back
 * view and the back key open Dashboard and finish this activity.
 */
package com.app.adharmoney.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.app.adharmoney.R;

import java.util.Calendar;
import java.util.Locale;

public class Thnakyou_upi_payout extends AppCompatActivity {
    TextView amt, upi, remark, name, status, lid, tid, time;
    ImageView img;
    RelativeLayout back, name_rl, live_ll;
    LinearLayout remark_ll;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thnakyou_upi_payout);

        upi = findViewById(R.id.upi);
        img = findViewById(R.id.img);
        back = findViewById(R.id.back);
        amt = findViewById(R.id.amt);
        status = findViewById(R.id.status);
        time = findViewById(R.id.time);
        remark = findViewById(R.id.remark);
        name = findViewById(R.id.name);
        tid = findViewById(R.id.tid);
        lid = findViewById(R.id.lid);
        remark_ll = findViewById(R.id.remark_ll);
        name_rl = findViewById(R.id.name_rl);
        live_ll = findViewById(R.id.live_ll);

        // These extras are read straight into text views. A missing one shows as empty or, after
        // the rupee prefix, as the text null.
        upi.setText(getIntent().getStringExtra("upiid"));
        time.setText(getDate_(getIntent().getStringExtra("date")));
        amt.setText("₹ " + getIntent().getStringExtra("RequestAmount"));

        // hasExtra decides the row's visibility. An extra that is present but null still keeps the
        // row visible.
        if (getIntent().hasExtra("remark")) {
            remark.setText(getIntent().getStringExtra("remark"));
        } else
            remark_ll.setVisibility(View.GONE);


        if (getIntent().hasExtra("name")) {
            name.setText(getIntent().getStringExtra("name"));
        } else
            name_rl.setVisibility(View.GONE);


        // PaymentStatus must be present, because contentEquals is called on it. The three checks
        // are independent, and each matches only the exact strings Success, Pending or Failed. Any
        // other value leaves img as the layout defines it.
        status.setText(getIntent().getStringExtra("PaymentStatus"));
        if (getIntent().getStringExtra("PaymentStatus").contentEquals("Success"))
            img.setImageDrawable(getResources().getDrawable(R.drawable.success));
        if (getIntent().getStringExtra("PaymentStatus").contentEquals("Pending"))
            img.setImageDrawable(getResources().getDrawable(R.drawable.pending));
        if (getIntent().getStringExtra("PaymentStatus").contentEquals("Failed"))
            img.setImageDrawable(getResources().getDrawable(R.drawable.fail));


        tid.setText(getIntent().getStringExtra("TransactionId"));
        // The live ID row is hidden unless the LiveId extra was supplied.
        if (getIntent().hasExtra("LiveId")) {
            lid.setText(getIntent().getStringExtra("LiveId"));
        } else
            live_ll.setVisibility(View.GONE);

        // Finishing after starting Dashboard removes this screen, so back from Dashboard does not
        // return here.
        back.setOnClickListener(view -> {
            startActivity(new Intent(Thnakyou_upi_payout.this, Dashboard.class));
            finish();
        });
    }

    /**
     * Replaces the default back action and behaves like the back view: it opens Dashboard and
     * finishes.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(Thnakyou_upi_payout.this, Dashboard.class));
        finish();
    }

    /**
     * Treats stamp as seconds and scales it by 1000, so "60" becomes 60000 ms. If stamp is null or
     * not numeric, the exception is swallowed and the current time is formatted. Unlike the other
     * result screens, this pattern includes the year.
     */
    public String getDate_(String stamp) {
        Calendar cal = Calendar.getInstance(Locale.ENGLISH);
        try {
            cal.setTimeInMillis(Long.parseLong(stamp) * 1000);
        } catch (NumberFormatException e) {
        }
        String dat = DateFormat.format("MMM dd yyyy, hh:mm:ss aaa", cal).toString();
        return dat;
    }
}
