/*
 * Shows a payment's outcome using values from the launching Intent: status, payment ID, total,
 * timestamp and message. onCreate binds the views, sets the button listeners, reads five extras
 * and styles the status line from their status value. getDate_ formats the seconds timestamp for
 * display. Share runs createVideo, which captures sharell into sharedBitmap and passes it to
 * BluetoothPrint.createNewPdf. Both home and back start Dashboard.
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

public class Thankyou_razorpay extends AppCompatActivity {
    TextView bal, pid, charge,total;
    Button home;
    TextView msgtv,status_tv,date_tv;
    String RequestAmount,currentBalance,PaymentStatus,PaymentId,TotalAmount,
            TransactionCharge,date;
    String msg;
    RelativeLayout share, print;
    ImageView icon;
    LinearLayout sharell;
    /**
     * Set in createVideo.doInBackground before onPostExecute reads it.
     */
    private Bitmap sharedBitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thankyou_razorpay);
        ReplaceFont.ReplaceDefaultFont(getApplicationContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

        home=findViewById(R.id.back);
        msgtv=findViewById(R.id.msgtv);
        status_tv=findViewById(R.id.status_txt);
        pid=findViewById(R.id.pid);
        date_tv=findViewById(R.id.date);
        total=findViewById(R.id.tot);
        icon=findViewById(R.id.icon);
        share=findViewById(R.id.share);
        print=findViewById(R.id.print);
        sharell=findViewById(R.id.sharell);

        // Opens Dashboard while leaving this activity on the back stack.
        home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i=new Intent(Thankyou_razorpay.this, Dashboard.class);
                startActivity(i);
            }
        });


        // Every tap launches a fresh createVideo, so the capture runs after this handler returns.
        share.setOnClickListener(v -> {
            new createVideo().execute();
        });

        // Only PaymentStatus, PaymentId, TotalAmount, date and Message are read here. If any extra
        // is missing, the value is null.
        PaymentStatus=   getIntent().getStringExtra("PaymentStatus");
        PaymentId=   getIntent().getStringExtra("PaymentId");
        TotalAmount=   getIntent().getStringExtra("TotalAmount");
        date=   getIntent().getStringExtra("date");
        msg= getIntent().getStringExtra("Message");

        // Calls contentEquals on PaymentStatus directly, so that extra is required. Exactly
        // Success, Failure or Pending selects an icon and colour. Other values keep the layout's
        // defaults.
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
        date_tv.setText(getDate_(date));
        total.setText("₹ "+TotalAmount);
        msgtv.setText(msg);
        // Labels the ID as a payment ID rather than a transaction ID.
        pid.setText("Payment ID: "+PaymentId);
    }

    /**
     * Multiplies the seconds in stamp by 1000 for Calendar's milliseconds, so "5" becomes 5000 ms.
     * A null or unparsable stamp is caught and ignored, which leaves the current time in cal. The
     * output has month, day and time, but no year.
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

        startActivity(new Intent(Thankyou_razorpay.this,Dashboard.class));
    }

    /**
     * doInBackground stores the captured sharell bitmap. onPostExecute then runs on the UI thread
     * and sends that bitmap to createNewPdf. The returned Exception is always null.
     */
    class createVideo extends AsyncTask<Void, Void, Exception> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(Exception result) {
            BluetoothPrint.createNewPdf(Thankyou_razorpay.this,sharedBitmap);
            super.onPostExecute(result);
        }

        @Override
        protected Exception doInBackground(Void... arg0) {
            sharedBitmap = BluetoothPrint.viewToBitmap(sharell);
            return null;
        }
    }
}
