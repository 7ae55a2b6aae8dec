/*
 * Builds a receipt screen from launch extras alone, with no request. onCreate picks the title and
 * the status styling, then fills each text row. show hides the optional rows whose extra is
 * absent. The date is formatted according to its runtime type. Leaving by the button or by back
 * starts Dashboard and finishes this screen.
 */
package com.app.adharmoney.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.app.adharmoney.Classes.ReplaceFont;
import com.app.adharmoney.R;

/**
 * Receipt shown after a recharge, bill payment, PAN coupon or payout. Every value comes from the
 * launching Intent's extras: the number arrives as "Mobile Number", "AccNumber" (bill payments) or
 * "AccountNumber" (payout), the operator reference as "LiveId" or "Operatorid", and "date" as a
 * long in ms or, from Payout, as the server's text.
 */
public class Thankyou_recharge extends AppCompatActivity {
    TextView title, status_tv, msgtv, date_tv, req_amt, crdr, bal, number, operator, opid, tid;
    Button home;
    ImageView icon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thankyou_recharge);
        ReplaceFont.ReplaceDefaultFont(getApplicationContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

        home = findViewById(R.id.back);
        title = findViewById(R.id.title);
        icon = findViewById(R.id.icon);
        status_tv = findViewById(R.id.status_txt);
        msgtv = findViewById(R.id.msgtv);
        date_tv = findViewById(R.id.date);
        req_amt = findViewById(R.id.rqamt);
        crdr = findViewById(R.id.crdr);
        bal = findViewById(R.id.bal);
        number = findViewById(R.id.number);
        operator = findViewById(R.id.operator);
        opid = findViewById(R.id.opid);
        tid = findViewById(R.id.tid);

        home.setOnClickListener(v -> onBackPressed());

        Intent in = getIntent();
        String PaymentStatus = in.getStringExtra("PaymentStatus");
        // from_billpay only needs to be present. It takes priority over from_, and any other
        // caller gets the Recharge title.
        if (in.getStringExtra("from_billpay") != null) {
            title.setText(in.getStringExtra("BillName") + " Bill Payment");
        } else if ("Payout".equals(in.getStringExtra("from_"))) {
            title.setText("Payout");
        } else {
            title.setText("Recharge");
        }

        // Only these three exact strings change the icon and colour. Any other value keeps the
        // layout's defaults, and the text reads "Transaction " plus the value, for example
        // "Transaction null" when the extra is missing.
        if ("Success".equals(PaymentStatus)) {
            icon.setImageResource(R.drawable.success);
            status_tv.setTextColor(getResources().getColor(R.color.dgreen));
        } else if ("Failure".equals(PaymentStatus)) {
            icon.setImageResource(R.drawable.fail);
            status_tv.setTextColor(getResources().getColor(R.color.red));
        } else if ("Pending".equals(PaymentStatus)) {
            icon.setImageResource(R.drawable.pending);
            status_tv.setTextColor(getResources().getColor(R.color.yellow));
        }
        status_tv.setText("Transaction " + PaymentStatus);

        // A present "Mobile Number" wins. Otherwise AccNumber is preferred over AccountNumber, and
        // with neither the row reads "Account Number: null".
        if (in.getStringExtra("Mobile Number") != null) {
            number.setText("Mobile Number: " + in.getStringExtra("Mobile Number"));
        } else {
            String acc = in.getStringExtra("AccNumber") != null ? in.getStringExtra("AccNumber") : in.getStringExtra("AccountNumber");
            number.setText("Account Number: " + acc);
        }
        show(operator, "Operator: ", in.getStringExtra("Operator"));
        // LiveId is preferred over Operatorid; with neither, show hides the row.
        show(opid, "Operator ID: ", in.getStringExtra("LiveId") != null ? in.getStringExtra("LiveId") : in.getStringExtra("Operatorid"));
        show(crdr, "Debited: ₹ ", in.getStringExtra("Crdr"));
        // Unlike the rows above, these never hide. Concatenation prints "null" for a missing
        // extra, while a missing Message leaves msgtv empty.
        tid.setText("Transaction ID: " + in.getStringExtra("TransactionId"));
        req_amt.setText("₹ " + in.getStringExtra("RequestAmount"));
        bal.setText("Balance: ₹ " + in.getStringExtra("currentBalance"));
        msgtv.setText(in.getStringExtra("Message"));

        // The date is read as a plain Object because callers send it with different types.
        // getExtras() is null when the Intent carries no extras at all.
        Object date = in.getExtras() == null ? null : in.getExtras().get("date");
        if (date instanceof Long) {
            // A Long is milliseconds since the epoch, formatted in the device time zone as a month
            // abbreviation, a two-digit day and 12-hour time with seconds and an AM/PM marker. Any
            // other type is shown by its toString, and with no date the field stays as laid out.
            date_tv.setText(DateFormat.format("MMM dd, hh:mm:ss aaa", (Long) date));
        } else if (date != null) {
            date_tv.setText(date.toString());
        }
    }

    /** Shows label + value, or hides the row when the caller sent no such extra. */
    private void show(TextView tv, String label, String value) {
        // A null value hides the row. An empty string still shows the label alone.
        if (value == null) {
            tv.setVisibility(View.GONE);
        } else {
            tv.setText(label + value);
        }
    }

    @Override
    public void onBackPressed() {
        // Back opens Dashboard instead of returning to the payment form.
        startActivity(new Intent(Thankyou_recharge.this, Dashboard.class));
        // finish removes the receipt from the stack under the new Dashboard.
        finish();
    }
}
