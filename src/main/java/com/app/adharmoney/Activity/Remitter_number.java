/*
 * Entry screen for money transfer, where the user types the sender's mobile number. On submit,
 * validation checks the number's length and writes an error to the label; a valid number is stored
 * in the static sender_mob, and get_details asks the server whether that sender is registered. A
 * registered sender goes on to Beneficiary_list and any other sender to Remitter_reg. The tiles
 * open the transaction history, ledger, fund-received, fund-transfer and express-list screens. The
 * loader shown before the request is cancelled in the callback.
 */
package com.app.adharmoney.Activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.app.adharmoney.Classes.CustomLoader;
import com.app.adharmoney.Classes.ReplaceFont;
import com.app.adharmoney.Classes.SnackBar;
import com.app.adharmoney.Classes.Utils;
import com.app.adharmoney.Dto.Request.remitterDetails_dto;
import com.app.adharmoney.Dto.Response.remitter_detailsres_dto;
import com.app.adharmoney.Network.RetrofitClientInstance;
import com.app.adharmoney.R;
import com.app.adharmoney.Retrofit.GetDataService;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Remitter_number extends AppCompatActivity {
    /**
     * rl is the snackbar anchor; the other layouts are tiles that open other screens.
     */
    RelativeLayout rl, history, ledger, transfer, fund_rcv, back;
    Button submit;
    TextInputEditText mob;
    /**
     * auth_key, userId and token are read from preferences in onCreate and sent with the lookup.
     */
    String mobileS, userId, auth_key, token;
    SharedPreferences preferences;
    CustomLoader loader;
    /**
     * Static and public, so the last submitted valid number is readable from any class and
     * outlives this activity until the next valid submit overwrites it.
     */
    public static String sender_mob = "";
    TextView dmt_mobile;
    TextInputLayout dmt_mobileB;
    Button dmt_exp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_money_transfer_rem_number);
        overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
        ReplaceFont.ReplaceDefaultFont(Remitter_number.this, "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

        back = (RelativeLayout) findViewById(R.id.back);
        rl = (RelativeLayout) findViewById(R.id.rl);
        submit = (Button) findViewById(R.id.login);
        mob = findViewById(R.id.mob);
        ledger = (RelativeLayout) findViewById(R.id.ledger);
        history = (RelativeLayout) findViewById(R.id.history);
        transfer = (RelativeLayout) findViewById(R.id.transfer);
        fund_rcv = (RelativeLayout) findViewById(R.id.fund_rcv);
        dmt_mobile = (TextView) findViewById(R.id.dmt_mobile);
        dmt_mobileB = (TextInputLayout) findViewById(R.id.dmt_mobleB);
        dmt_exp = (Button) findViewById(R.id.dmt_exp);

        loader = new CustomLoader(Remitter_number.this, android.R.style.Theme_Translucent_NoTitleBar);

        preferences = getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        // A missing key yields null, which is then sent as the header value or request field.
        auth_key = preferences.getString("authoKey", null);
        userId = preferences.getString("userId", null);
        token = preferences.getString("tokenNumber", null);

        mob.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // hide the keyboard once a full 10-digit number is entered
                if (editable.length() == 10) {
                    // getCurrentFocus can return null when nothing is focused; the resulting
                    // exception is swallowed, so typing never crashes here.
                    try {
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                    } catch (Exception e) {
                    }
                }
            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                overridePendingTransition(R.anim.nothing, R.anim.out_from_right);
            }
        });
        history.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(Remitter_number.this, DMT_transactionHistory.class);
                startActivity(intent);
            }
        });
        ledger.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Remitter_number.this, dmt_ledger.class);
                startActivity(intent);
            }
        });
        fund_rcv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Remitter_number.this, dmt_fundRcvd.class);
                startActivity(intent);
            }
        });
        transfer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Remitter_number.this, dmt_fundTransfer.class);
                startActivity(intent);
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The raw field text is taken as typed; it is not trimmed before validation.
                mobileS = mob.getText().toString();
                // validation writes any error to the label itself, so a false result needs no
                // further handling here.
                boolean val = validation(mobileS);
                if (val == true) {
                    // Must be set before get_details, which reads the static field instead of
                    // taking a parameter.
                    sender_mob = mob.getText().toString();
                    boolean res = Utils.isNetworkConnectedAvail(getApplicationContext());
                    if (res == true) {
                        // The loader blocks the screen until the callback cancels it on a null
                        // body, on Success, on Fail or on failure.
                        loader.show();
                        get_details();
                    } else {
                        SnackBar.ShowSnackbar(rl, "No Internet Connection", Remitter_number.this);
                    }

                }
            }
        });
        dmt_exp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Remitter_number.this, Dmt_express_list.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Rules are checked in order: empty text fails with "Enter the mobile number", fewer than 10
     * characters fails with "Enter valid mobile number", and anything else passes. For example,
     * "12345" has length 5 and is rejected, while any 10-character string passes; the code checks
     * only length, not digits.
     */
    private boolean validation(String s) {
        if (s.isEmpty()) {
            dmt_mobile.setTextColor(Color.RED);
            dmt_mobile.setText("Enter the mobile number");
            dmt_mobileB.setBoxStrokeColor(Color.rgb(230, 106, 106));
            // Clearing and then requesting focus returns the cursor to the field; this happens
            // only for empty input.
            mob.clearFocus();
            mob.requestFocus();
            return false;
        } else if (s.length() < 10) {
            dmt_mobile.setTextColor(Color.RED);
            dmt_mobile.setText("Enter valid mobile number");
            dmt_mobileB.setBoxStrokeColor(Color.rgb(230, 106, 106));
            return false;
        } else {
            // A passing check clears the earlier error text and returns the stroke to neutral
            // grey.
            dmt_mobile.setText("");
            dmt_mobileB.setBoxStrokeColor(Color.rgb(169, 169, 169));
            return true;
        }

    }

    /**
     * Sends userId, sender_mob and token with the auth key as the Authentication header, then
     * chooses the next screen from the reply.
     */
    private void get_details() {
        HashMap<String, String> map = new HashMap<>();
        map.put("Authentication", auth_key);
        GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        // Argument order is user id, sender mobile number, token.
        remitterDetails_dto.MOBILEAPPLICATION mobileapplication = new remitterDetails_dto.MOBILEAPPLICATION(userId, sender_mob, token);
        remitterDetails_dto remitterDetails_dto = new remitterDetails_dto(mobileapplication);
        Call<remitter_detailsres_dto> call = service.getresremitterdet(map, remitterDetails_dto);

        // Logs the request URL before the call is sent.
        Log.d("kok---", "----" + call.request().url());


        call.enqueue(new Callback<remitter_detailsres_dto>() {
            @Override
            public void onResponse(Call<remitter_detailsres_dto> call, Response<remitter_detailsres_dto> response) {

                // Logs the body serialised to JSON; a null body logs as "null".
                Log.d("kok---", "----" + new Gson().toJson(response.body()));


                remitter_detailsres_dto dto = response.body();
                // A null body, such as from an HTTP error status, only dismisses the loader and
                // shows no message.
                if (dto == null) {
                    loader.cancel();
                    return;
                }
                // Exact, case-sensitive match; a value other than "Success" or "Fail" leaves the
                // loader showing.
                if (dto.getMOBILEAPPLICATION().getResponse().equals("Success")) {
                    loader.cancel();
                    dto.getMOBILEAPPLICATION().getMessage();
                    // registered remitters go to their beneficiaries, others to registration
                    if(dto.getMOBILEAPPLICATION().getIsRegister().contentEquals("Yes"))
                    {
                        // Only an exact "Yes" reaches here; any other value, such as "No" or
                        // "yes", takes the registration branch. This screen stays on the back
                        // stack beneath either one.
                        Intent intent = new Intent(Remitter_number.this, Beneficiary_list.class);
                        startActivity(intent);
                    }
                    else
                    {
                        Intent intent = new Intent(Remitter_number.this, Remitter_reg.class);
                        startActivity(intent);
                    }

                }
                else if (dto.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                    loader.cancel();

                    String msg = dto.getMOBILEAPPLICATION().getMessage();
                    // On "Fail" the server's message is shown on this screen and no navigation
                    // happens.
                    SnackBar.ShowSnackbar(rl, msg, Remitter_number.this);

                }

            }

            @Override
            public void onFailure(Call<remitter_detailsres_dto> call, Throwable t) {
                // A network failure only dismisses the loader; the user sees no message.
                loader.cancel();
            }
        });

    }
    /**
     * Gives the system back button the same slide-out animation that the back tile uses.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.nothing, R.anim.out_from_right);

    }
}
