/*
 * Shows a transaction's outcome using values passed in the launching Intent: status, transaction
 * ID, timestamp, amounts and a message. onCreate binds the views, wires the buttons, reads the
 * extras and picks an icon and text colour from the status string. getDate_ turns the seconds
 * timestamp into display text. The share button runs createVideo, which captures the sharell
 * layout into sharedBitmap and then hands that bitmap to BluetoothPrint.createNewPdf.
 */
package com.app.adharmoney.Activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.app.adharmoney.BluetoothPrint.BluetoothPrint;
import com.app.adharmoney.Classes.ReplaceFont;
import com.app.adharmoney.R;

import java.util.Calendar;
import java.util.Locale;

public class Thankyou_page extends AppCompatActivity {
    TextView bal, pid, charge,req_amt,tid,total;
    Button home;
    TextView msgtv,status_tv,date_tv;
    String RequestAmount,currentBalance,PaymentStatus,TransactionId,TotalAmount,
            TransactionCharge,date;
    String msg;
    RelativeLayout share, print;
    ImageView icon;
    LinearLayout sharell;
    /**
     * Written by createVideo.doInBackground and read in its onPostExecute. It holds the latest
     * capture of sharell.
     */
    private Bitmap sharedBitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thankyou_page);
        ReplaceFont.ReplaceDefaultFont(getApplicationContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

        home=findViewById(R.id.back);
        tid=findViewById(R.id.tid);
        msgtv=findViewById(R.id.msgtv);
        status_tv=findViewById(R.id.status_txt);
        pid=findViewById(R.id.pid);
        date_tv=findViewById(R.id.date);
        req_amt=findViewById(R.id.rqamt);
        charge=findViewById(R.id.charge);
        total=findViewById(R.id.tot);
        icon=findViewById(R.id.icon);
        share=findViewById(R.id.share);
        print=findViewById(R.id.print);
        sharell=findViewById(R.id.sharell);

        // Starts Dashboard without finishing this activity, so this screen stays beneath it.
        home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i=new Intent(Thankyou_page.this, Dashboard.class);
                startActivity(i);
            }
        });

        // Each tap starts a new createVideo task, so the capture and the createNewPdf call happen
        // after this click handler returns.
        share.setOnClickListener(v -> {
            new createVideo().execute();
        });

        RequestAmount=   getIntent().getStringExtra("RequestAmount");
        currentBalance=   getIntent().getStringExtra("currentBalance");
        PaymentStatus=   getIntent().getStringExtra("PaymentStatus");
        TransactionId=   getIntent().getStringExtra("TransactionId");
        TotalAmount=   getIntent().getStringExtra("TotalAmount");
        TransactionCharge=   getIntent().getStringExtra("TransactionCharge");
        date=   getIntent().getStringExtra("date");
        msg= getIntent().getStringExtra("Message");
        tid.setText(TransactionId);

        // PaymentStatus must be present, since contentEquals is called on it directly. Only the
        // exact strings Success, Failure and Pending change the icon and colour. Any other value
        // leaves both as the layout defines them.
        if(PaymentStatus.contentEquals("Success"))
        {
            icon.setImageResource(R.drawable.ic_check);
            status_tv.setText("Transaction "+PaymentStatus);
            status_tv.setTextColor(getResources().getColor(R.color.dgreen));
        }
        else if(PaymentStatus.contentEquals("Failure"))
        {
            icon.setImageResource(R.drawable.ic_cancel_);
            status_tv.setText("Transaction "+PaymentStatus);
            status_tv.setTextColor(getResources().getColor(R.color.red));
        }

        else if(PaymentStatus.contentEquals("Pending"))
        {
            icon.setImageResource(R.drawable.ic_clock_);
            status_tv.setText("Transaction "+PaymentStatus);
            status_tv.setTextColor(getResources().getColor(R.color.yellow));
        }

        // Shows the same ID as tid, but with a label prefix.
        pid.setText("Transaction ID: "+TransactionId);
        date_tv.setText(getDate_(date));
        req_amt.setText("₹ "+RequestAmount);
        charge.setText("₹ "+TransactionCharge);
        total.setText("₹ "+TotalAmount);
        msgtv.setText(msg);

    }

    /**
     * Treats stamp as whole seconds since the epoch and multiplies by 1000 to get the milliseconds
     * Calendar needs, so "90" becomes 90000 ms. A null or non-numeric stamp makes parseLong throw
     * NumberFormatException, which is swallowed. The calendar then keeps the current time, and
     * that time is shown instead. The pattern gives abbreviated month, day, 12-hour time with
     * seconds and AM/PM, but no year.
     */
    public String getDate_(String stamp){
        Calendar cal = Calendar.getInstance(Locale.ENGLISH);
        try{
            cal.setTimeInMillis(Long.parseLong(stamp)*1000);
        }
        catch(NumberFormatException e){ }
        String dat = DateFormat.format("MMM dd, hh:mm:ss aaa", cal).toString();
        return dat;
    }

    @Override
    public void onBackPressed() {

         startActivity(new Intent(Thankyou_page.this,Dashboard.class));
    }

    /**
     * Two-step share. doInBackground stores the capture of sharell in sharedBitmap. onPostExecute
     * runs on the UI thread after it and passes that bitmap, with this activity, to createNewPdf.
     * The Exception result is always null.
     */
    class createVideo extends AsyncTask<Void, Void, Exception> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(Exception result) {
            BluetoothPrint.createNewPdf(Thankyou_page.this,sharedBitmap);
            super.onPostExecute(result);
        }

        @Override
        protected Exception doInBackground(Void... arg0) {
            sharedBitmap = BluetoothPrint.viewToBitmap(sharell);
            return null;
        }
    }
}
