/*
 * Shows a registration form whose details arrive as intent extras and are locked against editing,
 * then runs a two-step OTP exchange with the server. Tapping getotp requests an OTP for the
 * displayed mobile number. Tapping the submit button sends the typed OTP to complete registration.
 * Both requests use the auth key, user id and token loaded from Mypreference in onCreate. Both
 * show the shared loader before sending and cancel it in every callback, and server replies appear
 * only as a snackbar on rl.
 */
package com.app.adharmoney.Activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.app.adharmoney.Classes.CustomLoader;
import com.app.adharmoney.Classes.ReplaceFont;
import com.app.adharmoney.Classes.SnackBar;
import com.app.adharmoney.Classes.Utils;
import com.app.adharmoney.Dto.Request.bc_otp_dto;
import com.app.adharmoney.Dto.Request.bc_register_instant;
import com.app.adharmoney.Dto.Response.bc_otp_res;
import com.app.adharmoney.Dto.Response.bc_regInstant_res;
import com.app.adharmoney.Network.RetrofitClientInstance;
import com.app.adharmoney.R;
import com.app.adharmoney.Retrofit.GetDataService;
import com.google.android.material.textfield.TextInputEditText;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class bcform_instant extends AppCompatActivity {
    /**
     * Session values read once in onCreate; any key absent from the preferences leaves the field
     * null, and that null is sent as-is in headers and request bodies.
     */
    String auth_key,userId, token;
    SharedPreferences preferences;
    TextInputEditText fname,email,address,mob,pan,company,pin,otp;
    TextView getotp;
    RelativeLayout back,rl;
    Button submit;
    CustomLoader loader;
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bcform_instant);
        overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
        ReplaceFont.ReplaceDefaultFont(this, "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        fname=(TextInputEditText) findViewById(R.id.fname);
        mob=(TextInputEditText) findViewById(R.id.mob);
        submit=(Button) findViewById(R.id.submit);
        email=(TextInputEditText) findViewById(R.id.email);
        address=(TextInputEditText) findViewById(R.id.address);
        mob=(TextInputEditText) findViewById(R.id.mob);
        pan=(TextInputEditText) findViewById(R.id.pan);
        company=(TextInputEditText) findViewById(R.id.company);
        pin=(TextInputEditText) findViewById(R.id.pin);
        otp=(TextInputEditText) findViewById(R.id.otp);
        getotp=(TextView) findViewById(R.id.getotp);
        rl=(RelativeLayout) findViewById(R.id.rl);
        back=(RelativeLayout) findViewById(R.id.back);
        // submit is reassigned here, so the click listener below is attached to the view with id
        // next, not the one with id submit.
        submit=(Button) findViewById(R.id.next);
        // Translucent no-title theme so the loader overlays the form; this one instance is reused
        // by both network calls.
        loader= new CustomLoader(this, android.R.style.Theme_Translucent_NoTitleBar);
        // Mypreference should already hold authoKey, userId and tokenNumber; getString falls back
        // to null for any key not stored.
        preferences = getSharedPreferences("Mypreference", MODE_PRIVATE);
        auth_key = preferences.getString("authoKey", null);
        userId = preferences.getString("userId", null);
        token = preferences.getString("tokenNumber", null);
        // Each field is filled from the launching intent and then given a null key listener, so it
        // shows the value but takes no keyboard input; only otp stays editable.
        fname.setText(getIntent().getStringExtra("name"));
        fname.setKeyListener(null);
        mob.setText(getIntent().getStringExtra("mobile"));
        mob.setKeyListener(null);
        address.setText(getIntent().getStringExtra("address"));
        address.setKeyListener(null);
        email.setText(getIntent().getStringExtra("email"));
        email.setKeyListener(null);
        pan.setText(getIntent().getStringExtra("pan"));
        pan.setKeyListener(null);
        company.setText(getIntent().getStringExtra("company"));
        company.setKeyListener(null);
        pin.setText(getIntent().getStringExtra("pin"));
        pin.setKeyListener(null);
        getotp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Connectivity is checked before the loader is shown, so an offline tap only shows
                // a snackbar and never leaves the loader up.
                if (Utils.isNetworkConnectedAvail(getApplicationContext())) {
                    loader.show();
                    get_otp();
                } else {
                    SnackBar.ShowSnackbar(rl, "No Internet Connection", bcform_instant.this);
                }
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only emptiness is checked; nothing here requires that get_otp ran first or that
                // the OTP has a given length.
                if (otp.getText().toString().isEmpty()) {
                    SnackBar.ShowSnackbar(rl, "Enter OTP", bcform_instant.this);
                } else {
                    if (Utils.isNetworkConnectedAvail(getApplicationContext())) {
                        loader.show();
                        register();
                    } else {
                        SnackBar.ShowSnackbar(rl, "No Internet Connection", bcform_instant.this);
                    }
                }
            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                overridePendingTransition(R.anim.nothing, R.anim.out_from_right);
            }
        });
    }

    /**
     * Requests an OTP for the number in mob, which comes from the intent and cannot be edited. The
     * Authentication header carries the stored auth key, and the body wraps userId, mobile and
     * token in the MOBILEAPPLICATION envelope. enqueue runs the call off the main thread and
     * Retrofit delivers the callbacks back on it, so the snackbar can touch views directly.
     */
    private void get_otp() {
        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("Authentication", auth_key);
        GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        Call<bc_otp_res> call = service.getresotp_Bc(headerMap, new bc_otp_dto(new bc_otp_dto.MOBILEAPPLICATION(userId,mob.getText().toString(),token)));
        call.enqueue(new Callback<bc_otp_res>() {
            @Override
            public void onResponse(Call<bc_otp_res> call, Response<bc_otp_res> response) {
                // Cancelled before anything else so the loader closes even when the body is null,
                // as it is for non-success HTTP codes.
                loader.cancel();
                bc_otp_res res = response.body();
                if (res == null) return;
                // Success and Fail both show the server's message; any other response value leaves
                // the screen unchanged apart from the closed loader.
                if (res.getMOBILEAPPLICATION().getResponse().equals("Success")) {
                    loader.cancel();
                    String message = res.getMOBILEAPPLICATION().getMessage();
                    SnackBar.ShowSnackbar(rl, message, bcform_instant.this);
                } else if (res.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                    loader.cancel();
                    String message = res.getMOBILEAPPLICATION().getMessage();
                    SnackBar.ShowSnackbar(rl, message, bcform_instant.this);
                }
            }
            @Override
            public void onFailure(Call<bc_otp_res> call, Throwable t) {
                // Network or parsing errors only close the loader; no message is shown to the
                // user.
                loader.cancel();
            }
        });
    }
    /**
     * Completes registration by sending the typed OTP with the stored user id and token. It uses
     * the same header, envelope and callback pattern as get_otp, but a different endpoint and
     * response type. The form stays open after either outcome.
     */
    private void register() {
        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("Authentication", auth_key);
        GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        Call<bc_regInstant_res> call = service.getresbc_reg(headerMap, new bc_register_instant(new bc_register_instant.MOBILEAPPLICATION(userId,otp.getText().toString(),token)));
        call.enqueue(new Callback<bc_regInstant_res>() {
            @Override
            public void onResponse(Call<bc_regInstant_res> call, Response<bc_regInstant_res> response) {
                loader.cancel();
                bc_regInstant_res resbc = response.body();
                if (resbc == null) return;
                if (resbc.getMOBILEAPPLICATION().getResponse().equals("Success")) {
                    loader.cancel();
                    String message = resbc.getMOBILEAPPLICATION().getMessage();
                    SnackBar.ShowSnackbar(rl, message, bcform_instant.this);
                } else if (resbc.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                    loader.cancel();
                    String message = resbc.getMOBILEAPPLICATION().getMessage();
                    SnackBar.ShowSnackbar(rl, message, bcform_instant.this);
                }
            }
            @Override
            public void onFailure(Call<bc_regInstant_res> call, Throwable t) {
                loader.cancel();
            }
        });
    }
}
