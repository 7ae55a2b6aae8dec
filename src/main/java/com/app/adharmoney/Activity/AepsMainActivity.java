/*
 * Runs a biometric banking screen. The user picks a service tab, a capture device and a bank, and
 * types an Aadhaar number, a mobile number and an amount. The activity then launches an RD service
 * capture, converts the returned PID XML to JSON and posts it over Retrofit to the endpoint for
 * the selected mode. Each service keeps a Yes/No verification flag and its date in
 * SharedPreferences, and the static alert field decides whether a capture first goes to the
 * GetBalDataA verification call or straight to the transaction. Successful results open a receipt
 * or statement screen. The nested dialogs expose their views as static fields, which onCreate
 * wires only after constructing them.
 */
package com.app.adharmoney.Activity;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.app.adharmoney.R;
import com.app.adharmoney.Adapter.Device_Adapter;
import com.app.adharmoney.Classes.Constants;
import com.app.adharmoney.Classes.CustomLoader;
import com.app.adharmoney.Classes.DeviceModel;
import com.app.adharmoney.Classes.SnackBar;
import com.app.adharmoney.Classes.Utils;
import com.app.adharmoney.Dto.Request.AepsBalReq;
import com.app.adharmoney.Dto.Request.AepsNR_BalReq;
import com.app.adharmoney.Dto.Response.AePSNR_Response;
import com.app.adharmoney.Dto.Response.AepsResponse;
import com.app.adharmoney.Network.AdhaarValidation;
import com.app.adharmoney.Network.RetrofitClientInstanceAeps;
import com.app.adharmoney.Retrofit.GetDataService;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.tasks.Task;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifImageView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles clicks on the five service tabs through onClick and device choices through onItemClick.
 * Most state lives in fields that the click handlers, the capture result handler and the Retrofit
 * callbacks all read. Several fields are static, so another instance of this activity sees and
 * overwrites the same values.
 */
public class AepsMainActivity extends AppCompatActivity implements View.OnClickListener, AdapterView.OnItemClickListener {


    /**
     * The Aadhaar and mobile inputs are read again at send time, so the capture request carries
     * whatever they hold when the RD result arrives, not what they held when proceed was tapped.
     */
    EditText AadharNumberEditText, mobile;
    private FusedLocationProviderClient fusedLocationClient;
    /**
     * Seeded from the launching intent in onCreate, so either may start as null, and overwritten
     * by the single fix that getLocation obtains. The proceed handler refuses to validate while
     * either is null, and every capture request and OTP screen receives the current pair.
     */
    public static String LATITUDE, LONGITUDE;
    LinearLayout balenq_ll;
    TextView timer, errorAdharNumber;
    ImageView device_image;
    LinearLayout aadharback, aadharmobile, amountback, amount_ll, BankLayout, withdraw_btn, deposit_btn;
    LinearLayout rlparent;
    /**
     * Cached copies of the per-service verification flags and dates, loaded once in onCreate. The
     * proceed and tab handlers re-read them from preferences before deciding, but Check_Ekyc
     * decides from these cached values.
     */
    String isVerifyAePS, isVerifyAePS_date, isVerifyCD, isVerifyCD_date, isVerifyAadhaar, isVerifyAadhaar_date, auth_key;
    /**
     * The location pair saved in preferences, which is separate from the static LATITUDE and
     * LONGITUDE. The proceed handler needs both non-null here before it checks the static pair,
     * and shows a toast otherwise.
     */
    String latitude, longitude;
    Boolean isInstalled;
    /**
     * The pattern accepts exactly twelve digits, anchored at both ends: a 12-digit entry matches,
     * while 11 or 13 digits or any space fail. iinNo starts empty and changes only when the bank
     * picker returns a result, so a capture sent before a bank is chosen carries an empty IIN.
     */
    String aadhaarPattern = "^[0-9]{12}$", bnkName, iinNo = "", aeps_bal, devicename;
    RelativeLayout inactive_withdraw, inactive_deposit, inactive_statement, inactive_balance, inactive_aadharpay;
    CardView active_withdraw, active_deposit, active_statement, active_balance, active_aadharpay;
    TextView deviceName;
    LinearLayout timer_ll;
    EditText edit_amount;
    /**
     * Static, so the text view is reachable without an instance reference. The bank picker result
     * fills it, and both validation and BANK_NAME read its text.
     */
    public static TextView bankName;
    /**
     * The request code for location permission. onRequestPermissionsResult retries getLocation
     * only under this code.
     */
    public static final int MY_PERMISSIONS_REQUEST_LOCATION = 99;
    CardView device_spinner;
    /**
     * from_ holds the active mode (AMTWTD, BALENQ, MINISTATEMENT, aadhaarPay or CD) and stays null
     * until a tab handler runs, which is why onCreate clicks the withdrawal tab before any
     * listener calls from_.equalsIgnoreCase. CATEGORY mirrors from_ and SELECT_OPTION holds the
     * phrase for each mode. AMOUNT and BANK_NAME are copied only after every validation step
     * passes.
     */
    public static String from_, SELECT_OPTION, CATEGORY, AMOUNT, BANK_NAME;
    /**
     * When alert is 1, the next successful capture goes to GetBalDataA instead of the transaction
     * for the active mode. It becomes 1 whenever the verification prompt is shown, a verification
     * fails or the server answers FP069. Only a successful verification in GetBalDataA sets it
     * back to 0.
     */
    public static int alert;// used in alert dialog box
    String time_left_aeps, time_left_ap, mobileNUmber, userId, token;
    AlertDeviceList deviceDialog;
    /**
     * Empty means no device has been chosen. The verification dialog's OK button checks for this,
     * and performTransaction does nothing for an empty or unrecognised title.
     */
    public static String DEVICE_NAME = "";
    AppCompatButton btn_proceed;
    SharedPreferences preferences;
    /**
     * Snapshots of the form fields, taken by the proceed handler just before validation. The bank
     * picker click also refreshes select_bankE.
     */
    String aadhar_noE, mobile_noE, amountE, select_bankE;
    CustomLoader loader;
    AlertDialog alertDialog;
    AlertDialogVerify alertDialogVerify;
    /**
     * This field is never assigned in the shown code; each Retrofit callback works with its own
     * local response_ instead.
     */
    AepsResponse response;
    /**
     * Request codes checked in onActivityResult: bank search results, face-capture results and the
     * location-settings resolution started by getLocation.
     */
    private static final int REQUEST_CODE_SEARCH_BNK = 1125;
    private static final int RD_SERVICE_RESPONSE_FACE = 509;
    private static final int GPS_REQUEST_CODE = 51;
    /**
     * Holds AEPS for withdrawal, balance and mini statement, AP for Aadhaar pay and CD for cash
     * deposit. It selects which preference flag/date pair gates a transaction and which branch of
     * GetBalDataA records a verification result.
     */
    public static String serviceType;
    /**
     * Written by checkTimeDifference and read by showTimer, so showTimer only gets a current value
     * because it calls checkTimeDifference first.
     */
    private long timeDifference;
    private CountDownTimer countDownTimer;
    /**
     * Static and replaced for each spoken prompt. Every path that builds a new engine first shuts
     * down any previous one, and onDestroy shuts down the last.
     */
    static TextToSpeech textToSpeech;
    private static final int MAX_LOG_LENGTH = 3000;
    /**
     * Filled by the instance initializer below, which runs during construction after calendar is
     * assigned, because field initializers and initializer blocks execute in textual order. The
     * value is on the 24-hour clock, so 2 pm reads as 14.
     */
    int hourOfDay;
    Calendar calendar = Calendar.getInstance();
    // Get the current hour of the day in 24-hour format
    {
        hourOfDay = calendar.get(Calendar.HOUR_OF_DAY);
    }

    /**
     * 3 x 60 x 1000 = 180000 milliseconds, the window checkTimeDifference uses when it compares
     * the two_fatime stamp with the current time.
     */
    long THREE_MINUTES_IN_MILLIS = 3 * 60 * 1000;
    private static final int CHUNK_SIZE = 3000;

    /**
     * Both fingerprint and iris captures return under CAPTURE_CODE. Only the face capture uses the
     * separate RD_SERVICE_RESPONSE_FACE code.
     */
    static final private int CAPTURE_CODE = 15;
    static final private int CAPTURE_CODEA = 16;
    Date currentDate = new Date();
    SimpleDateFormat dateFormat;
    String formattedDate;
    {
        // Formats the construction-time date as a four-digit year, month and day joined by
        // hyphens, using the default locale. Every stored verification date is compared against
        // this string, so a screen left open past midnight keeps comparing with the day it was
        // opened.
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        formattedDate = dateFormat.format(currentDate);


    }
    /**
     * Binds the views, loads the saved session and verification values from preferences, selects
     * the withdrawal tab, and either opens the device picker or shows the saved device and runs
     * Check_Ekyc. It also wires the bank picker, the dialog buttons, the Aadhaar watcher and the
     * proceed button. The steps are ordered so that static dialog members exist before anything
     * reads them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aeps_mainactivity);
        rlparent = findViewById(R.id.rlparent);
        // Must come before any read of AlertDeviceList.rowItems or listview. The constructor
        // creates both static members, and the index lookups and the adapter setup below depend on
        // them.
        deviceDialog = new AlertDeviceList(AepsMainActivity.this);
        device_spinner = findViewById(R.id.device_spinner);
        deviceName = findViewById(R.id.deviceName);
        errorAdharNumber = findViewById(R.id.errorAdharNumber);
        timer = findViewById(R.id.timer);
        timer_ll = findViewById(R.id.timer_ll);
        mobile = findViewById(R.id.mobile);
        device_image = findViewById(R.id.device_image);
        inactive_withdraw = findViewById(R.id.inactive_withdraw);
        active_withdraw = findViewById(R.id.active_withdraw);
        inactive_statement = findViewById(R.id.inactive_statement);
        active_statement = findViewById(R.id.active_statement);
        inactive_balance = findViewById(R.id.inactive_balance);
        active_balance = findViewById(R.id.active_balance);
        inactive_aadharpay = findViewById(R.id.inactive_cash_deposit);
        active_aadharpay = findViewById(R.id.active_cash_deposit);
        withdraw_btn = findViewById(R.id.withdraw_btn);
        amount_ll = findViewById(R.id.amount_ll);
        bankName = findViewById(R.id.editTextTextPersonName);
        AadharNumberEditText = findViewById(R.id.AadharNumberEditText);
        btn_proceed = findViewById(R.id.btn_proceed);
        BankLayout = findViewById(R.id.BankLayout);
        edit_amount = findViewById(R.id.edit_amount);
        aadharback = findViewById(R.id.aadharback);
        aadharmobile = findViewById(R.id.aadharmobile);
        amountback = findViewById(R.id.amountback);
        aeps_amount = findViewById(R.id.aeps_amount);
        aeps_bank = findViewById(R.id.aeps_bank);
        aeps_mobile = findViewById(R.id.aeps_mobile);
        inactive_deposit = findViewById(R.id.inactive_deposit);
        active_deposit = findViewById(R.id.active_deposit);
        deposit_btn = findViewById(R.id.deposit_btn);
        findViewById(R.id.close).setOnClickListener(v->{
            finish();
        });
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        // Constructing these dialogs assigns the static buttons (ok, cancel, backa, tryagain,
        // back) that the listeners below attach to. Moving the construction after the
        // setOnClickListener calls would leave them pointing at null or at an older dialog's
        // views.
        alertDialog = new AlertDialog(AepsMainActivity.this, R.style.ThemeDialogCustom);
        alertDialogVerify = new AlertDialogVerify(AepsMainActivity.this, R.style.ThemeDialogCustom);
        loader = new CustomLoader(AepsMainActivity.this, android.R.style.Theme_Translucent_NoTitleBar);
        // A private preferences file that holds the session values (authoKey, userId,
        // tokenNumber), the chosen device and the verification state. Every verification check
        // later in this class reads the same file.
        preferences = getSharedPreferences("Mypreference",
                Context.MODE_PRIVATE);
        auth_key = preferences.getString("authoKey", null);
        userId = preferences.getString("userId", null);
        token = preferences.getString("tokenNumber", null);
        aeps_bal = preferences.getString(Constants.aepsBalance, null);
        devicename = preferences.getString("devicename", null);
        latitude = preferences.getString("latitude", null);
        longitude = preferences.getString("longitude", null);
        // Each service keeps a Yes/No flag together with the date it was last set: aeps with date,
        // cd with datecd, and aadhaar with dateap. A flag only counts as verified when it is Yes
        // and its date equals formattedDate.
        isVerifyAePS = preferences.getString("aeps", null);
        isVerifyAePS_date = preferences.getString("date", null);
        isVerifyCD = preferences.getString("cd", null);
        isVerifyCD_date = preferences.getString("datecd", null);
        isVerifyAadhaar = preferences.getString("aadhaar", null);
        isVerifyAadhaar_date = preferences.getString("dateap", null);
        isVerifyAadhaar_date = preferences.getString("dateap", null);
        // two_fatime holds a millisecond timestamp. GetBalDataA writes it after a repeat
        // verification on the same day, and a successful withdrawal, deposit or Aadhaar pay
        // removes it.
        time_left_aeps = preferences.getString("two_fatime", null);
         time_left_ap = preferences.getString("two_fatime", null);
        // Restores the device chosen in an earlier session, so performTransaction can dispatch
        // without the picker being shown again.
        if (devicename!=null){
            DEVICE_NAME =devicename;
        }
        balenq_ll = findViewById(R.id.checkBal);
        // The default matches the withdrawal tab clicked a few steps later. That tab handler sets
        // serviceType again anyway.
        serviceType = "AEPS";
        balenq_ll.setOnClickListener(this);
        findViewById(R.id.miniStatement).setOnClickListener(this);
        findViewById(R.id.withdraw_btn).setOnClickListener(this);
        findViewById(R.id.cash_deposit).setOnClickListener(this);
        findViewById(R.id.deposit_btn).setOnClickListener(this);
        // Either extra may be missing, which leaves the static value null until getLocation
        // succeeds.
        LATITUDE = getIntent().getStringExtra("latitude");
        LONGITUDE = getIntent().getStringExtra("longitude");
        // Runs the withdrawal tab handler synchronously, so from_, CATEGORY, SELECT_OPTION and the
        // amount field are set before the user can touch the bank picker or the Aadhaar field,
        // both of which read from_. It may also show the verification prompt straight away if AEPS
        // is not verified for today.
        withdraw_btn.performClick();
        // With no saved device the picker opens and nothing else runs here. Otherwise the saved
        // title is displayed and Check_Ekyc runs.
        if (devicename==null){
            deviceDialog.show();
        }else{
            // Each saved title is looked up by its fixed position in AlertDeviceList.titles, so
            // the face-authentication title maps to index 10. A saved title that matches none of
            // these keeps the layout's default label and image, but Check_Ekyc still runs.
            if (devicename.contentEquals("Aratek")){
                deviceName.setText(AlertDeviceList.
                        rowItems.get(0).getTitle());
                device_image.setImageResource(AlertDeviceList.
                        rowItems.get(0).getImageId());
            }else if (devicename.contentEquals("Secugen")){
                deviceName.setText(AlertDeviceList.
                        rowItems.get(1).getTitle());
                device_image.setImageResource(
                        AlertDeviceList.
                                rowItems.get(1).getImageId());
            }else if (devicename.contentEquals("Tatvik")){
                deviceName.setText(AlertDeviceList.
                        rowItems.get(2).getTitle());
                device_image.setImageResource(
                        AlertDeviceList.
                                rowItems.get(2).getImageId());
            }else if (devicename.contentEquals("Precision")){
                deviceName.setText(AlertDeviceList.
                        rowItems.get(3).getTitle());
                device_image.setImageResource(
                        AlertDeviceList.
                                rowItems.get(3).getImageId());
            }else if (devicename.contentEquals("Next")){
                deviceName.setText(AlertDeviceList.
                        rowItems.get(4).getTitle());
                device_image.setImageResource(
                        AlertDeviceList.
                                rowItems.get(4).getImageId());
            }else if (devicename.contentEquals("Mantra Iris Scanner")){
                deviceName.setText(AlertDeviceList.
                        rowItems.get(5).getTitle());
                device_image.setImageResource(AlertDeviceList.
                        rowItems.get(5).getImageId());
            }else if (devicename.contentEquals("Mantra L1")){
                deviceName.setText(AlertDeviceList.
                        rowItems.get(6).getTitle());
                device_image.setImageResource(AlertDeviceList.
                        rowItems.get(6).getImageId());
            }else if (devicename.contentEquals("Morpho L1")){
                deviceName.setText(AlertDeviceList.
                        rowItems.get(7).getTitle());
                device_image.setImageResource(AlertDeviceList.
                        rowItems.get(7).getImageId());
            }else if (devicename.contentEquals("Startek L1")){
                deviceName.setText(AlertDeviceList.
                        rowItems.get(8).getTitle());
                device_image.setImageResource(AlertDeviceList.
                        rowItems.get(8).getImageId());
            }else if (devicename.contentEquals("Evolute L1")){
                deviceName.setText(AlertDeviceList.
                        rowItems.get(9).getTitle());
                device_image.setImageResource(AlertDeviceList.
                        rowItems.get(9).getImageId());
            } else if (devicename.contentEquals("Face Authentication")){
                deviceName.setText(AlertDeviceList.
                        rowItems.get(10).getTitle());
                device_image.setImageResource(AlertDeviceList.
                        rowItems.get(10).getImageId());
            }
            // Runs only when a device was already saved. A device chosen for the first time
            // triggers Check_Ekyc from onItemClick instead, and only if its service app is
            // installed.
            Check_Ekyc();

        }

        // Opens the bank search screen and tells it which list to show: APAY for Aadhaar pay,
        // otherwise AEPS, with an extra isCD flag for cash deposit. The chosen bank comes back
        // through onActivityResult under REQUEST_CODE_SEARCH_BNK.
        BankLayout.setOnClickListener(v -> {
            Intent intent_search_bnk = new Intent(AepsMainActivity.this, SelectBank.class);
            if (from_.equalsIgnoreCase("aadhaarPay")){
                intent_search_bnk.putExtra("bankType", "APAY");
                select_bankE = bankName.getText().toString();
            }else{
                intent_search_bnk.putExtra("bankType", "AEPS");
                if (from_.equalsIgnoreCase("CD")){
                    intent_search_bnk.putExtra("isCD", "CD");
                }
                select_bankE = bankName.getText().toString();
            }
            startActivityForResult(intent_search_bnk, REQUEST_CODE_SEARCH_BNK);
        });

        // Binds the shared rowItems list to the picker's static list view. Item clicks then reach
        // onItemClick here, with positions in the same order as AlertDeviceList.titles.
        Device_Adapter adapter = new
                Device_Adapter(AepsMainActivity.this,
                R.layout.device_list, AlertDeviceList.
                rowItems);

        AlertDeviceList.listview.setAdapter(adapter);
        AlertDeviceList.listview.setOnItemClickListener(this);
        device_spinner.setOnClickListener(v->{
            deviceDialog.show();
        });




        // Cancel and back only close the result dialog. alert keeps the value GetBalDataA set: 0
        // after a success, or 1 after a failure, so the next capture verifies again.
        AlertDialogVerify.cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialogVerify.cancel();
            }
        });

        AlertDialogVerify.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialogVerify.cancel();
            }
        });

        // Try again is made visible only after a failed verification, when alert is 1. If eKYC is
        // still No it opens the OTP screen with the location and device. Otherwise it speaks the
        // retailer prompt (skipped for face capture) and starts a new capture, whose result goes
        // to GetBalDataA because alert is still 1.
        AlertDialogVerify.tryagain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialogVerify.cancel();
                if (activity_aeps.ekyc.contentEquals("No")){
                    Intent intent = new Intent(AepsMainActivity.this,
                            Verify_otp_aeps.class);
                    intent.putExtra("latitude", LATITUDE);
                    intent.putExtra("longitude", LONGITUDE);
                    intent.putExtra("device", DEVICE_NAME);
                    startActivity(intent);
                }else{
                    if (!DEVICE_NAME.contentEquals("Face Authentication")){

                        if (textToSpeech != null) textToSpeech.shutdown();
                        // Speech starts only in onInit, once the engine has bound. setLanguage for
                        // Hindi (India) returns a status code, and missing data or an unsupported
                        // language falls back to the English retailer string. performTransaction
                        // runs immediately below without waiting for the speech to finish.
                        textToSpeech = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
                           @Override
                           public void onInit(int status) {
                               if(status != TextToSpeech.ERROR) {
                                   int result = textToSpeech.setLanguage(new Locale("hin","IN"));
                                   if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                                       textToSpeech.speak(getResources().getString(R.string.retailer_speech_eng),TextToSpeech
                                               .QUEUE_FLUSH, null);
                                   }
                                   else
                                   {
                                       textToSpeech.speak(getResources().getString(R.string.retailer_speech),TextToSpeech
                                               .QUEUE_FLUSH, null);
                                   }
                               }
                           }
                       }
                        );
                    }
                    performTransaction();
                }
            }
        }) ;

        // Closing the prompt leaves alert at 1. The next proceed that reaches a capture then sends
        // that capture to verification rather than to the transaction.
        AlertDialog.cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.cancel();
            }
        });

        AlertDialog.backa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.cancel();
            }
        });

        // Confirms the verification prompt. It needs a chosen device, goes to the OTP screen while
        // eKYC is No, and otherwise speaks the retailer prompt (not for face capture) and starts a
        // capture. Because alert is 1 at this point, onActivityResult routes that capture to
        // GetBalDataA.
        AlertDialog.ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.cancel();
                if (DEVICE_NAME.contentEquals("")){
                    SnackBar.ShowSnackbar(rlparent
                            , "Please select a device",
                            getApplicationContext());
                }else{

                    if (activity_aeps.ekyc.contentEquals("No")){
                        Intent intent = new Intent(AepsMainActivity.this,
                                Verify_otp_aeps.class);
                        intent.putExtra("latitude", LATITUDE);
                        intent.putExtra("longitude", LONGITUDE);
                        intent.putExtra("device", DEVICE_NAME);
                        startActivity(intent);
                    }else{
                        if (!DEVICE_NAME.contentEquals("Face Authentication")){
                            if (textToSpeech != null) textToSpeech.shutdown();
                            textToSpeech = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
                                @Override
                                public void onInit(int status) {
                                    if(status != TextToSpeech.ERROR) {
                                        int result = textToSpeech.setLanguage(new Locale("hin","IN"));
                                        if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                                            textToSpeech.speak(getResources().getString(R.string.retailer_speech_eng),TextToSpeech
                                                    .QUEUE_FLUSH, null);
                                        }
                                        else
                                        {
                                            textToSpeech.speak(getResources().getString(R.string.retailer_speech),TextToSpeech
                                                    .QUEUE_FLUSH, null);
                                        }
                                    }
                                }
                            }
                            );
                        }
                        performTransaction();
                    }
                }

            }
        });

        // Revalidates the Aadhaar number on every edit and shows or hides the error label. In
        // balance and mini statement modes it also hides the keyboard at 12 characters, since
        // those modes have no amount field left to fill.
        AadharNumberEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String number=AadharNumberEditText.getText().toString();
                // Stores the outcome in the shared result field. afterTextChanged computes it
                // again and acts on it, so this assignment has no visible effect of its own.
                result = AdhaarValidation.validateAdhaar(number);

            }

            @Override
            public void afterTextChanged(Editable s) {

                String number=AadharNumberEditText.getText().toString();
                result = AdhaarValidation.validateAdhaar(number);
                // The label stays visible until AdhaarValidation accepts the text. This check is
                // separate from the stricter twelve-digit pattern that validation applies on
                // proceed.
                if (result.toString().equals("true")){
                    errorAdharNumber.setVisibility(View.GONE);
                }else{
                    errorAdharNumber.setVisibility(View.VISIBLE);
                }
                // Counts raw characters, so 12 typed characters hide the keyboard even when they
                // are not all digits.
                if ((from_.equalsIgnoreCase("BALENQ")||
                        from_.equalsIgnoreCase("MINISTATEMENT"))
                        &&s.length()==12){
                    Utils.hideSoftKeyboard(AepsMainActivity.this);
                }
            }
        });


        // Proceed first checks that a location is available, then validates the form, then checks
        // whether the current service is verified for today. If it is, it captures for the
        // transaction; if not, it sets alert to 1 and shows the verification prompt. A missing
        // static location triggers a fresh getLocation and the tap must be repeated.
        btn_proceed.setOnClickListener(v->{
            if (latitude != null && longitude != null) {
                if (LATITUDE!=null&&LONGITUDE!=null){
                    mobileNUmber = mobile.getText().toString();
                    if (LATITUDE!=null&&LONGITUDE!=null){
                        aadhar_noE = AadharNumberEditText.getText().toString();
                        mobile_noE = mobile.getText().toString();
                        amountE = edit_amount.getText().toString();
                        select_bankE = bankName.getText().toString();
                        // The && chain stops at the first failing field, so only that field's
                        // error shows. The order is Aadhaar, mobile, bank, then amount.
                        if (validation("aadhar",aadhar_noE)&&
                                validation("mobile",
                                        mobile_noE)
                                &&validation("bank",select_bankE)
                                &&validation("amount",
                                        amountE)){
                            // Copied only after every check has passed. Values typed afterwards do
                            // not change them, although the capture requests read the edit fields
                            // directly.
                            AMOUNT= edit_amount.getText().toString();
                            BANK_NAME = bankName.getText().toString();
                            errorAdharNumber.setVisibility(View.GONE);
                            // AEPS covers withdrawal, balance and mini statement. The other modes
                            // use the AP or CD flag pairs below.
                            if(serviceType.contentEquals("AEPS")){
                                isVerifyAePS = preferences.getString("aeps", null);
                               isVerifyAePS_date = preferences.getString("date", null);
                                if (isVerifyAePS!=null){
                                    if (isVerifyAePS_date!=null){
                                        // Verified means the flag is Yes and its stored date
                                        // equals formattedDate. Only then does a transaction
                                        // capture start.
                                        if(isVerifyAePS.contentEquals("Yes")&&
                                                isVerifyAePS_date.contentEquals(formattedDate)){
                                            if (textToSpeech != null) textToSpeech.shutdown();
                                            // While eKYC is No, a transaction never starts from
                                            // here; the OTP screen opens instead, carrying the
                                            // location and device.
                                            if (activity_aeps.ekyc.contentEquals("No")){
                                                Intent intent = new Intent(AepsMainActivity.this,
                                                        Verify_otp_aeps.class);
                                                intent.putExtra("latitude", LATITUDE);
                                                intent.putExtra("longitude", LONGITUDE);
                                                intent.putExtra("device", DEVICE_NAME);
                                                startActivity(intent);
                                            }else{
                                                // Withdrawal and the other AEPS modes speak the same
                                                // customer prompt and then capture. The two branches
                                                // differ only in which from_ value reaches them.
                                                if (from_.contentEquals("AMTWTD")){
                                                    textToSpeech = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
                                                        @Override
                                                        public void onInit(int status) {
                                                            if(status != TextToSpeech.ERROR) {
                                                                int result = textToSpeech.setLanguage(new Locale("hin","IN"));
                                                                if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                                                                    textToSpeech.speak(getResources().getString(R.string.customer_speech_eng),TextToSpeech
                                                                            .QUEUE_FLUSH, null);
                                                                }
                                                                else
                                                                {
                                                                    textToSpeech.speak(getResources().getString(R.string.customer_speech),TextToSpeech .QUEUE_FLUSH, null);
                                                                }
                                                            }
                                                        }
                                                    }
                                                    );
                                                    performTransaction();

                                                }else{
                                                    textToSpeech = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
                                                        @Override
                                                        public void onInit(int status) {
                                                            if(status != TextToSpeech.ERROR) {
                                                                int result = textToSpeech.setLanguage(new Locale("hin","IN"));
                                                                if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                                                                    textToSpeech.speak(getResources().getString(R.string.customer_speech_eng),TextToSpeech
                                                                            .QUEUE_FLUSH, null);
                                                                }
                                                                else
                                                                {
                                                                    textToSpeech.speak(getResources().getString(R.string.customer_speech),TextToSpeech
                                                                            .QUEUE_FLUSH, null);
                                                                }
                                                            }
                                                        }
                                                    }
                                                    );
                                                    performTransaction();
                                                }

                                            }

                                        }else if(isVerifyAePS.contentEquals("Yes")&&
                                                isVerifyAePS_date!=formattedDate){
                                            alert = 1;
                                            alertDialog.show();
                                        }else if(isVerifyAePS.contentEquals("No")){
                                            alert = 1;
                                            alertDialog.show();
                                        }
                                    }
                                }else{
                                    // A missing flag also triggers verification. A flag that is
                                    // present with a null date, or one that is neither Yes nor No,
                                    // shows nothing and starts no capture.
                                    if (isVerifyAePS==null){
                                        alert = 1;
                                        alertDialog.show();
                                    }
                                }
                            }else if (serviceType.contentEquals("AP")){
                                isVerifyAadhaar =preferences.getString("aadhaar", null);
                                isVerifyAadhaar_date =preferences.getString("dateap", null);
                                if (isVerifyAadhaar!=null){
                                    if (isVerifyAadhaar_date!=null){
                                        if(isVerifyAadhaar.contentEquals("Yes")&& isVerifyAadhaar_date.contentEquals(formattedDate)){
                                            if (textToSpeech != null) textToSpeech.shutdown();
                                            if (activity_aeps.ekyc.contentEquals("No")){
                                                Intent intent = new Intent(AepsMainActivity.this,
                                                        Verify_otp_aeps.class);
                                                intent.putExtra("latitude", LATITUDE);
                                                intent.putExtra("longitude", LONGITUDE);
                                                intent.putExtra("device", DEVICE_NAME);
                                                startActivity(intent);

                                            }else{

                                                // Only the aadhaarPay mode speaks and captures here.
                                                // Any other from_ value with serviceType AP does
                                                // nothing after the check.
                                                if (from_.contentEquals("aadhaarPay")){
                                                    textToSpeech = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
                                                        @Override
                                                        public void onInit(int status) {
                                                            if(status != TextToSpeech.ERROR) {
                                                                int result = textToSpeech.setLanguage(new Locale("hin","IN"));
                                                                if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                                                                    textToSpeech.speak(getResources().getString(R.string.customer_speech_eng),TextToSpeech
                                                                            .QUEUE_FLUSH, null);
                                                                }
                                                                else
                                                                {
                                                                    textToSpeech.speak(getResources().getString(R.string.customer_speech),TextToSpeech
                                                                            .QUEUE_FLUSH, null);
                                                                }
                                                            }
                                                        }
                                                    }
                                                    );
                                                    performTransaction();

                                                }

                                            }

                                        }else if(isVerifyAadhaar.contentEquals("Yes")&&
                                                isVerifyAadhaar_date!=formattedDate){
                                            alert = 1;
                                            alertDialog.show();
                                        }else if(isVerifyAadhaar.contentEquals("No")){
                                            alert = 1;
                                            alertDialog.show();
                                        }
                                    }
                                }else{
                                    if (isVerifyAadhaar==null){
                                        alert = 1;
                                        alertDialog.show();
                                    }
                                }

                            }else if (serviceType.contentEquals("CD")){

                                isVerifyCD = preferences.getString("cd", null);
                                isVerifyCD_date = preferences.getString("datecd", null);
                                if (isVerifyCD!=null){
                                    if (isVerifyCD_date!=null){
                                        if(isVerifyCD.contentEquals("Yes")&&
                                                isVerifyCD_date.contentEquals(formattedDate)){
                                            if (textToSpeech != null) textToSpeech.shutdown();

                                            if (activity_aeps.ekyc.contentEquals("No")){

                                                Intent intent = new Intent(AepsMainActivity.this,
                                                        Verify_otp_aeps.class);
                                                intent.putExtra("latitude", LATITUDE);
                                                intent.putExtra("longitude", LONGITUDE);
                                                intent.putExtra("device", DEVICE_NAME);
                                                startActivity(intent);

                                            }else{

                                                if (from_.contentEquals("AMTWTD")){
                                                    textToSpeech = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
                                                        @Override
                                                        public void onInit(int status) {
                                                            if(status != TextToSpeech.ERROR) {
                                                                int result = textToSpeech.setLanguage(new Locale("hin","IN"));
                                                                if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                                                                    textToSpeech.speak(getResources().getString(R.string.customer_speech_eng),TextToSpeech
                                                                            .QUEUE_FLUSH, null);
                                                                }
                                                                else
                                                                {
                                                                    textToSpeech.speak(getResources().getString(R.string.customer_speech),TextToSpeech
                                                                            .QUEUE_FLUSH, null);
                                                                }
                                                            }
                                                        }
                                                    }
                                                    );
                                                }else{
                                                    textToSpeech = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
                                                        @Override
                                                        public void onInit(int status) {
                                                            if(status != TextToSpeech.ERROR) {
                                                                int result = textToSpeech.setLanguage(new Locale("hin","IN"));
                                                                if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                                                                    textToSpeech.speak(getResources().getString(R.string.customer_speech_eng),TextToSpeech
                                                                            .QUEUE_FLUSH, null);
                                                                }
                                                                else
                                                                {
                                                                    textToSpeech.speak(getResources().getString(R.string.customer_speech),TextToSpeech .QUEUE_FLUSH, null);
                                                                }
                                                            }
                                                        }
                                                    }
                                                    );
                                                }
                                                // Starts the capture immediately, regardless of
                                                // whether the speech engine has finished binding.
                                                performTransaction();


                                            }

                                        }else if(isVerifyCD.contentEquals("Yes")&&
                                                isVerifyCD_date!=formattedDate){
                                            alert = 1;
                                            alertDialog.show();
                                        }else if(isVerifyCD.contentEquals("No")){
                                            alert = 1;
                                            alertDialog.show();
                                        }

                                    }
                                }else{
                                    if (isVerifyCD==null){
                                        alert = 1;
                                        alertDialog.show();
                                    }
                                }
                            }

                        }
                    } else {
                        SnackBar.ShowSnackbar(rlparent, "Location Not Found ! Please Go Back", AepsMainActivity.this);
                    }
                }else{
                    // The static pair is still null, so a one-shot location request starts. The
                    // user has to tap proceed again once it completes.
                    Toast.makeText(getApplicationContext(),"LATITUDE or LONGITUDE is null",
                            Toast.LENGTH_SHORT).show();
                    getLocation();

                }
            } else {
                // Without the preference pair nothing is fetched; the handler only shows this
                // message.
                Toast.makeText(getApplicationContext(),"latitude or longitude is null",
                        Toast.LENGTH_SHORT).show();

            }

        });

    }
    /**
     * aeps_amount, aeps_bank and aeps_mobile are the per-field error labels that validation writes
     * to. aeps_aadhar is never bound in onCreate.
     */
    public TextView aeps_aadhar, aeps_amount, aeps_bank, aeps_mobile;
    /**
     * Holds the Boolean that AdhaarValidation returned last, shared between the two watcher
     * callbacks.
     */
    Boolean result;
    /**
     * Checks one field at a time, chosen by which. It returns false after painting that field's
     * error label and red background, moving focus to it and clearing the other labels; on success
     * it clears everything and returns true. Branches are tested in order, so for example a mobile
     * value is caught as empty before the length rule further down is ever reached.
     */
    public boolean validation(String which, String value) {

        // The Aadhaar branches test the edit text directly rather than value, which holds the same
        // string when the proceed handler calls this.
        if (which.contentEquals("aadhar") && value.isEmpty()) {
            errorAdharNumber.setTextColor(Color.RED);
            errorAdharNumber.setText("Enter the  Aadhar number");
            errorAdharNumber.setVisibility(View.VISIBLE);
            aadharback.setBackgroundResource(R.drawable.error_back);
            AadharNumberEditText.clearFocus();
            AadharNumberEditText.requestFocus();
            aeps_bank.setText("");
            aeps_mobile.setText("");
            aeps_bank.setText("");
            BankLayout.setBackgroundResource(R.drawable.edit_background);
            aadharmobile.setBackgroundResource(R.drawable.edit_background);
            amountback.setBackgroundResource(R.drawable.edit_background);
            return false;
        } else if (which.contentEquals("aadhar") && !(AadharNumberEditText.getText().toString().matches(aadhaarPattern))) {
            errorAdharNumber.setTextColor(Color.RED);
            errorAdharNumber.setText("Enter valid  Aadhar number");
            errorAdharNumber.setVisibility(View.VISIBLE);
            aadharback.setBackgroundResource(R.drawable.error_back);
            AadharNumberEditText.clearFocus();
            AadharNumberEditText.requestFocus();
            aeps_bank.setText("");
            aeps_mobile.setText("");
            aeps_bank.setText("");
            BankLayout.setBackgroundResource(R.drawable.edit_background);
            aadharmobile.setBackgroundResource(R.drawable.edit_background);
            amountback.setBackgroundResource(R.drawable.edit_background);
            return false;
        } else if (which.contentEquals("mobile") && value.isEmpty()) {
            aeps_mobile.setTextColor(Color.RED);
            aeps_mobile.setText("Enter the  Mobile number");
            aadharmobile.setBackgroundResource(R.drawable.error_back);
            mobile.clearFocus();
            mobile.requestFocus();
            errorAdharNumber.setText("");
            aeps_amount.setText("");
            aadharback.setBackgroundResource(R.drawable.edit_background);
            BankLayout.setBackgroundResource(R.drawable.edit_background);
            amountback.setBackgroundResource(R.drawable.edit_background);
            aeps_bank.setText("");
            return false;
        } else if (which.contentEquals("bank") && value.isEmpty()) {
            aeps_bank.setTextColor(Color.RED);
            aeps_bank.setText("Select the Bank");
            BankLayout.setBackgroundResource(R.drawable.error_back);
            bankName.clearFocus();
            bankName.requestFocus();
            errorAdharNumber.setText("");
            aeps_amount.setText("");
            aeps_mobile.setText("");
            aadharback.setBackgroundResource(R.drawable.edit_background);
            aadharmobile.setBackgroundResource(R.drawable.edit_background);
            amountback.setBackgroundResource(R.drawable.edit_background);
            return false;
        } else if (which.contentEquals("amount")) {
            // An empty amount skips this rule. 75 gives 75 % 50 = 25 and fails; 150 gives 0 and
            // passes on to the next rules.
            if (!value.isEmpty() && (Integer.parseInt(edit_amount.getText().toString()) % 50) != 0) {
                aeps_amount.setTextColor(Color.RED);
                aeps_amount.setText("Amount should be in multiples of 50");
                amountback.setBackgroundResource(R.drawable.error_back);
                edit_amount.clearFocus();
                edit_amount.requestFocus();
                errorAdharNumber.setText("");
                aeps_bank.setText("");
                aadharback.setBackgroundResource(R.drawable.edit_background);
                BankLayout.setBackgroundResource(R.drawable.edit_background);
                aadharmobile.setBackgroundResource(R.drawable.edit_background);
                aeps_mobile.setText("");
                return false;
            } else if ((from_.equalsIgnoreCase("AMTWTD")||from_.equalsIgnoreCase("aadhaarPay")||from_.equalsIgnoreCase("CD"))&&value.isEmpty()) {
                aeps_amount.setTextColor(Color.RED);
                aeps_amount.setText("Enter amount");
                amountback.setBackgroundResource(R.drawable.error_back);
                edit_amount.clearFocus();
                edit_amount.requestFocus();
                errorAdharNumber.setText("");
                aeps_bank.setText("");
                aadharback.setBackgroundResource(R.drawable.edit_background);
                BankLayout.setBackgroundResource(R.drawable.edit_background);
                aadharmobile.setBackgroundResource(R.drawable.edit_background);
                aeps_mobile.setText("");
                return false;
            }else if (from_.equalsIgnoreCase("AMTWTD")&&!checkValid(Integer.parseInt(edit_amount.getText().toString()))){
                aeps_amount.setTextColor(Color.RED);
                aeps_amount.setText("Enter Amount between 100-10000");
                amountback.setBackgroundResource(R.drawable.error_back);
                edit_amount.clearFocus();
                edit_amount.requestFocus();
                errorAdharNumber.setText("");
                aeps_bank.setText("");
                aeps_mobile.setText("");
                return false;
            } else {
                return  true;
            }
        } else if ((which.contentEquals("mobile") && value.length() <10)) {
            aeps_mobile.setTextColor(Color.RED);
            aeps_mobile.setText("Enter Valid  Mobile number");
            aadharmobile.setBackgroundResource(R.drawable.error_back);
            mobile.clearFocus();
            mobile.requestFocus();
            errorAdharNumber.setText("");
            aeps_amount.setText("");
            aadharback.setBackgroundResource(R.drawable.edit_background);
            BankLayout.setBackgroundResource(R.drawable.edit_background);
            amountback.setBackgroundResource(R.drawable.edit_background);
            aeps_bank.setText("");
            return false;
        } else {

            errorAdharNumber.setText("");
            aeps_bank.setText("");
            aeps_mobile.setText("");
            aeps_amount.setText("");
            aadharback.setBackgroundResource(R.drawable.edit_background);
            BankLayout.setBackgroundResource(R.drawable.edit_background);
            aadharmobile.setBackgroundResource(R.drawable.edit_background);
            amountback.setBackgroundResource(R.drawable.edit_background);
            return true;
        }
    }
    /**
     * Fetches one high-accuracy fix and stores it in the static LATITUDE and LONGITUDE. If neither
     * location permission is held it requests them and returns, and the permission callback runs
     * this method again on a grant. If location settings are off, a resolvable failure opens the
     * system settings dialog, whose result arrives under GPS_REQUEST_CODE.
     */
    void getLocation() {
        // Set up the progress dialog
        ProgressDialog progressDialog = new ProgressDialog(AepsMainActivity.this);
        progressDialog.setMessage("Fetching location...");
        progressDialog.setCancelable(true);
        progressDialog.show();

        // Continues when at least one of fine or coarse location is granted, and stops only when
        // both are missing.
        if (ActivityCompat.checkSelfPermission(AepsMainActivity.this,
                Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(AepsMainActivity.this,
                Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            progressDialog.dismiss();
            checkLocationPermission();
            return;
        }
        // Set up the location request
        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setInterval(10000);
        locationRequest.setFastestInterval(5000);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.setNumUpdates(1);

        // Build the location settings request
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                .addLocationRequest(locationRequest);

        // Check if the device's location settings are adequate for the location request
        Task<LocationSettingsResponse> task = LocationServices.getSettingsClient(this)
                .checkLocationSettings(builder.build());

        // Updates are delivered on the main looper, so the callback can write the static fields
        // and dismiss the dialog without switching threads.
        task.addOnSuccessListener(response -> {
            // All location settings are satisfied, start location updates
            fusedLocationClient.requestLocationUpdates(locationRequest, new LocationCallback() {
                @Override
                public void onLocationResult(LocationResult locationResult) {
                    // A null result dismisses the dialog and leaves LATITUDE and LONGITUDE
                    // unchanged.
                    if (locationResult == null) {
                        progressDialog.dismiss();
                        Toast.makeText(getApplicationContext(), "Location result is null", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // The dialog is dismissed only when a location is present. The stored values
                    // are strings of the decimal degrees.
                    Location location = locationResult.getLastLocation();
                    if (location != null) {
                        LATITUDE = String.valueOf(location.getLatitude());
                        LONGITUDE = String.valueOf(location.getLongitude());
                        progressDialog.dismiss();
                    }
                }
            }, Looper.getMainLooper());
        });

        // The progress dialog closes on any failure. Only a resolvable failure shows the system
        // prompt; other failures just end silently.
        task.addOnFailureListener(e -> {
            progressDialog.dismiss();
            if (e instanceof ResolvableApiException) {
                // Location settings are not satisfied. Show a dialog to the user
                try {
                    ResolvableApiException resolvable = (ResolvableApiException) e;
                    resolvable.startResolutionForResult(AepsMainActivity.this, GPS_REQUEST_CODE);
                } catch (IntentSender.SendIntentException e1) {
                    e1.printStackTrace();
                }
            }
        });
    }



    /**
     * Shows an explanation first only when the rationale flag is set for both fine and coarse
     * location. In every other case it requests both permissions directly. Either way the answer
     * arrives in onRequestPermissionsResult under MY_PERMISSIONS_REQUEST_LOCATION.
     */
    private void checkLocationPermission() {
        if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                Manifest.permission.ACCESS_FINE_LOCATION)
                && ActivityCompat.shouldShowRequestPermissionRationale(this,
                Manifest.permission.ACCESS_COARSE_LOCATION)) {
            // Asking user if explanation is needed
            new androidx.appcompat.app.AlertDialog.Builder(this)
                    .setTitle("Location Permission Needed")
                    .setMessage("this app needs the Location permission, please accept to use location functionality")
                    .setPositiveButton("OK", (dialogInterface, i) -> {
                        //Prompt the user once explanation has been shown
                        ActivityCompat.requestPermissions(AepsMainActivity.this,
                                new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                                        Manifest.permission.ACCESS_COARSE_LOCATION}, MY_PERMISSIONS_REQUEST_LOCATION);
                    })
                    .create()
                    .show();
        } else {
            // No explanation needed, we can request the permission.
            ActivityCompat.requestPermissions(AepsMainActivity.this,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, MY_PERMISSIONS_REQUEST_LOCATION);
        }
    }

    /**
     * Location results retry getLocation only when the first result is a grant and both
     * permissions are now held. Request code 101 has no further effect, and any other code is
     * passed to the superclass once more.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_LOCATION:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (ContextCompat.checkSelfPermission(this,
                            Manifest.permission.ACCESS_FINE_LOCATION)
                            == PackageManager.PERMISSION_GRANTED
                            && ContextCompat.checkSelfPermission(this,
                            Manifest.permission.ACCESS_COARSE_LOCATION)
                            == PackageManager.PERMISSION_GRANTED) {
                        getLocation();
                    }
                }
                break;

            // No request in the shown code uses 101. The branch returns or breaks, both with the
            // same outcome.
            case 101:
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (ActivityCompat.checkSelfPermission(this,
                            Manifest.permission.ACCESS_FINE_LOCATION)
                            != PackageManager.PERMISSION_GRANTED
                            && ActivityCompat.checkSelfPermission(this,
                            Manifest.permission.ACCESS_COARSE_LOCATION)
                            != PackageManager.PERMISSION_GRANTED) {
                        return;
                    }

                }
                break;

            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;


        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    /**
     * Each tab handler sets serviceType and re-reads that service's flag and date from
     * preferences, then shows the verification prompt with alert set to 1 unless the service is
     * verified for today. It swaps the active and inactive cards, sets from_, CATEGORY and
     * SELECT_OPTION, and shows or hides the amount field. Clicking the tab that is already active
     * still reruns the check and resets the mode.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            // The cash_deposit view selects Aadhaar pay: serviceType AP and from_ aadhaarPay,
            // using the aadhaar/dateap flags.
            case R.id.cash_deposit:
                serviceType = "AP";
                isVerifyAadhaar = preferences.getString("aadhaar", null);
                isVerifyAadhaar_date = preferences.getString("dateap", null);
                if (isVerifyAadhaar!=null){
                    if (isVerifyAadhaar_date!=null){
                        // An empty branch: a same-day Yes needs no prompt.
                        if(isVerifyAadhaar.contentEquals("Yes")&& isVerifyAadhaar_date.contentEquals(formattedDate)){

                        }else if(isVerifyAadhaar.contentEquals("Yes")&& isVerifyAadhaar_date!=formattedDate){
                            alert = 1;
                            alertDialog.show();
                        }else if(isVerifyAadhaar.contentEquals("No")){

                            alert = 1;
                            alertDialog.show();
                        }
                    }
                }else{
                    if (isVerifyAadhaar==null){
                        alert = 1;
                        alertDialog.show();
                    }
                }
                // The card swap runs only when this tab is currently inactive. It makes this card
                // the only active one of the five.
                if (inactive_aadharpay.getVisibility() == View.VISIBLE) {
                    inactive_aadharpay.setVisibility(View.GONE);
                    active_aadharpay.setVisibility(View.VISIBLE);

                    inactive_balance.setVisibility(View.VISIBLE);
                    active_balance.setVisibility(View.GONE);

                    inactive_statement.setVisibility(View.VISIBLE);
                    active_statement.setVisibility(View.GONE);

                    inactive_withdraw.setVisibility(View.VISIBLE);
                    active_withdraw.setVisibility(View.GONE);

                    inactive_deposit.setVisibility(View.VISIBLE);
                    active_deposit.setVisibility(View.GONE);

                }
                from_ = "aadhaarPay";
                CATEGORY = "aadhaarPay";
                SELECT_OPTION = "Aadhaarpay of ";
                amount_ll.setVisibility(View.VISIBLE);
                break;
            // Balance enquiry shares the AEPS flag with withdrawal and mini statement, so
            // verifying any of them for today unlocks all three.
            case R.id.checkBal:
                serviceType = "AEPS";
                isVerifyAePS = preferences.getString("aeps", null);
                isVerifyAePS_date = preferences.getString("date", null);
                if (isVerifyAePS!=null){
                    if (isVerifyAePS_date!=null){
                        if(isVerifyAePS.contentEquals("Yes")&&
                                isVerifyAePS_date.contentEquals(formattedDate)){
                        }else if(isVerifyAePS.contentEquals("Yes")&&
                                isVerifyAePS_date!=formattedDate){
                            alert = 1;
                            alertDialog.show();

                        }else if(isVerifyAePS.contentEquals("No")){
                            alert = 1;
                            alertDialog.show();
                        }
                    }
                }else{
                    if (isVerifyAePS==null){
                        alert = 1;
                        alertDialog.show();
                    }
                }
                if (inactive_balance.getVisibility() == View.VISIBLE) {

                    inactive_balance.setVisibility(View.GONE);
                    active_balance.setVisibility(View.VISIBLE);

                    inactive_withdraw.setVisibility(View.VISIBLE);
                    active_withdraw.setVisibility(View.GONE);

                    inactive_statement.setVisibility(View.VISIBLE);
                    active_statement.setVisibility(View.GONE);

                    inactive_aadharpay.setVisibility(View.VISIBLE);
                    active_aadharpay.setVisibility(View.GONE);

                    inactive_deposit.setVisibility(View.VISIBLE);
                    active_deposit.setVisibility(View.GONE);

                }
                from_ = "BALENQ";
                CATEGORY = "BALENQ";
                // Hiding the amount field lets validation accept an empty amount in this mode.
                amount_ll.setVisibility(View.GONE);
                SELECT_OPTION = "The checking of funds in the bank account has been ";
                break;
            // Cash deposit uses its own cd/datecd flags, so AEPS verification does not unlock it.
            case R.id.deposit_btn:
                serviceType = "CD";
                isVerifyCD = preferences.getString("cd", null);
                isVerifyCD_date = preferences.getString("datecd", null);
                if (isVerifyCD!=null){
                    if (isVerifyCD_date!=null){
                        if(isVerifyCD.contentEquals("Yes")&& isVerifyCD_date.contentEquals(formattedDate)){

                        }else if(isVerifyCD.contentEquals("Yes")&& isVerifyCD_date!=formattedDate){
                            alert = 1;
                            alertDialog.show();
                        }else if(isVerifyCD.contentEquals("No")){

                            alert = 1;
                            alertDialog.show();
                        }
                    }
                }else{
                    if (isVerifyCD==null){
                        alert = 1;
                        alertDialog.show();
                    }
                }
                if (inactive_deposit.getVisibility() == View.VISIBLE) {

                    inactive_deposit.setVisibility(View.GONE);
                    active_deposit.setVisibility(View.VISIBLE);

                    inactive_balance.setVisibility(View.VISIBLE);
                    active_balance.setVisibility(View.GONE);

                    inactive_statement.setVisibility(View.VISIBLE);
                    active_statement.setVisibility(View.GONE);

                    inactive_aadharpay.setVisibility(View.VISIBLE);
                    active_aadharpay.setVisibility(View.GONE);

                    inactive_withdraw.setVisibility(View.VISIBLE);
                    active_withdraw.setVisibility(View.GONE);

                }
                from_ = "CD";
                CATEGORY = "CD";
                SELECT_OPTION = " Cash Deposit of rupees ";
                amount_ll.setVisibility(View.VISIBLE);
                break;

            // Mini statement takes the same AEPS check as balance. A successful result opens
            // AepsMiniStatement instead of the receipt.
            case R.id.miniStatement:
                serviceType = "AEPS";
                isVerifyAePS = preferences.getString("aeps", null);
                isVerifyAePS_date =preferences.getString("date", null);
                if (isVerifyAePS!=null){
                    if (isVerifyAePS_date!=null){
                        if(isVerifyAePS.contentEquals("Yes")&& isVerifyAePS_date.contentEquals(formattedDate)){

                        }else if(isVerifyAePS.contentEquals("Yes")&& isVerifyAePS_date!=formattedDate){
                            alert = 1;
                            alertDialog.show();
                        }else if(isVerifyAePS.contentEquals("No")){

                            alert = 1;
                            alertDialog.show();
                        }
                    }
                }else{
                    if (isVerifyAePS==null){
                        alert = 1;
                        alertDialog.show();
                    }
                }
                if (inactive_statement.getVisibility() == View.VISIBLE) {

                    inactive_statement.setVisibility(View.GONE);
                    active_statement.setVisibility(View.VISIBLE);

                    inactive_balance.setVisibility(View.VISIBLE);
                    active_balance.setVisibility(View.GONE);

                    inactive_withdraw.setVisibility(View.VISIBLE);
                    active_withdraw.setVisibility(View.GONE);

                    inactive_aadharpay.setVisibility(View.VISIBLE);
                    active_aadharpay.setVisibility(View.GONE);

                    inactive_deposit.setVisibility(View.VISIBLE);
                    active_deposit.setVisibility(View.GONE);

                }
                from_ = "MINISTATEMENT";
                CATEGORY = "MINISTATEMENT";
                SELECT_OPTION = "Mini statement of ";
                amount_ll.setVisibility(View.GONE);
                break;

            // Withdrawal is also the tab onCreate selects by default.
            case R.id.withdraw_btn:
                serviceType = "AEPS";
                isVerifyAePS = preferences.getString("aeps", null);
                isVerifyAePS_date =preferences.getString("date", null);
                if (isVerifyAePS!=null){
                    if (isVerifyAePS_date!=null){
                        if(isVerifyAePS.contentEquals("Yes")&&
                                isVerifyAePS_date.contentEquals(formattedDate)){

                        }else if(isVerifyAePS.contentEquals("Yes")&& isVerifyAePS_date!=formattedDate){
                            alert = 1;
                            alertDialog.show();
                        }else if(isVerifyAePS.contentEquals("No")){

                            alert = 1;
                            alertDialog.show();
                        }
                    }
                }else{
                    if (isVerifyAePS==null){
                        alert = 1;
                        alertDialog.show();
                    }
                }
                if (inactive_withdraw.getVisibility() == View.VISIBLE) {

                    inactive_withdraw.setVisibility(View.GONE);
                    active_withdraw.setVisibility(View.VISIBLE);

                    inactive_balance.setVisibility(View.VISIBLE);
                    active_balance.setVisibility(View.GONE);

                    inactive_statement.setVisibility(View.VISIBLE);
                    active_statement.setVisibility(View.GONE);

                    inactive_aadharpay.setVisibility(View.VISIBLE);
                    active_aadharpay.setVisibility(View.GONE);

                    inactive_deposit.setVisibility(View.VISIBLE);
                    active_deposit.setVisibility(View.GONE);

                }
                from_ = "AMTWTD";
                CATEGORY = "AMTWTD";
                SELECT_OPTION = " Cash Withdrawal of rupees ";
                amount_ll.setVisibility(View.VISIBLE);
                break;
        }

    }

    @Override
    public void onBackPressed() {

        super.onBackPressed();

    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Displays the picked item, closes the picker, and then handles the title: known fingerprint
     * and iris titles are saved and checked for their service app, face authentication is saved
     * without any check, and anything else clears DEVICE_NAME. The label and image update before
     * the title is checked, so an unsupported pick still shows its picture.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        deviceName.setText(AlertDeviceList.rowItems.get(position).getTitle());
        device_image.setImageResource(AlertDeviceList.rowItems.get(position).getImageId());
        deviceDialog.dismiss();
        PackageManager pkgManager = getPackageManager();
        if (AlertDeviceList.rowItems.get(position).getTitle().equals("Startek L1")) {
            DEVICE_NAME = AlertDeviceList.rowItems.get(position).getTitle();
            // commit writes synchronously, so the choice is on disk before the store redirect
            // below can finish this activity.
            preferences.edit().putString("devicename", DEVICE_NAME).commit();
            DEVICE_NAME = AlertDeviceList.rowItems.get(position).getTitle();
            // Each title is paired with its package constant, the same constant performTransaction
            // later passes to fingerCapture.
            isInstalled = isPackageInstalled(Constants.startekl, pkgManager);
            if (isInstalled) {
                Check_Ekyc();
            } else if (!isInstalled) {
                Toast.makeText(this, "RD Service Not Installed", Toast.LENGTH_SHORT).show();
                Intent intentmm = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + Constants.startekl));
                startActivity(intentmm);
                finish();
            }
        }  else if (AlertDeviceList.rowItems.get(position).getTitle().equals("Secugen")) {
            DEVICE_NAME = AlertDeviceList.rowItems.get(position).getTitle();
            preferences.edit().putString("devicename", DEVICE_NAME).commit();
            DEVICE_NAME = AlertDeviceList.rowItems.get(position).getTitle();
            isInstalled = isPackageInstalled(Constants.secugenApp, pkgManager);
            if (isInstalled) {
                Check_Ekyc();

            } else if (!isInstalled) {
                Toast.makeText(this, "RD Service Not Installed", Toast.LENGTH_SHORT).show();
                Intent intentmm = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + Constants.secugenApp));
                startActivity(intentmm);
                finish();
            }
        }  else if (AlertDeviceList.rowItems.get(position).getTitle().equals("Precision")) {
            DEVICE_NAME = AlertDeviceList.rowItems.get(position).getTitle();
            preferences.edit().putString("devicename", DEVICE_NAME).commit();
            DEVICE_NAME = AlertDeviceList.rowItems.get(position).getTitle();
            isInstalled = isPackageInstalled(Constants.precisionApp, pkgManager);
            if (isInstalled) {
                Check_Ekyc();
            } else if (!isInstalled) {
                Toast.makeText(this, "RD Service Not Installed", Toast.LENGTH_SHORT).show();
                Intent intentmm = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + Constants.precisionApp));
                startActivity(intentmm);
                finish();
            }

        }  else if (AlertDeviceList.rowItems.get(position).getTitle().equals("Aratek")) {
            DEVICE_NAME = AlertDeviceList.rowItems.get(position).getTitle();
            preferences.edit().putString("devicename", DEVICE_NAME).commit();
            DEVICE_NAME = AlertDeviceList.rowItems.get(position).getTitle();
            isInstalled = isPackageInstalled(Constants.aratekApp, pkgManager);
            if (isInstalled) {
                Check_Ekyc();


            } else if (!isInstalled) {
                Toast.makeText(this, "RD Service Not Installed", Toast.LENGTH_SHORT).show();
                Intent intentmm = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + Constants.aratekApp));
                startActivity(intentmm);
                finish();
            }

        } else if (AlertDeviceList.rowItems.get(position).getTitle().equals("Tatvik")) {
            DEVICE_NAME = AlertDeviceList.rowItems.get(position).getTitle();
            preferences.edit().putString("devicename", DEVICE_NAME).commit();
            DEVICE_NAME = AlertDeviceList.rowItems.get(position).getTitle();
            isInstalled = isPackageInstalled(Constants.tatvikApp, pkgManager);
            if (isInstalled) {
                Check_Ekyc();

            } else if (!isInstalled) {
                Toast.makeText(this, "RD Service Not Installed", Toast.LENGTH_SHORT).show();
                Intent intentmm = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + Constants.tatvikApp));
                startActivity(intentmm);
                finish();
            }

        }  else if (AlertDeviceList.rowItems.get(position).getTitle().equals("Next")) {
            DEVICE_NAME = AlertDeviceList.rowItems.get(position).getTitle();
            preferences.edit().putString("devicename", DEVICE_NAME).commit();
            DEVICE_NAME = AlertDeviceList.rowItems.get(position).getTitle();
            isInstalled = isPackageInstalled(Constants.nextApp, pkgManager);
            if (isInstalled) {
                Check_Ekyc();

            } else if (!isInstalled) {
                Toast.makeText(this, "RD Service Not Installed", Toast.LENGTH_SHORT).show();
                Intent intentmm = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + Constants.nextApp));
                startActivity(intentmm);
                finish();
            }

        }  else if (AlertDeviceList.rowItems.get(position).getTitle().equals("Evolute L1")) {
            DEVICE_NAME = AlertDeviceList.rowItems.get(position).getTitle();
            preferences.edit().putString("devicename", DEVICE_NAME).commit();
            DEVICE_NAME = AlertDeviceList.rowItems.get(position).getTitle();
            isInstalled = isPackageInstalled(Constants.evolutel1, pkgManager);
            if (isInstalled) {
                Check_Ekyc();
            } else if (!isInstalled) {
                Toast.makeText(this, "RD Service Not Installed", Toast.LENGTH_SHORT).show();
                Intent intentmm = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + Constants.evolutel1));
                startActivity(intentmm);
                finish();
            }

        } else if (AlertDeviceList.rowItems.get(position).getTitle().equals("Mantra Iris Scanner")) {
            DEVICE_NAME = AlertDeviceList.rowItems.get(position).getTitle();
            preferences.edit().putString("devicename", DEVICE_NAME).commit();
            DEVICE_NAME = AlertDeviceList.rowItems.get(position).getTitle();
            isInstalled = isPackageInstalled(Constants.mis, pkgManager);
            if (isInstalled) {
                Check_Ekyc();

            } else if (!isInstalled) {
                Toast.makeText(this, "RD Service Not Installed", Toast.LENGTH_SHORT).show();
                Intent intentmm = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + Constants.mis));
                startActivity(intentmm);
                finish();
            }

        } else if (AlertDeviceList.rowItems.get(position).getTitle().equals("Mantra L1")) {
            DEVICE_NAME = AlertDeviceList.rowItems.get(position).getTitle();
            preferences.edit().putString("devicename", DEVICE_NAME).commit();
            DEVICE_NAME = AlertDeviceList.rowItems.get(position).getTitle();
            isInstalled = isPackageInstalled(Constants.mantra110App, pkgManager);
            if (isInstalled) {
                Check_Ekyc();

            } else if (!isInstalled) {
                Toast.makeText(this, "RD Service Not Installed", Toast.LENGTH_SHORT).show();
                Intent intentmm = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + Constants.mantra110App));
                startActivity(intentmm);
                finish();
            }

        } else if (AlertDeviceList.rowItems.get(position).getTitle().equals("Morpho L1")) {
            DEVICE_NAME = AlertDeviceList.rowItems.get(position).getTitle();
            preferences.edit().putString("devicename", DEVICE_NAME).commit();
            DEVICE_NAME = AlertDeviceList.rowItems.get(position).getTitle();
            isInstalled = isPackageInstalled(Constants.morphoMPH, pkgManager);
            if (isInstalled) {
                Check_Ekyc();

            } else if (!isInstalled) {
                Toast.makeText(this, "RD Service Not Installed", Toast.LENGTH_SHORT).show();
                Intent intentmm = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + Constants.morphoMPH));
                startActivity(intentmm);
                finish();
            }
        } else if (AlertDeviceList.rowItems.get(position).getTitle().equals("Face Authentication")) {
            DEVICE_NAME = AlertDeviceList.rowItems.get(position).getTitle();
            preferences.edit().putString("devicename", DEVICE_NAME).commit();
            DEVICE_NAME = AlertDeviceList.rowItems.get(position).getTitle();

        } else {
            SnackBar.ShowSnackbar(rlparent, "Device not supported!", this);
            DEVICE_NAME = "";
        }
    }
    /**
     * getPackageInfo throws NameNotFoundException when the package is absent, and that exception
     * is the only false path.
     */
    private boolean isPackageInstalled(String packagename, PackageManager packageManager) {
        try {
            packageManager.getPackageInfo(packagename, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

/**
 * Handles three kinds of result: a bank choice, an RD service capture and the GPS settings prompt.
 * A capture with errCode 0 goes to GetBalDataA when alert is 1, otherwise to the call for the
 * current from_, which makes verification take precedence over the selected mode. Capture results
 * are parsed by converting the PID XML to JSON and reading PidData.Resp.
 */
@Override
protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // The bank name is also saved under bank. The IIN travels in iinNo with every later
    // transaction request.
    if (resultCode == RESULT_OK && REQUEST_CODE_SEARCH_BNK == requestCode) {
        bnkName=data.getStringExtra("bankName");
        preferences.edit().putString("bank", bnkName).commit();
        String iinnno = data.getStringExtra("iinno");
        bankName.setText(bnkName);
        iinNo= iinnno;
    }else if(requestCode==CAPTURE_CODE){
        try {
            JSONObject xmlJSONObj=null;
            String PID_DATA = data.getStringExtra("PID_DATA");
            // org.json.XML turns each element into a nested object and each attribute into a key.
            // The whole converted object is sent as the pid data string.
            xmlJSONObj = org.json.XML.toJSONObject(PID_DATA);
            JSONObject resp = xmlJSONObj.getJSONObject("PidData").getJSONObject("Resp");
            int errCode = resp.getInt("errCode");
            // A zero errCode shows the loader, which each Retrofit callback dismisses once the
            // call ends.
            if (errCode == 0) {
                loader.show();
                // Verification takes the mobile and Aadhaar numbers from activity_aeps rather than
                // from this form, and passes serviceType and DEVICE_NAME.
                if (alert == 1) {
                    GetBalDataA(userId, activity_aeps.mobilenumber,
                            "dsdsd", Utils.getDeviceID(AepsMainActivity.this),
                            activity_aeps.aadhaarnumber, LONGITUDE, LATITUDE, serviceType, DEVICE_NAME, xmlJSONObj.toString(), token);
                } else if (from_.equalsIgnoreCase("AMTWTD")) {

                    withDraw(userId, mobileNUmber, "dsdsd", Utils.getDeviceID(AepsMainActivity.this),
                            AadharNumberEditText.getText().toString(), edit_amount.getText().toString(), LONGITUDE, LATITUDE, iinNo, xmlJSONObj.toString(), token);

                } else if (from_.equalsIgnoreCase("BALENQ")){
                    GetBalData(userId, mobileNUmber, "dsdsd", Utils.getDeviceID(AepsMainActivity.this),
                            AadharNumberEditText.getText().toString(), LONGITUDE, LATITUDE, iinNo, xmlJSONObj.toString(), token);

                }else if (from_.equalsIgnoreCase("MINISTATEMENT")){
                    getMiniStatement(userId, mobileNUmber, "dsdsd", Utils.getDeviceID(AepsMainActivity.this),
                            AadharNumberEditText.getText().toString(), LONGITUDE, LATITUDE, iinNo, xmlJSONObj.toString(), token);

                }else if(from_.equalsIgnoreCase("aadhaarPay")){
                    aadhaarPay(userId, mobileNUmber, "dsdsd", Utils.getDeviceID(AepsMainActivity.this),
                            AadharNumberEditText.getText().toString(), edit_amount.getText().toString(), LONGITUDE, LATITUDE, iinNo, xmlJSONObj.toString(), token);
                }else if(from_.equalsIgnoreCase("CD")){
                    cashDeposit(userId, mobileNUmber, "dsdsd", Utils.getDeviceID(AepsMainActivity.this),
                            AadharNumberEditText.getText().toString(), edit_amount.getText().toString(), LONGITUDE, LATITUDE, iinNo, xmlJSONObj.toString(), token);
                }


            } else {
                // A non-zero errCode shows it joined to errInfo, so an errCode of 700 appears as
                // 700- followed by that text.
                if (resp.getString("errInfo") != null) {
                    String errInfo = resp.getString("errInfo");
                    SnackBar.ShowSnackbar(rlparent, "" + errCode + "-" + errInfo, AepsMainActivity.this);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            SnackBar.ShowSnackbar(rlparent, "Capture failed, please try again", AepsMainActivity.this);
        } catch (NullPointerException nullPointer) {
            nullPointer.printStackTrace();
            SnackBar.ShowSnackbar(rlparent, "Capture failed, please try again", AepsMainActivity.this);
        } catch (RuntimeException runtimeException) {
            runtimeException.printStackTrace();
            SnackBar.ShowSnackbar(rlparent, "Capture failed, please try again", AepsMainActivity.this);
        }
    }else if(requestCode == GPS_REQUEST_CODE){
        if (resultCode == RESULT_OK) {
            // The user has enabled GPS and the location can be obtained now
        } else {
            // The user has not enabled GPS, handle accordingly
            Toast.makeText(this, "Unable to proceed without location enabled ...", Toast.LENGTH_SHORT).show();
            finish();
        }
    }else if (requestCode == RD_SERVICE_RESPONSE_FACE){
        if (resultCode == RESULT_OK && data != null) {
            String piddata = data.getStringExtra("response");
            JSONObject xmlJSONObj=null;
            try {
                xmlJSONObj = org.json.XML.toJSONObject(piddata);

                JSONObject resp = xmlJSONObj.getJSONObject("PidData").getJSONObject("Resp");
                int errCode = resp.getInt("errCode");
                // A non-zero errCode from face capture leaves the screen unchanged with no
                // message.
                if (errCode==0){
                    loader.show();
                    if (alert==1){
                        GetBalDataA(userId, activity_aeps.mobilenumber,
                                "dsdsd",
                                Utils.getDeviceID(AepsMainActivity.this),
                                activity_aeps.aadhaarnumber, LONGITUDE, LATITUDE,
                                serviceType, DEVICE_NAME, xmlJSONObj.toString(), token);

                    } else if (from_.equalsIgnoreCase("AMTWTD")) {

                        withDraw(userId,
                                mobileNUmber,
                                "dsdsd",
                                Utils.getDeviceID(AepsMainActivity.this),
                                AadharNumberEditText.getText().toString(),
                                edit_amount.getText().toString(),
                                LONGITUDE, LATITUDE, iinNo, xmlJSONObj.toString(), token);

                    } else if(from_.equalsIgnoreCase("BALENQ")){

                        GetBalData(userId, mobileNUmber,
                                "dsdsd", Utils.getDeviceID(AepsMainActivity.this),
                                AadharNumberEditText.getText().toString(), LONGITUDE, LATITUDE, iinNo, xmlJSONObj.toString(), token);

                    } else if(from_.equalsIgnoreCase("MINISTATEMENT")){

                        getMiniStatement(userId, mobileNUmber,
                                "dsdsd",
                                Utils.getDeviceID(AepsMainActivity.this),
                                AadharNumberEditText.getText().toString(),
                                LONGITUDE, LATITUDE, iinNo, xmlJSONObj.toString(), token);

                    }else if(from_.equalsIgnoreCase("aadhaarPay")){
                        aadhaarPay(userId, mobileNUmber,
                                "dsdsd",
                                Utils.getDeviceID(AepsMainActivity.this),
                                AadharNumberEditText.getText().toString(),
                                edit_amount.getText().toString(), LONGITUDE, LATITUDE,
                                iinNo, xmlJSONObj.toString(), token);
                    }else if(from_.equalsIgnoreCase("CD")){
                        cashDeposit(userId, mobileNUmber,
                                "dsdsd",
                                Utils.getDeviceID(AepsMainActivity.this),
                                AadharNumberEditText.getText().toString(),
                                edit_amount.getText().toString(), LONGITUDE,
                                LATITUDE, iinNo, xmlJSONObj.toString(), token);
                    }
                }

            }

            catch (JSONException e) {
                throw new RuntimeException(e);
            }
        }
    }


    }


    /**
     * Posts the verification request with the Authentication header and records the outcome for
     * serviceType. Success with response code 00 saves Yes and today's date, sets alert to 0 and
     * shows the success state. Any other code, or a Fail response, saves No and today's date, sets
     * alert to 1 and shows the try-again state. The parameters LONGITUDE, LATITUDE and serviceType
     * shadow the static fields, and the callback reads the parameter copies.
     */
    void GetBalDataA(String userId, String mobileNumber,
                    String appKey,
                    String deviceId,
                    String aadhaarNumber,
                    String LONGITUDE,
                    String LATITUDE,
                    String serviceType,
                    String DeviceName,
                    String pidData,
                    String token) {
        HashMap<String, String> headerMap = new HashMap<>();
        headerMap.put("Authentication", auth_key);
        // A new service proxy is created from the shared AEPS Retrofit instance for each call.
        GetDataService service = RetrofitClientInstanceAeps.getRetrofitInstanceforAeps().create(GetDataService.class);
        AepsNR_BalReq.MobileApplication mobileapp = new
                AepsNR_BalReq.MobileApplication(userId,
                mobileNumber,
                appKey,
                deviceId,
                aadhaarNumber,
                LONGITUDE,
                LATITUDE,
                serviceType,
                DeviceName,
                pidData,
                token);
        AepsNR_BalReq req = new AepsNR_BalReq(mobileapp);

        Call<AePSNR_Response> responseNrBalance = service.getAepsNRBal(headerMap, req);
        responseNrBalance.enqueue(new Callback<AePSNR_Response>() {
            @Override
            public void onResponse(Call<AePSNR_Response> call, Response<AePSNR_Response> response) {
                // A null body, as with an error status, shows the HTTP message and returns without
                // touching the flags, leaving alert as it was.
                AePSNR_Response response_ = response.body();
                if (response_ == null) {
                    SnackBar.ShowSnackbar(rlparent, response.message(), AepsMainActivity.this);
                    loader.dismiss();
                    return;
                }
                // Only the exact strings Success and Fail are handled. Any other response value
                // changes nothing and just dismisses the loader.
                if (response_.getMobileApplication().getResponse().equals("Success")) {
                    if (serviceType.contentEquals("AEPS")){
                        if (response_.getMobileApplication().getResponseCode().contentEquals("00")){
                            isVerifyAePS_date =preferences.getString("date", null);
                            isVerifyAePS =preferences.getString("aeps", null);
                            SharedPreferences.Editor edit = preferences.edit();
                            // A second successful AEPS verification on the same day stamps
                            // two_fatime with the current millisecond time, which is what
                            // checkTimeDifference measures from. A first verification of the day
                            // writes no stamp.
                            if (isVerifyAePS!=null && isVerifyAePS_date!=null){
                                if(isVerifyAePS.contentEquals("Yes")&&
                                        isVerifyAePS_date.contentEquals(formattedDate)){
                                    time_left_aeps = String.valueOf(System.currentTimeMillis());
                                    edit.putString("two_fatime", time_left_aeps).commit();
                                }
                            }

                            // Flag and date are written by separate commits. Flows above treat the
                            // service as verified once both read Yes and today.
                            edit.putString("aeps", "Yes").commit();
                            edit.putString("date", formattedDate).commit();

                            AlertDialogVerify.cancel.setVisibility(View.VISIBLE);
                            AlertDialogVerify.tryagain.setVisibility(View.GONE);
                            AlertDialogVerify.successI.setVisibility(View.VISIBLE);
                            AlertDialogVerify.failI.setVisibility(View.GONE);
                            AlertDialogVerify.verifytext.setText(response_.getMobileApplication().getMessage());

                            // Resetting alert to 0 sends the next capture to the transaction for
                            // from_ rather than to verification again.
                            alert = 0;
                            alertDialogVerify.show();
                        }else{

                            SharedPreferences.Editor edit = preferences.edit();
                            edit.putString("aeps", "No").commit();
                            edit.putString("date", formattedDate).commit();

                            AlertDialogVerify.cancel.setVisibility(View.GONE);
                            AlertDialogVerify.tryagain.setVisibility(View.VISIBLE);
                            AlertDialogVerify.successI.setVisibility(View.GONE);
                            AlertDialogVerify.failI.setVisibility(View.VISIBLE);
                            AlertDialogVerify.verifytext.setText(response_.getMobileApplication().getMessage());

                            alert = 1;
                            alertDialogVerify.show();
                        }
                    }else if (serviceType.contentEquals("CD")){

                        if (response_.getMobileApplication().getResponseCode().contentEquals("00")){
                            isVerifyCD_date =preferences.getString("datecd", null);
                            isVerifyCD =preferences.getString("cd", null);
                            SharedPreferences.Editor edit = preferences.edit();
                            if (isVerifyCD!=null && isVerifyCD_date!=null){
                                if(isVerifyCD.contentEquals("Yes")&&
                                        isVerifyCD_date.contentEquals(formattedDate)){
                                    time_left_aeps = String.valueOf(System.currentTimeMillis());
                                    edit.putString("two_fatime", time_left_aeps).commit();
                                }
                            }

                            edit.putString("cd", "Yes").commit();
                            edit.putString("datecd", formattedDate).commit();

                            AlertDialogVerify.cancel.setVisibility(View.VISIBLE);
                            AlertDialogVerify.tryagain.setVisibility(View.GONE);
                            AlertDialogVerify.successI.setVisibility(View.VISIBLE);
                            AlertDialogVerify.failI.setVisibility(View.GONE);
                            AlertDialogVerify.verifytext.setText(response_.getMobileApplication().getMessage());

                            alert = 0;
                            alertDialogVerify.show();
                        }else{

                            SharedPreferences.Editor edit = preferences.edit();
                            edit.putString("cd", "No").commit();
                            edit.putString("datecd", formattedDate).commit();

                            AlertDialogVerify.cancel.setVisibility(View.GONE);
                            AlertDialogVerify.tryagain.setVisibility(View.VISIBLE);
                            AlertDialogVerify.successI.setVisibility(View.GONE);
                            AlertDialogVerify.failI.setVisibility(View.VISIBLE);
                            AlertDialogVerify.verifytext.setText(response_.getMobileApplication().getMessage());

                            alert = 1;
                            alertDialogVerify.show();
                        }

                    }else if (serviceType.contentEquals("AP")){
                        if (response_.getMobileApplication().getResponseCode().contentEquals("00")){
                            isVerifyAePS_date =preferences.getString("date", null);
                            isVerifyAePS =preferences.getString("aeps", null);
                            SharedPreferences.Editor edit = preferences.edit();
                            if (isVerifyAePS!=null && isVerifyAePS_date!=null){
                                if(isVerifyAePS.contentEquals("Yes")&&
                                        isVerifyAePS_date.contentEquals(formattedDate)){
                                    time_left_aeps = String.valueOf(System.currentTimeMillis());
                                    edit.putString("two_fatime", time_left_aeps).commit();
                                }
                            }

                            edit.putString("aadhaar", "Yes").commit();
                            edit.putString("dateap", formattedDate).commit();

                            AlertDialogVerify.cancel.setVisibility(View.VISIBLE);
                            AlertDialogVerify.tryagain.setVisibility(View.GONE);
                            AlertDialogVerify.successI.setVisibility(View.VISIBLE);
                            AlertDialogVerify.failI.setVisibility(View.GONE);
                            AlertDialogVerify.verifytext.setText(response_.getMobileApplication().getMessage());

                            alert = 0;
                            alertDialogVerify.show();
                        }else{

                            SharedPreferences.Editor edit = preferences.edit();
                            edit.putString("aadhaar", "No").commit();
                            edit.putString("dateap", formattedDate).commit();

                            AlertDialogVerify.cancel.setVisibility(View.GONE);
                            AlertDialogVerify.tryagain.setVisibility(View.VISIBLE);
                            AlertDialogVerify.successI.setVisibility(View.GONE);
                            AlertDialogVerify.failI.setVisibility(View.VISIBLE);
                            AlertDialogVerify.verifytext.setText(response_.getMobileApplication().getMessage());

                            alert = 1;
                            alertDialogVerify.show();
                        }

                    }

                } else if (response_.getMobileApplication().getResponse().equals("Fail")) {
                    SnackBar.ShowSnackbar(rlparent, response_.getMobileApplication().getMessage(), AepsMainActivity.this);
                    if (serviceType.contentEquals("AEPS")) {
                        SharedPreferences.Editor edit = preferences.edit();
                        edit.putString("aeps", "No").commit();
                        edit.putString("date", formattedDate).commit();

                        AlertDialogVerify.cancel.setVisibility(View.GONE);
                        AlertDialogVerify.tryagain.setVisibility(View.VISIBLE);
                        AlertDialogVerify.successI.setVisibility(View.GONE);
                        AlertDialogVerify.failI.setVisibility(View.VISIBLE);
                        AlertDialogVerify.verifytext.setText(response_.getMobileApplication().getMessage());

                        alert = 1;
                        alertDialogVerify.show();
                    }
                    // A plain if follows the AEPS block, but at most one branch can match because
                    // serviceType holds a single value.
                    if (serviceType.contentEquals("CD")) {

                        SharedPreferences.Editor edit = preferences.edit();
                        edit.putString("cd", "No").commit();
                        edit.putString("datecd", formattedDate).commit();

                        AlertDialogVerify.cancel.setVisibility(View.GONE);
                        AlertDialogVerify.tryagain.setVisibility(View.VISIBLE);
                        AlertDialogVerify.successI.setVisibility(View.GONE);
                        AlertDialogVerify.failI.setVisibility(View.VISIBLE);
                        AlertDialogVerify.verifytext.setText(response_.getMobileApplication().getMessage());

                        alert = 1;
                        alertDialogVerify.show();
                    } else if (serviceType.contentEquals("AP")) {
                        SharedPreferences.Editor edit = preferences.edit();
                        edit.putString("aadhaar", "No").commit();
                        edit.putString("dateap", formattedDate).commit();

                        AlertDialogVerify.cancel.setVisibility(View.GONE);
                        AlertDialogVerify.tryagain.setVisibility(View.VISIBLE);
                        AlertDialogVerify.successI.setVisibility(View.GONE);
                        AlertDialogVerify.failI.setVisibility(View.VISIBLE);
                        AlertDialogVerify.verifytext.setText(response_.getMobileApplication().getMessage());

                        alert = 1;
                        alertDialogVerify.show();
                    }


                }
                // Dismisses the loader on every path with a body. The null-body path dismissed it
                // before returning.
                loader.dismiss();

            }


            // A network or parse failure changes no flags and leaves alert unchanged.
            @Override
            public void onFailure(Call<AePSNR_Response> call, Throwable t) {
                Toast.makeText(AepsMainActivity.this, t.getMessage() + "", Toast.LENGTH_SHORT).show();
                SnackBar.ShowSnackbar(rlparent, t.getMessage(), AepsMainActivity.this);
                loader.dismiss();
            }
        });
    }
    /**
     * Balance enquiry request; the device field comes from the static DEVICE_NAME rather than a
     * parameter. A Success reply opens the receipt with the response serialised by Gson, unless
     * its code is FP069, which shows the verification prompt and sets alert to 1. A Fail reply
     * shows its message.
     */
    void GetBalData(String userId, String mobileNumber, String appKey, String deviceId, String aadhaarNumber, String LONGITUDE, String LATITUDE, String iinNo,String pidData, String token) {
        HashMap<String, String> headerMap = new HashMap<>();
        headerMap.put("Authentication", auth_key);

        GetDataService service = RetrofitClientInstanceAeps.getRetrofitInstanceforAeps().create(GetDataService.class);
        AepsBalReq.MobileApplication mobileapp = new AepsBalReq.MobileApplication(userId, mobileNumber, appKey, deviceId, aadhaarNumber, LONGITUDE, LATITUDE, iinNo, DEVICE_NAME, pidData, token);
        AepsBalReq req = new AepsBalReq(mobileapp);

        Call<AepsResponse> responsedata = service.getAepsBal(headerMap, req);
        responsedata.enqueue(new Callback<AepsResponse>() {
            @Override
            public void onResponse(Call<AepsResponse> call, Response<AepsResponse> response) {
                AepsResponse response_ = response.body();
                if (response_ == null) {
                    SnackBar.ShowSnackbar(rlparent, response.message(), AepsMainActivity.this);
                    loader.dismiss();
                    return;
                }
                if (response_.getMobileApplication().getResponse().equals("Success")) {
                    // FP069 starts the verification loop again. Because alert becomes 1, the next
                    // capture from the prompt goes to GetBalDataA.
                    if (response_.getMobileApplication().getResponseCode().contentEquals("FP069")){
                        alertDialog.show();
                        alert = 1;
                    }else{
                        // The receipt gets from_ to tell the modes apart, along with the mobile
                        // and Aadhaar numbers read from the form at response time.
                        Intent intent = new Intent(AepsMainActivity.this, Aeps_balance_receipt.class);
                        String myJson = new Gson().toJson(response_);
                        intent.putExtra("myjson", myJson);
                        intent.putExtra("from_", from_);
                        intent.putExtra("mobileNumber", mobileNUmber);
                        intent.putExtra("aadhaarNumber", AadharNumberEditText.getText().toString());
                        startActivity(intent);
                    }

                } else if (response_.getMobileApplication().getResponse().equals("Fail")) {
                    SnackBar.ShowSnackbar(rlparent, response_.getMobileApplication().getMessage(), AepsMainActivity.this);
                    // Overwrites the static SELECT_OPTION phrase, which stays changed until a tab
                    // handler sets it again.
                    SELECT_OPTION = "Balance enquiery failed ";
                }
                loader.dismiss();

            }

            @Override
            public void onFailure(Call<AepsResponse> call, Throwable t) {

                SnackBar.ShowSnackbar(rlparent, t.getMessage(), AepsMainActivity.this);
                loader.dismiss();
            }
        });
    }
    /**
     * Withdrawal request, which carries the amount text as typed. A Success reply removes the
     * two_fatime stamp before checking for FP069, so even an FP069 reply clears it. Otherwise it
     * opens the receipt.
     */
    void withDraw(String userId, String mobileNumber, String appKey, String deviceId, String aadhaarNumber, String amount, String longitude, String latitude, String iinNo, String pidData, String token) {
        HashMap<String, String> headerMap = new HashMap<>();
        headerMap.put("Authentication", auth_key);
        GetDataService service = RetrofitClientInstanceAeps.getRetrofitInstanceforAeps().create(GetDataService.class);
        AepsBalReq.MobileApplication mobileapp = new AepsBalReq.MobileApplication(userId, mobileNumber, appKey, deviceId, aadhaarNumber, amount, longitude, latitude, iinNo, DEVICE_NAME, pidData, token);
        AepsBalReq req = new AepsBalReq(mobileapp);

        Call<AepsResponse> responsedata = service.cashWithdraw(headerMap, req);
        responsedata.enqueue(new Callback<AepsResponse>() {
            @Override
            public void onResponse(Call<AepsResponse> call, Response<AepsResponse> response) {
                AepsResponse response_ = response.body();
                if (response_ == null) {
                    SnackBar.ShowSnackbar(rlparent, response.message(), AepsMainActivity.this);
                    loader.dismiss();
                    return;
                }
                if (response_.getMobileApplication().getResponse().equals("Success")) {
                    SharedPreferences.Editor edit = preferences.edit();
                    // apply writes asynchronously, but the in-memory preferences change at once,
                    // so an immediate checkTimeDifference already sees no stamp and uses its
                    // default of 0.
                    edit.remove("two_fatime").apply();
                    Intent intent = new Intent(AepsMainActivity.this, Aeps_balance_receipt.class);
                    String myJson = new Gson().toJson(response_);
                    intent.putExtra("myjson", myJson);
                    intent.putExtra("from_", from_);
                    intent.putExtra("mobileNumber", mobileNUmber);
                    intent.putExtra("aadhaarNumber", AadharNumberEditText.getText().toString());
                    if (response_.getMobileApplication().getResponseCode().contentEquals("FP069")){
                        alertDialog.show();
                        alert = 1;
                    }else {
                        startActivity(intent);}
                } else if (response_.getMobileApplication().getResponse().equals("Fail")) {
                    SnackBar.ShowSnackbar(rlparent, response_.getMobileApplication().getMessage(), AepsMainActivity.this);

                }
                loader.dismiss();

            }

            @Override
            public void onFailure(Call<AepsResponse> call, Throwable t) {
                SnackBar.ShowSnackbar(rlparent, t.getMessage(), AepsMainActivity.this);
                loader.dismiss();

            }
        });
    }
    /**
     * Cash deposit request. Its Success handling matches withDraw: it clears two_fatime, prompts
     * verification on FP069 and otherwise opens the receipt.
     */
    void cashDeposit(String userId, String mobileNumber, String appKey, String deviceId, String aadhaarNumber, String amount, String longitude, String latitude, String iinNo, String pidData, String token) {
        HashMap<String, String> headerMap = new HashMap<>();
        headerMap.put("Authentication", auth_key);
        GetDataService service = RetrofitClientInstanceAeps.getRetrofitInstanceforAeps().create(GetDataService.class);
        AepsBalReq.MobileApplication mobileapp = new AepsBalReq.MobileApplication(userId, mobileNumber, appKey, deviceId, aadhaarNumber, amount, longitude, latitude, iinNo, DEVICE_NAME, pidData, token);
        AepsBalReq req = new AepsBalReq(mobileapp);

        Call<AepsResponse>  responsedata = service.cashDeposit(headerMap, req);
        responsedata.enqueue(new Callback<AepsResponse>() {
            @Override
            public void onResponse(Call<AepsResponse> call, Response<AepsResponse> response) {
                AepsResponse response_ = response.body();
                if (response_ == null) {
                    SnackBar.ShowSnackbar(rlparent, response.message(), AepsMainActivity.this);
                    loader.dismiss();
                    return;
                }
                if (response_.getMobileApplication().getResponse().equals("Success")) {
                    SharedPreferences.Editor edit = preferences.edit();
                    edit.remove("two_fatime").apply();

                    Intent intent = new Intent(AepsMainActivity.this, Aeps_balance_receipt.class);
                    String myJson = new Gson().toJson(response_);
                    intent.putExtra("myjson", myJson);
                    intent.putExtra("from_", from_);
                    intent.putExtra("mobileNumber", mobileNUmber);
                    intent.putExtra("aadhaarNumber", AadharNumberEditText.getText().toString());
                    if (response_.getMobileApplication().getResponseCode().contentEquals("FP069")){
                        alertDialog.show();
                        alert = 1;
                    }else {
                        startActivity(intent);}

                } else if (response_.getMobileApplication().getResponse().equals("Fail")) {
                    SnackBar.ShowSnackbar(rlparent, response_.getMobileApplication().getMessage(), AepsMainActivity.this);

                }
                loader.dismiss();

            }

            @Override
            public void onFailure(Call<AepsResponse> call, Throwable t) {
                SnackBar.ShowSnackbar(rlparent, t.getMessage(), AepsMainActivity.this);
                loader.dismiss();

            }
        });
    }
    /**
     * Mini statement request. Success opens AepsMiniStatement without a from_ extra, or the
     * verification prompt on FP069; it does not touch two_fatime.
     */
    void getMiniStatement(String userId, String mobileNumber, String appKey, String deviceId, String aadhaarNumber, String longitude, String latitude, String iinNo, String pidData, String token) {
        HashMap<String, String> headerMap = new HashMap<>();
        headerMap.put("Authentication", auth_key);
        GetDataService service = RetrofitClientInstanceAeps.getRetrofitInstanceforAeps().create(GetDataService.class);
        AepsBalReq.MobileApplication mobileapp = new AepsBalReq.MobileApplication(userId, mobileNumber, appKey, deviceId, aadhaarNumber, longitude, latitude, iinNo, DEVICE_NAME, pidData, token);
        AepsBalReq req = new AepsBalReq(mobileapp);

        Call<AepsResponse> responsedata = service.getMiniStatement(headerMap, req);
        responsedata.enqueue(new Callback<AepsResponse>() {
            @Override
            public void onResponse(Call<AepsResponse> call, Response<AepsResponse> response) {
                AepsResponse response_ = response.body();
                if (response_ == null) {
                    SnackBar.ShowSnackbar(rlparent, response.message(), AepsMainActivity.this);
                    loader.dismiss();
                    return;
                }
                if (response_.getMobileApplication().getResponse().equals("Success")) {

                    Intent intent = new Intent(AepsMainActivity.this, AepsMiniStatement.class);
                    String myJson = new Gson().toJson(response_);
                    intent.putExtra("myjson", myJson);
                    intent.putExtra("mobileNumber", mobileNUmber);
                    intent.putExtra("aadhaarNumber", AadharNumberEditText.getText().toString());

                    if (response_.getMobileApplication().getResponseCode().contentEquals("FP069")){
                        alertDialog.show();
                        alert = 1;
                    }else {
                        startActivity(intent);}
                } else if (response_.getMobileApplication().getResponse().equals("Fail")) {
                    SnackBar.ShowSnackbar(rlparent, response_.getMobileApplication().getMessage(), AepsMainActivity.this);

                }
                loader.dismiss();

            }

            @Override
            public void onFailure(Call<AepsResponse> call, Throwable t) {
                SnackBar.ShowSnackbar(rlparent, t.getMessage(), AepsMainActivity.this);
                loader.dismiss();
            }
        });
    }
    /**
     * Aadhaar pay request. Its Success handling matches withDraw, including clearing two_fatime
     * before the FP069 check.
     */
    private void aadhaarPay(String userId, String mobileNumber, String appKey, String deviceId, String aadhaarNumber, String amount, String longitude, String latitude, String iinNo, String pidData, String token) {
        HashMap<String, String> headerMap = new HashMap<>();
        headerMap.put("Authentication", auth_key);
        GetDataService service = RetrofitClientInstanceAeps.getRetrofitInstanceforAeps().create(GetDataService.class);
        AepsBalReq.MobileApplication mobileapp = new AepsBalReq.MobileApplication(userId, mobileNumber, appKey, deviceId, aadhaarNumber, amount, longitude, latitude, iinNo, DEVICE_NAME, pidData, token);
        AepsBalReq req = new AepsBalReq(mobileapp);

        Call<AepsResponse> responsedata = service.aadhaarPay(headerMap, req);
        responsedata.enqueue(new Callback<AepsResponse>() {
            @Override
            public void onResponse(Call<AepsResponse> call, Response<AepsResponse> response) {
                AepsResponse response_ = response.body();
                if (response_ == null) {
                    SnackBar.ShowSnackbar(rlparent, response.message(), AepsMainActivity.this);
                    loader.dismiss();
                    return;
                }
                if (response_.getMobileApplication().getResponse().equals("Success")) {
                    SharedPreferences.Editor edit = preferences.edit();
                    edit.remove("two_fatime").apply();

                    Intent intent = new Intent(AepsMainActivity.this, Aeps_balance_receipt.class);
                    String myJson = new Gson().toJson(response_);
                    intent.putExtra("myjson", myJson);
                    intent.putExtra("from_", from_);
                    intent.putExtra("mobileNumber", mobileNUmber);
                    intent.putExtra("aadhaarNumber", AadharNumberEditText.getText().toString());
                    if (response_.getMobileApplication().getResponseCode().contentEquals("FP069")){
                        alert = 1;
                        alertDialog.show();
                    }else {
                        startActivity(intent);}

                } else if (response_.getMobileApplication().getResponse().equals("Fail")) {
                    SnackBar.ShowSnackbar(rlparent, response_.getMobileApplication().getMessage(), AepsMainActivity.this);

                }
                loader.dismiss();

            }

            @Override
            public void onFailure(Call<AepsResponse> call, Throwable t) {
                SnackBar.ShowSnackbar(rlparent, t.getMessage(), AepsMainActivity.this);
                loader.dismiss();

            }
        });
    }
    /**
     * Launches the RD service capture that fits DEVICE_NAME: the face, iris or fingerprint action,
     * each with its own PidOptions XML. Face results come back under RD_SERVICE_RESPONSE_FACE, and
     * iris and fingerprint results under CAPTURE_CODE. packageName pins the iris and fingerprint
     * intents to one app, while the face intent is resolved by action alone.
     */
    void fingerCapture(String packageName) {
        if (DEVICE_NAME.contentEquals("Face Authentication")) {
            // Face capture for AADHAAR
            try {
                // The current millisecond time serves as the transaction id sent in CustOpts, so
                // two captures within the same millisecond would share an id.
                String txnId = String.valueOf(System.currentTimeMillis());
                String faceCap = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n" +
                        "<PidOptions ver=\"1.0\" env=\"P\">\n" +
                        "   <Opts fCount=\"\" fType=\"2\" iCount=\"1\" iType=\"1\" pCount=\"1\" pType=\"0\" format=\"0\" pidVer=\"2.0\" timeout=\"\" otp=\"\" wadh=\"\" posh=\"\" />\n" +
                        "   <Demo>Demographic Attributes as specified in authentication API</Demo>\n" +
                        "   <CustOpts>\n" +
                        "      <Param name=\"txnId\" value=\"" + txnId + "\"/>\n" +
                        "   </CustOpts>\n" +
                        "</PidOptions>";
                Intent rdService = new Intent();
                // The request XML goes in the request extra. The face app returns its answer under
                // response, which onActivityResult reads.
                rdService.setAction("in.gov.uidai.rdservice.face.CAPTURE");
                rdService.putExtra("request", faceCap);
                startActivityForResult(rdService, RD_SERVICE_RESPONSE_FACE);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(getApplicationContext(), "Aadhar FaceRD App Not Installed", Toast.LENGTH_SHORT).show();
                Intent intentMm = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + Constants.faceApp));
                startActivity(intentMm);
                finish();
            } catch (Exception e) {
                Toast.makeText(getApplicationContext(), "Error: " + e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        } else if (DEVICE_NAME.contentEquals("Mantra Iris Scanner")) {
            Intent intent1 = new Intent("in.gov.uidai.rdservice.iris.CAPTURE");
            intent1.setPackage(packageName);
            intent1.putExtra("PID_OPTIONS", "<PidOptions><Opts env=\"P\" iCount=\"1\" iType=\"0\" format=\"0\" pidVer=\"2.0\" timeout=\"15000\" wadh=\"\" posh=\"UNKNOWN\" /></PidOptions>");
            try {
                startActivityForResult(intent1, CAPTURE_CODE);
            } catch (ActivityNotFoundException e) {
                SnackBar.ShowSnackbar(rlparent, "RD Service Not Installed", AepsMainActivity.this);
            }
        } else {
            Intent intent2 = new Intent("in.gov.uidai.rdservice.fp.CAPTURE");
            intent2.setPackage(packageName);
            if (DEVICE_NAME.contentEquals("Precision")) {
                if (from_.equalsIgnoreCase("aadhaarPay")) {
                    intent2.putExtra("PID_OPTIONS", "<PidOptions><Opts env=\"P\" fCount=\"1\" fType=\"2\" iCount=\"0\" format=\"0\" pidVer=\"2.0\" timeout=\"15000\" wadh=\"\" posh=\"UNKNOWN\" /></PidOptions>");
                } else {
                    intent2.putExtra("PID_OPTIONS", "<PidOptions><Opts env=\"P\" fCount=\"1\" fType=\"2\" iCount=\"0\" format=\"0\" pidVer=\"2.0\" timeout=\"15000\" wadh=\"\" posh=\"UNKNOWN\" /></PidOptions>");
                }
            } else if (DEVICE_NAME.contentEquals("Evolute L1")) {
                if (from_.equalsIgnoreCase("aadhaarPay")) {
                    intent2.putExtra("PID_OPTIONS", "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?><PidOptions ver=\"1.0\"><Opts env=\"P\" fCount=\"1\" fType=\"2\" format=\"0\" pidVer=\"2.0\" timeout=\"15000\" wadh=\"\" posh=\"UNKNOWN\" /></PidOptions>");
                } else {
                    intent2.putExtra("PID_OPTIONS", "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?><PidOptions ver=\"1.0\"><Opts env=\"P\" fCount=\"1\" fType=\"2\" format=\"0\" pidVer=\"2.0\" timeout=\"15000\" wadh=\"\" posh=\"UNKNOWN\" /></PidOptions>");
                }
            } else if (DEVICE_NAME.contentEquals("Morpho L1")) {
                if (from_.equalsIgnoreCase("aadhaarPay")) {
                    intent2.putExtra("PID_OPTIONS", "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?><PidOptions ver=\"1.0\"><Opts env=\"P\" fCount=\"1\" fType=\"2\" format=\"0\" pidVer=\"2.0\" timeout=\"15000\" wadh=\"\" posh=\"UNKNOWN\" /></PidOptions>");
                } else {
                    intent2.putExtra("PID_OPTIONS", "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?><PidOptions ver=\"1.0\"><Opts env=\"P\" fCount=\"1\" fType=\"2\" format=\"0\" pidVer=\"2.0\" timeout=\"15000\" wadh=\"\" posh=\"UNKNOWN\" /></PidOptions>");
                }
            } else {
                if (from_.equalsIgnoreCase("aadhaarPay")) {
                    intent2.putExtra("PID_OPTIONS", "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?><PidOptions ver=\"2.0\"><Opts env=\"P\" fCount=\"1\" fType=\"2\" iCount=\"0\" format=\"0\" pidVer=\"2.0\" timeout=\"15000\" wadh=\"\" posh=\"UNKNOWN\" /></PidOptions>");
                } else {
                    intent2.putExtra("PID_OPTIONS", "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?><PidOptions ver=\"2.0\"><Opts env=\"P\" fCount=\"1\" fType=\"2\" iCount=\"0\" format=\"0\" pidVer=\"2.0\" timeout=\"15000\" wadh=\"\" posh=\"UNKNOWN\" /></PidOptions>");
                }
            }
            // A missing RD app shows a snackbar and no result is delivered, so the loader is never
            // shown.
            try {
                startActivityForResult(intent2, CAPTURE_CODE);
            } catch (ActivityNotFoundException e) {
                SnackBar.ShowSnackbar(rlparent, "RD Service Not Installed", AepsMainActivity.this);
            }
        }
    }
    /**
     * While activity_aeps.ekyc is No it sends the user to the OTP verification screen with the
     * location and device. Otherwise it shows the verification prompt with alert set to 1 unless
     * the cached AEPS flag is Yes for today. It reads the values loaded in onCreate, not fresh
     * preferences, so a verification made in this session is not reflected here.
     */
    void Check_Ekyc() {
        if (activity_aeps.ekyc.contentEquals("No")) {
            Intent intent_verify;
            intent_verify = new Intent(AepsMainActivity.this, Verify_otp_aeps.class);
            intent_verify.putExtra("latitude", LATITUDE);
            intent_verify.putExtra("longitude", LONGITUDE);
            intent_verify.putExtra("device", DEVICE_NAME);
            startActivity(intent_verify);


        } else {
            // The same rules as the tab handlers apply: a present flag with a null date, or an
            // unexpected flag value, shows nothing.
            if (isVerifyAePS!=null){
                if (isVerifyAePS_date!=null){
                    if(isVerifyAePS.contentEquals("Yes")&&
                            isVerifyAePS_date.contentEquals(formattedDate)){
                    }else if(isVerifyAePS.contentEquals("Yes")&&
                            isVerifyAePS_date!=formattedDate){
                        alert = 1;
                        alertDialog.show();
                    }else if(isVerifyAePS.contentEquals("No")){
                        alert = 1;
                        alertDialog.show();
                    }
                }
            }else{
                if (isVerifyAePS==null){
                    alert = 1;
                    alertDialog.show();
                }
            }

        }
    }

    /**
     * Maps the device title to its service package and starts the capture. An empty or unknown
     * DEVICE_NAME falls through every branch and nothing happens. The title list must stay in step
     * with onItemClick and AlertDeviceList.titles.
     */
    void performTransaction() {
        if(DEVICE_NAME.contentEquals("Secugen")){
            fingerCapture(Constants.secugenApp);
        }else if(DEVICE_NAME.contentEquals("Precision")){
            fingerCapture(Constants.precisionApp);
        } else if(DEVICE_NAME.contentEquals("Aratek")){
            fingerCapture(Constants.aratekApp);
        } else if(DEVICE_NAME.contentEquals("Tatvik")){
            fingerCapture(Constants.tatvikApp);
        } else if (DEVICE_NAME.contentEquals("Next")){
            fingerCapture(Constants.nextApp);
        }  else if(DEVICE_NAME.contentEquals("Mantra Iris Scanner")){
            fingerCapture(Constants.mis);
        }  else if(DEVICE_NAME.contentEquals("Mantra L1")){
            fingerCapture(Constants.mantra110App);
        } else if(DEVICE_NAME.contentEquals("Morpho L1")){
            fingerCapture(Constants.morphoMPH);
        } else if(DEVICE_NAME.contentEquals("Startek L1")){
            fingerCapture(Constants.startekl);
        } else if(DEVICE_NAME.contentEquals("Evolute L1")){
            fingerCapture(Constants.evolutel1);
        }else if(DEVICE_NAME.contentEquals("Face Authentication")){
            fingerCapture(Constants.faceApp);
        }
    }
    /**
     * Returns true only when a non-zero two_fatime stamp exists and less than 180000 ms have
     * passed since it, and stores the gap in timeDifference. A stamp written 60000 ms ago gives
     * true. A missing stamp defaults to 0 and gives false, and so does any type other than AMTWTD
     * or aadhaarPay, which leaves last_spent_time_ null.
     */
    Boolean checkTimeDifference(String transction_type) {
        Long last_spent_time_ = null;
        // Both transaction types read the same two_fatime key, so a stamp set for one also counts
        // for the other.
        if (transction_type.contentEquals("AMTWTD")){
            last_spent_time_ =Long.parseLong(preferences.getString("two_fatime", "0"));
        } else if (transction_type.contentEquals("aadhaarPay")) {
            last_spent_time_ =Long.parseLong(preferences.getString("two_fatime", "0"));
        }
        if (last_spent_time_ != null) {
            if (last_spent_time_ != 0) {
                Long currentTime = Long.valueOf(System.currentTimeMillis());
                timeDifference = currentTime - last_spent_time_;
                if (timeDifference >= THREE_MINUTES_IN_MILLIS) {
                    return false;
                    // More than three minutes have passed
                } else {
                    return true;
                    // Less than three minutes have passed
                }
            } else {
                return false;
                // No need to verify
            }

        } else {
            return false;
            // No need to verify
        }
    }
    /**
     * Depends on checkTimeDifference having just set timeDifference. With a stamp 60000 ms old,
     * remaining is 180000 - 60000 = 120000 and the timer starts at 02:00.
     */
    void showTimer(String transction_type){
        if(checkTimeDifference(transction_type)){
            long remainingTime = THREE_MINUTES_IN_MILLIS - timeDifference;
            if (remainingTime > 0) {
                startTimer(remainingTime);
            } else {
                timer_ll.setVisibility(View.GONE);
            }
        }

    }
    /**
     * Shows the timer row and counts down once per second from remainingTime, then hides the row
     * when done. The handle is kept so onDestroy can cancel it.
     */
    void startTimer(final long remainingTime) {
        timer_ll.setVisibility(View.VISIBLE);
        countDownTimer = new CountDownTimer(remainingTime, 1000) {
            public void onTick(long millisUntilFinished) {
                long minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished);
                // Seconds are the remainder after whole minutes: 125000 ms gives 2 minutes and 125
                // - 120 = 5 seconds, shown as 02:05.
                long seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(minutes);
                String timeLeftFormatted = String.format("%02d:%02d", minutes, seconds);
                timer.setText(timeLeftFormatted);
            }

            public void onFinish() {
                timer_ll.setVisibility(View.GONE);
            }
        };

        countDownTimer.start();
    }
    /**
     * Stops any running countdown and the static speech engine, so neither calls back into a
     * destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (textToSpeech != null) {
            textToSpeech.shutdown();
        }
    }

    /**
     * Metres to kilometres: 1500 becomes 1.5.
     */
    private double Convert_toKm(float distance) {
        return distance / 1000.0F;
    }

    /**
     * Inclusive range check: 100 and 10000 pass, while 99 and 10001 fail. Only withdrawal uses it.
     */
    boolean checkValid(int amount) {
        return amount >= 100 && amount <= 10000;
    }

    /**
     * The result dialog for verification. Its views are static, so they point at whichever
     * instance was built last, and onCreate's listeners attach to the instance it constructs.
     */
    public static class AlertDialogVerify extends Dialog {

        public static Button cancel, tryagain;
        public static GifImageView successI;
        public static ImageView failI, back;
        public static TextView verifytext;

        /**
         * Assigns the static view fields from the inflated layout. GetBalDataA toggles them
         * between the success state (cancel and success image) and the failure state (try again
         * and fail image).
         */
        public AlertDialogVerify(Context context, int themeResId) {
            super(context, themeResId);
            setContentView(R.layout.aepsfinger_verify_dialog);
            tryagain = findViewById(R.id.tryagain);
            cancel = findViewById(R.id.cancel);
            successI = findViewById(R.id.success);
            failI = findViewById(R.id.fail);
            verifytext = findViewById(R.id.verifytext);
            back = findViewById(R.id.back);
        }
    }

    /**
     * The verification prompt whose OK button starts a capture. Like AlertDialogVerify it shares
     * its buttons through static fields, assigned when it is constructed.
     */
    public static class AlertDialog extends Dialog {
        public static Button ok, cancel;
        public static ImageView backa;

        public AlertDialog(Context context, int themeResId) {
            super(context, themeResId);
            setContentView(R.layout.aeps_nr_alertdialog);
            ok = findViewById(R.id.ok);
            cancel = findViewById(R.id.cancel);
            backa = findViewById(R.id.backa);
        }


    }
    /**
     * The device picker. Its static list view and rowItems are created by the constructor and read
     * by onCreate, onItemClick and the adapter. Building a second instance replaces them.
     */
    public static class AlertDeviceList extends Dialog {
        public static ListView listview;
        /**
         * Order matters: onCreate restores a saved device by fixed index into this list, and
         * images must keep the same order because the constructor pairs entries by index.
         */
        public static final String[] titles = new String[] {"Aratek",
                "Secugen", "Tatvik", "Precision",
                "Next", "Mantra Iris Scanner", "Mantra L1", "Morpho L1",
                "Startek L1", "Evolute L1", "Face Authentication"};

        /**
         * Parallel to titles. Entry i is the image for titles[i], and both arrays must keep the
         * same length.
         */
        public static final Integer[] images = {R.drawable.aratek,
                R.drawable.secugen, R.drawable.tatvik, R.drawable.precision,
                R.drawable.next, R.drawable.mis,R.drawable.mfs110,R.drawable.morpho,
                R.drawable.startekl1,R.drawable.identi5, R.drawable.face};
        public static List<DeviceModel> rowItems;
        public static LinearLayout rlparent;
        public AlertDeviceList(Context context) {
            super(context);
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            setContentView(R.layout.dialog_devicelist);
            rlparent = findViewById(R.id.rlparent);
            listview = findViewById(R.id.list);

            setCancelable(true);
            // Rebuilt on each construction from the two parallel arrays, giving one DeviceModel
            // per title in the same order.
            rowItems = new ArrayList<DeviceModel>();
            for (int i = 0; i < titles.length; i++) {
                DeviceModel item = new DeviceModel(images[i], titles[i]);
                rowItems.add(item);
            }

        }
    }
}
