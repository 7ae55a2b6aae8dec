/*
 * Runs a micro-ATM screen. The user picks one of four mode tabs, enters a mobile number and, for
 * some modes, an amount. Proceed validates the input and checks that location is available, then
 * calls either the balance-enquiry or the cash-withdrawal endpoint. A successful reply carries
 * merchant credentials and a transaction id, which launch the fingpay MicroAtmLoginScreen under
 * request code CODE. onActivityResult sends a successful outcome to MAtm_receipt, or posts a
 * "Failed" status update when the user cancels. The mode string from_, the transaction number
 * saved in preferences and the static LATITUDE/LONGITUDE tie these steps together, so getLocation
 * must fill the coordinates before a request can start.
 */
package com.app.adharmoney.Activity.MAtm;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.app.adharmoney.Classes.Constants;
import com.app.adharmoney.Classes.CustomLoader;
import com.app.adharmoney.Classes.SnackBar;
import com.app.adharmoney.Classes.Utils;
import com.app.adharmoney.Dto.Request.bal_enquiry_req;
import com.app.adharmoney.Dto.Request.cash_withdraw_req;
import com.app.adharmoney.Dto.Request.status_req;
import com.app.adharmoney.Dto.Request.status_req_cw;
import com.app.adharmoney.Dto.Response.balenquiryRes;
import com.app.adharmoney.Dto.Response.statusRes;
import com.app.adharmoney.Network.RetrofitClientInstance;
import com.app.adharmoney.R;
import com.app.adharmoney.Retrofit.GetDataService;
import com.fingpay.microatmsdk.MicroAtmLoginScreen;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.Task;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The activity is its own click listener, so the four mode tabs and the proceed button all go
 * through the single switch in onClick.
 */
public class M_Atm extends AppCompatActivity implements View.OnClickListener {
    /**
     * Each mode has an inactive RelativeLayout and an active CardView. onClick keeps exactly one
     * active card visible and shows the inactive layout for the other three modes.
     */
    RelativeLayout inactive_withdraw, inactive_statement,inactive_balance,inactive_cash_deposit;
    LinearLayout rlparent,matm_mobile_B,matm_amount_B,withdraw_btn,cash_deposit,checkBal,miniStatement;
    CardView active_withdraw, active_statement,active_balance,active_cash_deposit;
    /**
     * from_ holds the current mode code: "AMTWTD", "BALENQ", "MINISTATEMENT" or "DEPOSIT". txn_id
     * comes from the latest server reply, and txn_num is reloaded from preferences when the SDK
     * result arrives. latitude and longitude are read from preferences once, in onCreate.
     */
    String from_,mobileS,amountS,cardType,transtype_,auth_key,txn_id,token,bankName,userId,txn_num,latitude,longitude;
    EditText mobile_et,edit_amount;
    /**
     * Request code used when asking for the fine and coarse location permissions.
     * onRequestPermissionsResult below only branches on PERMISSION_CALLBACK_CONSTANT.
     */
    public static final int MY_PERMISSIONS_REQUEST_LOCATION = 99;
    CustomLoader loader;
    SharedPreferences preferences;
    double user_bal;
    TextView matm_amountT,matm_mobileT;
    AppCompatButton btn_proceed;
    /**
     * These public statics belong to the class, not the instance, so they are shared by every
     * instance and keep their values after this screen finishes. SELECT_OPTION is set only by the
     * withdrawal and balance tabs.
     */
    public static String SELECT_OPTION;
    public static double AMOUNT;
    public static String CATEGORY,BANK_NAME;
    /**
     * Filled only by getLocation's callback, as String.valueOf of a double, so the Double.valueOf
     * calls used for the SDK launch parse them back to the same value.
     */
    public static String LATITUDE,LONGITUDE;

    private static final int PERMISSION_CALLBACK_CONSTANT = 100;
    private static final int REQUEST_PERMISSION_SETTING = 101;
    /**
     * Only READ_PHONE_STATE is requested at startup. checkPermissions asks for whichever entries
     * of this array are not yet granted.
     */
    String[] permissionsRequired = new String[]{Manifest.permission.READ_PHONE_STATE };
    LinearLayout amount_ll;
    private SharedPreferences permissionStatus;

    /**
     * Binds the views, loads the session values from the "Mypreference" store, wires the listeners
     * and selects the withdrawal tab before the user can type anything.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_matm);

        inactive_withdraw = findViewById(R.id.inactive_withdraw);
        active_withdraw = findViewById(R.id.active_withdraw);
        rlparent = findViewById(R.id.rlparent);
        inactive_statement = findViewById(R.id.inactive_statement);
        active_statement = findViewById(R.id.active_statement);
        inactive_balance = findViewById(R.id.inactive_balance);
        active_balance = findViewById(R.id.active_balance);
        inactive_cash_deposit = findViewById(R.id.inactive_cash_deposit);
        active_cash_deposit = findViewById(R.id.active_cash_deposit);
        amount_ll = findViewById(R.id.amount_ll);
        mobile_et = findViewById(R.id.mobile);
        withdraw_btn = findViewById(R.id.withdraw_btn);
        checkBal = findViewById(R.id.checkBal);
        matm_amount_B = findViewById(R.id.matm_amount_B);
        matm_mobile_B = findViewById(R.id.matm_mobile_B);
        matm_amountT = findViewById(R.id.matm_amountT);
        matm_mobileT = findViewById(R.id.matm_mobileT);
        miniStatement = findViewById(R.id.miniStatement);
        cash_deposit = findViewById(R.id.cash_deposit);
        btn_proceed = findViewById(R.id.btn_proceed);
        edit_amount = findViewById(R.id.edit_amount);
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);

        // The auth key, user id and token read here go into every request this screen sends. They
        // stay null if the keys were never stored.
        preferences = getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        auth_key = preferences.getString("authoKey", null);
        userId = preferences.getString("userId", null);
        token = preferences.getString("tokenNumber", null);
        latitude = preferences.getString("latitude", null);
        longitude = preferences.getString("longitude", null);
        loader = new CustomLoader(this, android.R.style.Theme_Translucent_NoTitleBar);
        miniStatement.setOnClickListener(this);
        withdraw_btn.setOnClickListener(this);
        cash_deposit.setOnClickListener(this);
        checkBal.setOnClickListener(this);
        btn_proceed.setOnClickListener(this);

        // Asks for any ungranted startup permission straight away. The result comes back
        // asynchronously in onRequestPermissionsResult with PERMISSION_CALLBACK_CONSTANT.
        checkPermissions();

        findViewById(R.id.close).setOnClickListener(v->finish());

        // Selecting withdrawal programmatically gives from_ a value before the text watcher or
        // validation reads it, and shows the amount field by default.
        withdraw_btn.performClick();


        //---------Focus change if mobile number is 10 digits------
        mobile_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Acts only when the text length is exactly 10. For example, typing the tenth
                // digit triggers it, while an 11th character or deleting back to 9 does nothing.
                int leng = s.length();
                if (leng == 10) {
                    // Balance enquiry has no amount field, so the keyboard is simply hidden. For
                    // withdrawal, focus moves on to the amount box. Other modes are left alone.
                    if (from_.contentEquals("BALENQ")) {

                        try {
                            // getCurrentFocus can return null when nothing has focus. The empty
                            // catch lets that case pass without hiding the keyboard.
                            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);

                        } catch (Exception e) {

                        }
                    } else if (from_.contentEquals("AMTWTD")) {
                        edit_amount.requestFocus();
                    }
                }
            }
        });

    }

    //---------Validation of edit text fields------
    public boolean validation(String type, String text) {
        // Returns false and marks the matching field in red on the first rule that fails. A
        // passing mobile number falls through to the final else, which clears both error labels
        // and backgrounds.
        boolean flag = true;
        // Mobile rules reject an empty string first, then anything shorter than 10 characters. For
        // example, "98765" gets "Enter valid  Mobile number". The amount label is reset so only
        // one error shows at a time.
        if (type.contentEquals("mobile") && text.isEmpty()) {
            matm_mobileT.setTextColor(Color.RED);
            matm_mobileT.setText("Enter the  Mobile number");
            matm_mobile_B.setBackgroundResource(R.drawable.error_back);
            mobile_et.clearFocus();
            mobile_et.requestFocus();
            matm_amountT.setText("");
            matm_amount_B.setBackgroundResource(R.drawable.edit_background);
            flag = false;
        } else if (type.contentEquals("mobile") && text.length() < 10) {
            matm_mobileT.setTextColor(Color.RED);
            matm_mobileT.setText("Enter valid  Mobile number");
            matm_mobile_B.setBackgroundResource(R.drawable.error_back);
            mobile_et.clearFocus();
            mobile_et.requestFocus();
            matm_amountT.setText("");
            matm_amount_B.setBackgroundResource(R.drawable.edit_background);
            flag = false;
        } else if (type.contentEquals("amount")) {


            // Amount is only checked in withdrawal mode. In any other mode the "amount" branch
            // leaves flag true without touching the labels.
            if (from_.equalsIgnoreCase("AMTWTD") && text.isEmpty()) {
                matm_amountT.setTextColor(Color.RED);
                matm_amountT.setText("Enter amount");
                matm_amount_B.setBackgroundResource(R.drawable.error_back);
                edit_amount.clearFocus();
                edit_amount.requestFocus();
                matm_mobile_B.setBackgroundResource(R.drawable.edit_background);
                matm_mobileT.setText("");
                flag = false;
            } else if (from_.equalsIgnoreCase("AMTWTD") && !checkValid(Integer.parseInt(edit_amount.getText().toString()))) {
                matm_amountT.setTextColor(Color.RED);
                matm_amountT.setText("Enter Amount between 100-20000");
                matm_amount_B.setBackgroundResource(R.drawable.error_back);
                edit_amount.clearFocus();
                edit_amount.requestFocus();
                matm_mobile_B.setBackgroundResource(R.drawable.edit_background);
                matm_mobileT.setText("");
                flag = false;
            }
        } else {
            // Reached only for a "mobile" check that passed both earlier tests, because every
            // "amount" call is handled by the branch above.
            matm_mobileT.setText("");
            matm_amountT.setText("");
            matm_amount_B.setBackgroundResource(R.drawable.edit_background);
            matm_mobile_B.setBackgroundResource(R.drawable.edit_background);
            flag = true;
        }

        return flag;
    }

    /**
     * getUngrantedPermissions filters the array, so an empty list means nothing is requested and
     * no callback follows.
     */
    private void checkPermissions() {
        List<String> permissionsNeeded = getUngrantedPermissions();
        if (!permissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(this, permissionsNeeded.toArray(new String[permissionsNeeded.size()]), PERMISSION_CALLBACK_CONSTANT);
        }
    }

    /**
     * Builds the subset of permissionsRequired that checkSelfPermission does not report as
     * granted, keeping the array order.
     */
    private List<String> getUngrantedPermissions() {
        List<String> permissionsNeeded = new ArrayList<>();
        for (String permission : permissionsRequired) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED)
                permissionsNeeded.add(permission);
        }
        return permissionsNeeded;
    }

    /**
     * Each tab case swaps the card visibility only if its inactive layout is showing, so tapping
     * the already active tab just reassigns from_ and the amount row.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Withdrawal shows the amount row and sets SELECT_OPTION. It is also the tab
            // performClick selects in onCreate.
            case R.id.withdraw_btn:
                if (inactive_withdraw.getVisibility() == View.VISIBLE) {
                    inactive_withdraw.setVisibility(View.GONE);
                    active_withdraw.setVisibility(View.VISIBLE);
                    inactive_balance.setVisibility(View.VISIBLE);
                    active_balance.setVisibility(View.GONE);
                    inactive_statement.setVisibility(View.VISIBLE);
                    active_statement.setVisibility(View.GONE);
                    inactive_cash_deposit.setVisibility(View.VISIBLE);
                    active_cash_deposit.setVisibility(View.GONE);
                }
                from_ = "AMTWTD";
                SELECT_OPTION="Cash Withdrawal of rupees ";
                amount_ll.setVisibility(View.VISIBLE);
                break;
            case R.id.miniStatement:
                if (inactive_statement.getVisibility() == View.VISIBLE) {
                    inactive_statement.setVisibility(View.GONE);
                    active_statement.setVisibility(View.VISIBLE);
                    inactive_balance.setVisibility(View.VISIBLE);
                    active_balance.setVisibility(View.GONE);
                    inactive_withdraw.setVisibility(View.VISIBLE);
                    active_withdraw.setVisibility(View.GONE);
                    inactive_cash_deposit.setVisibility(View.VISIBLE);
                    active_cash_deposit.setVisibility(View.GONE);
                }
                // Mini statement hides the amount row. Proceed starts no request in this mode,
                // because only BALENQ and AMTWTD are dispatched below.
                from_ = "MINISTATEMENT";
                amount_ll.setVisibility(View.GONE);
                break;
            case R.id.cash_deposit:
                if (inactive_cash_deposit.getVisibility() == View.VISIBLE) {
                    inactive_cash_deposit.setVisibility(View.GONE);
                    active_cash_deposit.setVisibility(View.VISIBLE);
                    inactive_balance.setVisibility(View.VISIBLE);
                    active_balance.setVisibility(View.GONE);
                    inactive_statement.setVisibility(View.VISIBLE);
                    active_statement.setVisibility(View.GONE);
                    inactive_withdraw.setVisibility(View.VISIBLE);
                    active_withdraw.setVisibility(View.GONE);
                }
                // Deposit shows the amount row but does not change SELECT_OPTION. Like mini
                // statement, it is not dispatched by proceed.
                from_ = "DEPOSIT";
                amount_ll.setVisibility(View.VISIBLE);
                break;
            case R.id.checkBal:


                if (inactive_balance.getVisibility() == View.VISIBLE) {
                    inactive_balance.setVisibility(View.GONE);
                    active_balance.setVisibility(View.VISIBLE);
                    inactive_withdraw.setVisibility(View.VISIBLE);
                    active_withdraw.setVisibility(View.GONE);
                    inactive_statement.setVisibility(View.VISIBLE);
                    active_statement.setVisibility(View.GONE);
                    inactive_cash_deposit.setVisibility(View.VISIBLE);
                    active_cash_deposit.setVisibility(View.GONE);
                }

                // Balance enquiry hides the amount row, so validation skips the amount, and sets
                // its own SELECT_OPTION text.
                from_ = "BALENQ";
                SELECT_OPTION="The checking of funds in the bank account has been ";
                amount_ll.setVisibility(View.GONE);


                break;

            case R.id.btn_proceed:
                // The raw text goes to validation, while the trimmed copies below are what the
                // requests send.
                mobileS = mobile_et.getText().toString();
                amountS = edit_amount.getText().toString();
                // The && short-circuits, so the amount is only validated after the mobile number
                // passes. Each failure highlights just one field.
                if (validation("mobile", mobileS) && validation("amount", amountS)) {


                    // The device id from Utils is passed to the server request and then to the SDK
                    // as the IMEI extra.
                    String imei = Utils.getDeviceID(getApplicationContext());
                    String mobile_m = mobile_et.getText().toString().trim();
                    String amount = edit_amount.getText().toString().trim();

                    // Two gates apply: the coordinates stored in preferences and the static ones
                    // fetched live. Both must be present before any request starts.
                    if (latitude != null && longitude != null) {

                        // When the live coordinates are missing, the tap only starts getLocation.
                        // The user has to press proceed again once the location callback has
                        // filled LATITUDE and LONGITUDE.
                        if (LATITUDE != null && LONGITUDE != null) {
                            // The loader is shown just before the call. Each response path below
                            // cancels it, except the launch path, which cancels it after starting
                            // the SDK.
                            if (from_.contentEquals("BALENQ")) {
                                loader.show();
                                bal_enquiry(imei, mobile_m);
                            } else if (from_.contentEquals("AMTWTD")) {
                                loader.show();
                                withdraw(imei, mobile_m, amount);
                            }
                        } else {
                            // The toast appears at once while getLocation runs its own progress
                            // dialog and settings check.
                            Toast.makeText(getApplicationContext(), "LATITUDE or LONGITUDE is null", Toast.LENGTH_SHORT).show();
                            getLocation();
                        }
                    } else {
                        Toast.makeText(getApplicationContext(), "latitude or longitude is null", Toast.LENGTH_SHORT).show();
                    }
                }

                break;
        }
    }

    //---------Balance Enquiry Api------------
    private void bal_enquiry(String imei, String mobile) {
        // Sends the stored auth key as the Authentication header on a Retrofit call. The body
        // wraps token, mobile, live coordinates, device id and user id.
        HashMap<String, String> hm = new HashMap<>();
        hm.put("Authentication", auth_key);
        GetDataService apiService = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        bal_enquiry_req.MobileApplication mobileApplication = new bal_enquiry_req.MobileApplication(token, mobile, LATITUDE, LONGITUDE, imei, userId);
        bal_enquiry_req request = new bal_enquiry_req(mobileApplication);
        Call<balenquiryRes> call = apiService.balance_enq(hm, request);
        call.enqueue(new Callback<balenquiryRes>() {
            @Override
            public void onResponse(Call<balenquiryRes> call, Response<balenquiryRes> response) {
                // An empty body, such as from a non-2xx status, just hides the loader and shows
                // nothing to the user.
                balenquiryRes res = response.body();
                if (res == null) {
                    loader.cancel();
                    return;
                }

                // On "Success", the reply supplies the balances, BC id, merchant pin,
                // super-merchant id and transaction id needed to start the SDK.
                if (res.getMobileApplication().getResponse().equals("Success")) {


                    String current_balance = res.getMobileApplication().getCurrentBalance().toString();
                    String aeps_balance = res.getMobileApplication().getAepsBalance().toString();
                    String bcId_ = res.getMobileApplication().getBcId().toString();

                    // commit writes synchronously, so txn_num is in preferences before the SDK
                    // returns. onActivityResult reads it from there rather than from the field.
                    preferences.edit().putString("currentBalance", current_balance)
                            .putString(Constants.aepsBalance, aeps_balance)
                            .putString(Constants.BCID, bcId_)
                            .putString("txn_num", res.getMobileApplication().getTransactionNumber().toString())
                            .commit();

                    // The merchant pin and super-merchant id are passed to the SDK only, never
                    // written to preferences.
                    String merchantPin = res.getMobileApplication().getMerchantPin().toString();
                    String superMerchantId = res.getMobileApplication().getSuperMerchantId().toString();


                    // txn_id is kept in a field so onActivityResult can forward it to the receipt
                    // after the SDK activity finishes.
                    txn_id = res.getMobileApplication().getTransactionId().toString();
                    txn_num = res.getMobileApplication().getTransactionNumber().toString();


                    // isValidString from the SDK utilities guards both credentials in turn. A
                    // missing BC id shows the merchant-id toast, and a missing pin shows the
                    // password toast.
                    if (com.fingpay.microatmsdk.utils.Utils.isValidString(bcId_)
                    )
                    {
                        if (com.fingpay.microatmsdk.utils.Utils.isValidString(merchantPin)) {

                            // This launch carries no AMOUNT extra, and AMOUNT_EDITABLE is false.
                            Intent launchIntent = new Intent(M_Atm.this, MicroAtmLoginScreen.class);
                            launchIntent.putExtra("MERCHANT_USERID", bcId_);
                            launchIntent.putExtra("MERCHANT_PASSWORD", merchantPin);
                            launchIntent.putExtra("REMARKS", "MATM");
                            launchIntent.putExtra("MOBILE_NUMBER", mobile);
                            launchIntent.putExtra("AMOUNT_EDITABLE", false);
                            launchIntent.putExtra("TXN_ID", txn_id);
                            launchIntent.putExtra("SUPER_MERCHANTID", superMerchantId);
                            launchIntent.putExtra("IMEI", imei);
                            // Double.valueOf would throw NumberFormatException if the static
                            // strings were not numeric. Here they come from String.valueOf of a
                            // double.
                            launchIntent.putExtra("LATITUDE", Double.valueOf(LATITUDE).doubleValue());
                            launchIntent.putExtra("LONGITUDE", Double.valueOf(LONGITUDE).doubleValue());
                            // Maps the current mode to the SDK TYPE value and to the label later
                            // shown on the receipt: 7 with MINI STATEMENT, 4 with BALANCE ENQUIRY,
                            // 3 with CASH DEPOSIT, 2 with CASH WITHDRAWAL. This path does not set
                            // CATEGORY.
                            switch (from_) {
                                case "MINISTATEMENT":
                                    launchIntent.putExtra("TYPE", 7);
                                    transtype_ = "MINI STATEMENT";
                                    break;
                                case "BALENQ":
                                    launchIntent.putExtra("TYPE", 4);
                                    transtype_ = "BALANCE ENQUIRY";
                                    break;
                                case "DEPOSIT":
                                    launchIntent.putExtra("TYPE", 3);
                                    transtype_ = "CASH DEPOSIT";
                                    break;
                                case "AMTWTD":
                                    launchIntent.putExtra("TYPE", 2);
                                    transtype_ = "CASH WITHDRAWAL";
                                    break;
                            }

                            // A fixed manufacturer value of 2 is sent on every launch from this
                            // screen.
                            launchIntent.putExtra("MICROATM_MANUFACTURER", 2);
                            // Request code CODE must match the requestCode check in
                            // onActivityResult, or the result is ignored.
                            startActivityForResult(launchIntent, CODE);


                        } else
                            Toast.makeText(M_Atm.this, "Please enter the password", Toast.LENGTH_SHORT).show();
                    } else
                        Toast.makeText(M_Atm.this, "Please enter the merchant id", Toast.LENGTH_SHORT).show();

                    // Reached after a launch and after either credential toast, so the loader
                    // never stays up on the "Success" path.
                    loader.cancel();
                }
                //----------FAILURE------------
                else if(res.getMobileApplication().getResponse().equals("Fail")) {
                    // On "Fail", the server's message is shown in a snackbar on the root layout.
                    // The empty catch swallows any error from showing it.
                    loader.cancel();
                    String msg = res.getMobileApplication().getMessage();
                    try {
                        SnackBar.ShowSnackbar(rlparent, msg, M_Atm.this);
                    } catch (Exception r) {

                    }
                }

            }

            @Override
            public void onFailure(Call<balenquiryRes> call, Throwable t) {
                // A network or conversion failure only hides the loader. No message is shown.
                loader.cancel();
            }
        });
    }

    //---------Cash Withdrawal Api------------
    private void withdraw(String imei, String mobile, String amount) {
        // Uses the same header and service setup as bal_enquiry, with the trimmed amount string
        // added to the body and a different endpoint.
        HashMap<String, String> hm = new HashMap<>();
        hm.put("Authentication", auth_key);
        GetDataService apiService = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        // The amount goes to the server exactly as the user typed it, trimmed. Validation has
        // already confined it to 100 to 20000.
        cash_withdraw_req.MobileApplication mobileApplication = new cash_withdraw_req.MobileApplication(token, mobile, LATITUDE, LONGITUDE,imei, amount, userId);
        cash_withdraw_req request = new cash_withdraw_req(mobileApplication);
        Call<balenquiryRes> call = apiService.cash_withdraw(hm, request);


        // Logs the resolved endpoint URL before the call is queued.
        Log.i("kokaeps_activity res", call.request().url().toString());
        call.enqueue(new Callback<balenquiryRes>() {
            @Override
            public void onResponse(Call<balenquiryRes> call, Response<balenquiryRes> response) {

                balenquiryRes res = response.body();
                if (res == null) {
                    loader.cancel();
                    return;
                }

                // Unlike bal_enquiry, this branch does not save the BC id to preferences, but it
                // still commits txn_num for onActivityResult.
                if (res.getMobileApplication().getResponse().equals("Success")) {


                    String current_balance = res.getMobileApplication().getCurrentBalance().toString();
                    String aeps_balance = res.getMobileApplication().getAepsBalance().toString();

                    preferences.edit().putString("currentBalance", current_balance)
                            .putString(Constants.aepsBalance, aeps_balance)
                            .putString("txn_num", res.getMobileApplication().getTransactionNumber().toString())
                            .commit();

                    String bcId_ = res.getMobileApplication().getBcId().toString();
                    String merchantPin = res.getMobileApplication().getMerchantPin().toString();
                    String superMerchantId = res.getMobileApplication().getSuperMerchantId().toString();


                    txn_id = res.getMobileApplication().getTransactionId().toString();
                    txn_num = res.getMobileApplication().getTransactionNumber().toString();


                    if (com.fingpay.microatmsdk.utils.Utils.isValidString(bcId_)) {
                        if (com.fingpay.microatmsdk.utils.Utils.isValidString(merchantPin)) {

                            Intent launchIntent = new Intent(M_Atm.this, MicroAtmLoginScreen.class);
                            launchIntent.putExtra("MERCHANT_USERID", bcId_);
                            launchIntent.putExtra("MERCHANT_PASSWORD", merchantPin);
                            launchIntent.putExtra("REMARKS", "MATM");
                            launchIntent.putExtra("MOBILE_NUMBER", mobile);
                            // Only the withdrawal launch passes AMOUNT, as the raw string,
                            // alongside AMOUNT_EDITABLE false.
                            launchIntent.putExtra("AMOUNT", amount);
                            launchIntent.putExtra("AMOUNT_EDITABLE", false);
                            launchIntent.putExtra("TXN_ID", txn_id);
                            launchIntent.putExtra("SUPER_MERCHANTID", superMerchantId);
                            launchIntent.putExtra("IMEI", imei);
                            launchIntent.putExtra("LATITUDE", Double.valueOf(LATITUDE).doubleValue());
                            launchIntent.putExtra("LONGITUDE", Double.valueOf(LONGITUDE).doubleValue());



                            // Uses the same TYPE mapping as bal_enquiry, but also copies the label
                            // into the static CATEGORY for the balance and withdrawal cases.
                            switch (from_) {
                                case "MINISTATEMENT":
                                    launchIntent.putExtra("TYPE", 7);
                                    transtype_ = "MINI STATEMENT";
                                    break;
                                case "BALENQ":
                                    launchIntent.putExtra("TYPE", 4);
                                    transtype_ = "BALANCE ENQUIRY";
                                    CATEGORY = transtype_;
                                    break;
                                case "DEPOSIT":
                                    launchIntent.putExtra("TYPE", 3);
                                    transtype_ = "CASH DEPOSIT";
                                    break;
                                case "AMTWTD":
                                    launchIntent.putExtra("TYPE", 2);
                                    transtype_ = "CASH WITHDRAWAL";
                                    CATEGORY = transtype_;
                                    break;
                            }

                            launchIntent.putExtra("MICROATM_MANUFACTURER", 2);
                            startActivityForResult(launchIntent, CODE);


                        } else
                            Toast.makeText(M_Atm.this, "Please enter the password", Toast.LENGTH_SHORT).show();
                    } else
                        Toast.makeText(M_Atm.this, "Please enter the merchant id", Toast.LENGTH_SHORT).show();
                    // Hides the loader after the SDK launch or a credential toast, as in
                    // bal_enquiry.
                    loader.cancel();
                }
                //-------FAILURE---------
                else if(res.getMobileApplication().getResponse().equals("Fail")) {
                    loader.cancel();
                    String msg = res.getMobileApplication().getMessage();
                    try {
                        SnackBar.ShowSnackbar(rlparent, msg, M_Atm.this);
                    } catch (Exception r) {

                    }
                }
            }

            @Override
            public void onFailure(Call<balenquiryRes> call, Throwable t) {
                loader.cancel();
            }
        });
    }


    /**
     * Only request code CODE, the SDK launch, is acted on. A successful result is passed to the
     * receipt screen as strings.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // txn_num is reloaded from preferences, where the last successful server reply committed
        // it, before either branch uses it.
        txn_num = preferences.getString("txn_num", null);
        // A success result requires both RESULT_OK and CODE. Results for other request codes, such
        // as the location-settings dialog, fall through both branches.
        if (resultCode == RESULT_OK && requestCode == CODE) {

            Set<String> ks = data.getExtras().keySet();


            // TRANS_STATUS is read as a boolean and turned into "true" or "false", defaulting to
            // "false" when absent.
            String status = data.getBooleanExtra("TRANS_STATUS", false) + "";
            String message = data.getStringExtra("MESSAGE");
            // Numeric extras default to 0.0 when missing. The amount is also copied to the static
            // AMOUNT.
            double transAmt = data.getDoubleExtra("TRANS_AMOUNT", 0.0);
            AMOUNT = transAmt;
            // user_bal is kept in a field because the status-update calls send it later as
            // String.valueOf.
            user_bal = data.getDoubleExtra("BALANCE_AMOUNT", 0.0);
            String rrn = data.getStringExtra("RRN");
            String timestamp = data.getStringExtra("TIME_STAMP");
            String transId = data.getStringExtra("RRN");
            // The bank name goes into both the field and the static BANK_NAME, and updateStatus
            // reuses the field.
            bankName = data.getStringExtra("BANK_NAME");
            BANK_NAME = bankName;
            cardType = data.getStringExtra("CARD_NAME");

            transId = data.getStringExtra("TXN_ID");

            // The receipt gets every value as a string extra. Doubles are appended to "", so
            // 1500.0 arrives as "1500.0".
            Intent intent = new Intent(M_Atm.this, MAtm_receipt.class);
            intent.putExtra("status", status+"");
            intent.putExtra("message", message);
            intent.putExtra("balance", user_bal+"");
            intent.putExtra("card", cardType);
            intent.putExtra("bank", bankName);
            // txnnum is the preference value read above, while txnid is the field set by the last
            // server reply.
            intent.putExtra("txnnum", txn_num);

            intent.putExtra("txnamt", transAmt+"");

            intent.putExtra("mobile", mobile_et.getText().toString().trim());
            intent.putExtra("time", timestamp);
            intent.putExtra("rrn", rrn);
            // Both the mode code and its display label are forwarded, so the receipt gets the raw
            // code as well as the text.
            intent.putExtra("from_", from_);
            intent.putExtra("type", transtype_);
            intent.putExtra("txnid", txn_id);
            startActivity(intent);


        } else if (data == null && resultCode == RESULT_CANCELED && requestCode == CODE) {
            // The cancel branch runs only when the SDK returns RESULT_CANCELED with no data
            // Intent. It posts a "Failed" status for withdrawal or balance modes and nothing for
            // the other two.
            SnackBar.ShowSnackbar(rlparent, "Transaction Cancelled", M_Atm.this);
            if (from_.equalsIgnoreCase("AMTWTD")) {
                cashWithdrawUpdateStatus("Failed");
            } else if (from_.equalsIgnoreCase("BALENQ")) {
                updateStatus("Failed");
            }
        }
    }


    //------------BALANCE ENQUIRY UPDATE STATUS API------------
    private void updateStatus(String status) {


        // Reports a balance-enquiry outcome. The card type, balance and bank name come from the
        // fields set by the most recent SDK result.
        HashMap<String, String> hm = new HashMap<>();
        hm.put("Authentication", auth_key);
        GetDataService apiService = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        // On the cancel path these fields may be null or 0.0 if no successful result has arrived
        // on this screen. String.valueOf(0.0) sends "0.0".
        status_req.MobileApplication mobileApplication = new status_req.MobileApplication(userId, txn_num, status, cardType, String.valueOf(user_bal), bankName, token);
        status_req request = new status_req(mobileApplication);
        Call<statusRes> call = apiService.balance_enqstatus(hm, request);

        Log.i("kokaeps_activity res", call.request().url().toString());
        // Fire-and-forget: both outcome branches are empty and a failure is only logged, so
        // nothing reaches the user.
        call.enqueue(new Callback<statusRes>() {
            @Override
            public void onResponse(Call<statusRes> call, Response<statusRes> response) {

                statusRes res = response.body();
                Log.i("kokaeps_activity res", new Gson().toJson(response.body()) + "**");
                // Returns quietly when the body is empty. The response is logged as JSON first, so
                // an empty body logs as "null**".
                if (res == null) {
                    return;
                }
                if (res.getMobileApplication().getResponse().equals("Success")) {


                } else if(res.getMobileApplication().getResponse().equals("Fail")) {

                }

            }

            @Override
            public void onFailure(Call<statusRes> call, Throwable t) {

                Log.i("kokaeps_activity res", "FailureBalenq:::" + t.getMessage());
            }
        });
    }


    //------------CASH WITHDRAWAL API STATUS UPDATE API------------
    private void cashWithdrawUpdateStatus(String status) {


        // Same pattern as updateStatus but aimed at the cash-withdrawal status endpoint. The
        // request omits the bank name.
        HashMap<String, String> hm = new HashMap<>();
        hm.put("Authentication", auth_key);
        GetDataService apiService = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        // Uses the same field sources as updateStatus: txn_num from preferences, with card type
        // and balance from the last SDK result.
        status_req_cw.MobileApplication mobileApplication = new status_req_cw.MobileApplication(userId, txn_num, status, cardType, String.valueOf(user_bal), token);
        status_req_cw request = new status_req_cw(mobileApplication);
        Call<statusRes> call = apiService.cashwithdrawupdatestatus(hm, request);

        Log.i("kokaeps_activity res", call.request().url().toString());
        call.enqueue(new Callback<statusRes>() {
            @Override
            public void onResponse(Call<statusRes> call, Response<statusRes> response) {

                Log.i("kokaeps_activity res", new Gson().toJson(response.body()) + "**");

            }

            @Override
            public void onFailure(Call<statusRes> call, Throwable t) {

                Log.i("kokaeps_activity res", "Failure cashwithdraw:::" + t.getMessage());
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Fetches one high-accuracy fix after confirming permission and device location settings. It
     * writes the result into the static LATITUDE and LONGITUDE that proceed checks. Everything
     * here is asynchronous, so the caller only sees the values on a later tap.
     */
    void getLocation() {



        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Fetching location...");
        progressDialog.setCancelable(true);
        progressDialog.show();

        // The fix is requested if either fine or coarse is granted. Only when both are missing is
        // the dialog dismissed and the permission flow started instead.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

            progressDialog.dismiss();
            checkLocationPermission();
            return;
        }

        // With setNumUpdates(1), the fused provider delivers a single update and then stops, so no
        // removeLocationUpdates call is needed. The 10000 ms and 5000 ms intervals only pace that
        // first fix.
        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setInterval(10000);
        locationRequest.setFastestInterval(5000);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.setNumUpdates(1);

        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                .addLocationRequest(locationRequest);

        // Checks that the device's location settings can satisfy this request before asking for
        // updates.
        SettingsClient client = LocationServices.getSettingsClient(this);
        Task<LocationSettingsResponse> task = client.checkLocationSettings(builder.build());


        // Updates are requested only after the settings check succeeds. The callback is posted on
        // the main looper, so it may touch the dialog and views directly.
        task.addOnSuccessListener(locationSettingsResponse -> {
            fusedLocationClient.requestLocationUpdates(locationRequest, new com.google.android.gms.location.LocationCallback() {
                @Override
                public void onLocationResult(LocationResult locationResult) {
                    // A null result closes the dialog and shows a toast, leaving LATITUDE and
                    // LONGITUDE unchanged.
                    if (locationResult == null) {


                        progressDialog.dismiss();
                        Toast.makeText(getApplicationContext(), "Location result is null", Toast.LENGTH_SHORT).show();
                        Log.e("Location", "Location result is null");
                        return;
                    }

                    // If getLastLocation is null, the dialog stays open until the user cancels it,
                    // since it was made cancelable.
                    Location location = locationResult.getLastLocation();
                    if (location != null) {
                        // The coordinates are stored as decimal strings, which the SDK launches
                        // parse back with Double.valueOf.
                        LATITUDE = String.valueOf(location.getLatitude());
                        LONGITUDE = String.valueOf(location.getLongitude());




                        progressDialog.dismiss();
                        Log.d("Location", "Lat: " + LATITUDE + ", Lng: " + LONGITUDE);
                    }
                }
            }, Looper.getMainLooper());
        });

        // A resolvable failure opens the system dialog to enable location under GPS_REQUEST_CODE.
        // Any other failure is only logged, and the progress dialog is closed in both cases.
        task.addOnFailureListener(e -> {
            progressDialog.dismiss();
            if (e instanceof ResolvableApiException) {
                try {
                    ((ResolvableApiException) e).startResolutionForResult(this, GPS_REQUEST_CODE);
                } catch (IntentSender.SendIntentException ex) {
                    ex.printStackTrace();
                }
            } else {
                Log.e("Location", "Location settings check failed: " + e.getMessage());
            }
        });
    }

    /**
     * Request code for the location-settings resolution dialog opened from getLocation's failure
     * listener.
     */
    private static final int GPS_REQUEST_CODE = 51;
    /**
     * Created in onCreate from LocationServices, before any call to getLocation.
     */
    private FusedLocationProviderClient fusedLocationClient;



    /**
     * Both location permissions are always requested together under
     * MY_PERMISSIONS_REQUEST_LOCATION. Only the path to the request changes, as the existing
     * comments say.
     */
    private void checkLocationPermission() {
        // The explanation dialog appears only when the rationale flag is set for both fine and
        // coarse. Otherwise both are requested directly.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)
                && ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            new AlertDialog.Builder(this)
                    .setTitle("Location Permission Needed")
                    .setMessage("this app needs the Location permission, please accept to use location functionality")
                    .setPositiveButton("OK", (dialogInterface, i) -> ActivityCompat.requestPermissions(
                            this,
                            new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                            MY_PERMISSIONS_REQUEST_LOCATION))
                    .create()
                    .show();
        } else {
            // No explanation needed, request the permissions
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                    MY_PERMISSIONS_REQUEST_LOCATION);
        }
    }

    /**
     * Only the startup phone-state request is inspected here. The location request code passes
     * through to super without extra handling.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_CALLBACK_CONSTANT) {
            //check if all permissions are granted
            boolean allgranted = false;
            // The flag ends true only if every entry is granted. An empty grantResults array,
            // which Android may deliver when a request is interrupted, leaves it false and shows
            // the toast.
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    allgranted = true;
                } else {
                    allgranted = false;
                    break;
                }
            }

            // Full grant needs no action. Any denial shows the unable_toget_permission string as a
            // long toast.
            if (allgranted) {
            } else {
                Toast.makeText(getBaseContext(), getString(R.string.unable_toget_permission), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Request code for the SDK launch. Both startActivityForResult calls and onActivityResult use
     * it, so they must stay the same value.
     */
    private static final int CODE = 1;

    /**
     * Converts a distance in metres to kilometres by float division before widening to double. For
     * example, 2500f gives 2.5.
     */
    private double Convert_toKm(float dis) {
        return dis / 1000;
    }

    /**
     * Inclusive range used for the withdrawal amount: 99 and 20001 fail, while 100 and 20000 pass.
     */
    boolean checkValid(int amount) {
        return amount >= 100 && amount <= 20000;
    }
}
