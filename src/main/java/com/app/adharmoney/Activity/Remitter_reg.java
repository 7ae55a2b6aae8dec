/*
 * Registers a money-transfer sender by capturing a biometric through an installed Aadhaar
 * registered-device (RD) service app, then confirming with an OTP. The user enters a name, mobile
 * and Aadhaar number and picks a scanner from AlertDeviceList. onItemClick records that choice in
 * DEVICE_NAME, or sends the user to the store when the matching RD app is missing. Submit runs
 * performTransaction, which maps DEVICE_NAME to a package for fingerCapture, and onActivityResult
 * passes the returned PID block as Base64 to registeration. A Success reply stores KYCRequestId
 * and opens the OTP dialog; getotp then stores OTPRequestId, and SenderRegisteration sends both
 * IDs with the typed OTP and closes the screen on success.
 */
package com.app.adharmoney.Activity;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.app.adharmoney.Adapter.Device_Adapter;
import com.app.adharmoney.Classes.Constants;
import com.app.adharmoney.Classes.CustomLoader;
import com.app.adharmoney.Classes.DeviceModel;
import com.app.adharmoney.Classes.ReplaceFont;
import com.app.adharmoney.Classes.SnackBar;
import com.app.adharmoney.Classes.Utils;
import com.app.adharmoney.Dto.Request.SenderEkyc_dto;
import com.app.adharmoney.Dto.Request.registration_dto;
import com.app.adharmoney.Dto.Request.sender_otp_dto;
import com.app.adharmoney.Dto.Response.remitter_regres_dto;
import com.app.adharmoney.Dto.Response.sender_ekyc_res_dto;
import com.app.adharmoney.Dto.Response.verify_benef_otp_res_dto;
import com.app.adharmoney.Network.RetrofitClientInstance;
import com.app.adharmoney.R;
import com.app.adharmoney.Retrofit.GetDataService;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.XML;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Serves as its own item-click listener for the device list. The View.OnClickListener method has
 * an empty body; each button instead gets its own anonymous listener in onCreate.
 */
public class Remitter_reg extends AppCompatActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    RelativeLayout back;
    TextView deviceName;
    ImageView device_image;
    /**
     * Built once in onCreate. The list it shows comes from AlertDeviceList's static rowItems and
     * listview, which its constructor fills.
     */
    AlertDeviceList deviceDialog;
    RelativeLayout device_spinner;
    TextInputEditText fname, mob, aadhar;
    RelativeLayout rl;
    TextView fnameT, mobileT, pincodeT,lnameT,addressT;
    TextInputLayout firstnameB, lastnameB, mobileB,pincodeB,addressB;
    String fnameS, mobileS, pincodeS,lnameS,addressS;
    /**
     * Read from the Mypreference store in onCreate; they are null when never stored. userId and
     * token go into every request body.
     */
    String userId, token;
    /**
     * Sent as the Authentication header on all three network calls in this class.
     */
    String auth_key;
    SharedPreferences preferences;
    Button submit;
    ScrollView sv;
    CustomLoader loader;
    /**
     * The OTP dialog's widgets are static fields of AlertDialog_otp, so the listeners attached in
     * onCreate act on whichever OTP dialog was constructed last.
     */
    AlertDialog_otp dialog_otp;
    CountDownTimer countDownTimer;
    /**
     * Countdown created on each resend tap; onDestroy cancels it if one exists.
     */
    CountDownTimer Ctimer;

    /**
     * Empty until registeration gets a Success reply. After that, getotp and SenderRegisteration
     * both send it, so the OTP steps depend on the biometric step having succeeded first.
     */
    String KYCRequestId = "";
    /**
     * Set by getotp's Success reply and sent by SenderRegisteration. It is still empty if no OTP
     * send has succeeded yet.
     */
    String OTPRequestId = "";
    /**
     * Request code passed to startActivityForResult in fingerCapture; onActivityResult uses it to
     * recognise the capture result.
     */
    private final int CAPTURE_CODE = 15;
    /**
     * Exact title of the chosen scanner, as shown in AlertDeviceList.titles. An empty value means
     * no usable device, and the submit listener refuses to continue until it is set.
     */
    String DEVICE_NAME = "";
    /**
     * Assigned from isPackageInstalled inside each onItemClick branch just before it is read.
     */
    Boolean isInstalled;
    String type = "";

    /**
     * Binds the views, loads the stored session values and wires every listener. No network call
     * starts here; the flow begins only when submit passes its checks.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mt_remitter_reg);
        overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);

        // Swaps the default SERIF typeface for a bundled font asset so this activity's text uses
        // it; AlertDialog_otp does the same for the OTP dialog.
        ReplaceFont.ReplaceDefaultFont(this, "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

        // Must run before any device_spinner click, because the constructor fills the static
        // rowItems and listview that the click listener reads.
        deviceDialog = new AlertDeviceList(this);
        sv = (ScrollView) findViewById(R.id.sv);
        back = (RelativeLayout) findViewById(R.id.back);
        submit = (Button) findViewById(R.id.submit);
        fname = (TextInputEditText) findViewById(R.id.fname);
        deviceName = findViewById(R.id.deviceName);
        device_image = findViewById(R.id.device_image);
        mob = (TextInputEditText) findViewById(R.id.mob);
        aadhar = (TextInputEditText) findViewById(R.id.pin);
        rl = (RelativeLayout) findViewById(R.id.rl);
        device_spinner = (RelativeLayout) findViewById(R.id.device_spinner);

        fnameT = (TextView) findViewById(R.id.fnameT);
        mobileT = (TextView) findViewById(R.id.mobT);
        pincodeT = (TextView) findViewById(R.id.pincodeT);
        firstnameB = findViewById(R.id.firstnameB);
        mobileB = findViewById(R.id.mobileB);
        pincodeB = findViewById(R.id.pincodeB);

        // The translucent, title-less theme lets the loader overlay the form while a request is in
        // flight.
        loader = new CustomLoader(this, android.R.style.Theme_Translucent_NoTitleBar);
        // Besides the session values read below, onItemClick writes the chosen scanner under
        // "devicename" in this same store.
        preferences = getSharedPreferences("Mypreference", Context.MODE_PRIVATE);

        auth_key = preferences.getString("authoKey", null);
        userId = preferences.getString("userId", null);
        token = preferences.getString("tokenNumber", null);

        dialog_otp = new AlertDialog_otp(this, R.style.ThemeDialogCustom);

        // Each tap builds a fresh Device_Adapter over the static rowItems and makes this activity
        // the item listener, so onItemClick gets the tapped position. Any exception is swallowed,
        // and the dialog then simply is not shown.
        device_spinner.setOnClickListener(view -> {
            try {
                Device_Adapter adapter = new Device_Adapter(Remitter_reg.this,
                        R.layout.device_list, AlertDeviceList.rowItems);
                AlertDeviceList.listview.setAdapter(adapter);
                AlertDeviceList.listview.setOnItemClickListener(Remitter_reg.this);
                deviceDialog.show();
            } catch (Exception e) {

            }

        });


        // Prefilled from the static sender_mob of Remitter_number; the user can still edit it.
        mob.setText(Remitter_number.sender_mob);

        mob.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Hides the keyboard once the field holds exactly 10 characters. getCurrentFocus
                // can return null when no view has focus, and the catch below swallows the
                // resulting exception.
                if (editable.length() == 10) {
                    try {
                        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                    } catch (Exception e) {

                    }
                }
            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The transition override must follow finish so the exit slides out to the right
                // instead of using the default animation.
                finish();
                overridePendingTransition(R.anim.nothing, R.anim.out_from_right);
            }
        });

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in this order: name, mobile, Aadhaar, device. Only the first
                // failure is reported, and only emptiness is tested, so a 9-digit mobile passes
                // here.
                if (fname.getText().toString().isEmpty()) {
                    SnackBar.ShowSnackbar(rl, "Enter name", Remitter_reg.this);
                } else if (mob.getText().toString().isEmpty()) {
                    SnackBar.ShowSnackbar(rl, "Enter mobile number", Remitter_reg.this);
                } else if (aadhar.getText().toString().isEmpty()) {
                    SnackBar.ShowSnackbar(rl, "Enter Aadhar number", Remitter_reg.this);
                } else if (DEVICE_NAME.isEmpty()) {
                    SnackBar.ShowSnackbar(rl, "Select device to continue", Remitter_reg.this);
                } else {
                    // Starts only the biometric capture. The network calls follow later, from
                    // onActivityResult, once the RD app returns.
                    performTransaction();
                }
            }
        });


        // Swaps the resend link for a countdown, so the link can be tapped at most once per
        // 60-second window.
        dialog_otp.resend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_otp.timer.setVisibility(View.VISIBLE);
                dialog_otp.resend.setVisibility(View.GONE);
                // Counts down 60000 ms in total, ticking every 1000 ms.
                Ctimer = new CountDownTimer(60000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        dialog_otp.timer.setVisibility(View.VISIBLE);
                        // Formats the remaining time as minutes and seconds. For example, 45000 ms
                        // gives 0 minutes and 45 seconds, shown as "00 : 45"; 60000 ms gives 1
                        // minute and 60 % 60 = 0 seconds, shown as "01 : 00".
                        String text = String.format(Locale.getDefault(), "%02d : %02d",
                                TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) % 60,
                                TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60);
                        dialog_otp.timer.setText(text);
                    }

                    // Restores the resend link once the full minute has run out.
                    public void onFinish() {
                        dialog_otp.timer.setVisibility(View.GONE);
                        dialog_otp.resend.setVisibility(View.VISIBLE);
                    }
                };

                // The timer starts before the connectivity check, so even offline the link stays
                // hidden for the whole minute.
                Ctimer.start();
                if (Utils.isNetworkConnectedAvail(getApplicationContext())) {
                    // Resends using the KYCRequestId already stored by registeration. A Success
                    // reply replaces OTPRequestId.
                    getotp();
                } else {
                    Toast.makeText(getApplicationContext(), "No Internet Connection", Toast.LENGTH_SHORT).show();
                }
            }
        });


        dialog_otp.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only dismisses the dialog. KYCRequestId and OTPRequestId keep their values.
                dialog_otp.dismiss();
            }
        });

        dialog_otp.apply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blocks only an empty OTP; its length is not checked here.
                if (dialog_otp.otp.getText().toString().isEmpty()) {
                    Toast.makeText(v.getContext(), "Please enter OTP", Toast.LENGTH_SHORT).show();
                } else {
                    if (Utils.isNetworkConnectedAvail(v.getContext())) {
                        // The loader shown here is cancelled in SenderRegisteration's callbacks.
                        // Dismissing the dialog first does not clear its otp field, which
                        // SenderRegisteration then reads.
                        loader.show();
                        dialog_otp.dismiss();
                        SenderRegisteration();
                    } else {
                        Toast.makeText(getApplicationContext(), "No Internet Connection", Toast.LENGTH_SHORT).show();
                    }

                }
            }
        });
    }

    @Override
    public void onClick(View view) {

    }

    private boolean validation(String field, String text) {

        if (text.isEmpty()) {
            if (field.contentEquals("fname")) {
                fnameT.setVisibility(View.VISIBLE);
                fnameT.setTextColor(Color.RED);
                fnameT.setText("Enter the first name");
                firstnameB.setBoxStrokeColor(Color.rgb(230, 106, 106));
                fname.clearFocus();
                fname.requestFocus();
                lastnameB.setBoxStrokeColor(Color.rgb(169, 169, 169));
                pincodeB.setBoxStrokeColor(Color.rgb(169, 169, 169));
                addressB.setBoxStrokeColor(Color.rgb(169, 169, 169));
                mobileB.setBoxStrokeColor(Color.rgb(169, 169, 169));
                lnameT.setText("");
                pincodeT.setText("");
                mobileT.setText("");
                addressT.setText("");
                return false;
            } else if (field.contentEquals("mobile")) {
                mobileT.setVisibility(View.VISIBLE);
                mobileT.setTextColor(Color.RED);
                mobileT.setText("Enter the mobile number");
                mobileB.setBoxStrokeColor(Color.rgb(230, 106, 106));
                mob.clearFocus();
                mob.requestFocus();
                lastnameB.setBoxStrokeColor(Color.rgb(169, 169, 169));
                pincodeB.setBoxStrokeColor(Color.rgb(169, 169, 169));
                addressB.setBoxStrokeColor(Color.rgb(169, 169, 169));
                firstnameB.setBoxStrokeColor(Color.rgb(169, 169, 169));
                lnameT.setText("");
                pincodeT.setText("");
                fnameT.setText("");
                addressT.setText("");
                return false;
            } else if (field.contentEquals("pincode")) {
                pincodeT.setVisibility(View.VISIBLE);
                pincodeT.setTextColor(Color.RED);
                pincodeT.setText("Enter the pincode");
                pincodeB.setBoxStrokeColor(Color.rgb(230, 106, 106));
                aadhar.clearFocus();
                aadhar.requestFocus();
                lastnameB.setBoxStrokeColor(Color.rgb(169, 169, 169));
                addressB.setBoxStrokeColor(Color.rgb(169, 169, 169));
                mobileB.setBoxStrokeColor(Color.rgb(169, 169, 169));
                firstnameB.setBoxStrokeColor(Color.rgb(169, 169, 169));
                lnameT.setText("");
                mobileT.setText("");
                fnameT.setText("");
                addressT.setText("");
                return false;
            } else if (field.contentEquals("otp")) {
                dialog_otp.otp.clearFocus();
                dialog_otp.otp.requestFocus();
                lastnameB.setBoxStrokeColor(Color.rgb(169, 169, 169));
                pincodeB.setBoxStrokeColor(Color.rgb(169, 169, 169));
                mobileB.setBoxStrokeColor(Color.rgb(169, 169, 169));
                firstnameB.setBoxStrokeColor(Color.rgb(169, 169, 169));
                addressB.setBoxStrokeColor(Color.rgb(169, 169, 169));
                lnameT.setText("");
                pincodeT.setText("");
                mobileT.setText("");
                addressT.setText("");
                fnameT.setText("");
            }
            return false;
        } else {
            if (field.contentEquals("mobile")) {
                if (mobileS.length() < 10) {
                    mobileT.setVisibility(View.VISIBLE);
                    mobileT.setTextColor(Color.RED);
                    mobileT.setText("Enter the mobile number");
                    mobileB.setBoxStrokeColor(Color.rgb(230, 106, 106));
                    mob.clearFocus();
                    mob.requestFocus();
                    lastnameB.setBoxStrokeColor(Color.rgb(169, 169, 169));
                    pincodeB.setBoxStrokeColor(Color.rgb(169, 169, 169));
                    addressB.setBoxStrokeColor(Color.rgb(169, 169, 169));
                    firstnameB.setBoxStrokeColor(Color.rgb(169, 169, 169));
                    lnameT.setText("");
                    pincodeT.setText("");
                    fnameT.setText("");
                    addressT.setText("");
                    return false;
                } else {
                    return true;
                }
            } else if (field.contentEquals("pincode")) {
                if (pincodeS.length() < 6) {
                    pincodeT.setVisibility(View.VISIBLE);
                    pincodeT.setTextColor(Color.RED);
                    pincodeT.setText("Enter valid pincode");
                    pincodeB.setBoxStrokeColor(Color.rgb(230, 106, 106));
                    aadhar.clearFocus();
                    aadhar.requestFocus();
                    lastnameB.setBoxStrokeColor(Color.rgb(169, 169, 169));
                    addressB.setBoxStrokeColor(Color.rgb(169, 169, 169));
                    mobileB.setBoxStrokeColor(Color.rgb(169, 169, 169));
                    firstnameB.setBoxStrokeColor(Color.rgb(169, 169, 169));
                    lnameT.setText("");
                    mobileT.setText("");
                    fnameT.setText("");
                    addressT.setText("");
                    return false;
                } else {
                    return true;
                }
            } else {

                firstnameB.setBoxStrokeColor(Color.rgb(169, 169, 169));
                lastnameB.setBoxStrokeColor(Color.rgb(169, 169, 169));
                pincodeB.setBoxStrokeColor(Color.rgb(169, 169, 169));
                mobileB.setBoxStrokeColor(Color.rgb(169, 169, 169));
                addressB.setBoxStrokeColor(Color.rgb(169, 169, 169));
                lnameT.setText("");
                pincodeT.setText("");
                mobileT.setText("");
                fnameT.setText("");
                addressT.setText("");
                return true;
            }

        }
    }

    /**
     * Dialog that lists the supported scanners. Its fields are static, so the activity reaches
     * rowItems and listview through the class itself, and each new instance replaces them.
     */
    public static class AlertDeviceList extends Dialog {
        public static List<DeviceModel> rowItems;
        public static ListView listview;
        public static LinearLayout rlparent;


        /**
         * The order fixes each list position that onItemClick receives. onItemClick and
         * performTransaction compare these exact strings, so renaming a title means changing the
         * matching branches in both.
         */
        public static final String[] titles = new String[]{
                "Mantra",
                "Morpho",
                "Startek",
                "Aratek",
                "Secugen",
                "Tatvik",
                "Precision",
                "Next",
                "Evolute",
                "Mantra Iris Scanner",
                "Mantra 110",
                "Morpho L1",
                "Startek L1",
                "Evolute L1",
        };
        /**
         * Matched to titles by index: Morpho and Morpho L1 share one drawable, and Evolute and
         * Evolute L1 share identi5. The array needs at least as many entries as titles, or the
         * constructor's loop throws ArrayIndexOutOfBoundsException.
         */
        public static final Integer[] images = {R.drawable.mantra, R.drawable.morpho, R.drawable.startek,
                R.drawable.aratek, R.drawable.secugen, R.drawable.tatvik, R.drawable.precision,
                R.drawable.next, R.drawable.identi5, R.drawable.mis, R.drawable.mfs110, R.drawable.morpho,
                R.drawable.startekl1, R.drawable.identi5};
        public AlertDeviceList(Context context) {
            super(context);
            // Resizes the window when the soft keyboard opens, so the list is not covered.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            setContentView(R.layout.dialog_devicelist);
            rlparent = findViewById(R.id.rlparent);
            listview = (ListView) findViewById(R.id.list);
            setCancelable(true);
            // A new list is made on each construction, so it holds exactly titles.length entries
            // and none carried over from an earlier dialog.
            rowItems = new ArrayList<DeviceModel>();
            for (int i = 0; i < titles.length; i++) {
                DeviceModel item = new DeviceModel(images[i], titles[i]);
                rowItems.add(item);
            }


        }


    }

    /**
     * Asks the server to send an OTP for the entered mobile, tied to KYCRequestId. It is called
     * after registeration succeeds and on each resend tap.
     */
    private void getotp() {
        HashMap<String, String> apiheader = new HashMap<>();

        apiheader.put("Authentication", auth_key);


        // A service proxy is created on every call from the shared Retrofit instance.
        GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);

        // Arguments go in this order: userId, mobile, name, KYCRequestId, token. The mobile and
        // name are read from the form at call time, not from when capture ran.
        sender_otp_dto.MOBILEAPPLICATION senderotp = new sender_otp_dto.MOBILEAPPLICATION(userId, mob.getText().toString(), fname.getText().toString(), KYCRequestId, token);
        sender_otp_dto api = new sender_otp_dto(senderotp);

        Call<verify_benef_otp_res_dto> call = service.getotpsender(apiheader, api);


        call.enqueue(new Callback<verify_benef_otp_res_dto>() {
            @Override
            public void onResponse(Call<verify_benef_otp_res_dto> call, Response<verify_benef_otp_res_dto> response) {

                verify_benef_otp_res_dto sendotpres = response.body();
                // Retrofit gives a null body for a non-2xx reply or an empty one; both are treated
                // as a generic failure.
                if (sendotpres == null) {
                    loader.cancel();
                    SnackBar.ShowSnackbar(rl, "Something went wrong, please try again", Remitter_reg.this);
                    return;
                }


                // Only the exact strings Success and Fail are acted on.
                if (sendotpres.getMOBILEAPPLICATION().getResponse().equals("Success")) {
                    String messsage = sendotpres.getMOBILEAPPLICATION().getMessage();
                    // Overwritten on each successful send, so after a resend SenderRegisteration
                    // pairs the typed OTP with the latest request id.
                    OTPRequestId = sendotpres.getMOBILEAPPLICATION().getOTPRequestId();

                    loader.cancel();
                    Toast.makeText(getApplicationContext(), messsage, Toast.LENGTH_SHORT).show();


                } else if (sendotpres.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                    String messsage = sendotpres.getMOBILEAPPLICATION().getMessage();
                    loader.cancel();
                    // Server-provided failure text is shown as is.
                    SnackBar.ShowSnackbar(rl, messsage, getApplicationContext());

                }

            }

            @Override
            public void onFailure(Call<verify_benef_otp_res_dto> call, Throwable t) {

                // Called on transport errors such as no connection or timeout; a failure message
                // is shown.
                loader.cancel();
                SnackBar.ShowSnackbar(rl, "Something went wrong, please try again", Remitter_reg.this);

            }
        });
    }

    /**
     * Sends the captured PID block together with name, mobile and Aadhaar number. A Success reply
     * starts the OTP stage.
     */
    private void registeration(String ekycRespJSON) {
        HashMap<String, String> apiheader = new HashMap<>();

        apiheader.put("Authentication", auth_key);


        GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);

        // The parameter carries the Base64 text built in onActivityResult. The other values are
        // read from the form fields at the moment of the call.
        SenderEkyc_dto.MOBILEAPPLICATION senderRegistration = new SenderEkyc_dto.MOBILEAPPLICATION(userId, mob.getText().toString(), fname.getText().toString(), aadhar.getText().toString(), ekycRespJSON, token);
        SenderEkyc_dto api = new SenderEkyc_dto(senderRegistration);

        Call<sender_ekyc_res_dto> call = service.getresremitterreg(apiheader, api);


        call.enqueue(new Callback<sender_ekyc_res_dto>() {
            @Override
            public void onResponse(Call<sender_ekyc_res_dto> call, Response<sender_ekyc_res_dto> response) {

                sender_ekyc_res_dto sendregistration = response.body();
                if (sendregistration == null) {
                    loader.cancel();
                    SnackBar.ShowSnackbar(rl, "Something went wrong, please try again", Remitter_reg.this);
                    return;
                }


                if (sendregistration.getMOBILEAPPLICATION().getResponse().equals("Success")) {
                    loader.cancel();
                    String messsage = sendregistration.getMOBILEAPPLICATION().getMessage();
                    // Must be stored before getotp runs below, because getotp sends it.
                    KYCRequestId = sendregistration.getMOBILEAPPLICATION().getRequestID();
                    SnackBar.ShowSnackbar(rl, messsage, Remitter_reg.this);
                    // Clears any OTP from an earlier attempt before the dialog is shown again.
                    dialog_otp.otp.setText("");
                    dialog_otp.show();
                    // The OTP is requested automatically once the dialog is open; the user does
                    // not need to tap resend.
                    getotp();

                } else if (sendregistration.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                    loader.cancel();
                    String messsage = sendregistration.getMOBILEAPPLICATION().getMessage();
                    SnackBar.ShowSnackbar(rl, messsage, Remitter_reg.this);

                }

            }

            @Override
            public void onFailure(Call<sender_ekyc_res_dto> call, Throwable t) {

                loader.cancel();
                SnackBar.ShowSnackbar(rl, "Something went wrong, please try again", Remitter_reg.this);

            }
        });
    }

    /**
     * Final step: sends the typed OTP with both request ids. Success closes the screen.
     */
    private void SenderRegisteration() {
        HashMap<String, String> apiheader = new HashMap<>();

        apiheader.put("Authentication", auth_key);


        GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);

        // Arguments go in this order: userId, mobile, KYCRequestId, OTPRequestId, OTP, token.
        registration_dto.MOBILEAPPLICATION sregistration = new registration_dto.MOBILEAPPLICATION(userId, mob.getText().toString(), KYCRequestId, OTPRequestId, dialog_otp.otp.getText().toString(), token);
        registration_dto api = new registration_dto(sregistration);

        Call<remitter_regres_dto> call = service.getsenderreg(apiheader, api);


        call.enqueue(new Callback<remitter_regres_dto>() {
            @Override
            public void onResponse(Call<remitter_regres_dto> call, Response<remitter_regres_dto> response) {

                remitter_regres_dto registration = response.body();
                if (registration == null) {
                    loader.cancel();
                    SnackBar.ShowSnackbar(rl, "Something went wrong, please try again", Remitter_reg.this);
                    return;
                }


                if (registration.getMOBILEAPPLICATION().getResponse().equals("Success")) {
                    loader.cancel();
                    String messsage = registration.getMOBILEAPPLICATION().getMessage();
                    SnackBar.ShowSnackbar(rl, messsage, Remitter_reg.this);
                    // Finishing returns the user to the previous screen once the sender is
                    // registered.
                    finish();

                } else if (registration.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                    loader.cancel();
                    String messsage = registration.getMOBILEAPPLICATION().getMessage();
                    // On Fail the OTP dialog stays dismissed. The user can reopen it only by
                    // capturing again, since registeration is what shows it.
                    SnackBar.ShowSnackbar(rl, messsage, Remitter_reg.this);

                }

            }

            @Override
            public void onFailure(Call<remitter_regres_dto> call, Throwable t) {

                loader.cancel();
                SnackBar.ShowSnackbar(rl, "Something went wrong, please try again", Remitter_reg.this);

            }
        });
    }

    @Override

    public void onBackPressed() {
        // The transition override must follow the superclass call so back navigation uses the same
        // slide-out as the back button.
        super.onBackPressed();
        overridePendingTransition(R.anim.nothing, R.anim.out_from_right);
    }

    @Override
    protected void onDestroy() {
        // Ctimer is null if resend was never tapped. Cancelling stops ticks that would otherwise
        // keep updating the dialog's views after the activity is destroyed.
        if (Ctimer != null) Ctimer.cancel();
        super.onDestroy();
    }

    /**
     * OTP entry dialog. Its views are static fields, reached in the activity through the
     * dialog_otp instance, and constructing another instance replaces them.
     */
    public static  class AlertDialog_otp extends Dialog {
        public static TextInputEditText otp;
        public static TextView tv;
        public static TextView timer;
        public static TextView resend;
        public static RelativeLayout close;
        public static Button apply;

        public AlertDialog_otp( Context context, int themeResId) {
            super(context, themeResId);
            setContentView(R.layout.dialog_aadharotp) ;


            // Applies the same bundled font as the activity, using the dialog's own context.
            ReplaceFont.ReplaceDefaultFont( getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf" );

            // close is bound to the layout's back id and apply to transferBtn in dialog_aadharotp.
            close = (RelativeLayout) findViewById(R.id.back );
            apply=(Button)findViewById(R.id.transferBtn);
            otp = (TextInputEditText) findViewById(R.id.otp);
            tv = (TextView) findViewById(R.id.txt);
            timer = (TextView) findViewById(R.id.timer);
            resend = (TextView) findViewById(R.id.resend);
            // Fixed label shown above the OTP field.
            tv.setText("Enter OTP");


        }



    }

    /**
     * Dialog that binds ok, cancel and backa from aeps_nr_alertdialog into static fields, so
     * callers reach them through the class.
     */
    public static class AlertDialog extends Dialog {
        public static Button ok, cancel;
        public static ImageView backa;

        public AlertDialog( Context context, int themeResId) {
            super(context, themeResId);
            setContentView(R.layout.aeps_nr_alertdialog) ;
            ok = (Button) findViewById(R.id.ok);
            cancel = (Button) findViewById(R.id.cancel);
            backa = (ImageView) findViewById(R.id.backa);


        }


    }

    /**
     * i is the tapped position in rowItems, which follows the titles order. The label and icon are
     * updated and the dialog closed, then the branch matching the title records DEVICE_NAME, saves
     * it and checks that its RD app is installed.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        deviceName.setText( AlertDeviceList.rowItems.get( i ).getTitle() );
        device_image.setImageResource( AlertDeviceList.rowItems.get( i ).getImageId() );

        deviceDialog.dismiss();
        PackageManager pm = getPackageManager();
        // Every branch below follows this pattern. When the package is missing, it shows a toast,
        // opens the store page for that package and finishes, so the entered form data is lost.
        if (AlertDeviceList.rowItems.get(i).getTitle().equals("Morpho")) {
            DEVICE_NAME = AlertDeviceList.rowItems.get(i).getTitle();
            // commit writes synchronously, so "devicename" is on disk before the package check
            // runs.
            preferences.edit().putString("devicename", DEVICE_NAME).commit();


            isInstalled = isPackageInstalled(Constants.morphoApp, pm);
            if (!isInstalled) {
                if (!isInstalled) {
                    Toast.makeText(this, "RD Service Not Installed", Toast.LENGTH_SHORT).show();
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + Constants.morphoApp)));
                    // Because the activity finishes after launching the store, returning from the
                    // store does not bring back this form.
                    finish();
                }
            }
        }

        else if (AlertDeviceList.rowItems.get(i).getTitle().equals("Mantra")) {
            DEVICE_NAME = AlertDeviceList.rowItems.get(i).getTitle();
            preferences.edit().putString("devicename", DEVICE_NAME).commit();

            DEVICE_NAME = AlertDeviceList.rowItems.get(i).getTitle();


            isInstalled = isPackageInstalled(Constants.mantraApp, pm);
            if (!isInstalled) {
                if (!isInstalled) {
                    Toast.makeText(this, "RD Service Not Installed", Toast.LENGTH_SHORT).show();
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + Constants.mantraApp)));
                    finish();
                }
            }
        }
        else if (AlertDeviceList.rowItems.get(i).getTitle().equals("Startek")) {
            DEVICE_NAME = AlertDeviceList.rowItems.get(i).getTitle();
            preferences.edit().putString("devicename", DEVICE_NAME).commit();

            DEVICE_NAME = AlertDeviceList.rowItems.get(i).getTitle();


            isInstalled = isPackageInstalled(Constants.startekApp, pm);
            if (!isInstalled) {
                if (!isInstalled) {
                    Toast.makeText(this, "RD Service Not Installed", Toast.LENGTH_SHORT).show();
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + Constants.startekApp)));
                    finish();
                }
            }
        }

        else if (AlertDeviceList.rowItems.get(i).getTitle().equals("Startek L1")) {
            DEVICE_NAME = AlertDeviceList.rowItems.get(i).getTitle();
            preferences.edit().putString("devicename", DEVICE_NAME).commit();

            DEVICE_NAME = AlertDeviceList.rowItems.get(i).getTitle();


            isInstalled = isPackageInstalled(Constants.startekl, pm);
            if (!isInstalled) {
                if (!isInstalled) {
                    Toast.makeText(this, "RD Service Not Installed", Toast.LENGTH_SHORT).show();
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + Constants.startekl)));
                    finish();
                }
            }
        }

        else if (AlertDeviceList.rowItems.get(i).getTitle().equals("Secugen")) {
            DEVICE_NAME = AlertDeviceList.rowItems.get(i).getTitle();
            preferences.edit().putString("devicename", DEVICE_NAME).commit();

            DEVICE_NAME = AlertDeviceList.rowItems.get(i).getTitle();


            isInstalled = isPackageInstalled(Constants.secugenApp, pm);
            if (!isInstalled) {
                if (!isInstalled) {
                    Toast.makeText(this, "RD Service Not Installed", Toast.LENGTH_SHORT).show();
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + Constants.secugenApp)));
                    finish();
                }
            }
        }

        else if (AlertDeviceList.rowItems.get(i).getTitle().equals("Precision")) {
            DEVICE_NAME = AlertDeviceList.rowItems.get(i).getTitle();
            preferences.edit().putString("devicename", DEVICE_NAME).commit();

            DEVICE_NAME = AlertDeviceList.rowItems.get(i).getTitle();


            isInstalled = isPackageInstalled(Constants.precisionApp, pm);
            if (!isInstalled) {
                if (!isInstalled) {
                    Toast.makeText(this, "RD Service Not Installed", Toast.LENGTH_SHORT).show();
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + Constants.precisionApp)));
                    finish();
                }
            }
        }

        else if (AlertDeviceList.rowItems.get(i).getTitle().equals("Aratek")) {
            DEVICE_NAME = AlertDeviceList.rowItems.get(i).getTitle();
            preferences.edit().putString("devicename", DEVICE_NAME).commit();

            DEVICE_NAME = AlertDeviceList.rowItems.get(i).getTitle();


            isInstalled = isPackageInstalled(Constants.aratekApp, pm);
            if (!isInstalled) {
                if (!isInstalled) {
                    Toast.makeText(this, "RD Service Not Installed", Toast.LENGTH_SHORT).show();
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + Constants.aratekApp)));
                    finish();
                }
            }
        }

        else if (AlertDeviceList.rowItems.get(i).getTitle().equals("Tatvik")) {
            DEVICE_NAME = AlertDeviceList.rowItems.get(i).getTitle();
            preferences.edit().putString("devicename", DEVICE_NAME).commit();

            DEVICE_NAME = AlertDeviceList.rowItems.get(i).getTitle();

            isInstalled = isPackageInstalled(Constants.tatvikApp, pm);
            if (!isInstalled) {
                if (!isInstalled) {
                    Toast.makeText(this, "RD Service Not Installed", Toast.LENGTH_SHORT).show();
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + Constants.tatvikApp)));
                    finish();
                }
            }
        }

        else if (AlertDeviceList.rowItems.get(i).getTitle().equals("Next")) {
            DEVICE_NAME = AlertDeviceList.rowItems.get(i).getTitle();
            preferences.edit().putString("devicename", DEVICE_NAME).commit();

            DEVICE_NAME = AlertDeviceList.rowItems.get(i).getTitle();

            isInstalled = isPackageInstalled(Constants.nextApp, pm);
            if (!isInstalled) {
                if (!isInstalled) {
                    Toast.makeText(this, "RD Service Not Installed", Toast.LENGTH_SHORT).show();
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + Constants.nextApp)));
                    finish();

                }

            }


        }
        else if (AlertDeviceList.rowItems.get(i).getTitle().equals("Evolute")) {
            DEVICE_NAME = AlertDeviceList.rowItems.get(i).getTitle();
            preferences.edit().putString("devicename", DEVICE_NAME).commit();

            DEVICE_NAME = AlertDeviceList.rowItems.get(i).getTitle();

            isInstalled = isPackageInstalled(Constants.evoluteApp, pm);
            if (!isInstalled) {
                if (!isInstalled) {
                    Toast.makeText(this, "RD Service Not Installed", Toast.LENGTH_SHORT).show();
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + Constants.evoluteApp)));
                    finish();

                }

            }

        } else if (AlertDeviceList.rowItems.get(i).getTitle().equals("Evolute L1")) {
            DEVICE_NAME = AlertDeviceList.rowItems.get(i).getTitle();
            preferences.edit().putString("devicename", DEVICE_NAME).commit();

            DEVICE_NAME = AlertDeviceList.rowItems.get(i).getTitle();

            isInstalled = isPackageInstalled(Constants.evolutel1, pm);
            if (!isInstalled) {
                if (!isInstalled) {
                    Toast.makeText(this, "RD Service Not Installed", Toast.LENGTH_SHORT).show();
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + Constants.evolutel1)));
                    finish();

                }

            }

        }
        else if (AlertDeviceList.rowItems.get(i).getTitle().equals("Mantra Iris Scanner")) {
            DEVICE_NAME = AlertDeviceList.rowItems.get(i).getTitle();
            preferences.edit().putString("devicename", DEVICE_NAME).commit();

            DEVICE_NAME = AlertDeviceList.rowItems.get(i).getTitle();

            isInstalled = isPackageInstalled(Constants.mis, pm);
            if (!isInstalled) {
                if (!isInstalled) {
                    Toast.makeText(this, "RD Service Not Installed", Toast.LENGTH_SHORT).show();
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + Constants.mis)));
                    finish();

                }

            }

        }

        else if(AlertDeviceList.rowItems.get(i).getTitle().equals("Mantra 110"))
        {
            DEVICE_NAME = AlertDeviceList.rowItems.get(i).getTitle();
            preferences.edit().putString("devicename", DEVICE_NAME).commit();

            DEVICE_NAME = AlertDeviceList.rowItems.get(i).getTitle();

            isInstalled = isPackageInstalled(Constants.mantra110App, pm);
            if (!isInstalled) {
                if (!isInstalled) {
                    Toast.makeText(this, "RD Service Not Installed", Toast.LENGTH_SHORT).show();
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + Constants.mantra110App)));
                    finish();

                }

            }
        }
        else if (AlertDeviceList.rowItems.get(i).getTitle().equals("Morpho L1")) {
            DEVICE_NAME = AlertDeviceList.rowItems.get(i).getTitle();
            preferences.edit().putString("devicename", DEVICE_NAME).commit();

            DEVICE_NAME = AlertDeviceList.rowItems.get(i).getTitle();

            isInstalled = isPackageInstalled(Constants.morphoMPH, pm);
            if (!isInstalled) {
                if (!isInstalled) {
                    Toast.makeText(this, "RD Service Not Installed", Toast.LENGTH_SHORT).show();
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + Constants.morphoMPH)));
                    finish();

                }

            }

        }
        else {
            // Reached only for a title that matches none of the branches above. Clearing
            // DEVICE_NAME keeps submit blocked even though the label shows the tapped device.
            SnackBar.ShowSnackbar(rl, "Device not supported!", Remitter_reg.this);
            DEVICE_NAME = "";
        }
    }

    /**
     * Builds a capture intent aimed at packageName, with PID_OPTIONS chosen by DEVICE_NAME. The
     * result arrives in onActivityResult under CAPTURE_CODE.
     */
    void fingerCapture(String packageName) {

        // The iris scanner uses the iris capture action, and its options set iCount to 1 with no
        // finger count.
        if (DEVICE_NAME.contentEquals("Mantra Iris Scanner")) {
            Intent intent = new Intent("in.gov.uidai.rdservice.iris.CAPTURE");
            // setPackage limits the intent to the chosen RD app. If that app is absent,
            // startActivityForResult throws ActivityNotFoundException, which is caught below.
            intent.setPackage(packageName);

            intent.putExtra("PID_OPTIONS", "<PidOptions><Opts env=\"P\" iCount=\"1\" iType=\"0\" format=\"0\" pidVer=\"2.0\" timeout=\"15000\" wadh=\"\" posh=\"UNKNOWN\" /></PidOptions>");
            try {
                startActivityForResult(intent, CAPTURE_CODE);
            } catch (ActivityNotFoundException e) {
                SnackBar.ShowSnackbar(rl, "RD Service Not Installed", Remitter_reg.this);
            }
        }
        else {

            Intent intent = new Intent("in.gov.uidai.rdservice.fp.CAPTURE");
            intent.setPackage(packageName);
            // The Precision options string has no XML prolog and no ver attribute on PidOptions.
            if (DEVICE_NAME.contentEquals("Precision")) {
                intent.putExtra("PID_OPTIONS", "<PidOptions><Opts env=\"P\" fCount=\"1\" fType=\"2\" iCount=\"0\" format=\"0\" pidVer=\"2.0\" timeout=\"15000\" wadh=\"\" posh=\"UNKNOWN\" /></PidOptions>");
            }
            else if (DEVICE_NAME.contentEquals("Evolute")) {
                // Evolute, Evolute L1 and Morpho L1 receive identical options: PidOptions ver 1.0
                // with an empty wadh.
                intent.putExtra("PID_OPTIONS", "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?><PidOptions ver=\"1.0\"><Opts env=\"P\" fCount=\"1\" fType=\"2\" format=\"0\" pidVer=\"2.0\" timeout=\"15000\" wadh=\"\" posh=\"UNKNOWN\" /></PidOptions>");
            }
            else if (DEVICE_NAME.contentEquals("Evolute L1")) {
                intent.putExtra("PID_OPTIONS", "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?><PidOptions ver=\"1.0\"><Opts env=\"P\" fCount=\"1\" fType=\"2\" format=\"0\" pidVer=\"2.0\" timeout=\"15000\" wadh=\"\" posh=\"UNKNOWN\" /></PidOptions>");
            }
            else if (DEVICE_NAME.contentEquals("Morpho L1")) {
                intent.putExtra("PID_OPTIONS", "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?><PidOptions ver=\"1.0\"><Opts env=\"P\" fCount=\"1\" fType=\"2\" format=\"0\" pidVer=\"2.0\" timeout=\"15000\" wadh=\"\" posh=\"UNKNOWN\" /></PidOptions>");
            }
            else {
                // All other fingerprint devices get this default, which differs from the branches
                // above in using PidOptions ver 2.0 and carrying a non-empty wadh attribute.
                intent.putExtra("PID_OPTIONS", "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?><PidOptions ver=\"2.0\"><Opts env=\"P\" fCount=\"1\" fType=\"2\" iCount=\"0\" format=\"0\" pidVer=\"2.0\" timeout=\"15000\" wadh=\"18f4CEiXeXcfGXvgWA/blxD+w2pw7hfQPY45JMytkPw=\" posh=\"UNKNOWN\" /></PidOptions>");
            }
            try {
                startActivityForResult(intent, CAPTURE_CODE);
            } catch (ActivityNotFoundException e) {
                SnackBar.ShowSnackbar(rl, "RD Service Not Installed", Remitter_reg.this);

            }
        }
    }

    /**
     * Handles the RD app's reply. Results for other request codes are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == CAPTURE_CODE) {
            try {

                // The RD service returns the PID block as XML; its Resp element carries the capture status
                JSONObject resp = XML.toJSONObject(data.getStringExtra("PID_DATA")).getJSONObject("PidData").getJSONObject("Resp");
                // An errCode of 0 means the capture succeeded. Example: with errCode 0 and a
                // network connection, the loader is shown and registeration receives the Base64
                // PID; with any other code, errInfo is shown instead.
                if (resp.getInt("errCode") == 0) {
                    if (Utils.isNetworkConnectedAvail(getApplicationContext())) {
                        loader.show();
                        // The whole raw PID XML string is encoded, not the parsed JSON. NO_WRAP
                        // yields a single line with no line breaks.
                        registeration(Base64.encodeToString(data.getStringExtra("PID_DATA").toString().getBytes(), Base64.NO_WRAP));
                    } else {
                        // No loader is shown in this offline path, so there is nothing to cancel.
                        SnackBar.ShowSnackbar(rl, "No Internet Connection", Remitter_reg.this);
                    }
                } else {

                    // getString throws JSONException when errInfo is absent; that exception is
                    // caught below, and then no message appears.
                    if (resp.getString("errInfo") != null) {
                        String message = resp.getString("errInfo");
                        SnackBar.ShowSnackbar(rl, message, Remitter_reg.this);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (NullPointerException e) {
                e.printStackTrace();
            } catch (RuntimeException ex) {
                ex.printStackTrace();
            }

        }

    }

    /**
     * Maps DEVICE_NAME to its RD package constant and starts capture. A name with no branch here
     * does nothing at all.
     */
    void performTransaction() {

        if (DEVICE_NAME.contentEquals("Morpho")) {
            fingerCapture(Constants.morphoApp);
        }
        else if (DEVICE_NAME.contentEquals("Mantra")) {
            fingerCapture(Constants.mantraApp);

        }
        else if (DEVICE_NAME.contentEquals("Startek")) {
            fingerCapture(Constants.startekApp);

        }

        else if (DEVICE_NAME.contentEquals("Secugen")) {
            fingerCapture(Constants.secugenApp);

        }

        else if (DEVICE_NAME.contentEquals("Precision")) {
            fingerCapture(Constants.precisionApp);

        }

        else if (DEVICE_NAME.contentEquals("Aratek")) {
            fingerCapture(Constants.aratekApp);

        }

        else if (DEVICE_NAME.contentEquals("Tatvik")) {
            fingerCapture(Constants.tatvikApp);

        }

        else if (DEVICE_NAME.contentEquals("Next")) {
            fingerCapture(Constants.nextApp);

        }
        else if (DEVICE_NAME.contentEquals("Evolute")) {
            fingerCapture(Constants.evoluteApp);

        } else if (DEVICE_NAME.contentEquals("Mantra Iris Scanner")) {
            fingerCapture(Constants.mis);

        }
        else if (DEVICE_NAME.contentEquals("Mantra 110")) {
            fingerCapture(Constants.mantra110App);

        }
        else if (DEVICE_NAME.contentEquals("Morpho L1")) {
            fingerCapture(Constants.morphoMPH);

        }
        else if (DEVICE_NAME.contentEquals("Startek L1")) {
            fingerCapture(Constants.startekl);

        }
        else if (DEVICE_NAME.contentEquals("Evolute L1")) {
            fingerCapture(Constants.evolutel1);

        } else if (DEVICE_NAME.contentEquals("Face Authentication")) {
            fingerCapture(Constants.faceApp);

        }

    }

    /**
     * getPackageInfo throws NameNotFoundException for a package that is not installed. Flags of 0
     * ask for no extra details, since only whether the package exists matters here.
     */
    private boolean isPackageInstalled(String packagename, PackageManager packageManager) {
        try {
            packageManager.getPackageInfo(packagename, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

}
