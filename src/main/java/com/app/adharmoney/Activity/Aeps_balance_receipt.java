/*
 * Shows a transaction receipt built from a JSON response passed in the launching Intent, parsed by
 * Gson into an AepsResponse. onCreate fills the screen from that response and from agent details
 * stored in the "Mypreference" SharedPreferences. It also copies the same values into string
 * fields, which getSomePrintables later reads, so printing only works after onCreate has run. The
 * print button either opens the Printooth scanner or prints through the paired printer, and a
 * successful scan returns through onActivityResult to print. The share button renders the receipt
 * layout to a bitmap on a background task and hands it to BluetoothPrint.createNewPdf. When the
 * "isLocked1" preference is "yes", the status is also spoken through TextToSpeech.
 */
package com.app.adharmoney.Activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.app.adharmoney.BluetoothPrint.BluetoothPrint;
import com.app.adharmoney.Classes.Constants;
import com.app.adharmoney.Dto.Response.AepsResponse;
import com.app.adharmoney.R;
import com.google.gson.Gson;
import com.mazenrashed.printooth.Printooth;
import com.mazenrashed.printooth.data.printable.Printable;
import com.mazenrashed.printooth.data.printable.RawPrintable;
import com.mazenrashed.printooth.data.printable.TextPrintable;
import com.mazenrashed.printooth.data.printer.DefaultPrinter;
import com.mazenrashed.printooth.ui.ScanningActivity;
import com.mazenrashed.printooth.utilities.Printing;
import com.mazenrashed.printooth.utilities.PrintingCallback;

import java.util.ArrayList;
import java.util.Locale;

/**
 * One activity holds both the on-screen views and plain string copies of the response. The
 * printout reads those copies rather than the views, so a value shown on screen but not copied to
 * a field never reaches paper.
 */
public class Aeps_balance_receipt extends AppCompatActivity {

    TextView txnStatus, uname, address, tv_bank, tv_bal, timeTextView, RRNTextView;
    TextView RemarksTextView, tvBcid, tv_custAadharNo, tv_bcMobileNo;
    ImageView crossImage;
    TextView tv_transactionStatus, tv_transactionId, tv_custMobileNo;
    TextView dateTimeTextView, transactionTypeTextView;
    TextView TXNAMTTextView, tv_bcEmailid;
    LinearLayout transaction_amtll;
    SharedPreferences preferences;
    RelativeLayout print, status_rl, rlshare, share;
    /**
     * Set from the response status in onCreate. Because it is static, other classes can read the
     * last status without a reference to this activity, and the value outlives the instance.
     */
    public static String STATUS1;
    String mobileNumber, username, bank, Email = "", companyName = "", addr;
    View cross;
    TextToSpeech textToSpeech;
    /**
     * Printout copies of response values. They start as empty strings, but onCreate overwrites
     * them with whatever the response returns. tranAmt can come back null, as the amount check in
     * onCreate shows, which is why the printout passes it through orEmpty while the others call
     * toString directly.
     */
    String tranNum = "", tranAmt = "", trantype = "", time = "", rrn = "", transStatus = "", balance = ""
            , remark = "", bcId = "", custMob = "", hiddenAadhaar = "", aadhaarNumber, ismicLocked;
    TextView status_tv;
    /**
     * Built once, when the class is first initialised, from the AepsMainActivity static values at
     * that moment. Later changes to SELECT_OPTION or BANK_NAME do not update it. It is read only
     * by speak.
     */
    public static String text1 = AepsMainActivity.SELECT_OPTION + AepsMainActivity.BANK_NAME;
    ImageView iv_printer;
    private String from_;

    /**
     * printingCallback stays null until initListeners installs one, and printing stays null until
     * a paired printer is known. screenshotBitmap is written by the background share task and read
     * back on the main thread.
     */
    private PrintingCallback printingCallback = null;
    private Printing printing = null;
    private Bitmap screenshotBitmap;

    /**
     * Order matters here. Views and preferences are loaded first, then the response and Aadhaar
     * extra are read, then printing is set up, and last the status styling and field copies are
     * applied. getSomePrintables depends on the field copies, so a print triggered later reads
     * them.
     */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.test_new_bank_receipt);
        transaction_amtll = findViewById(R.id.transaction_amtll);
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
        tv_custAadharNo = findViewById(R.id.tv_custAadharNo);
        txnStatus = findViewById(R.id.txnStatus);
        print = findViewById(R.id.print);
        uname = findViewById(R.id.uname);
        address = findViewById(R.id.addr);
        tvBcid = findViewById(R.id.TvBcId);
        tv_bank = findViewById(R.id.tv_bankname);
        tv_bal = findViewById(R.id.tv_bal);
        rlshare = findViewById(R.id.miniStaterl);
        share = findViewById(R.id.share);
        status_rl = findViewById(R.id.status_rl);
        status_tv = findViewById(R.id.status);
        crossImage = findViewById(R.id.cross_image);
        // Each preference is read with a null default, so missing keys leave the matching fields
        // null. The company name, BC id and email are therefore wrapped in orEmpty when printed.
        preferences = getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        bcId = preferences.getString(Constants.BCID, null);
        Email = preferences.getString("mail1", null);
        mobileNumber = preferences.getString("mob1", null);
        companyName = preferences.getString(Constants.companyName, null);
        username = preferences.getString("name", null);
        addr = preferences.getString("address", null);
        bank = preferences.getString("bank", null);
        ismicLocked = preferences.getString("isLocked1", null);
        transaction_amtll.setVisibility(View.GONE);
        Gson gson = new Gson();
        // Every later line dereferences response.getMobileApplication(), and most lines also
        // dereference getData(). The "myjson" extra must therefore deserialize to a response that
        // contains both objects.
        AepsResponse response = gson.fromJson(getIntent().getStringExtra("myjson"), AepsResponse.class);
        aadhaarNumber = getIntent().getStringExtra("aadhaarNumber");
        from_ = getIntent().getStringExtra("from_");
        // Keeps only the last four digits for the printout. For example, "123456789012" becomes
        // "XXXX-XXXX-9012". substring throws if the extra is shorter than four characters, so
        // callers must pass a full number.
        hiddenAadhaar = "XXXX-XXXX-" + aadhaarNumber.substring(aadhaarNumber.length() - 4);
        // Printooth must be initialised with a context before hasPairedPrinter or printer are
        // called. The printing field is assigned here when a printer was already paired at
        // creation, and again after a successful scan.
        Printooth.INSTANCE.init(this);
        if (Printooth.INSTANCE.hasPairedPrinter()) {
            printing = Printooth.INSTANCE.printer();
        }
        // initListeners only installs the callback when printing is already non-null. Here it
        // takes effect only if a printer was paired before this screen opened; otherwise
        // onActivityResult calls it again after pairing.
        initListeners();
        // Request code 115 ties this scan to the check in onActivityResult. When no printer is
        // paired, the scan runs first and the print happens once the scan result comes back OK.
        print.setOnClickListener(view -> {
            if (!Printooth.INSTANCE.hasPairedPrinter()) {
                startActivityForResult(new Intent(this, ScanningActivity.class), 115);
            } else {
                printSomePrintable();
            }
        });
        // contentEquals is case-sensitive and needs an exact match on "Success", "Pending" or
        // "Failed". Any other status leaves status_tv and the background unchanged and creates no
        // speech engine.
        if (response.getMobileApplication().getStatus().contentEquals("Success")) {
            status_tv.setText("Success");
            // The engine starts asynchronously, so the sentence is spoken inside onInit once the
            // engine is ready. The instance is kept in the field so onDestroy can stop and shut it
            // down.
            if (ismicLocked != null && ismicLocked.contentEquals("yes")) {
                textToSpeech = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
                    @Override
                    public void onInit(int status) {
                        if (status != TextToSpeech.ERROR) {
                            textToSpeech.setLanguage(new Locale("hi", "IN"));
                            // The spoken sentence depends on the category. The BALENQ branch reads
                            // only SELECT_OPTION plus " Successful". The AMTWTD and aadhaarPay
                            // branches insert AMOUNT and " from " BANK_NAME. Any other category
                            // reads SELECT_OPTION directly followed by BANK_NAME.
                            if (AepsMainActivity.CATEGORY == "BALENQ") {
                                textToSpeech.speak(AepsMainActivity.SELECT_OPTION + " Successful", TextToSpeech.QUEUE_FLUSH, null);
                            } else if (AepsMainActivity.CATEGORY == "AMTWTD") {
                                textToSpeech.speak(AepsMainActivity.SELECT_OPTION + AepsMainActivity.AMOUNT + " from " + AepsMainActivity.BANK_NAME + " was Successful", TextToSpeech.QUEUE_FLUSH, null);
                            } else if (AepsMainActivity.CATEGORY == "aadhaarPay") {
                                textToSpeech.speak(AepsMainActivity.SELECT_OPTION + AepsMainActivity.AMOUNT + " from " + AepsMainActivity.BANK_NAME + " was Successful", TextToSpeech.QUEUE_FLUSH, null);
                            } else {
                                textToSpeech.speak(AepsMainActivity.SELECT_OPTION + AepsMainActivity.BANK_NAME + " was Successful", TextToSpeech.QUEUE_FLUSH, null);
                            }
                        }
                    }
                });
            }
            // Each of the three branches sets its own status drawable, so the badge colour follows
            // the matched status.
            status_rl.setBackground(getResources().getDrawable(R.drawable.rounded_bttongreen));
        } else if (response.getMobileApplication().getStatus().contentEquals("Pending")) {
            // Same speech flow as the success branch, with every sentence ending in "Pending".
            status_tv.setText("Pending");
            if (ismicLocked != null && ismicLocked.contentEquals("yes")) {
                textToSpeech = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
                    @Override
                    public void onInit(int status) {
                        if (status != TextToSpeech.ERROR) {
                            textToSpeech.setLanguage(new Locale("hi", "IN"));
                            if (AepsMainActivity.CATEGORY == "BALENQ") {
                                textToSpeech.speak(AepsMainActivity.SELECT_OPTION + " Pending", TextToSpeech.QUEUE_FLUSH, null);
                            } else if (AepsMainActivity.CATEGORY == "AMTWTD") {
                                textToSpeech.speak(AepsMainActivity.SELECT_OPTION + AepsMainActivity.AMOUNT + " from " + AepsMainActivity.BANK_NAME + " was Pending", TextToSpeech.QUEUE_FLUSH, null);
                            } else if (AepsMainActivity.CATEGORY == "aadhaarPay") {
                                textToSpeech.speak(AepsMainActivity.SELECT_OPTION + AepsMainActivity.AMOUNT + " from " + AepsMainActivity.BANK_NAME + " was Pending", TextToSpeech.QUEUE_FLUSH, null);
                            } else {
                                textToSpeech.speak(AepsMainActivity.SELECT_OPTION + AepsMainActivity.BANK_NAME + " was Pending", TextToSpeech.QUEUE_FLUSH, null);
                            }
                        }
                    }
                });

            }
            status_rl.setBackground(getResources().getDrawable(R.drawable.rounded_bttonyellow));
        } else if (response.getMobileApplication().getStatus().contentEquals("Failed")) {
            // Same speech flow again, with every sentence ending in "failed".
            status_tv.setText("Failed");
            if (ismicLocked != null && ismicLocked.contentEquals("yes")) {
                textToSpeech = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
                    @Override
                    public void onInit(int status) {
                        if (status != TextToSpeech.ERROR) {
                            textToSpeech.setLanguage(new Locale("hi", "IN"));
                            if (AepsMainActivity.CATEGORY == "BALENQ") {
                                textToSpeech.speak(AepsMainActivity.SELECT_OPTION + " failed", TextToSpeech.QUEUE_FLUSH, null);
                            } else if (AepsMainActivity.CATEGORY == "AMTWTD") {
                                textToSpeech.speak(AepsMainActivity.SELECT_OPTION + AepsMainActivity.AMOUNT + " from " + AepsMainActivity.BANK_NAME + " was failed", TextToSpeech.QUEUE_FLUSH, null);
                            } else if (AepsMainActivity.CATEGORY == "aadhaarPay") {
                                textToSpeech.speak(AepsMainActivity.SELECT_OPTION + AepsMainActivity.AMOUNT + " from " + AepsMainActivity.BANK_NAME + " was failed", TextToSpeech.QUEUE_FLUSH, null);
                            } else {
                                textToSpeech.speak(AepsMainActivity.SELECT_OPTION + AepsMainActivity.BANK_NAME + " was failed", TextToSpeech.QUEUE_FLUSH, null);
                            }
                        }
                    }
                });
            }
            status_rl.setBackground(getResources().getDrawable(R.drawable.rounded_bttonred));
        }

        // Transaction amount
        if (response.getMobileApplication().getData().getTransactionAmount() != null) {
            transaction_amtll.setVisibility(View.VISIBLE);
            TXNAMTTextView.setText(response.getMobileApplication().getData().getTransactionAmount());
        }

        // Concatenating with "" turns a missing extra into the text "null" instead of a null
        // reference. This keeps custMob.toString() in the printout from throwing.
        custMob = "" + getIntent().getStringExtra("mobileNumber");
        balance = response.getMobileApplication().getData().getBalanceAmount();
        transStatus = response.getMobileApplication().getStatus();
        // The same status is stored in both transStatus and the shared static, so the printout and
        // other classes see the value that was shown on screen.
        STATUS1 = response.getMobileApplication().getStatus();
        tranAmt = response.getMobileApplication().getData().getTransactionAmount();
        trantype = response.getMobileApplication().getData().getTransactionType();
        tranNum = response.getMobileApplication().getTransactionId();
        rrn = response.getMobileApplication().getData().getBankRRN();
        time = response.getMobileApplication().getData().getDateTime();
        remark = response.getMobileApplication().getMessage();
        tv_custMobileNo.setText("" + getIntent().getStringExtra("mobileNumber"));
        RRNTextView.setText(response.getMobileApplication().getData().getBankRRN());
        RemarksTextView.setText(response.getMobileApplication().getMessage());
        tv_transactionId.setText(response.getMobileApplication().getTransactionId());
        dateTimeTextView.setText(response.getMobileApplication().getData().getDateTime());
        transactionTypeTextView.setText(response.getMobileApplication().getData().getTransactionType());
        txnStatus.setText(response.getMobileApplication().getStatus());
        tvBcid.setText(bcId);
        uname.setText(username);
        address.setText(addr);
        tv_bank.setText(bank);
        // The on-screen mask is shorter than the printed one. For "123456789012" the screen shows
        // "XXXX-9012" while the receipt prints "XXXX-XXXX-9012".
        tv_custAadharNo.setText("XXXX-" + aadhaarNumber.substring(aadhaarNumber.length() - 4));
        tv_bcEmailid.setText(Email);
        tv_bcMobileNo.setText(mobileNumber);
        tv_bal.setText(balance);
        crossImage.setOnClickListener(view -> finish());
        // Share renders the rlshare layout, not the whole window, so only views inside it appear
        // in the generated PDF.
        share.setOnClickListener(view -> takeScreenShot());
    }


    /**
     * Takes a View so it can serve directly as a click handler. It toggles the pairing: a paired
     * printer is forgotten, otherwise the scanner opens with the same request code 115 that
     * onActivityResult uses to print.
     */
    public void changePairUnpair(View view) {
        if (Printooth.INSTANCE.hasPairedPrinter()) Printooth.INSTANCE.removeCurrentPrinter();
        else startActivityForResult(new Intent(this, ScanningActivity.class), 115);
    }

    /**
     * Does nothing while printing is null, for example when no printer has been paired yet and no
     * scan has completed.
     */
    private void printSomePrintable() {
        if (this.printing != null) printing.print(getSomePrintables());
    }

    /**
     * The null check on printingCallback keeps repeated calls, from onCreate and then from each
     * successful scan, from building and attaching a second callback. The callback is attached to
     * Printooth.INSTANCE.printer(), the same source the printing field comes from.
     */
    private void initListeners() {
        if (this.printing != null && printingCallback == null) {
            printingCallback = new PrintingCallback() {
                @Override
                public void connectingWithPrinter() {
                    Toast.makeText(getApplicationContext(), "Connecting with printer", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void printingOrderSentSuccessfully() {
                    Toast.makeText(getApplicationContext(), "printingOrderSentSuccessfully", Toast.LENGTH_SHORT).show();
                }

                // A failed connection drops the stored printer and reopens the scanner. A
                // successful rescan then returns through onActivityResult, which prints the
                // receipt again.
                @Override
                public void connectionFailed(String error) {
                    Printooth.INSTANCE.removeCurrentPrinter();
                    startActivityForResult(new Intent(Aeps_balance_receipt.this, ScanningActivity.class), 115);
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
     * Only a scan launched with code 115 that returns RESULT_OK refreshes printing. printing is
     * assigned before initListeners because that method skips setup while printing is null. A
     * cancelled scan leaves the previous state untouched.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 115 && resultCode == RESULT_OK) {
            printing = Printooth.INSTANCE.printer();
            initListeners();
            printSomePrintable();
        }
    }

    /**
     * The bitmap is produced off the main thread and used in onPostExecute; see createVideo.
     */
    private void takeScreenShot() {
        new createVideo().execute();
    }

    /**
     * Builds the receipt top to bottom: a centred header of company name, BC id and transaction
     * type, then label/value rows, then a helpline and closing rules. Each label is bold with no
     * newline after it, and its value follows with one newline, so both print on the same line.
     */
    private ArrayList<Printable> getSomePrintables() {
        ArrayList<com.mazenrashed.printooth.data.printable.Printable> list = new ArrayList<>();

        // ESC d 4: feed the paper by four lines
        list.add(new RawPrintable.Builder(new byte[]{27, 100, 4}).build());
        list.add(new TextPrintable.Builder()
                .setText(orEmpty(companyName))
                .setAlignment(DefaultPrinter.Companion.getALIGNMENT_CENTER())
                .setEmphasizedMode(DefaultPrinter.Companion.getEMPHASIZED_MODE_BOLD())
                .setFontSize(DefaultPrinter.Companion.getFONT_SIZE_LARGE())
                .setCharacterCode(DefaultPrinter.Companion.getCHARCODE_PC1252())
                .setNewLinesAfter(1)
                .build());
        list.add(new TextPrintable.Builder()
                .setText(orEmpty(bcId))
                .setCharacterCode(DefaultPrinter.Companion.getCHARCODE_PC1252())
                .setEmphasizedMode(DefaultPrinter.Companion.getEMPHASIZED_MODE_BOLD())
                .setAlignment(DefaultPrinter.Companion.getALIGNMENT_CENTER())
                .setNewLinesAfter(2)
                .build());
        list.add(new TextPrintable.Builder()
                .setText(orEmpty(trantype))
                .setCharacterCode(DefaultPrinter.Companion.getCHARCODE_PC1252())
                .setAlignment(DefaultPrinter.Companion.getALIGNMENT_CENTER())
                .setEmphasizedMode(DefaultPrinter.Companion.getEMPHASIZED_MODE_BOLD())
                .setNewLinesAfter(1)
                .build());
        // Centred dashed rule that separates the header from the detail rows. The same rule closes
        // the detail rows and the footer.
        list.add(new TextPrintable.Builder()
                .setText("--------------------------------")
                .setCharacterCode(DefaultPrinter.Companion.getCHARCODE_PC1252())
                .setAlignment(DefaultPrinter.Companion.getALIGNMENT_CENTER())
                .setNewLinesAfter(1)
                .build());
        // No setNewLinesAfter is set here, so the masked Aadhaar value that follows prints on the
        // same line as this label.
        list.add(new TextPrintable.Builder()
                .setText("Aadhaar No. :  ")
                .setCharacterCode(DefaultPrinter.Companion.getCHARCODE_PC1252())
                .setEmphasizedMode(DefaultPrinter.Companion.getEMPHASIZED_MODE_BOLD())
                .setAlignment(DefaultPrinter.Companion.getALIGNMENT_LEFT())
                .build());
        // hiddenAadhaar was set in onCreate from the Intent extra, so the printout never contains
        // the full number.
        list.add(new TextPrintable.Builder()
                .setText(hiddenAadhaar.toString())
                .setCharacterCode(DefaultPrinter.Companion.getCHARCODE_PC1252())
                .setNewLinesAfter(1)
                .build());
        list.add(new TextPrintable.Builder()
                .setText("Txn Number  :  ")
                .setCharacterCode(DefaultPrinter.Companion.getCHARCODE_PC1252())
                .setEmphasizedMode(DefaultPrinter.Companion.getEMPHASIZED_MODE_BOLD())
                .setAlignment(DefaultPrinter.Companion.getALIGNMENT_LEFT())
                .build());
        list.add(new TextPrintable.Builder()
                .setText(tranNum.toString())
                .setCharacterCode(DefaultPrinter.Companion.getCHARCODE_PC1252())
                .setNewLinesAfter(1)
                .build());
        list.add(new TextPrintable.Builder()
                .setText("Txn Status  :  ")
                .setCharacterCode(DefaultPrinter.Companion.getCHARCODE_PC1252())
                .setEmphasizedMode(DefaultPrinter.Companion.getEMPHASIZED_MODE_BOLD())
                .setAlignment(DefaultPrinter.Companion.getALIGNMENT_LEFT())
                .build());
        list.add(new TextPrintable.Builder()
                .setText(transStatus.toString())
                .setCharacterCode(DefaultPrinter.Companion.getCHARCODE_PC1252())
                .setNewLinesAfter(1)
                .build());
        list.add(new TextPrintable.Builder()
                .setText("Txn Amount  :  ")
                .setCharacterCode(DefaultPrinter.Companion.getCHARCODE_PC1252())
                .setEmphasizedMode(DefaultPrinter.Companion.getEMPHASIZED_MODE_BOLD())
                .setAlignment(DefaultPrinter.Companion.getALIGNMENT_LEFT())
                .build());
        // orEmpty covers responses without an amount, where tranAmt is null and toString would
        // throw.
        list.add(new TextPrintable.Builder()
                .setText(orEmpty(tranAmt))
                .setCharacterCode(DefaultPrinter.Companion.getCHARCODE_PC1252())
                .setNewLinesAfter(1)
                .build());
        list.add(new TextPrintable.Builder()
                .setText("RRN         :  ")
                .setCharacterCode(DefaultPrinter.Companion.getCHARCODE_PC1252())
                .setEmphasizedMode(DefaultPrinter.Companion.getEMPHASIZED_MODE_BOLD())
                .setAlignment(DefaultPrinter.Companion.getALIGNMENT_LEFT())
                .build());
        list.add(new TextPrintable.Builder()
                .setText(rrn.toString())
                .setCharacterCode(DefaultPrinter.Companion.getCHARCODE_PC1252())
                .setNewLinesAfter(1)
                .build());
        list.add(new TextPrintable.Builder()
                .setText("Balance     :  ")
                .setCharacterCode(DefaultPrinter.Companion.getCHARCODE_PC1252())
                .setEmphasizedMode(DefaultPrinter.Companion.getEMPHASIZED_MODE_BOLD())
                .setAlignment(DefaultPrinter.Companion.getALIGNMENT_LEFT())
                .build());
        // balance, rrn, time and remark are printed with toString. They must therefore be non-null
        // in the response, or building the list throws before anything is printed.
        list.add(new TextPrintable.Builder()
                .setText(balance.toString())
                .setCharacterCode(DefaultPrinter.Companion.getCHARCODE_PC1252())
                .setNewLinesAfter(1)
                .build());
        list.add(new TextPrintable.Builder()
                .setText("Cust Mobile :  ")
                .setCharacterCode(DefaultPrinter.Companion.getCHARCODE_PC1252())
                .setEmphasizedMode(DefaultPrinter.Companion.getEMPHASIZED_MODE_BOLD())
                .setAlignment(DefaultPrinter.Companion.getALIGNMENT_LEFT())
                .build());
        // custMob is never null here because onCreate built it by string concatenation. A missing
        // mobile extra prints as the text "null".
        list.add(new TextPrintable.Builder()
                .setText(custMob.toString())
                .setCharacterCode(DefaultPrinter.Companion.getCHARCODE_PC1252())
                .setNewLinesAfter(1)
                .build());

        list.add(new TextPrintable.Builder()
                .setText("Time    :  ")
                .setCharacterCode(DefaultPrinter.Companion.getCHARCODE_PC1252())
                .setEmphasizedMode(DefaultPrinter.Companion.getEMPHASIZED_MODE_BOLD())
                .setAlignment(DefaultPrinter.Companion.getALIGNMENT_LEFT())
                .build());
        list.add(new TextPrintable.Builder()
                .setText(time.toString())
                .setCharacterCode(DefaultPrinter.Companion.getCHARCODE_PC1252())
                .setNewLinesAfter(1)
                .build());
        list.add(new TextPrintable.Builder()
                .setText("Remark  :  ")
                .setCharacterCode(DefaultPrinter.Companion.getCHARCODE_PC1252())
                .setEmphasizedMode(DefaultPrinter.Companion.getEMPHASIZED_MODE_BOLD())
                .setAlignment(DefaultPrinter.Companion.getALIGNMENT_LEFT())
                .build());
        list.add(new TextPrintable.Builder()
                .setText(remark.toString())
                .setCharacterCode(DefaultPrinter.Companion.getCHARCODE_PC1252())
                .setNewLinesAfter(1)
                .build());
        list.add(new TextPrintable.Builder()
                .setText("--------------------------------")
                .setCharacterCode(DefaultPrinter.Companion.getCHARCODE_PC1252())
                .setAlignment(DefaultPrinter.Companion.getALIGNMENT_CENTER())
                .setNewLinesAfter(1)
                .build());
        list.add(new TextPrintable.Builder()
                .setText("Helpline :  ")
                .setCharacterCode(DefaultPrinter.Companion.getCHARCODE_PC1252())
                .setEmphasizedMode(DefaultPrinter.Companion.getEMPHASIZED_MODE_BOLD())
                .setAlignment(DefaultPrinter.Companion.getALIGNMENT_LEFT())
                .build());
        // The helpline row prints the email stored in preferences, guarded by orEmpty because the
        // preference may be absent.
        list.add(new TextPrintable.Builder()
                .setText(orEmpty(Email))
                .setCharacterCode(DefaultPrinter.Companion.getCHARCODE_PC1252())
                .setNewLinesAfter(1)
                .build());
        // The three newlines after the final rule leave blank lines below the receipt once
        // printing ends.
        list.add(new TextPrintable.Builder()
                .setText("--------------------------------")
                .setCharacterCode(DefaultPrinter.Companion.getCHARCODE_PC1252())
                .setAlignment(DefaultPrinter.Companion.getALIGNMENT_CENTER())
                .setNewLinesAfter(3)
                .build());
        return list;
    }

    /**
     * Finishes directly, the same as the cross image, so Back always closes the receipt.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * textToSpeech is null when the speech preference is not "yes" or the status matched no
     * branch, hence the check. Stopping before shutdown ends any sentence still playing, then
     * releases the engine.
     */
    @Override
    protected void onDestroy() {
        if (textToSpeech != null) {
            textToSpeech.stop();
            textToSpeech.shutdown();
        }
        super.onDestroy();
    }

    /**
     * Maps null to "" so the Printooth text builders always receive a string for optional values.
     */
    private static String orEmpty(String value) {
        return value == null ? "" : value;
    }

    /**
     * Prefixes text1 to the given text and flushes anything queued. textToSpeech must already be
     * created, which happens only on the speech-enabled status paths in onCreate.
     */
    private void speak(String quote) {
        textToSpeech.speak(text1 + quote, TextToSpeech.QUEUE_FLUSH, null);
    }

    /**
     * doInBackground renders rlshare into screenshotBitmap on a worker thread. onPostExecute then
     * runs on the main thread and hands that bitmap to createNewPdf. The field carries the bitmap
     * between the two steps, and doInBackground always returns null.
     */
    class createVideo extends AsyncTask<Void, Void, Exception> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(Exception e) {
            BluetoothPrint.createNewPdf(Aeps_balance_receipt.this, screenshotBitmap);
            super.onPostExecute(e);
        }


        @Override
        protected Exception doInBackground(Void... voids) {
            screenshotBitmap = BluetoothPrint.viewToBitmap(rlshare);
            return null;
        }
    }

}
