/*
 * Collects a beneficiary's name, account number and IFSC code, along with a chosen bank, checks
 * them, and posts them to the express beneficiary endpoint. onCreate binds the views, reads the
 * stored auth key, user id and token, and wires the back, bank and submit taps. Submit trims the
 * three inputs into fields and validates them one at a time. It then checks get_bankid and
 * connectivity before showing the loader and calling add_benef. add_benef builds the request from
 * those same fields and, on success, swaps the beneficiary list screen for a fresh one and closes
 * this screen.
 */
package com.app.adharmoney.Activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.app.adharmoney.Classes.CustomLoader;
import com.app.adharmoney.Classes.ReplaceFont;
import com.app.adharmoney.Classes.SnackBar;
import com.app.adharmoney.Classes.Utils;
import com.app.adharmoney.Dto.Request.addexpressbeneficiary_dto;
import com.app.adharmoney.Dto.Response.add_benefres_dto;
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

public class Add_bank_express_Activity extends AppCompatActivity {
    RelativeLayout rl, back;
    Button submit;
    /**
     * bank and get_bankid are public static, so code outside this activity can reach them. Submit
     * reads get_bankid at tap time and will not proceed while it is null or empty.
     */
    public static TextView bank;
    public static String get_bankid;
    TextInputEditText name, account, ifsc;
    TextView verify, nameT, accountT, ifscT;
    /**
     * These hold the trimmed input copied on each submit tap. validation and add_benef both read
     * these fields, so they must be filled before either runs.
     */
    String nameS, accountS, ifscs;
    SharedPreferences preferences;
    /**
     * Loaded once in onCreate from "Mypreference". Each can be null if it was never stored, and
     * each is passed as is into the header or request body.
     */
    String auth_key, userId,token;
    CustomLoader loader;
    TextInputLayout nameB, accountB, ifscB;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_bank_express);
        ReplaceFont.ReplaceDefaultFont(this, "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

        // Entry slide animation; the back button and onBackPressed both use the matching exit
        // pair.
        overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);

        rl = findViewById(R.id.rl);
        back = findViewById(R.id.back);
        bank = findViewById(R.id.bank);
        submit = findViewById(R.id.submit);
        // The name input is bound from the view id amountRangeTv.
        name = findViewById(R.id.amountRangeTv);
        account = findViewById(R.id.acc);
        ifsc = findViewById(R.id.ifsc);
        verify = findViewById(R.id.verify);
        nameT = findViewById(R.id.nameT);
        accountT = findViewById(R.id.accountT);
        ifscT = findViewById(R.id.ifscT);
        nameB = findViewById(R.id.nameB);
        accountB = findViewById(R.id.accountB);
        ifscB = findViewById(R.id.ifscB);

        loader = new CustomLoader(Add_bank_express_Activity.this, android.R.style.Theme_Translucent_NoTitleBar);

        preferences = getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        auth_key = preferences.getString("authoKey", null);
        userId = preferences.getString("userId", null);
        token = preferences.getString("tokenNumber", null);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                overridePendingTransition(R.anim.nothing, R.anim.out_from_right);
            }
        });
        // Opens the bank picker tagged with from=express. No result is read back here; the chosen
        // bank is only seen through get_bankid when submit is tapped.
        bank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Add_bank_express_Activity.this, Select_bankdmt.class);
                intent.putExtra("from", "express");
                startActivity(intent);
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nameS = name.getText().toString().trim();
                accountS = account.getText().toString().trim();
                ifscs = ifsc.getText().toString().trim();

                // The nested checks run in the order name, account, ifsc and stop at the first
                // failure, so only one field's error shows at a time. Example: an empty name plus
                // a 25-character account shows only the name error.
                if (validation("name", nameS)) {
                    if (validation("account", accountS)) {
                        if (validation("ifsc", ifscs)) {
                            // The bank choice is checked only after all three text fields pass.
                            if (get_bankid == null || get_bankid.isEmpty()) {
                                SnackBar.ShowSnackbar(rl, "Please select a bank", Add_bank_express_Activity.this);
                            } else if (Utils.isNetworkConnectedAvail(getApplicationContext())) {
                                // The loader is shown before the request is queued; add_benef's
                                // callbacks cancel it on every outcome.
                                loader.show();
                                add_benef();
                            } else {
                                SnackBar.ShowSnackbar(rl, "No Internet Connection", Add_bank_express_Activity.this);
                            }
                        }
                    }
                }

            }
        });
    }

    /**
     * Returns true when the value is acceptable for the field named by error_name. An empty value
     * fails for all three fields. A non-empty account fails above 20 characters and a non-empty
     * IFSC fails below 6. On failure it shows a red message under that field, reddens its box,
     * moves focus to it and clears the other two messages.
     */
    private boolean validation(String error_name, String s) {
        if (s.isEmpty()) {
            if (error_name.contentEquals("name")) {
                nameT.setVisibility(View.VISIBLE);
                nameT.setTextColor(Color.RED);
                nameT.setText("Enter the name ");
                name.clearFocus();
                name.requestFocus();
                // The failing box gets a red stroke and the other two are reset to grey
                // rgb(169,169,169).
                nameB.setBoxStrokeColor(Color.rgb(230, 106, 106));
                accountT.setText("");
                ifscT.setText("");
                accountB.setBoxStrokeColor(Color.rgb(169, 169, 169));
                ifscB.setBoxStrokeColor(Color.rgb(169, 169, 169));

                return false;
            } else if (error_name.contentEquals("account")) {
                accountT.setVisibility(View.VISIBLE);
                accountT.setTextColor(Color.RED);
                accountT.setText("Enter the account number ");
                account.clearFocus();
                account.requestFocus();
                accountB.setBoxStrokeColor(Color.rgb(230, 106, 106));
                ifscT.setText("");
                nameT.setText("");
                ifscB.setBoxStrokeColor(Color.rgb(169, 169, 169));
                nameB.setBoxStrokeColor(Color.rgb(169, 169, 169));

                return false;
            } else if (error_name.contentEquals("ifsc")) {
                ifscT.setVisibility(View.VISIBLE);
                ifscT.setTextColor(Color.RED);
                ifscT.setText("Enter the ifsc code ");
                ifsc.clearFocus();
                ifsc.requestFocus();
                ifscB.setBoxStrokeColor(Color.rgb(230, 106, 106));
                accountT.setText("");
                nameT.setText("");
                accountB.setBoxStrokeColor(Color.rgb(169, 169, 169));
                nameB.setBoxStrokeColor(Color.rgb(169, 169, 169));

                return false;
            }
        } else if (error_name.contentEquals("account")) {
            // The length comes from the accountS field, not from s; they match when called from
            // submit. Example: 21 digits fail and 20 pass. A pass returns without clearing the
            // other messages.
            if (accountS.length() > 20) {
                accountT.setVisibility(View.VISIBLE);
                accountT.setTextColor(Color.RED);
                accountT.setText("Enter valid account number ");
                account.clearFocus();
                account.requestFocus();
                accountB.setBoxStrokeColor(Color.rgb(230, 106, 106));
                ifscT.setText("");
                nameT.setText("");
                ifscB.setBoxStrokeColor(Color.rgb(169, 169, 169));
                nameB.setBoxStrokeColor(Color.rgb(169, 169, 169));
                return false;
            } else {
                return true;
            }
        } else if (error_name.contentEquals("ifsc")) {
            // Example: "ABCD0" (5 characters) fails and "ABCD01" passes. There is no upper length
            // limit and no format check.
            if (ifscs.length() < 6) {
                ifscT.setVisibility(View.VISIBLE);
                ifscT.setTextColor(Color.RED);
                ifscT.setText("Enter valid ifsc code ");
                ifsc.clearFocus();
                ifsc.requestFocus();
                ifscB.setBoxStrokeColor(Color.rgb(230, 106, 106));
                accountT.setText("");
                nameT.setText("");
                accountB.setBoxStrokeColor(Color.rgb(169, 169, 169));
                nameB.setBoxStrokeColor(Color.rgb(169, 169, 169));
                return false;
            } else {
                return true;
            }
        } else {
            // Only a non-empty name reaches this branch, so a valid name clears all three error
            // texts and greys all boxes before account and IFSC are checked.
            ifscT.setText("");
            accountT.setText("");
            nameT.setText("");
            ifscB.setBoxStrokeColor(Color.rgb(169, 169, 169));
            accountB.setBoxStrokeColor(Color.rgb(169, 169, 169));
            nameB.setBoxStrokeColor(Color.rgb(169, 169, 169));
            return true;
        }

        // empty value for an unknown field
        return false;
    }


    private void add_benef() {

        HashMap<String, String> headers = new HashMap<String, String>();
        // The auth key goes under the header name "Authentication" and is null if it was never
        // saved.
        headers.put("Authentication", auth_key);

        final GetDataService getresponse = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        // The request uses the trimmed copies that were validated.
        addexpressbeneficiary_dto.MOBILEAPPLICATION mobileapplication=new addexpressbeneficiary_dto.MOBILEAPPLICATION(userId,nameS,ifscs,accountS,get_bankid,token);
        // The inner object's arguments are, in order, user id, name, IFSC, account, bank id and
        // token.
        addexpressbeneficiary_dto user = new addexpressbeneficiary_dto(mobileapplication);
        Call<add_benefres_dto> call = getresponse.getresexpressaddbenef(headers,user);
        // enqueue sends the request in the background, and Retrofit on Android delivers these
        // callbacks on the main thread, so the views can be touched directly.
        call.enqueue(new Callback<add_benefres_dto>() {
            @Override
            public void onResponse(Call<add_benefres_dto> call, Response<add_benefres_dto> response) {
                // Logs the whole body as JSON; a missing body logs as the text "null".
                Log.d("kok---","-res-"+new Gson().toJson(response.body()));
                add_benefres_dto resp = response.body();
                // A non-2xx status gives a null body here and is handled with the same generic
                // message as an unknown response value.
                if (resp == null || resp.getMOBILEAPPLICATION() == null) {
                    loader.cancel();
                    SnackBar.ShowSnackbar(rl, "Something went wrong, please try again", Add_bank_express_Activity.this);
                    return;
                }
                // "Success" and "Fail" are handled explicitly. Any other response value cancels the
                // loader and shows a generic message.
                if ("Success".equals(resp.getMOBILEAPPLICATION().getResponse())) {
                    loader.cancel();
                    String masg = resp.getMOBILEAPPLICATION().getMessage();
                    Toast.makeText(getApplicationContext(), masg, Toast.LENGTH_SHORT).show();

                    // Finishes the list activity held in Dmt_express_list.express_list and starts
                    // a new instance, so the user lands on a fresh list screen. This screen then
                    // closes itself.
                    Dmt_express_list.express_list.finish();
                    Intent intent = new Intent(Add_bank_express_Activity.this, Dmt_express_list.class);
                    startActivity(intent);
                    finish();
                } else if ("Fail".equals(resp.getMOBILEAPPLICATION().getResponse())) {
                    loader.cancel();
                    String masg = resp.getMOBILEAPPLICATION().getMessage();
                    // On "Fail" the server's own message is shown and the form stays filled so the
                    // user can correct it.
                    SnackBar.ShowSnackbar(rl, masg, Add_bank_express_Activity.this);
                } else {
                    loader.cancel();
                    SnackBar.ShowSnackbar(rl, "Something went wrong, please try again", Add_bank_express_Activity.this);
                }
            }

            @Override
            public void onFailure(Call<add_benefres_dto> call, Throwable t) {
                // Reached on network errors or when the body cannot be converted; the loader is
                // cancelled so the form is usable again.
                Log.d("kok---","-err-"+t.getMessage());
                loader.cancel();
                SnackBar.ShowSnackbar(rl, "Unable to add beneficiary, please try again", Add_bank_express_Activity.this);
            }
        });

    }

    @Override
    public void onBackPressed() {
        // Uses the same exit animation as the back button so both ways out look alike.
        super.onBackPressed();

        overridePendingTransition(R.anim.nothing, R.anim.out_from_right);
    }
}
