/*
 * Runs the AEPS home screen: it shows the stored AEPS balance, refreshes it from the server on
 * every resume, and offers history, ledger, a wallet-transfer dialog and a new-transaction flow. A
 * new transaction first needs a device location in Dashboard.LATITUDE and Dashboard.LONGITUDE.
 * When that is missing, getLocation checks permission and location settings, takes one fix, and
 * then calls getBcDetails itself. getBcDetails asks the AEPS server which page to open and routes
 * on the answer. Its Aadhaar branch calls validateAadhar, which stores a request id, and shows the
 * OTP dialog; the dialog's apply button sends that id with the typed OTP through
 * validateAadharOtp. The two nested Dialog classes publish their views through static fields, and
 * onCreate attaches listeners to those fields after it builds the dialogs.
 */
package com.app.adharmoney.Activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.app.adharmoney.Classes.Constants;
import com.app.adharmoney.Classes.CustomLoader;
import com.app.adharmoney.Classes.DebouncedOnClickListener;
import com.app.adharmoney.Classes.ReplaceFont;
import com.app.adharmoney.Classes.SnackBar;
import com.app.adharmoney.Classes.Utils;
import com.app.adharmoney.Dto.Request.aepsbc_req_dto;
import com.app.adharmoney.Dto.Request.getbal_dto;
import com.app.adharmoney.Dto.Request.validate_aadhar_req;
import com.app.adharmoney.Dto.Request.validate_aadharotp_req;
import com.app.adharmoney.Dto.Request.wallet_transfer_Request;
import com.app.adharmoney.Dto.Response.AepsbcResDto;
import com.app.adharmoney.Dto.Response.getbalres_dto;
import com.app.adharmoney.Dto.Response.validate_aadhar_res;
import com.app.adharmoney.Dto.Response.validate_aadharotp_res;
import com.app.adharmoney.Dto.Response.wallet_transfer_Response;
import com.app.adharmoney.Network.RetrofitClientInstance;
import com.app.adharmoney.Network.RetrofitClientInstanceAeps;
import com.app.adharmoney.R;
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
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class activity_aeps extends AppCompatActivity {
    /**
     * Public and static so other screens can read it. It stays empty until a successful
     * getBcDetails response copies the eKYC value into it.
     */
    public static String ekyc = "";
    RelativeLayout aeps_history;
    LinearLayout new_payment;
    RelativeLayout back, ledger;
    String auth_key;
    String userId;
    String token;
    /**
     * Request id returned by validateAadhar. validateAadharOtp sends it back with the OTP, so the
     * OTP step depends on validateAadhar having succeeded first.
     */
    String reqId;
    LinearLayout wallet;
    /**
     * Last response from getBcDetails. It is overwritten by every response, including a null body,
     * and is public static for use outside this activity.
     */
    public static AepsbcResDto model;
    /**
     * Both location permissions, asked for together by getPermission under REQUEST_PERMISSIONS.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    private static final int REQUEST_PERMISSIONS = 1;
    /**
     * Request code used by checkLocationPermission. onRequestPermissionsResult only calls
     * getLocation again for this code, so grants made under REQUEST_PERMISSIONS do not restart the
     * location fetch.
     */
    public static final int MY_PERMISSIONS_REQUEST_LOCATION = 99;
    LinearLayout rl;
    TextView balanceTv;
    SharedPreferences preferences;
    CustomLoader loader;
    AlertDialog_transfer dialog_transfer;
    AlertDialog_otp dialog_otp;
    /**
     * Value handed to transferToWallet when the transfer dialog's apply button fires.
     */
    String type = "Recharge";
    int AEPS_INTENT_CODE = 222;
    /**
     * Balance read from preferences in onCreate. The wallet dialog falls back to it when the
     * preference has no AEPS balance.
     */
    String aeps_bal;
    /**
     * Set together with mobilenumber from the user detail of a successful getBcDetails response;
     * null before that.
     */
    public static String aadhaarnumber;
    public static String mobilenumber;
    private FusedLocationProviderClient fusedLocationClient;
    /**
     * Request code for the location-settings resolution dialog, checked in onActivityResult.
     */
    private static final int GPS_REQUEST_CODE = 51;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aeps2);
        overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
        // Swaps the default SERIF typeface for the bundled font file, so text in this activity
        // uses it.
        ReplaceFont.ReplaceDefaultFont(this,
                "SERIF",
                "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        // Both dialogs must be built before the listener wiring below, because their constructors
        // fill the static view fields (AlertDialog_transfer.apply, AlertDialog_otp.otp and others)
        // that the listeners attach to.
        dialog_transfer = new AlertDialog_transfer(this, R.style.ThemeDialogCustom);
        dialog_otp = new AlertDialog_otp(this, R.style.ThemeDialogCustom);
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);




        new_payment = findViewById(R.id.new_transaction);
        aeps_history = findViewById(R.id.history);
        ledger = findViewById(R.id.ledger);
        back = findViewById(R.id.back);
        wallet = findViewById(R.id.wallet);

        rl = findViewById(R.id.rl);
        balanceTv = findViewById(R.id.bal);

        // Shared busy indicator. Each network path that shows it relies on the request callbacks
        // to cancel it.
        loader = new CustomLoader(this, android.R.style.Theme_Translucent_NoTitleBar);
        // Credentials stored at login. Every request in this activity sends auth_key as the
        // Authentication header and userId with token in the body.
        preferences = getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        auth_key = preferences.getString("authoKey", null);
        userId = preferences.getString("userId", null);
        token = preferences.getString("tokenNumber", null);
        aeps_bal = preferences.getString(Constants.aepsBalance, null);
        // Shows the cached AEPS balance at once; getbal in onResume replaces it when the server
        // answers.
        balanceTv.setText("₹ " + aeps_bal);


        new_payment.setOnClickListener(view -> {
            // Empty coordinates mean no fix yet. getLocation calls getBcDetails itself once a fix
            // arrives, so returning here keeps the BC details request from running twice.
            if (Dashboard.LATITUDE.isEmpty() || Dashboard.LONGITUDE.isEmpty()) {
                SnackBar.ShowSnackbar(rl, "Location is null, please wait...", this);
                getLocation();
                return;
            }
            if (Utils.isNetworkConnectedAvail(getApplicationContext())) {
                // The loader is shown here and cancelled inside getBcDetails's callbacks.
                loader.show();
                getBcDetails();
            } else {
                SnackBar.ShowSnackbar(rl, "No Internet Connection", this);
            }

        });



        wallet.setOnClickListener(view -> {
            // Reads the balance from preferences each time the dialog opens, so a value refreshed
            // by getbal since onCreate is shown. It also clears any amount left from the previous
            // use.
            AlertDialog_transfer.bal.setText("₹ " + preferences.getString(Constants.aepsBalance, aeps_bal));
            AlertDialog_transfer.mob_et.setText("");
            dialog_transfer.show();
        });

        aeps_history.setOnClickListener(view -> startActivity(new Intent(this, aeps_history.class)));
        ledger.setOnClickListener(view -> startActivity(new Intent(this, aeps_ledger.class)));
        back.setOnClickListener(view -> {
            finish();
            overridePendingTransition(R.anim.nothing, R.anim.out_from_right);
        });

        AlertDialog_transfer.close.setOnClickListener(view -> dialog_transfer.dismiss());


        // Only an empty field is rejected; any other text in the amount field is sent to the
        // server as typed.
        AlertDialog_transfer.apply.setOnClickListener(new DebouncedOnClickListener(1500) {
            @Override
            public void onDebouncedClick(View v) {
                if (AlertDialog_transfer.mob_et.getText().length() == 0) {
                    Toast.makeText(getApplicationContext(), "Enter amount to transfer to your wallet" , Toast.LENGTH_SHORT).show();
                } else {
                    loader.show();
                    // The dialog closes right after the request is queued, without waiting.
                    // transferToWallet's callbacks report the outcome on the main screen.
                    transferToWallet(type);
                    dialog_transfer.dismiss();
                }
            }
        });

        // Only restyles the two options so Recharge looks selected; the request built by
        // transferToWallet does not read this selection.
        AlertDialog_transfer.recharge_rl.setOnClickListener(view -> {
            AlertDialog_transfer.recharge_rl.setBackground(getResources().getDrawable(R.drawable.greenc_ll));
            AlertDialog_transfer.rechargetv.setTextColor(getResources().getColor(R.color.white));
            AlertDialog_transfer.dmt_rl.setBackground(getResources().getDrawable(R.drawable.defaultd_ll));
            AlertDialog_transfer.dmttv.setTextColor(getResources().getColor(R.color.colorhint));

        });

        // Restyles the options, then leaves for the Payout screen and finishes this activity, so
        // going back from Payout does not return here.
        AlertDialog_transfer.dmt_rl.setOnClickListener(view -> {
            AlertDialog_transfer.dmt_rl.setBackground(getResources().getDrawable(R.drawable.greend_ll));
            AlertDialog_transfer.dmttv.setTextColor(getResources().getColor(R.color.white));
            AlertDialog_transfer.recharge_rl.setBackground(getResources().getDrawable(R.drawable.defaultc_ll));
            AlertDialog_transfer.rechargetv.setTextColor(getResources().getColor(R.color.colorhint));
            startActivity(new Intent(this, Payout.class));
            finish();
        });

        AlertDialog_otp.apply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty OTP is refused before any network check. Otherwise the dialog closes
                // first, so the validation result appears on the main screen.
                if (AlertDialog_otp.otp.getText().toString().isEmpty()) {
                    Toast.makeText(activity_aeps.this, "Please enter OTP", Toast.LENGTH_SHORT).show();
                } else {
                    if (Utils.isNetworkConnectedAvail(getApplicationContext())) {
                        loader.show();
                        dialog_otp.dismiss();
                        validateAadharOtp(AlertDialog_otp.otp.getText().toString());
                    } else {
                        SnackBar.ShowSnackbar(rl, "No Internet Connection", activity_aeps.this);
                    }

                }
            }
        });

        AlertDialog_otp.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog_otp.dismiss();
            }
        });

    }

    /**
     * Fetches the balances for the stored user. On "Success" it saves several values to
     * preferences and shows the AEPS balance. On "Fail" it shows the server message. A null body
     * or any other response string changes nothing on screen.
     */
    private void getbal() {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authentication", auth_key);
        GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        getbal_dto.MOBILEAPPLICATION mobileapplication = new getbal_dto.MOBILEAPPLICATION(userId, "Yes", token);
        getbal_dto getbal_dto = new getbal_dto(mobileapplication);
        Call<getbalres_dto> call = service.getresgetbal(headers, getbal_dto);
        call.enqueue(new Callback<getbalres_dto>() {
            @Override
            public void onResponse(Call<getbalres_dto> call, Response<getbalres_dto> response) {
                getbalres_dto getbalres_dto = response.body();
                if (getbalres_dto == null) {
                    return;
                }
                if (getbalres_dto.getMOBILEAPPLICATION().getResponse().equals("Success")) {
                    // commit writes synchronously, so the stored AEPS balance is in place before
                    // the next wallet-dialog opening reads Constants.aepsBalance.
                    preferences.edit().putString("currentBalance", getbalres_dto.getMOBILEAPPLICATION().getCurrentBalance().toString()).putString("outletName", getbalres_dto.getMOBILEAPPLICATION().getOutletName().toString()).putString("dmtBalance", getbalres_dto.getMOBILEAPPLICATION().getDmtBalance()).putString("name", getbalres_dto.getMOBILEAPPLICATION().getName().toString()).putString("news", getbalres_dto.getMOBILEAPPLICATION().getNews().toString()).putString("banner_list", getbalres_dto.getMOBILEAPPLICATION().getBanner().toString()).putString(Constants.aepsBalance, getbalres_dto.getMOBILEAPPLICATION().getAepsBalance()).commit();
                    balanceTv.setText("₹ " + getbalres_dto.getMOBILEAPPLICATION().getAepsBalance().toString());

                } else if (getbalres_dto.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                    String msg = getbalres_dto.getMOBILEAPPLICATION().getMessage();
                    Snackbar snackbar = Snackbar.make(rl, msg, Snackbar.LENGTH_SHORT);
                    snackbar.show();
                }

            }

            @Override
            public void onFailure(Call<getbalres_dto> call, Throwable t) {
                loader.cancel();

            }
        });
    }

    /**
     * Requests both location permissions under REQUEST_PERMISSIONS; both branches send the same
     * request. The result does not lead to getLocation, because onRequestPermissionsResult only
     * reacts to MY_PERMISSIONS_REQUEST_LOCATION.
     */
    public void getPermission() {
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            ActivityCompat.requestPermissions(
                    this,
                    PERMISSIONS,
                    REQUEST_PERMISSIONS);
        } else {
            ActivityCompat.requestPermissions(
                    this,
                    PERMISSIONS,
                    REQUEST_PERMISSIONS);
        }
    }

    /**
     * Posts a transfer of the amount typed in the wallet dialog. On "Success" it stores the new
     * current balance, shows the server message and opens Dashboard; on "Fail" it shows the
     * message in a snackbar.
     */
    private void transferToWallet(String recharge) {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authentication", auth_key);
        GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        // The amount is read from the dialog field when the request is built, which happens before
        // the caller dismisses the dialog.
        wallet_transfer_Request.MOBILEAPPLICATION mobileapplication = new wallet_transfer_Request.MOBILEAPPLICATION(userId, AlertDialog_transfer.mob_et.getText().toString(), token, "Recharge");
        wallet_transfer_Request wallet_transfer_request = new wallet_transfer_Request(mobileapplication);
        Call<wallet_transfer_Response> call = service.getresWalletTransfer(headers, wallet_transfer_request);
        call.enqueue(new Callback<wallet_transfer_Response>() {
            @Override
            public void onResponse(Call<wallet_transfer_Response> call, Response<wallet_transfer_Response> response) {
                wallet_transfer_Response res = response.body();
                if (res == null) {
                    loader.cancel();
                    return;
                }
                if (res.getMOBILEAPPLICATION().getResponse().equals("Success")) {
                    preferences.edit().putString("currentBalance", res.getMOBILEAPPLICATION().getCurrentBalance()).commit();
                    String msg = res.getMOBILEAPPLICATION().getMessage();
                    loader.cancel();
                    Toast.makeText(activity_aeps.this, msg, Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(activity_aeps.this, Dashboard.class);
                    // Dashboard opens on top of this activity, which is not finished and stays in
                    // the back stack.
                    startActivity(intent);

                } else if (res.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                    loader.cancel();
                    String msg = res.getMOBILEAPPLICATION().getMessage();
                    SnackBar.ShowSnackbar(rl, msg, activity_aeps.this);

                }
            }

            @Override
            public void onFailure(Call<wallet_transfer_Response> call, Throwable t) {
                loader.cancel();

            }
        });
    }


    /**
     * Plays the slide-out animation used by the back button in onCreate before finishing.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.nothing, R.anim.out_from_right);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the balance every time the screen returns to the foreground, for example after
        // a transaction screen or a transfer.
        getbal();
    }

    /**
     * Onboarding coordinates from the BC details response, also saved to preferences as "latitude"
     * and "longitude".
     */
    String Onboard_lat, Onboard_long;

    /**
     * Uses the AEPS-specific Retrofit instance, unlike the other calls here. On "Success" it
     * stores balance, coordinates and the static user fields, then opens the page the server
     * names. On "Fail", or on a null body, it only cancels the loader and shows any message.
     */
    private void getBcDetails() {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authentication", auth_key);
        GetDataService service = RetrofitClientInstanceAeps.getRetrofitInstanceforAeps().create(GetDataService.class);
        aepsbc_req_dto.MOBILEAPPLICATION mobileapplication = new aepsbc_req_dto.MOBILEAPPLICATION(userId, token);
        aepsbc_req_dto aepsbc_req_dto = new aepsbc_req_dto(mobileapplication);
        Call<AepsbcResDto> call = service.getaepsdetails(headers, aepsbc_req_dto);
        // Logs the request URL before the call is queued, which helps match log lines to the
        // endpoint actually used.
        Log.i("kokaeps_activity res", call.request().url().toString());
        call.enqueue(new Callback<AepsbcResDto>() {
            @Override
            public void onResponse(Call<AepsbcResDto> call, Response<AepsbcResDto> response) {
                model = response.body();
                Log.i("aeps_activity res", String.valueOf(response.code()));
                if (model == null) {
                    loader.cancel();
                    return;
                }
                if (model.getMobileApplication().getResponse().equals("Success")) {
                    Onboard_lat = model.getMobileApplication().getLatitude();
                    Onboard_long = model.getMobileApplication().getLongitude();
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("currentBalance", model.getMobileApplication().getCurrentBalance().toString()).putString("latitude", Onboard_lat).putString("longitude", Onboard_long).commit();
                    // These statics are filled before the page switch, so any screen opened below
                    // can read them.
                    ekyc = model.getMobileApplication().geteKyc().toString();
                    aadhaarnumber = model.getMobileApplication().getUserDetail().getAadharNumber();
                    mobilenumber = model.getMobileApplication().getUserDetail().getMobileNumber();


                    // Four page names are handled. Any other value opens nothing, but the loader
                    // is still cancelled after the switch.
                    switch (model.getMobileApplication().getOpenPage()) {
                        case "AadhaarValidate":
                            if (Utils.isNetworkConnectedAvail(getApplicationContext())) {
                                validateAadhar();
                                // The OTP dialog opens at once, while the request that fills reqId
                                // is still running, so reqId is only present after
                                // validateAadhar's success callback has run.
                                dialog_otp.show();
                            } else {
                                SnackBar.ShowSnackbar(rl, "No Internet Connection", activity_aeps.this);
                            }
                            break;
                        case "EditProfile":
                            Intent intent1 = new Intent(getApplicationContext(), Edit_profile.class);
                            startActivity(intent1);
                            break;
                        case "AddAccount":
                            Intent intent2 = new Intent(getApplicationContext(), Payout.class);
                            startActivity(intent2);
                            break;
                        case "TransactionStart":
                            // BCID is saved before AepsMainActivity starts so it can be read
                            // there. The extras carry the device fix from Dashboard, not the
                            // onboarding coordinates stored above.
                            editor.putString(Constants.BCID, model.getMobileApplication().getUserDetail().getBcId().toString()).commit();
                            Intent intent = new Intent(activity_aeps.this, AepsMainActivity.class);
                            intent.putExtra("latitude", Dashboard.LATITUDE);
                            intent.putExtra("longitude", Dashboard.LONGITUDE);
                            startActivity(intent);
                            break;
                    }
                    // Cancelled after whichever branch ran. In the Aadhaar branch this happens
                    // before validateAadhar answers, and that request cancels the loader again in
                    // its own callbacks.
                    loader.cancel();
                } else if (model.getMobileApplication().getResponse().equals("Fail")) {
                    loader.cancel();
                    String msg = model.getMobileApplication().getMessage();
                    // Any exception thrown while showing the snackbar is swallowed, so a failure
                    // here does not propagate out of the callback.
                    try {
                        SnackBar.ShowSnackbar(rl, msg, activity_aeps.this);
                    } catch (Exception e) {
                    }

                }
            }

            @Override
            public void onFailure(Call<AepsbcResDto> call, Throwable t) {
                loader.cancel();

            }
        });
    }


    /**
     * Starts Aadhaar validation for the stored user. On "Success" it keeps the returned request id
     * in reqId for validateAadharOtp and toasts the server message; on "Fail" it shows the message
     * in a snackbar.
     */
    private void validateAadhar() {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authentication", auth_key);
        GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        validate_aadhar_req.MOBILEAPPLICATION mobileapplication = new validate_aadhar_req.MOBILEAPPLICATION(userId, token);
        validate_aadhar_req validate_aadhar_req = new validate_aadhar_req(mobileapplication);
        Call<validate_aadhar_res> call = service.getvalidateaadhar(headers, validate_aadhar_req);
        call.enqueue(new Callback<validate_aadhar_res>() {
            @Override
            public void onResponse(Call<validate_aadhar_res> call, Response<validate_aadhar_res> response) {
                validate_aadhar_res res = response.body();
                if (res == null) {
                    loader.cancel();
                    return;
                }
                if (res.getMobileApplication().getResponse().equals("Success")) {
                    // Overwrites any earlier id, so only the latest validation request can be
                    // completed with an OTP.
                    reqId = res.getMobileApplication().getRequestId();
                    String msg = res.getMobileApplication().getMessage();
                    Toast.makeText(activity_aeps.this, msg, Toast.LENGTH_SHORT).show();
                    loader.cancel();
                } else if (res.getMobileApplication().getResponse().equals("Fail")) {
                    loader.cancel();
                    String msg = res.getMobileApplication().getMessage();
                    try {
                        SnackBar.ShowSnackbar(rl, msg, activity_aeps.this);
                    } catch (Exception e) {
                    }

                }
            }

            @Override
            public void onFailure(Call<validate_aadhar_res> call, Throwable t) {
                loader.cancel();
            }
        });
    }


    /**
     * Submits the typed OTP together with reqId. Either outcome only shows the server message:
     * nothing is stored and no page opens, so the user taps new transaction again to continue.
     */
    private void validateAadharOtp(String aadhar_otp) {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authentication", auth_key);
        GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        validate_aadharotp_req.MOBILEAPPLICATION mobileapplication = new validate_aadharotp_req.MOBILEAPPLICATION(userId, reqId, aadhar_otp, token);
        validate_aadharotp_req validate_aadharotp_req = new validate_aadharotp_req(mobileapplication);
        Call<validate_aadharotp_res> call = service.getvalidateaadharotp(headers, validate_aadharotp_req);
        call.enqueue(new Callback<validate_aadharotp_res>() {
            @Override
            public void onResponse(Call<validate_aadharotp_res> call, Response<validate_aadharotp_res> response) {
                validate_aadharotp_res res = response.body();
                if (res == null) {
                    loader.cancel();
                    return;
                }
                if (res.getMobileApplication().getResponse().equals("Success")) {
                    String msg = res.getMobileApplication().getMessage();
                    Toast.makeText(activity_aeps.this, msg, Toast.LENGTH_SHORT).show();
                    loader.cancel();
                } else if (res.getMobileApplication().getResponse().equals("Fail")) {
                    loader.cancel();
                    String msg = res.getMobileApplication().getMessage();
                    try {
                        SnackBar.ShowSnackbar(rl, msg, activity_aeps.this);
                    } catch (Exception e) {
                    }

                }
            }

            @Override
            public void onFailure(Call<validate_aadharotp_res> call, Throwable t) {
                loader.cancel();
            }
        });
    }

    /**
     * Amount-transfer dialog whose views are public static fields. Each construction overwrites
     * them, so they always point at the most recently built dialog. The activity must therefore
     * wire its listeners after constructing it, as onCreate does.
     */
    public static class AlertDialog_transfer extends Dialog {
        public static Button apply;
        public static RelativeLayout close;
        public static RelativeLayout recharge_rl;

        public static TextView rechargetv;
        public static TextView dmttv;
        public static TextView bal;
        public static RelativeLayout dmt_rl;
        public static TextInputEditText mob_et;

        /**
         * Inflates dialog_mobile_wallet_transfer and looks up the views inside that layout, so the
         * ids back and transferBtn resolve to this dialog's own views.
         */
        public AlertDialog_transfer(Context context, int style) {
            super(context, style);
            setContentView(R.layout.dialog_mobile_wallet_transfer);
            ReplaceFont.ReplaceDefaultFont(getContext(),
                    "SERIF",
                    "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
            close = findViewById(R.id.back);
            apply = findViewById(R.id.transferBtn);
            mob_et = findViewById(R.id.amount_edt);
            recharge_rl = findViewById(R.id.recharge_rl);
            dmt_rl = findViewById(R.id.dmt_rl);
            bal = findViewById(R.id.bal);
            rechargetv = findViewById(R.id.rechargetv);
            dmttv = findViewById(R.id.dmttv);

        }
    }

    /**
     * OTP dialog built the same way as AlertDialog_transfer. Its static apply, close and otp
     * fields are filled by the constructor and reassigned by each new instance.
     */
    public static class AlertDialog_otp extends Dialog {
        public static Button apply;
        public static RelativeLayout close;
        public static TextInputEditText otp;

        /**
         * Uses the ids back and transferBtn inside dialog_aadharotp; they are looked up in this
         * dialog's layout only.
         */
        public AlertDialog_otp(Context context, int style) {
            super(context, style);
            setContentView(R.layout.dialog_aadharotp);
            ReplaceFont.ReplaceDefaultFont(getContext(),
                    "SERIF",
                    "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
            close = findViewById(R.id.back);
            apply = findViewById(R.id.transferBtn);
            otp = findViewById(R.id.otp);

        }
    }


    /**
     * Receives the outcome of the settings dialog started in getLocation's failure listener. A
     * refusal ends the activity. After RESULT_OK nothing restarts getLocation, so the user taps
     * new transaction again to fetch a fix.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == GPS_REQUEST_CODE) {
            // User cancelled or didn't enable GPS
            if (resultCode != RESULT_OK) {
                Toast.makeText(this,
                        "Unable to proceed without location enabled ...",
                        Toast.LENGTH_SHORT).show();
                finish();
            }
        }
    }


    /**
     * Permission is checked at runtime at the start of the method body, which lint cannot see
     * through the callbacks.
     */
    @SuppressLint("MissingPermission")
    void getLocation() {

        // The progress dialog covers the whole fetch and is dismissed on each path that ends it:
        // missing permission, a null result, a fix, or a settings failure.
        ProgressDialog progress = new ProgressDialog(this);
        progress.setMessage("Fetching location...");
        progress.setCancelable(true);
        progress.show();

        // The && means one granted permission, fine or coarse, is enough to continue.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            progress.dismiss();
            checkLocationPermission();
            return;
        }

        // One high-accuracy request: interval 10000 ms, fastest 5000 ms. setNumUpdates(1) makes
        // the client deliver a single result, so the callback never has to remove itself.
        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setInterval(10000);
        locationRequest.setFastestInterval(5000);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.setNumUpdates(1);

        LocationSettingsRequest.Builder builder =
                new LocationSettingsRequest.Builder()
                        .addLocationRequest(locationRequest);

        // Verifies that device location settings satisfy the request before any update is
        // requested.
        Task<LocationSettingsResponse> task =
                LocationServices.getSettingsClient(this)
                        .checkLocationSettings(builder.build());

        task.addOnSuccessListener(locationSettingsResponse -> {

            // Updates are delivered on the main looper, so the callback can touch views and start
            // getBcDetails directly.
            fusedLocationClient.requestLocationUpdates(locationRequest, new LocationCallback() {
                @Override
                public void onLocationResult(LocationResult locationResult) {

                    if (locationResult == null) {

                        progress.dismiss();
                        Toast.makeText(activity_aeps.this.getApplicationContext(),
                                "Unable to fetch location, result is null",
                                Toast.LENGTH_SHORT).show();
                        Log.e("Location", "Location result is null");
                        return;
                    }

                    Location location = locationResult.getLastLocation();
                    if (location != null) {
                        // Stored as strings; for example latitude 28.6139 becomes "28.6139". Any
                        // non-empty value passes the emptiness check in the new-transaction
                        // listener.
                        Dashboard.LATITUDE = String.valueOf(location.getLatitude());
                        Dashboard.LONGITUDE = String.valueOf(location.getLongitude());

                        Log.d("Location",
                                "Lat: " + Dashboard.LATITUDE +
                                        ", Lng: " + Dashboard.LONGITUDE);

                        progress.dismiss();
                        // Goes straight on to getBcDetails after the fix, so the user does not
                        // have to tap new transaction again.
                        if (Utils.isNetworkConnectedAvail(getApplicationContext())) {
                            loader.show();
                            getBcDetails();
                        } else {
                            SnackBar.ShowSnackbar(rl, "No Internet Connection", activity_aeps.this);
                        }

                    }
                }
            }, Looper.getMainLooper());
        });

        task.addOnFailureListener(e -> {
            progress.dismiss();
            // A resolvable failure means a system dialog can turn location on. Its outcome returns
            // to onActivityResult under GPS_REQUEST_CODE. Other failures are only logged.
            if (e instanceof ResolvableApiException) {
                try {
                    ((ResolvableApiException) e).startResolutionForResult(this, GPS_REQUEST_CODE);
                } catch (IntentSender.SendIntentException sendEx) {
                    sendEx.printStackTrace();
                }
            } else {
                Log.e("Location", "Location settings check failed: " + e.getMessage());
            }
        });
    }


    /**
     * The explanation dialog appears only when the rationale flag is set for both permissions;
     * otherwise the request goes straight out. Both paths use MY_PERMISSIONS_REQUEST_LOCATION, so
     * a grant leads back into getLocation.
     */
    private void checkLocationPermission() {
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)
                && ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            new AlertDialog.Builder(this)
                    .setTitle("Location Permission Needed")
                    .setMessage("this app needs the Location permission, please accept to use location functionality")
                    .setPositiveButton("OK", (dialogInterface, i) -> {
                        //Prompt the user once explanation has been shown
                        ActivityCompat.requestPermissions(this,
                                new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                                MY_PERMISSIONS_REQUEST_LOCATION);
                    })
                    .create()
                    .show();
        } else {
            // No explanation needed, requesting Location permissions here:
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                    MY_PERMISSIONS_REQUEST_LOCATION);
        }
    }

    /**
     * Restarts getLocation only when the first result is granted and both permissions check as
     * granted. For example, if the user allows only approximate location, the first result (fine)
     * is denied and nothing further happens.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);


        if (requestCode == MY_PERMISSIONS_REQUEST_LOCATION && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(this,
                    Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
            ) {
                //Assume user accepted access to location

                getLocation();

            }
        }

    }





}
