/*
 * Fills a fixed receipt layout from launch extras and makes no network or storage calls. Its only
 * interaction is the cross image, which closes the screen.
 */
package com.app.adharmoney.Activity.MAtm;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.app.adharmoney.Classes.ReplaceFont;
import com.app.adharmoney.R;

/**
 * Receipt for a micro-ATM transaction, built only from the extras M_Atm sends after the SDK
 * returns. "status" is "true" or "false"; from_ is "BALENQ" for a balance enquiry, which has no
 * amount row.
 */
public class MAtm_receipt extends AppCompatActivity {

    TextView status_tv, type_tv, txnamt_tv, balance_tv, card_tv, bank_tv, txnnum_tv, txnid_tv,
            mobile_tv, time_tv, rrn_tv, message_tv;
    RelativeLayout status_rl;
    LinearLayout amount_ll;
    ImageView cross_image;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_matm_receipt);
        overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
        ReplaceFont.ReplaceDefaultFont(this, "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

        status_rl = findViewById(R.id.status_rl);
        status_tv = findViewById(R.id.status);
        type_tv = findViewById(R.id.transactionTypeTextView);
        amount_ll = findViewById(R.id.transaction_amtll);
        txnamt_tv = findViewById(R.id.TXNAMTTextView);
        balance_tv = findViewById(R.id.tv_bal);
        card_tv = findViewById(R.id.tv_card);
        bank_tv = findViewById(R.id.tv_bankname);
        txnnum_tv = findViewById(R.id.tv_transactionId);
        txnid_tv = findViewById(R.id.tv_txnid);
        mobile_tv = findViewById(R.id.tv_custMobileNo);
        time_tv = findViewById(R.id.dateTimeTextView);
        rrn_tv = findViewById(R.id.RRNTextView);
        message_tv = findViewById(R.id.RemarksTextView);
        cross_image = findViewById(R.id.cross_image);

        // Only the exact string "true" marks success. A missing extra or any other value,
        // including "True", shows Failed on the red background.
        if ("true".equals(getIntent().getStringExtra("status"))) {
            status_tv.setText("Success");
            status_rl.setBackground(getResources().getDrawable(R.drawable.rounded_bttongreen));
        } else {
            status_tv.setText("Failed");
            status_rl.setBackground(getResources().getDrawable(R.drawable.rounded_bttonred));
        }
        // The comparison ignores case, so "balenq" also hides the amount row. The amount text is
        // still set below but stays invisible.
        if ("BALENQ".equalsIgnoreCase(getIntent().getStringExtra("from_"))) {
            amount_ll.setVisibility(View.GONE);
        }

        type_tv.setText(getIntent().getStringExtra("type"));
        // String concatenation turns a missing extra into "₹ null", while the plain setText calls
        // below leave the field empty for a missing extra.
        txnamt_tv.setText("₹ " + getIntent().getStringExtra("txnamt"));
        balance_tv.setText("₹ " + getIntent().getStringExtra("balance"));
        card_tv.setText(getIntent().getStringExtra("card"));
        bank_tv.setText(getIntent().getStringExtra("bank"));
        txnnum_tv.setText(getIntent().getStringExtra("txnnum"));
        txnid_tv.setText(getIntent().getStringExtra("txnid"));
        mobile_tv.setText(getIntent().getStringExtra("mobile"));
        time_tv.setText(getIntent().getStringExtra("time"));
        rrn_tv.setText(getIntent().getStringExtra("rrn"));
        message_tv.setText(getIntent().getStringExtra("message"));

        // Closing only finishes this activity, which returns to whatever screen launched it.
        cross_image.setOnClickListener(view -> finish());
    }
}
