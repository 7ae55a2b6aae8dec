/*
 * Shows the result of a banking transaction as a receipt screen and can turn that screen into a
 * PDF. onCreate binds the views through initialize and copies the transaction details from the
 * intent extras. It also reads the operator's details from "Mypreference", fills the text fields,
 * uses otype to pick the identifier row and colours the status badge from status. The print button
 * runs print_rcpt, which captures the receipt layout as a bitmap in doInBackground and then hands
 * it to BluetoothPrint.createNewPdf in onPostExecute. The bitmap field is what carries the image
 * from the first step to the second.
 */
package com.app.adharmoney.Activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.app.adharmoney.BluetoothPrint.BluetoothPrint;
import com.app.adharmoney.Classes.Constants;
import com.app.adharmoney.R;

public class Banking_receipt extends AppCompatActivity {

    private String status;
    private String message;
    private String bank;
    private String txnnum;
    private String txnamt;
    private String mobile;
    private String time;
    private String rrn;
    private String trantype;
    private String adhaar;
    private String user_bal;
    private String otype;

    private SharedPreferences preferences;

    /**
     * token, auth_key and userId come from preferences in onCreate. Email and mobileNumber are set
     * in initialize from "mail1" and "mob1".
     */
    String token, auth_key, userId, aadhaarNumber, mobileNumber;
    private String bcId, companyName, username, addr, Email;

    LinearLayout type_ll;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_banking_receipt);

        // initialize must run first: it binds every view used below and loads Email and
        // mobileNumber, which are shown later in the BC contact fields.
        initialize();

        status = getIntent().getStringExtra("status");
        message = getIntent().getStringExtra("message");
        bank = getIntent().getStringExtra("bank");
        txnnum = getIntent().getStringExtra("txnnum");
        txnamt = getIntent().getStringExtra("txnamt");
        mobile = getIntent().getStringExtra("mobile");
        time = getIntent().getStringExtra("time");
        rrn = getIntent().getStringExtra("rrn");
        // The extra key "type" fills trantype, and the key "userbal" fills user_bal.
        trantype = getIntent().getStringExtra("type");
        adhaar = getIntent().getStringExtra("adhaar");

        user_bal = getIntent().getStringExtra("userbal"); 

        otype = getIntent().getStringExtra("otype");

        preferences = getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        auth_key = preferences.getString("authoKey", null);
        userId = preferences.getString("userId", null);
        token = preferences.getString("tokenNumber", null);
        bcId = preferences.getString(Constants.BCID, null);
        companyName = preferences.getString(Constants.companyName, null);

        username = preferences.getString("name", null);
        addr = preferences.getString("address", null);


        // otype decides the identifier row: "Payout" hides it, "mATM" labels it Card Number and
        // "AePS" labels it Aadhar Number. Any other value leaves the row as the layout defines it.
        // adhaarNo still receives the adhaar extra in every case.
        if (otype.contentEquals("Payout")){
            type_ll.setVisibility(View.GONE);
        } else if (otype.contentEquals("mATM")){
            type_tv.setText("Card Number");
            type_ll.setVisibility(View.VISIBLE);
            
        } else if (otype.contentEquals("AePS")){
            type_tv.setText("Aadhar Number");
            type_ll.setVisibility(View.VISIBLE);
        }


        // Values are shown exactly as received. An extra that is absent gives null, which TextView
        // displays as empty text.
        TXNAMTTextView.setText(txnamt);
        tv_custMobileNo.setText(mobile);
        tv_bankname.setText(bank);
        RRNTextView.setText(rrn);
        RemarksTextView.setText(message);
        tv_transactionId.setText(txnnum);
        dateTimeTextView.setText(time);
        transactionTypeTextView.setText(trantype);
        tvbcid.setText(bcId);
        uname.setText(username);
        address.setText(addr);
        tv_bcEmailid.setText(Email);
        tv_bcMobileNo.setText(mobileNumber);
        // txnStatus shows the raw status text, while status_tv and the badge colour below change
        // only for the three known values.
        txnStatus.setText(status);
        adhaarNo.setText(adhaar);
        
        ubal.setText(user_bal); 

        // contentEquals matches exactly and is case-sensitive. For example, "success" or "SUCCESS"
        // would leave the badge text and background as the layout sets them.
        if (status.contentEquals("Success")){
            status_tv.setText("Success");
            status_rl.setBackground(getResources().getDrawable(R.drawable.rounded_bttongreen));
        }else if (status.contentEquals("Pending")){
            status_tv.setText("Pending");
            status_rl.setBackground(getResources().getDrawable(R.drawable.rounded_bttonyellow));
        }else if (status.contentEquals("Failed")){
            status_tv.setText("Failed");
            status_rl.setBackground(getResources().getDrawable(R.drawable.rounded_bttonred));
        }

        cross_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        print.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new task object is created on each tap, because an AsyncTask instance can
                // execute only once.
                new print_rcpt().execute();
            }
        });

    }

    private void initialize() {
        tv_transactionStatus = findViewById(R.id.tv_transactionStatus);
        tv_transactionId = findViewById(R.id.tv_transactionId);
        tv_custMobileNo = findViewById(R.id.tv_custMobileNo);
        dateTimeTextView = findViewById(R.id.dateTimeTextView);
        transactionTypeTextView = findViewById(R.id.transactionTypeTextView);
        timeTextView = findViewById(R.id.timeTextView);
        RRNTextView = findViewById(R.id.RRNTextView);
        RemarksTextView = findViewById(R.id.RemarksTextView);
        tv_bcEmailid = findViewById(R.id.tv_bcEmailid);
        tv_bcMobileNo = findViewById(R.id.tv_bcMobileNo);
        TXNAMTTextView = findViewById(R.id.TXNAMTTextView);
        txnStatus = findViewById(R.id.txnStatus);
        cross_image = findViewById(R.id.cross_image);
        tv_bankname = findViewById(R.id.tv_bankname);
        print = findViewById(R.id.print);
        type_ll = findViewById(R.id.type_ll);
        type_tv = findViewById(R.id.type_tv);
        tvbcid = findViewById(R.id.TvBcId);
        uname = findViewById(R.id.uname);
        ubal = findViewById(R.id.ubal);
        address = findViewById(R.id.addr);
        // rlshare, bound to miniStaterl, is the view that gets captured as the printable receipt
        // image.
        rlshare = findViewById(R.id.miniStaterl);
        adhaarNo = findViewById(R.id.adhaarNo);

        status_rl = findViewById(R.id.status_rl);
        status_tv = findViewById(R.id.status);

        preferences = getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        Email = preferences.getString("mail1", null);
        mobileNumber = preferences.getString("mob1", null);
    }

    TextView tv_transactionStatus, tv_transactionId, tv_custMobileNo, dateTimeTextView, ubal, uname,
            tv_bcEmailid, tv_bcMobileNo, transactionTypeTextView, TXNAMTTextView, txnStatus, timeTextView,
            RRNTextView, RemarksTextView, tv_bankname, tvbcid, status_tv, adhaarNo, type_tv, address;

    RelativeLayout print, back, rlshare, status_rl;

    ImageView cross_image;

    /**
     * Written by print_rcpt.doInBackground and read by its onPostExecute.
     */
    Bitmap bitmap;

       /**
        * AsyncTask runs onPostExecute only after doInBackground has returned, so bitmap already
        * holds the capture when createNewPdf receives it.
        */
       class print_rcpt extends AsyncTask<Void, Void, Exception> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(Exception e) {
            // doInBackground always returns null, so e is always null here and PDF creation is
            // always attempted.
            BluetoothPrint.createNewPdf(Banking_receipt.this, bitmap);


            super.onPostExecute(e);
        }

        @Override
        protected Exception doInBackground(Void... voids) {
            // Converts the receipt layout, as it currently appears, into a bitmap for the PDF
            // step.
            bitmap = BluetoothPrint.viewToBitmap(rlshare);
            return null;
        }

       }
}
