/*
 * Runs a recharge in two network steps. onCreate fetches all operators. The response decides
 * whether the PIN row is shown, saves the balance, and keeps in Data only the records whose
 * operator type equals serviceType, feeding their names to the spinner in the same order. Pay
 * validates the form and calls recharge, which maps the spinner position back into Data for the
 * operator id. On Success the balance is saved again and the receipt opens with this screen
 * closed.
 */
package com.app.adharmoney.Activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;

import com.app.adharmoney.Classes.CustomLoader;
import com.app.adharmoney.Classes.DebouncedOnClickListener;
import com.app.adharmoney.Classes.ReplaceFont;
import com.app.adharmoney.Classes.SnackBar;
import com.app.adharmoney.Classes.Utils;
import com.app.adharmoney.Dto.Request.getmobilerecharge_dto;
import com.app.adharmoney.Dto.Request.getmoboperator_dto;
import com.app.adharmoney.Dto.Response.getmobilerechargeres_dto;
import com.app.adharmoney.Dto.Response.getmoboperatorres_dto;
import com.app.adharmoney.Network.RetrofitClientInstance;
import com.app.adharmoney.R;
import com.app.adharmoney.Retrofit.GetDataService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Google Play recharge: lists the operators whose type equals the "serviceTypeName" extra, sends
 * the recharge through MobileRecharge and opens Thankyou_recharge on success.
 */
public class Google_play extends AppCompatActivity {
    RelativeLayout rl, back, pinrl;
    Spinner operator;
    EditText mobile, amt, pin;
    Button pay;
    CustomLoader loader;
    SharedPreferences preferences;
    /**
     * serviceType comes from the "serviceTypeName" extra and is the filter for the operator list.
     */
    String auth_key, userId, token, serviceType;
    /**
     * Data.get(i) is the operator for spinner item i; both lists are filled in the same loop.
     */
    List<getmoboperatorres_dto.Record> Data = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_google_play);
        overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
        ReplaceFont.ReplaceDefaultFont(this, "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        loader = new CustomLoader(this, android.R.style.Theme_Translucent_NoTitleBar);
        rl = findViewById(R.id.rl);
        back = findViewById(R.id.back);
        pinrl = findViewById(R.id.pinrl);
        operator = findViewById(R.id.operator);
        mobile = findViewById(R.id.mobile);
        amt = findViewById(R.id.amt);
        pin = findViewById(R.id.pin);
        pay = findViewById(R.id.pay);
        preferences = getSharedPreferences("Mypreference", MODE_PRIVATE);
        auth_key = preferences.getString("authoKey", null);
        userId = preferences.getString("userId", null);
        token = preferences.getString("tokenNumber", null);
        serviceType = getIntent().getStringExtra("serviceTypeName");

        back.setOnClickListener(v -> finish());
        // Operators load once; without a connection Data stays empty, and Pay only reports Select
        // Operator.
        if (Utils.isNetworkConnectedAvail(getApplicationContext())) {
            loader.show();
            getOperator();
        } else {
            SnackBar.ShowSnackbar(rl, "No Internet Connection", this);
        }

        // Debounced at 1500 ms so a double tap does not send two recharges.
        pay.setOnClickListener(new DebouncedOnClickListener(1500) {
            @Override
            public void onDebouncedClick(View v) {
                Utils.hideSoftKeyboard(Google_play.this);
                // An empty Data means no operator can be chosen, either because the list has not
                // loaded or because none matched serviceType.
                if (Data.isEmpty()) {
                    SnackBar.ShowSnackbar(rl, "Select Operator", Google_play.this);
                } else if (mobile.getText().toString().length() < 10) {
                    SnackBar.ShowSnackbar(rl, "Enter a valid mobile number", Google_play.this);
                } else if (amt.getText().toString().isEmpty()) {
                    SnackBar.ShowSnackbar(rl, "Enter Amount", Google_play.this);
                } else if (pin.getText().toString().length() < 4 && pinrl.getVisibility() == View.VISIBLE) {
                    SnackBar.ShowSnackbar(rl, "Enter valid PIN", Google_play.this);
                } else if (Utils.isNetworkConnectedAvail(getApplicationContext())) {
                    loader.show();
                    recharge();
                } else {
                    SnackBar.ShowSnackbar(rl, "No Internet Connection", Google_play.this);
                }
            }
        });
    }

    private void getOperator() {
        HashMap<String, String> map = new HashMap<>();
        map.put("Authentication", auth_key);
        GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        getmoboperator_dto body = new getmoboperator_dto(new getmoboperator_dto.MOBILEAPPLICATION(userId, token));
        service.getresmoboperator(map, body).enqueue(new Callback<getmoboperatorres_dto>() {
            @Override
            public void onResponse(Call<getmoboperatorres_dto> call, Response<getmoboperatorres_dto> response) {
                getmoboperatorres_dto res = response.body();
                loader.cancel();
                if (res == null) {
                    SnackBar.ShowSnackbar(rl, "Something went wrong", Google_play.this);
                    return;
                }
                if (res.getMOBILEAPPLICATION().getResponse().equals("Success")) {
                    // commit stores the balance reported along with the operator list.
                    preferences.edit().putString("currentBalance", res.getMOBILEAPPLICATION().getCurrentBalance()).commit();
                    // With the PIN off, "0" is sent as the pin, as the other recharge screens do.
                    if ("on".equals(res.getMOBILEAPPLICATION().getIsTransferPin())) {
                        pinrl.setVisibility(View.VISIBLE);
                    } else {
                        pinrl.setVisibility(View.GONE);
                        pin.setText("0");
                    }
                    List<String> names = new ArrayList<>();
                    // contentEquals compares the exact, case-sensitive text, so a type that
                    // differs only in case or spacing is dropped.
                    for (getmoboperatorres_dto.Record r : res.getMOBILEAPPLICATION().getRecord()) {
                        if (r.getOperatorType().contentEquals(serviceType)) {
                            Data.add(r);
                            names.add(r.getOperatorName());
                        }
                    }
                    // The adapter is set even when names is empty, in which case the spinner shows
                    // no items.
                    operator.setAdapter(new ArrayAdapter<>(Google_play.this, android.R.layout.simple_spinner_dropdown_item, names));
                    if (Data.isEmpty()) {
                        SnackBar.ShowSnackbar(rl, "No data found", Google_play.this);
                    }
                } else if (res.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                    SnackBar.ShowSnackbar(rl, res.getMOBILEAPPLICATION().getMessage(), Google_play.this);
                }
            }

            @Override
            public void onFailure(Call<getmoboperatorres_dto> call, Throwable t) {
                // A network failure only hides the loader; the operator list stays empty.
                loader.cancel();
            }
        });
    }

    private void recharge() {
        HashMap<String, String> map = new HashMap<>();
        map.put("Authentication", auth_key);
        GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        // The spinner position indexes Data directly, which works because both lists were built
        // together in the same order.
        String oid = Data.get(operator.getSelectedItemPosition()).getOperatorId();
        // Mobile and amount are sent untrimmed, the fifth value as an empty string, and the pin as
        // typed or as 0.
        getmobilerecharge_dto.MOBILEAPPLICATION app = new getmobilerecharge_dto.MOBILEAPPLICATION(userId, mobile.getText().toString(), oid, amt.getText().toString(), "", pin.getText().toString(), token);
        service.getresmobilerecharge(map, new getmobilerecharge_dto(app)).enqueue(new Callback<getmobilerechargeres_dto>() {
            @Override
            public void onResponse(Call<getmobilerechargeres_dto> call, Response<getmobilerechargeres_dto> response) {
                getmobilerechargeres_dto resp = response.body();
                loader.cancel();
                // A null body leaves the outcome unknown, so the user is told to check the status
                // rather than that the recharge failed.
                if (resp == null) {
                    SnackBar.ShowSnackbar(rl, "Unable to confirm recharge, please check the transaction status", Google_play.this);
                    return;
                }
                if (resp.getMOBILEAPPLICATION().getResponse().equals("Success")) {
                    // Saves the new balance before opening the receipt; the finish() below keeps
                    // back from returning to the filled form.
                    preferences.edit().putString("currentBalance", resp.getMOBILEAPPLICATION().getCurrentBalance()).commit();
                    Intent intent = new Intent(Google_play.this, Thankyou_recharge.class);
                    intent.putExtra("currentBalance", resp.getMOBILEAPPLICATION().getCurrentBalance());
                    intent.putExtra("RequestAmount", resp.getMOBILEAPPLICATION().getTransactionAmount());
                    intent.putExtra("PaymentStatus", resp.getMOBILEAPPLICATION().getRechargeStatus());
                    intent.putExtra("TransactionId", resp.getMOBILEAPPLICATION().getTransactionNumber());
                    // The key "Mobile Number" contains a space and carries the account number from
                    // the response.
                    intent.putExtra("Mobile Number", resp.getMOBILEAPPLICATION().getAccountNumber());
                    intent.putExtra("date", System.currentTimeMillis());
                    intent.putExtra("LiveId", resp.getMOBILEAPPLICATION().getLiveId());
                    intent.putExtra("Message", resp.getMOBILEAPPLICATION().getMessage());
                    intent.putExtra("Crdr", resp.getMOBILEAPPLICATION().getCrDrAmountt());
                    startActivity(intent);
                    finish();
                } else if (resp.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                    SnackBar.ShowSnackbar(rl, resp.getMOBILEAPPLICATION().getMessage(), Google_play.this);
                }
            }

            @Override
            public void onFailure(Call<getmobilerechargeres_dto> call, Throwable t) {
                loader.cancel();
                // The request may have reached the server before failing, so the same
                // unknown-outcome message is shown.
                SnackBar.ShowSnackbar(rl, "Unable to confirm recharge, please check the transaction status", Google_play.this);
            }
        });
    }
}
