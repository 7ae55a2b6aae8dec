/*
 * Shows the outcome of a money transfer and lets the user save or share it, or print a receipt on
 * a Bluetooth thermal printer through Printooth. onCreate reads the transfer details from intent
 * extras and shared preferences and fills the screen. It also copies the values into fields such
 * as name_, account, tid_, live_id, datetime, trantype and remark, which getSomePrintables and
 * getBitmapFromView read later. Printing needs a set order of calls: printing must be assigned,
 * either in onCreate or in onActivityResult after a scan, before initListeners attaches callbacks
 * and printSomePrintable sends the receipt. Both back paths depend on whether a "from" extra was
 * passed.
 */
package com.app.adharmoney.Activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.app.adharmoney.BluetoothPrint.BluetoothPrint;
import com.app.adharmoney.Classes.Constants;
import com.app.adharmoney.Dto.Response.paymnet_transferres_dto;
import com.app.adharmoney.R;
import com.mazenrashed.printooth.Printooth;
import com.mazenrashed.printooth.data.printable.Printable;
import com.mazenrashed.printooth.data.printable.RawPrintable;
import com.mazenrashed.printooth.data.printable.TextPrintable;
import com.mazenrashed.printooth.data.printer.DefaultPrinter;
import com.mazenrashed.printooth.ui.ScanningActivity;
import com.mazenrashed.printooth.utilities.Printing;
import com.mazenrashed.printooth.utilities.PrintingCallback;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class Thankyou_moneyTransfer extends AppCompatActivity {
    SharedPreferences preferences;
    /**
     * Values taken from the intent, or from the response in details, that the receipt printer and
     * the bitmap renderer read after onCreate has finished.
     */
    String account, mnumber, name_, ifsc_, amount, status_;
    TextView txnid, msg,msgtv, lid, date, name, mob, acc, ifsc, amt,
            totamt, charge, mode;
    private Bitmap shareBitmap;
    ImageView status_icon;
    RelativeLayout share,tn_rl,print,back;
    LinearLayout sharell;
    paymnet_transferres_dto details = null;
    private List<String> stringList;
    /**
     * live_id starts as "" and keeps that value when the response has no live id, so the receipt
     * prints a blank value. tid_ is assigned only when details is present.
     */
    String live_id = "", mode_, tid_, datetime;
    /**
     * companyName, outletName and Email come from preferences and are null when their key is
     * missing. remark and trantype are set only in onCreate's branches, so remark stays null
     * without details.
     */
    String companyName,status,outletName,Email,remark,trantype;
    View tn_view;
    /**
     * Stays null until initListeners creates a callback; the null check there keeps a second call
     * from registering another one.
     */
    PrintingCallback printingCallback = null;
    /**
     * Null while no printer is paired, which makes printSomePrintable a no-op.
     */
    private Printing printing = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_thankyou_money_transfer);
        txnid = findViewById(R.id.tid);
        msg = findViewById(R.id.status_txt);
        msgtv = findViewById(R.id.msgtv);
        lid = findViewById(R.id.lid);
        date = findViewById(R.id.date);
        name = findViewById(R.id.amountRangeTv);
        mob = findViewById(R.id.mobile);
        acc = findViewById(R.id.acc);
        ifsc = findViewById(R.id.ifsc);
        amt = findViewById(R.id.amt);
        charge = findViewById(R.id.charge);
        totamt = findViewById(R.id.totamt);
        mode = findViewById(R.id.mode);
        status_icon = findViewById(R.id.icon);
        back = findViewById(R.id.back);
        share = findViewById(R.id.share);
        print = findViewById(R.id.print);
        sharell = findViewById(R.id.sharell);
        tn_rl = findViewById(R.id.tn_rl);
        tn_view = findViewById(R.id.tn_view);
        // Printooth must be initialised before hasPairedPrinter or printer() is called just below.
        Printooth.INSTANCE.init(this);
        if (Printooth.INSTANCE.hasPairedPrinter()){
            printing = Printooth.INSTANCE.printer();
        }
        // Runs after printing is assigned, because initListeners attaches callbacks only when
        // printing is non-null. With no paired printer nothing is attached here, and
        // onActivityResult calls it again after a scan.
        initListeners();
        // Missing keys return null, and that null is carried onto the receipt lines.
        preferences = getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        outletName = preferences.getString("outletName", null);
        Email= preferences.getString("mail1", null);
        companyName = preferences.getString(Constants.companyName, null);
        // details is optional. Without it the screen falls back to a "Request Submitted" state
        // built from intent extras and the current time.
        if (getIntent().hasExtra("details")) {
            details = (paymnet_transferres_dto) getIntent().getSerializableExtra("details");
        }
        // The intent amount is used only when there is no response; the details branch overwrites
        // it with the response's transaction amount.
        if (getIntent().hasExtra("amt")) {
            amount = getIntent().getStringExtra("amt");
        }
        // Shown at once, but replaced by the response's mode when details is present.
        if (getIntent().hasExtra("mode")) {
            mode_ = getIntent().getStringExtra("mode");
            mode.setText(mode_);
        }

        name_ = getIntent().getStringExtra("name");
        // Falls back to the "mob" value saved in the same preferences file when the intent carries
        // no mobile number.
        if (getIntent().hasExtra("mob")) {
            mnumber = getIntent().getStringExtra("mob");
        } else {
            SharedPreferences preferences = getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
            mnumber = preferences.getString("mob", null);

        }

        account = getIntent().getStringExtra("acc");
        ifsc_ = getIntent().getStringExtra("ifsc");
        mob.setText(mnumber);
        name.setText(name_);
        ifsc.setText(ifsc_);
        acc.setText(account);
        if (details != null) {

            txnid.setText(details.getMOBILEAPPLICATION().getTransactionNumber());
            Log.d("kok---", "---" + details.getMOBILEAPPLICATION().getLiveId());
            // A null or empty live id hides its row and divider; live_id then stays "" for the
            // receipt.
            if (details.getMOBILEAPPLICATION().getLiveId() == null ||
                    details.getMOBILEAPPLICATION().getLiveId().length() == 0) {
                tn_rl.setVisibility(View.GONE);
                tn_view.setVisibility(View.GONE);
            } else {
                lid.setText(details.getMOBILEAPPLICATION().getLiveId());
                live_id = details.getMOBILEAPPLICATION().getLiveId();
            }

            date.setText(getDate_(details.getMOBILEAPPLICATION().getTime()));
            charge.setText("₹ " + details.getMOBILEAPPLICATION().getTransactionCharge());
            totamt.setText("₹ " + details.getMOBILEAPPLICATION().getTotalAmount());
            mode.setText(details.getMOBILEAPPLICATION().getMode());
            msgtv.setText(details.getMOBILEAPPLICATION().getMessage());
            remark =details.getMOBILEAPPLICATION().getMessage().toString();

            mode_ = details.getMOBILEAPPLICATION().getMode();
            tid_ = details.getMOBILEAPPLICATION().getTransactionNumber();
            amount = details.getMOBILEAPPLICATION().getTransactionAmount();
            status_ = details.getMOBILEAPPLICATION().getTransactionStatus();
            // Stored separately from the TextView so the receipt and the bitmap use the same
            // formatted time that is shown on screen.
            datetime = getDate_(details.getMOBILEAPPLICATION().getTime());
            mode.setText(mode_);
            date.setText(datetime);
            amt.setText("₹ " + amount);
            // Status matching is exact and case-sensitive. Any value other than "Success",
            // "Failed" or "Pending" leaves the icon, the status text and trantype untouched, so
            // trantype stays null and the receipt's status line has no text.
            if (details.getMOBILEAPPLICATION().getTransactionStatus().contentEquals("Success")) {
                status_icon.setImageResource(R.drawable.ic_check);
                msg.setText("Transaction " + details.getMOBILEAPPLICATION().getTransactionStatus());
                msg.setTextColor(getResources().getColor(R.color.dgreen));
                trantype="Transaction Success";

            } else if (details.getMOBILEAPPLICATION().getTransactionStatus().contentEquals("Failed")) {
                status_icon.setImageResource(R.drawable.ic_cancel_);
                msg.setText("Transaction " + details.getMOBILEAPPLICATION().getTransactionStatus());
                msg.setTextColor(getResources().getColor(R.color.red));
                trantype="Transaction Failed";

            } else if (details.getMOBILEAPPLICATION().getTransactionStatus().contentEquals("Pending")) {
                status_icon.setImageResource(R.drawable.ic_clock_);
                msg.setText("Transaction " + details.getMOBILEAPPLICATION().getTransactionStatus());
                msg.setTextColor(getResources().getColor(R.color.yellow));
                trantype="Transaction Pending";

            }
        } else {
            // With no response, the screen always shows a success icon and a green message.
            // trantype is still "Transaction Pending", so the printed receipt reports pending.
            amt.setText("₹ " + amount);
            status_icon.setImageResource(R.drawable.ic_check);
            msg.setText("Request Submitted successfully");
            msg.setTextColor(getResources().getColor(R.color.green));
            trantype="Transaction Pending";
            // Uses the same pattern as getDate_: abbreviated English month, two-digit day, then
            // 24-hour time with seconds.
            DateTimeFormatter dtf = DateTimeFormatter.ofPattern("MMM dd, HH:mm:ss",
                    Locale.ENGLISH);
            LocalDateTime now = LocalDateTime.now();
            String time = dtf.format(now);
            datetime = time;

            date.setText(time);
        }

        // Mirrors onBackPressed: the "from" extra selects which list screen opens, and finish
        // drops this screen from the back stack.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getIntent().hasExtra("from")) {
                    Intent intent = new Intent(Thankyou_moneyTransfer.this, Dmt_express_list.class);
                    startActivity(intent);
                    finish();
                    overridePendingTransition(R.anim.nothing, R.anim.out_from_right);
                } else {
                    Intent intent = new Intent(Thankyou_moneyTransfer.this, Beneficiary_list.class);
                    startActivity(intent);
                    finish();
                    overridePendingTransition(R.anim.nothing, R.anim.out_from_right);
                }
            }
        });


        // Capturing the layout and handing it on is done by the createVideo task.
        share.setOnClickListener(v -> {
            new createVideo().execute();
        });

        // Opens the scanner when no printer is paired yet. Otherwise it prints at once through the
        // printer picked up in onCreate or after a scan.
        print.setOnClickListener(v -> {
            if (!Printooth.INSTANCE.hasPairedPrinter()){
                // Request code 115 is the value onActivityResult checks before it prints.
                startActivityForResult(new Intent(this, ScanningActivity.class),115 );
            } else  printSomePrintable();

        });



    }

    /**
     * Treats time as seconds since the epoch and multiplies by 1000 for Calendar's milliseconds.
     * For example, "60" gives 60000 ms, one minute past the epoch in the device's time zone. A
     * non-numeric or null string makes Long.parseLong throw NumberFormatException, which is
     * swallowed, so the Calendar keeps the current time.
     */
    public String getDate_(String time) {
        Calendar cal = Calendar.getInstance(Locale.ENGLISH);
        try {
            cal.setTimeInMillis(Long.parseLong(time) * 1000L);
        } catch (NumberFormatException ignored) {
        }
        String date = DateFormat.format("MMM dd, HH:mm:ss", cal).toString();
        return date;
    }

    /**
     * doInBackground stores a bitmap of the sharell layout in shareBitmap. onPostExecute then runs
     * on the main thread and passes that bitmap to BluetoothPrint.createNewPdf. AsyncTask runs
     * doInBackground to completion before onPostExecute, so the bitmap is always assigned first.
     * The returned Exception is always null.
     */
    class createVideo extends AsyncTask<Void, Void, Exception> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected void onPostExecute(Exception e) {
            BluetoothPrint.createNewPdf(Thankyou_moneyTransfer.this, shareBitmap);
            super.onPostExecute(e);
        }

        @Override
        protected Exception doInBackground(Void... voids) {
            shareBitmap = BluetoothPrint.viewToBitmap(sharell);

            return null;
        }
    }

    /**
     * Replaces the default back behaviour. It opens a list screen chosen by the "from" extra and
     * finishes, so returning never lands back on this screen.
     */
    @Override
    public void onBackPressed() {
        if (getIntent().hasExtra("from")) {
            startActivity(new Intent(this, Dmt_express_list.class));
            finish();
            overridePendingTransition(R.anim.nothing, R.anim.out_from_right);
        } else {
            startActivity(new Intent(this, Beneficiary_list.class));
            finish();
            overridePendingTransition(R.anim.nothing, R.anim.out_from_right);
        }

    }

    /**
     * Inflates dialog_moneytransfer into a RelativeLayout that is never attached to the window,
     * fills it from the stored fields, then measures, lays out and draws it into a new bitmap.
     */
    private Bitmap getBitmapFromView() {
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        RelativeLayout custom = new RelativeLayout(this);
        inflater.inflate(R.layout.dialog_moneytransfer, custom, true);


        TextView tv_mob = custom.findViewById(R.id.mob);
        TextView tv_acc = custom.findViewById(R.id.acc);
        TextView tv_ifsc = custom.findViewById(R.id.ifsc);
        TextView tv_amt = custom.findViewById(R.id.amount);
        TextView tv_tid = custom.findViewById(R.id.tid);
        TextView tv_lid = custom.findViewById(R.id.lid);
        TextView tv_date = custom.findViewById(R.id.date);
        TextView tv_status = custom.findViewById(R.id.status);
        TextView tv_name = custom.findViewById(R.id.amountRangeTv);
        TextView tv_mode = custom.findViewById(R.id.mode);
        TextView tv_name_shop = custom.findViewById(R.id.oname);


        tv_mob.setText(mnumber);
        tv_acc.setText(account);
        tv_amt.setText("₹ " + amount);
        tv_tid.setText(tid_);
        tv_lid.setText(live_id);
        tv_date.setText(datetime);
        tv_name.setText(name_);
        tv_ifsc.setText(ifsc_);
        tv_mode.setText(mode_);
        tv_name_shop.setText(outletName);
        // Colours the status by exact match. Any other value leaves the layout's default status
        // text.
        if (status_.contentEquals("Success")) {
            tv_status.setText(status_);
            tv_status.setTextColor(getResources().getColor(R.color.dgreen));
        } else if (status_.contentEquals("Pending")) {
            tv_status.setText(status_);
            tv_status.setTextColor(getResources().getColor(R.color.yellow));

        } else if (status_.contentEquals("Failed")) {
            tv_status.setText(status_);
            tv_status.setTextColor(getResources().getColor(R.color.red));
        }


        custom.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        // UNSPECIFIED on both axes lets the detached view take its natural size. layout must
        // follow, because a view that has not been laid out has no bounds to draw into.
        custom.measure(View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        custom.layout(0, 0, custom.getMeasuredWidth(), custom.getMeasuredHeight());

        // The bitmap matches the measured size. ARGB_8888 uses 4 bytes per pixel, so a 400 by 600
        // view takes 960000 bytes. A zero width or height makes createBitmap throw
        // IllegalArgumentException.
        Bitmap returnedBitmap = Bitmap.createBitmap(custom.getMeasuredWidth(),
                custom.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(returnedBitmap);
        custom.draw(canvas);
        return returnedBitmap;
    }

    /**
     * Creates and registers the callback only once, and only after a printer exists. Repeated
     * calls after later scans keep the first callback. The callback is set on Printooth's current
     * printer, the same object that printing was taken from.
     */
    private void initListeners() {
        if (printing != null && printingCallback == null) {
            printingCallback = new PrintingCallback() {
                @Override
                public void connectingWithPrinter() {
                    Toast.makeText(getApplicationContext(), "Connecting with printer", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void printingOrderSentSuccessfully() {
                    Toast.makeText(getApplicationContext(), "printingOrderSentSuccessfully", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void connectionFailed(String error) {
                    // Forgets the failing printer and reopens the scanner with request code 115. A
                    // successful rescan therefore reaches onActivityResult and prints again.
                    Printooth.INSTANCE.removeCurrentPrinter();
                    startActivityForResult(new Intent(Thankyou_moneyTransfer.this, ScanningActivity.class), 115 );
                    Toast.makeText(getApplicationContext(), "connectionFailed :" + error, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onError(String error) {
                    Toast.makeText(getApplicationContext(), "onError :" + error, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onMessage(String message) {
                    Toast.makeText(getApplicationContext(), "onMessage :" + message, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void disconnected() {
                }
            };
            Printooth.INSTANCE.printer().setPrintingCallback(printingCallback);
        }
    }


    /**
     * Does nothing while no printer is paired, because printing is assigned only in onCreate
     * and after a scan returns.
     */
    private void printSomePrintable() {
        if (printing != null) {
            printing.print(getSomePrintables());
        }
    }


    /**
     * Builds the receipt as an ordered list that the printer writes top to bottom. A raw byte
     * command goes first. Each detail line is a bold, left-aligned label with no line break,
     * followed by the plain value, which ends the line.
     */
    private ArrayList<Printable> getSomePrintables() {
        ArrayList<Printable> printables = new ArrayList<Printable>();
        printables.add(new RawPrintable.Builder(new byte[]{27, 100, 4}).build());

        // Header: company name centred, bold and large, followed by two line feeds.
        printables.add(new TextPrintable.Builder()
                .setText(companyName)
                .setAlignment(DefaultPrinter.Companion.getALIGNMENT_CENTER())
                .setEmphasizedMode(DefaultPrinter.Companion.getEMPHASIZED_MODE_BOLD())
                .setFontSize(DefaultPrinter.Companion.getFONT_SIZE_LARGE())
                .setCharacterCode(DefaultPrinter.Companion.getCHARCODE_PC1252())
                .setNewLinesAfter(2)
                .build());
        // trantype comes from the status branch in onCreate, so it reflects the response status or
        // the pending fallback.
        printables.add(new TextPrintable.Builder()
                .setText(trantype)
                .setCharacterCode(DefaultPrinter.Companion.getCHARCODE_PC1252())
                 .setAlignment(DefaultPrinter.Companion.getALIGNMENT_CENTER())
                 .setEmphasizedMode(DefaultPrinter.Companion.getEMPHASIZED_MODE_BOLD())
                .setNewLinesAfter(1)
                .build());
        // A dashed divider sets off the header from the detail lines.
        printables.add(new TextPrintable.Builder()
                .setText("--------------------------------")
                .setCharacterCode(DefaultPrinter.Companion.getCHARCODE_PC1252())
                .setAlignment(DefaultPrinter.Companion.getALIGNMENT_CENTER())
                .setNewLinesAfter(1)
                .build());
        // Labels are padded with spaces to the same width so the values line up. "Name" plus 7
        // spaces is 11 characters, as is "Mobile No" plus 2 spaces, and each label then ends with
        // ":  ".
        printables.add(new TextPrintable.Builder()
                .setText("Name       :  ")
                .setCharacterCode(DefaultPrinter.Companion.getCHARCODE_PC1252())
                .setEmphasizedMode(DefaultPrinter.Companion.getEMPHASIZED_MODE_BOLD())
                .setAlignment(DefaultPrinter.Companion.getALIGNMENT_LEFT())
                .build());
        // The value carries no alignment of its own and only sets the line break that ends the
        // label line.
        printables.add(new TextPrintable.Builder()
                .setText(name_)
                .setCharacterCode(DefaultPrinter.Companion.getCHARCODE_PC1252())
                .setNewLinesAfter(1)
                .build());

        printables.add(new TextPrintable.Builder()
                .setText("Mobile No  :  ")
                .setCharacterCode(DefaultPrinter.Companion.getCHARCODE_PC1252())
                .setEmphasizedMode(DefaultPrinter.Companion.getEMPHASIZED_MODE_BOLD())
                .setAlignment(DefaultPrinter.Companion.getALIGNMENT_LEFT())
                .build());
        printables.add(new TextPrintable.Builder()
                .setText(mnumber)
                .setCharacterCode(DefaultPrinter.Companion.getCHARCODE_PC1252())
                .setNewLinesAfter(1)
                .build());


        printables.add(new TextPrintable.Builder()
                .setText("Acc Number :  ")
                .setCharacterCode(DefaultPrinter.Companion.getCHARCODE_PC1252())
                .setEmphasizedMode(DefaultPrinter.Companion.getEMPHASIZED_MODE_BOLD())
                .setAlignment(DefaultPrinter.Companion.getALIGNMENT_LEFT())
                .build());
        printables.add(new TextPrintable.Builder()
                .setText(account)
                .setCharacterCode(DefaultPrinter.Companion.getCHARCODE_PC1252())
                .setNewLinesAfter(1)
                .build());


        printables.add(new TextPrintable.Builder()
                .setText("IFSC       :  ")
                .setCharacterCode(DefaultPrinter.Companion.getCHARCODE_PC1252())
                .setEmphasizedMode(DefaultPrinter.Companion.getEMPHASIZED_MODE_BOLD())
                .setAlignment(DefaultPrinter.Companion.getALIGNMENT_LEFT())
                .build());
        printables.add(new TextPrintable.Builder()
                .setText(ifsc_)
                .setCharacterCode(DefaultPrinter.Companion.getCHARCODE_PC1252())
                .setNewLinesAfter(1)
                .build());

        // Txn Id prints tid_, the response's transaction number, and is null when there was no
        // response.
        printables.add(new TextPrintable.Builder()
                .setText("Txn Id     :  ")
                .setCharacterCode(DefaultPrinter.Companion.getCHARCODE_PC1252())
                .setEmphasizedMode(DefaultPrinter.Companion.getEMPHASIZED_MODE_BOLD())
                .setAlignment(DefaultPrinter.Companion.getALIGNMENT_LEFT())
                .build());
        printables.add(new TextPrintable.Builder()
                .setText(tid_)
                .setCharacterCode(DefaultPrinter.Companion.getCHARCODE_PC1252())
                .setNewLinesAfter(1)
                .build());
        printables.add(new TextPrintable.Builder()
                .setText("Mode       :  ")
                .setCharacterCode(DefaultPrinter.Companion.getCHARCODE_PC1252())
                .setEmphasizedMode(DefaultPrinter.Companion.getEMPHASIZED_MODE_BOLD())
                .setAlignment(DefaultPrinter.Companion.getALIGNMENT_LEFT())
                .build());
        printables.add(new TextPrintable.Builder()
                .setText(mode_)
                .setCharacterCode(DefaultPrinter.Companion.getCHARCODE_PC1252())
                .setNewLinesAfter(1)
                .build());
        printables.add(new TextPrintable.Builder()
                .setText("Txn Amt    :  ")
                .setCharacterCode(DefaultPrinter.Companion.getCHARCODE_PC1252())
                .setEmphasizedMode(DefaultPrinter.Companion.getEMPHASIZED_MODE_BOLD())
                .setAlignment(DefaultPrinter.Companion.getALIGNMENT_LEFT())
                .build());
        // The amount prints as the bare string, without the rupee prefix used on screen.
        printables.add(new TextPrintable.Builder()
                .setText(amount)
                .setCharacterCode(DefaultPrinter.Companion.getCHARCODE_PC1252())
                .setNewLinesAfter(1)
                .build());
        // Txn Number prints live_id, which is "" when the response had no live id or there was no
        // response.
        printables.add(new TextPrintable.Builder()
                .setText("Txn Number :  ")
                .setCharacterCode(DefaultPrinter.Companion.getCHARCODE_PC1252())
                .setEmphasizedMode(DefaultPrinter.Companion.getEMPHASIZED_MODE_BOLD())
                .setAlignment(DefaultPrinter.Companion.getALIGNMENT_LEFT())
                .build());
        printables.add(new TextPrintable.Builder()
                .setText(live_id)
                .setCharacterCode(DefaultPrinter.Companion.getCHARCODE_PC1252())
                .setNewLinesAfter(1)
                .build());
        printables.add(new TextPrintable.Builder()
                .setText("Time       :  ")
                .setCharacterCode(DefaultPrinter.Companion.getCHARCODE_PC1252())

                .setEmphasizedMode(DefaultPrinter.Companion.getEMPHASIZED_MODE_BOLD())
                .setAlignment(DefaultPrinter.Companion.getALIGNMENT_LEFT())
                .build());
        // Prints the same formatted time as the screen: the response time, or the current time
        // when there is no response.
        printables.add(new TextPrintable.Builder()
                .setText(datetime)
                .setCharacterCode(DefaultPrinter.Companion.getCHARCODE_PC1252())
                .setNewLinesAfter(1)
                .build());
        printables.add(new TextPrintable.Builder()
                .setText("--------------------------------")
                .setCharacterCode(DefaultPrinter.Companion.getCHARCODE_PC1252())
                .setAlignment(DefaultPrinter.Companion.getALIGNMENT_CENTER())
                .setNewLinesAfter(1)
                .build());
        // "Helpline" plus 1 space and "Remark" plus 3 spaces are both 9 characters, so these two
        // lines align with each other but not with the 11-character labels above.
        printables.add(new TextPrintable.Builder()
                .setText("Helpline :  ")
                .setCharacterCode(DefaultPrinter.Companion.getCHARCODE_PC1252())
                .setEmphasizedMode(DefaultPrinter.Companion.getEMPHASIZED_MODE_BOLD())
                .setAlignment(DefaultPrinter.Companion.getALIGNMENT_LEFT())
                .build());
        // The helpline value is the "mail1" preference, which is null when that key is missing.
        printables.add(new TextPrintable.Builder()
                .setText(Email)
                .setCharacterCode(DefaultPrinter.Companion.getCHARCODE_PC1252())
                .setNewLinesAfter(1)
                .build());
        printables.add(new TextPrintable.Builder()
                .setText("Remark   :  ")
                .setCharacterCode(DefaultPrinter.Companion.getCHARCODE_PC1252())
                .setEmphasizedMode(DefaultPrinter.Companion.getEMPHASIZED_MODE_BOLD())
                .setAlignment(DefaultPrinter.Companion.getALIGNMENT_LEFT())
                .build());
        // remark is the response message and stays null when there was no response.
        printables.add(new TextPrintable.Builder()
                .setText(remark)
                .setCharacterCode(DefaultPrinter.Companion.getCHARCODE_PC1252())
                .setNewLinesAfter(1)
                .build());

        // A closing divider ends the receipt after the helpline and remark lines.
        printables.add(new TextPrintable.Builder()
                .setText("--------------------------------")
                .setCharacterCode(DefaultPrinter.Companion.getCHARCODE_PC1252())
                .setAlignment(DefaultPrinter.Companion.getALIGNMENT_CENTER())
                .setNewLinesAfter(1)
                .build());



        // The list is not saved; a fresh one is built on every print.
        return printables;
    }

    /**
     * Reacts only to the scanner request (115) when it returns RESULT_OK; a cancelled scan leaves
     * everything unchanged. After a scan it picks up the newly paired printer, attaches callbacks
     * and prints at once.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode ==115 && resultCode ==RESULT_OK){
            if (Printooth.INSTANCE.hasPairedPrinter()){
                printing = Printooth.INSTANCE.printer();
            }
            // printing is assigned before this call because initListeners skips registration while
            // printing is null.
            initListeners();
            printSomePrintable();
        }
    }
}
