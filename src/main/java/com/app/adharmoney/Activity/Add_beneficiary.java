/*
 * Collects a new beneficiary's name, account number, IFSC code and mobile number, checks them on
 * the device, and posts them with the chosen bank id to the remote service through Retrofit.
 * Credentials read from SharedPreferences in onCreate supply the authentication header and request
 * fields. Sender details come from static fields of Remitter_number and Beneficiary_list. A loader
 * is shown before each network call and cancelled in the callbacks, and the get-IFSC call fills
 * the IFSC field from the selected bank id. An OTP dialog shares the type_dilaog flag with the
 * verify and submit paths, and that flag decides whether applying an OTP also closes the screen.
 */
package com.app.adharmoney.Activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.app.adharmoney.Classes.CustomLoader;
import com.app.adharmoney.Classes.ReplaceFont;
import com.app.adharmoney.Classes.SnackBar;
import com.app.adharmoney.Classes.Utils;
import com.app.adharmoney.Dto.Request.addbeneficiary_dto;
import com.app.adharmoney.Dto.Request.ifsc_req;
import com.app.adharmoney.Dto.Response.add_benefres_dto;
import com.app.adharmoney.Dto.Response.ifsc_res;
import com.app.adharmoney.Network.RetrofitClientInstance;
import com.app.adharmoney.R;
import com.app.adharmoney.Retrofit.GetDataService;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class Add_beneficiary extends AppCompatActivity {
    RelativeLayout back,rl;
    Button submit;
    TextInputEditText account,mob,ifsc,name;
    TextView ifscT,nameT,accountT,mobileT;
    TextInputLayout ifscB,nameB,accountB,mobileB;
    /**
     * These are trimmed snapshots of the inputs, taken by the submit click just before validation.
     * add_benef sends them as they stand, so a later edit to a field has no effect until submit is
     * pressed again. type_dilaog starts empty, so applying an OTP before verify or submit only
     * dismisses the dialog.
     */
    String nameS,accountS,ifscs,mobileS,type_dilaog = "";
    /**
     * get_bankid is static and is never assigned in this class. Submit refuses to send while it is
     * null or empty, and getifsc sends it unchecked as the bank to look up.
     */
    public static String get_bankid;String token;
    public static TextView bank;TextView get_ifsc,verify;
    SharedPreferences preferences;String auth_key,userId;
    CustomLoader loader;

    /**
     * The one dialog instance is built in onCreate before any listener is attached to its close
     * and apply controls, and it is reused by every verify click.
     */
    AlertDialog_otp dialog_otp;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_beneficiary);
        // Replaces the default SERIF typeface with a font bundled in the app's assets, so every
        // view in this layout renders with it.
        ReplaceFont.ReplaceDefaultFont(Add_beneficiary.this, "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        // The enter animation pairs with the out_from_right exit used by both the back button and
        // onBackPressed.
        overridePendingTransition(R.anim.in_from_right,R.anim.out_from_left);

        /*initialize all views and variables*/
        dialog_otp = new AlertDialog_otp(Add_beneficiary.this,R.style.ThemeDialogCustom);
        rl =(RelativeLayout) findViewById(R.id.rl);
        back =(RelativeLayout) findViewById(R.id.back);
        bank =(TextView) findViewById(R.id.bank);
        submit =(Button) findViewById(R.id.submit);
        name =(TextInputEditText) findViewById(R.id.amountRangeTv);
        get_ifsc =(TextView) findViewById(R.id.get_ifsc);
        account =(TextInputEditText) findViewById(R.id.acc);
        mob =(TextInputEditText) findViewById(R.id.mob);
        ifsc =(TextInputEditText) findViewById(R.id.ifsc);
        verify =(TextView) findViewById(R.id.verify);
        nameT =(TextView) findViewById(R.id.nameT);
        accountT =(TextView) findViewById(R.id.accountT);
        ifscT =(TextView) findViewById(R.id.ifscT);
        mobileT =(TextView) findViewById(R.id.mobileT);
        nameB =(TextInputLayout) findViewById(R.id.nameB);
        accountB =(TextInputLayout) findViewById(R.id.accountB);
        ifscB =(TextInputLayout) findViewById(R.id.ifscB);
        mobileB =(TextInputLayout) findViewById(R.id.mobileB);
        loader = new CustomLoader(this, android.R.style.Theme_Translucent_NoTitleBar);

        /*Variables*/
        preferences = getSharedPreferences("Mypreference",MODE_PRIVATE);
        // getString returns null for any of these three keys that was never stored, and the null
        // then goes unchanged into the header or the request body.
        auth_key =preferences.getString("authoKey",null);
        userId =preferences.getString("userId",null);
        token =preferences.getString("tokenNumber",null);

        /*onCLick for back button*/
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                // Must run after finish so the exit animation replaces the default one.
                // onBackPressed repeats the same pair so both ways out look the same.
                overridePendingTransition(R.anim.nothing,R.anim.out_from_right);
            }
        });

        /*onCLick for select bank button*/
        bank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            // Opens the bank picker without waiting for a result. Nothing here reads a value back
            // from it.
            Intent intent = new Intent(Add_beneficiary.this,Select_bankdmt.class);
            startActivity(intent);
         }
        });

        /*onCLick for getting ifsc code*/
        get_ifsc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Connectivity is checked before the loader appears, so an offline tap shows only
                // the snackbar and never leaves a spinner running.
                if (Utils.isNetworkConnectedAvail(getApplicationContext())) {
                    loader.show();
                    getifsc();
                } else {
                    SnackBar.ShowSnackbar(rl, "No Internet Connection", Add_beneficiary.this);
                }
            }
        });

        /*hide the keyboard once the mobile number has 10 digits*/
        mob.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }
            @Override
            public void afterTextChanged(Editable editable) {
                // Fires when the text is exactly 10 characters, for example on typing the tenth
                // digit. An 11th character or a paste of 12 does not hide the keyboard.
                if (editable.length() == 10) {
                    try {
                        InputMethodManager inputManager = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                        // getCurrentFocus can be null when no view holds focus, and the empty
                        // catch turns that failure into a silent no-op.
                        inputManager.hideSoftInputFromWindow(Add_beneficiary.this.getCurrentFocus().getWindowToken(), 0);
                    } catch (Exception e) {
                    }
                }
            }
        });

        /*onCLick for opening verify dialog*/
        verify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Verify checks account, mobile and IFSC for emptiness in that order and stops at
                // the first gap. It requires neither the name nor a selected bank.
                if (account.getText().toString().isEmpty()) {
                    SnackBar.ShowSnackbar(rl, "Enter account number", Add_beneficiary.this);
                } else if (mob.getText().toString().isEmpty()) {
                    SnackBar.ShowSnackbar(rl, "Enter mobile number", Add_beneficiary.this);
                } else if (ifsc.getText().toString().isEmpty()) {
                    SnackBar.ShowSnackbar(rl, "Enter IFSC", Add_beneficiary.this);
                } else {
                    if (Utils.isNetworkConnectedAvail(getApplicationContext())) {
                        // Marks the dialog as opened for verification, so the apply handler
                        // dismisses it without closing the activity.
                        type_dilaog = "verify";
                        dialog_otp.show();
                    } else {
                        SnackBar.ShowSnackbar(rl, "No Internet Connection", Add_beneficiary.this);
                    }
                }
            }
        });

        /*onCLick for submit*/
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All four values are trimmed, so input of only spaces becomes empty and fails
                // validation like a blank field.
                nameS = name.getText().toString().trim();
                accountS = account.getText().toString().trim();
                ifscs = ifsc.getText().toString().trim();
                mobileS = mob.getText().toString().trim();
                // The nested checks run name, account, IFSC, mobile and stop at the first failure,
                // so only one field's error shows at a time. The bank check comes only after all
                // four pass.
                if (validation("name", nameS)) {
                    if (validation("account", accountS)) {
                        if (validation("ifsc", ifscs)) {
                            if (validation("mobile", mobileS)) {
                                if (get_bankid == null || get_bankid.isEmpty()) {
                                    SnackBar.ShowSnackbar(rl, "Please select a bank", Add_beneficiary.this);
                                } else if (Utils.isNetworkConnectedAvail(getApplicationContext())) {
                                    loader.show();
                                    // type_dilaog is set to "submit" before the request is sent.
                                    type_dilaog = "submit";
                                    add_benef();
                                } else {
                                    SnackBar.ShowSnackbar(rl, "No Internet Connection", Add_beneficiary.this);
                                }
                            }
                        }
                    }
                }
            }
        });

        /*onCLick for cancel*/
        dialog_otp.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Close only dismisses the dialog; the OTP text stays in the field for the next
                // time it opens.
                dialog_otp.dismiss();
            }
        });

        /*onCLick for apply*/
        dialog_otp.apply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty OTP gets a toast rather than a snackbar because the dialog covers the
                // screen's root layout.
                if(dialog_otp.otp.getText().toString().isEmpty()){
                    Toast.makeText(Add_beneficiary.this, "Please enter OTP", Toast.LENGTH_SHORT).show();
                }else{
                    if (Utils.isNetworkConnectedAvail(getApplicationContext())) {
                        dialog_otp.dismiss();
                        // contentEquals compares the flag's characters. Only the "submit" value
                        // ends the activity after the dialog closes, while "verify" returns to the
                        // form.
                        if(type_dilaog.contentEquals("submit")){
                            finish();
                        }
                    } else {
                        SnackBar.ShowSnackbar(rl, "No Internet Connection", Add_beneficiary.this);
                    }
                }
            }
        });
    }

    /**
     * Returns true if the value passes for the named field. On failure it shows a red message
     * under that field, moves focus to it, colours its box red and resets the other three boxes to
     * grey. Empty values fail for all four keys. Non-empty account and IFSC values also get length
     * checks. Non-empty name and mobile always pass and clear every message.
     */
    private boolean validation(String field,String data) {
        // Empty input is handled first, so the length rules below only ever see non-empty values.
        if(data.isEmpty()){
            if(field.contentEquals("name")){
                nameT.setVisibility(View.VISIBLE);
                nameT.setTextColor(Color.RED);
                nameT.setText("Enter the name ");
                name.clearFocus();
                // clearFocus then requestFocus moves the cursor to the failing field even if it
                // already had focus.
                name.requestFocus();
                nameB.setBoxStrokeColor(Color.rgb(230, 106, 106));
                mobileT.setText("");
                accountT.setText("");
                ifscT.setText("");
                accountB.setBoxStrokeColor(Color.rgb(169, 169, 169));
                ifscB.setBoxStrokeColor(Color.rgb(169, 169, 169));
                mobileB.setBoxStrokeColor(Color.rgb(169, 169, 169));
                return false;
            }else if(field.contentEquals("account")){
                accountT.setVisibility(View.VISIBLE);
                accountT.setTextColor(Color.RED);
                accountT.setText("Enter the account number ");
                account.clearFocus();
                account.requestFocus();
                accountB.setBoxStrokeColor(Color.rgb(230, 106, 106));
                mobileT.setText("");
                ifscT.setText("");
                nameT.setText("");
                ifscB.setBoxStrokeColor(Color.rgb(169, 169, 169));
                mobileB.setBoxStrokeColor(Color.rgb(169, 169, 169));
                nameB.setBoxStrokeColor(Color.rgb(169, 169, 169));
                return false;
            }else if(field.contentEquals("ifsc")){
                ifscT.setVisibility(View.VISIBLE);
                ifscT.setTextColor(Color.RED);
                ifscT.setText("Enter the ifsc code ");
                ifsc.clearFocus();
                ifsc.requestFocus();
                ifscB.setBoxStrokeColor(Color.rgb(230, 106, 106));
                mobileT.setText("");
                accountT.setText("");
                nameT.setText("");
                accountB.setBoxStrokeColor(Color.rgb(169, 169, 169));
                mobileB.setBoxStrokeColor(Color.rgb(169, 169, 169));
                nameB.setBoxStrokeColor(Color.rgb(169, 169, 169));
                return false;
            }else if(field.contentEquals("mobile")){
                mobileT.setVisibility(View.VISIBLE);
                mobileT.setTextColor(Color.RED);
                mobileT.setText("Enter the mobile number ");
                mob.clearFocus();
                mob.requestFocus();
                mobileB.setBoxStrokeColor(Color.rgb(230, 106, 106));
                accountT.setText("");
                ifscT.setText("");
                nameT.setText("");
                accountB.setBoxStrokeColor(Color.rgb(169, 169, 169));
                ifscB.setBoxStrokeColor(Color.rgb(169, 169, 169));
                nameB.setBoxStrokeColor(Color.rgb(169, 169, 169));
                return false;
            }
        }else{
            // The length checks read the accountS and ifscs fields rather than data. The submit
            // click assigns both just before calling, so they hold the same text.
            if(field.contentEquals("account")){
                // Only an upper bound applies: 20 characters pass and 21 fail, and any non-empty
                // account of 20 or fewer characters, digits or not, is accepted.
                if(accountS.length() > 20){
                    accountT.setVisibility(View.VISIBLE);
                    accountT.setTextColor(Color.RED);
                    accountT.setText("Enter valid account number ");
                    account.clearFocus();
                    account.requestFocus();
                    accountB.setBoxStrokeColor(Color.rgb(230, 106, 106));
                    mobileT.setText("");
                    ifscT.setText("");
                    nameT.setText("");
                    ifscB.setBoxStrokeColor(Color.rgb(169, 169, 169));
                    mobileB.setBoxStrokeColor(Color.rgb(169, 169, 169));
                    nameB.setBoxStrokeColor(Color.rgb(169, 169, 169));
                    return false;
                }else{
                    // Returns without clearing the account message, so an old error stays until a
                    // later name or mobile pass clears all four.
                    return true;
                }
            }else if(field.contentEquals("ifsc")){
                // Only a lower bound applies: "ABC12" (5 characters) fails and "ABC123" (6)
                // passes. No upper limit or format is checked.
                if(ifscs.length() < 6) {
                    ifscT.setVisibility(View.VISIBLE);
                    ifscT.setTextColor(Color.RED);
                    ifscT.setText("Enter valid ifsc code ");
                    ifsc.clearFocus();
                    ifsc.requestFocus();
                    ifscB.setBoxStrokeColor(Color.rgb(230, 106, 106));
                    mobileT.setText("");
                    accountT.setText("");
                    nameT.setText("");
                    accountB.setBoxStrokeColor(Color.rgb(169, 169, 169));
                    mobileB.setBoxStrokeColor(Color.rgb(169, 169, 169));
                    nameB.setBoxStrokeColor(Color.rgb(169, 169, 169));
                    return false;
                }else{
                    return true;
                }
            }else{
                // Reached for a non-empty name or mobile. Mobile is checked last in submit, so a
                // full pass ends here and wipes any message left by earlier fields.
                ifscT.setText("");
                mobileT.setText("");
                accountT.setText("");
                nameT.setText("");
                ifscB.setBoxStrokeColor(Color.rgb(169, 169, 169));
                accountB.setBoxStrokeColor(Color.rgb(169, 169, 169));
                mobileB.setBoxStrokeColor(Color.rgb(169, 169, 169));
                nameB.setBoxStrokeColor(Color.rgb(169, 169, 169));
                return true;
            }
        }
        // Reached only when data is empty and field is none of the four keys.
        return false;
    }

    /**
     * Sends the trimmed copies used in validation.
     */
    private void add_benef() {
        HashMap<String, String> headers = new HashMap<>();
        // The header value is this activity's stored auth key, while getifsc uses
        // Beneficiary_list.auth_key instead.
        headers.put("Authentication", auth_key);
        Retrofit retrofit = RetrofitClientInstance.getRetrofitInstance();
        GetDataService getDataService = retrofit.create(GetDataService.class);
        // The sender mobile and sender id are read from static fields of Remitter_number and
        // Beneficiary_list when the request is built.
        addbeneficiary_dto.MOBILEAPPLICATION mobileApplication = new addbeneficiary_dto.MOBILEAPPLICATION(userId, Remitter_number.sender_mob,
                nameS, ifscs, accountS, get_bankid, Beneficiary_list.senderId, mobileS, token);
        addbeneficiary_dto obj = new addbeneficiary_dto(mobileApplication);
        Call<add_benefres_dto> call = getDataService.getresaddbenef(headers, obj);
        call.enqueue(new Callback<add_benefres_dto>() {
            @Override
            public void onResponse(Call<add_benefres_dto> call, Response<add_benefres_dto> response) {
                add_benefres_dto addBenefResponseDTO = response.body();
                // A missing body, such as on a non-2xx status where Retrofit leaves body null, or
                // a body without the inner object is reported as a generic error before any field
                // is read.
                if (addBenefResponseDTO == null || addBenefResponseDTO.getMOBILEAPPLICATION() == null) {
                    loader.cancel();
                    SnackBar.ShowSnackbar(rl, "Something went wrong, please try again", Add_beneficiary.this);
                    return;
                }
                // The response string is compared exactly and case-sensitively, so "success" would
                // match neither branch.
                if (addBenefResponseDTO.getMOBILEAPPLICATION().getResponse().equals("Success")) {
                    loader.cancel();
                    String message = addBenefResponseDTO.getMOBILEAPPLICATION().getMessage();
                    Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                    // Closes the existing list screen before starting a fresh one, so the list
                    // reloads with the new entry and only one copy sits on the back stack. This
                    // relies on the static beneficiary_list reference being set.
                    Beneficiary_list.beneficiary_list.finish();
                    Intent intent = new Intent(Add_beneficiary.this, Beneficiary_list.class);
                    startActivity(intent);
                    finish();
                } else if (addBenefResponseDTO.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                    loader.cancel();
                    String message = addBenefResponseDTO.getMOBILEAPPLICATION().getMessage();
                    SnackBar.ShowSnackbar(rl, message, Add_beneficiary.this);
                }
            }
            @Override
            public void onFailure(Call<add_benefres_dto> call, Throwable t) {
                // Transport failures such as timeouts or no route end here, never in onResponse.
                loader.cancel();
                SnackBar.ShowSnackbar(rl, "Unable to add beneficiary, please try again", Add_beneficiary.this);
            }
        });
    }

    /**
     * Asks the server for an IFSC code for the currently selected bank id. On success it writes
     * the code into the IFSC field, where submit later reads and validates it.
     */
    private void getifsc() {
        HashMap<String, String> headers = new HashMap<>();
        // The auth key, user id and token all come from Beneficiary_list's static fields, not from
        // this activity's preferences.
        headers.put("Authentication", Beneficiary_list.auth_key);
        Retrofit retrofit = RetrofitClientInstance.getRetrofitInstance();
        GetDataService getDataService = retrofit.create(GetDataService.class);
        ifsc_req.MOBILEAPPLICATION mobileApplication = new ifsc_req.MOBILEAPPLICATION(Beneficiary_list.userId,get_bankid, Beneficiary_list.token);
        ifsc_req obj = new ifsc_req(mobileApplication);
        Call<ifsc_res> call = getDataService.getresifsc(headers, obj);
        call.enqueue(new Callback<ifsc_res>() {
            @Override
            public void onResponse(Call<ifsc_res> call, Response<ifsc_res> response) {
                ifsc_res ifscResponse = response.body();
                // An empty body just hides the loader, and no message is shown.
                if (ifscResponse == null) {
                    loader.cancel();
                    return;
                }
                if (ifscResponse.getMobileApplication().getResponse().equals("Success")) {
                    loader.cancel();
                    // Overwrites whatever the user typed in the IFSC field. toString turns the
                    // returned value into the field text.
                    String ifscCode = ifscResponse.getMobileApplication().getIfsc().toString();
                    ifsc.setText(ifscCode);
                } else if (ifscResponse.getMobileApplication().getResponse().equals("Fail")) {
                    String message= ifscResponse.getMobileApplication().getMessage();
                    loader.cancel();
                    SnackBar.ShowSnackbar(rl, message, Add_beneficiary.this);
                }
            }
            @Override
            public void onFailure(Call<ifsc_res> call, Throwable t) {
                // The loader is dismissed on failure with no message, so the IFSC field simply
                // stays as it was.
                loader.cancel();
            }
        });
    }

    /**
     * An OTP dialog whose controls are static fields, so each new instance rebinds them. The
     * activity reaches them through its own instance, and the last dialog built is the one whose
     * views its listeners hold.
     */
    public static class AlertDialog_otp extends Dialog {
        public static TextInputEditText otp;
         public static RelativeLayout close;
        public static Button apply;
        public static TextView tv;

        /**
         * The layout must be set before the findViewById calls, otherwise they would find nothing
         * in the dialog.
         */
        public AlertDialog_otp(@NonNull Context context, int themeResId) {
            super(context, themeResId);
            setContentView(R.layout.dialog_aadharotp);
            ReplaceFont.ReplaceDefaultFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
            close = (RelativeLayout) findViewById(R.id.back);
            apply = (Button) findViewById(R.id.transferBtn);
            otp = (TextInputEditText) findViewById(R.id.otp);
            tv = (TextView) findViewById(R.id.txt);
             // The shared layout's heading text is replaced so it reads as an OTP prompt.
             tv.setText("Enter OTP");
        }
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Uses the same exit animation as the back button, so a hardware back looks the same as
        // tapping back.
        overridePendingTransition(R.anim.nothing,R.anim.out_from_right);
    }
}
