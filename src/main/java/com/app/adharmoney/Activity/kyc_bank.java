/*
 * Collects the bank details for the bank KYC step, checks them one field at a time on submit, and
 * sends them in one authenticated Retrofit call. The bank is never typed here: the bank label
 * opens Select_bank_kyc, and the choice comes back through the static bank_name rather than as an
 * activity result, so submit reads whatever that static holds at the moment of the tap. The auth
 * key, user id and token read in onCreate fill the request's header and body. The loader is shown
 * before the call and cancelled in both callbacks before any message appears.
 */
package com.app.adharmoney.Activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.app.adharmoney.Classes.Constants;
import com.app.adharmoney.Classes.CustomLoader;
import com.app.adharmoney.Classes.ReplaceFont;
import com.app.adharmoney.Classes.SnackBar;
import com.app.adharmoney.Classes.Utils;
import com.app.adharmoney.Dto.Request.kycBank_req;
import com.app.adharmoney.Dto.Response.kyc_pan_res;
import com.app.adharmoney.Network.RetrofitClientInstance;
import com.app.adharmoney.R;
import com.app.adharmoney.Retrofit.GetDataService;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Bank step of the KYC, opened from kyc_steps: the bank is picked in Select_bank_kyc, whose
 * adapter writes the name into bank_name and the bank label; the account number, IFSC and holder
 * are typed. Posts to v1/UserBankKyc and closes on Success, so kyc_steps reloads the statuses in
 * onResume.
 */
public class kyc_bank extends AppCompatActivity {
    /**
     * Static so BankListAdapter_kyc can fill them; cleared on every launch.
     */
    public static String bank_name = "";
    /**
     * Holds this screen's view in a static field; onDestroy drops it so a closed activity's view
     * is not kept reachable through the class.
     */
    public static TextView bank;
    RelativeLayout rl, back;
    EditText acc, ifsc, name;
    Button submit;
    CustomLoader loader;
    SharedPreferences preferences;
    /**
     * Read once in onCreate; a missing preference key leaves the field null, and it is sent that
     * way.
     */
    String auth_key, userId, token;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kyc_bank);
        overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
        ReplaceFont.ReplaceDefaultFont(this, "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        loader = new CustomLoader(this, android.R.style.Theme_Translucent_NoTitleBar);
        preferences = getSharedPreferences("Mypreference", MODE_PRIVATE);
        auth_key = preferences.getString("authoKey", null);
        userId = preferences.getString("userId", null);
        token = preferences.getString("tokenNumber", null);
        rl = findViewById(R.id.rl);
        back = findViewById(R.id.back);
        bank = findViewById(R.id.bank);
        acc = findViewById(R.id.acc);
        ifsc = findViewById(R.id.ifsc);
        name = findViewById(R.id.name);
        submit = findViewById(R.id.submit);
        // Reset here because a static keeps the previous launch's choice for as long as the
        // process lives; without this, a new screen would pass the bank check with the old bank.
        bank_name = "";

        back.setOnClickListener(v -> finish());
        // Started without a request code, so nothing returns through onActivityResult; the choice
        // shows up only in the static fields, which the next submit reads.
        bank.setOnClickListener(v -> startActivity(new Intent(this, Select_bank_kyc.class)));
        // The checks run in order and stop at the first failure, so one tap shows one message; the
        // network check comes last, so no request is ever built from bad input.
        submit.setOnClickListener(v -> {
            Utils.hideSoftKeyboard(this);
            if (bank_name.isEmpty()) {
                SnackBar.ShowSnackbar(rl, "Select bank", this);
            } else if (acc.getText().toString().isEmpty()) {
                SnackBar.ShowSnackbar(rl, "Enter account number", this);
            } else if (!ifsc.getText().toString().toUpperCase().matches(Constants.ifscRegex)) {
                SnackBar.ShowSnackbar(rl, "Enter correct IFSC number", this);
            } else if (name.getText().toString().trim().isEmpty()) {
                SnackBar.ShowSnackbar(rl, "Enter account holder name", this);
            } else if (Utils.isNetworkConnectedAvail(getApplicationContext())) {
                loader.show();
                upload();
            } else {
                SnackBar.ShowSnackbar(rl, "No Internet Connection", this);
            }
        });
    }

    private void upload() {
        HashMap<String, String> header = new HashMap<>();
        // A new header map is built for every request, carrying the key read in onCreate.
        header.put("Authentication", auth_key);
        GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        // Values are read from the views again at send time, with the same upper-casing and
        // trimming the checks used.
        kycBank_req body = new kycBank_req(new kycBank_req.MOBILEAPPLICATION(userId, bank_name,
                acc.getText().toString(), ifsc.getText().toString().toUpperCase(), name.getText().toString().trim(), token));
        service.getkycBank(header, body).enqueue(new Callback<kyc_pan_res>() {
            @Override
            public void onResponse(Call<kyc_pan_res> call, Response<kyc_pan_res> response) {
                // Retrofit's body() is null for a non-2xx status or an empty body, so that case
                // gets the same message as a network failure.
                kyc_pan_res res = response.body();
                // Cancelled before any branch, so the loader is closed whatever the outcome.
                loader.cancel();
                if (res == null) {
                    SnackBar.ShowSnackbar(rl, "Bank KYC not submitted, please try again", kyc_bank.this);
                    return;
                }
                // Only the exact string Success counts; any other text, including a different
                // letter case, shows the server's message and keeps the form filled for another
                // try.
                if (res.getMOBILEAPPLICATION().getResponse().equals("Success")) {
                    Toast.makeText(getApplicationContext(), res.getMOBILEAPPLICATION().getMessage(), Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    SnackBar.ShowSnackbar(rl, res.getMOBILEAPPLICATION().getMessage(), kyc_bank.this);
                }
            }

            @Override
            public void onFailure(Call<kyc_pan_res> call, Throwable t) {
                // Retrofit calls this for transport errors and for replies it could not convert;
                // the form stays as it was, so the user can submit again.
                loader.cancel();
                SnackBar.ShowSnackbar(rl, "Bank KYC not submitted, please try again", kyc_bank.this);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The context check keeps an older instance, destroyed after a newer one has opened, from
        // clearing the newer one's view.
        if (bank != null && bank.getContext() == this) {
            bank = null;
        }
        super.onDestroy();
    }
}
