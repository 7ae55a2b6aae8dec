/*
 * Resets a forgotten password in two requests on one screen. Submit sends the user id with the
 * device id. On Success, the id field is locked, Submit is hidden and the OTP and new-password
 * fields appear. Reset then sends the same id, the OTP, the new password and the device id, and
 * finishes the screen on Success.
 */
package com.app.adharmoney.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.app.adharmoney.Classes.CustomLoader;
import com.app.adharmoney.Classes.ReplaceFont;
import com.app.adharmoney.Classes.SnackBar;
import com.app.adharmoney.Classes.Utils;
import com.app.adharmoney.Dto.Request.getforgetpass_dto;
import com.app.adharmoney.Dto.Request.getforgetpassotp_dto;
import com.app.adharmoney.Dto.Response.getforgetpassotpres_dto;
import com.app.adharmoney.Dto.Response.getforgetpassres_dto;
import com.app.adharmoney.Network.RetrofitClientInstance;
import com.app.adharmoney.R;
import com.app.adharmoney.Retrofit.GetDataService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Forgot password, opened from Login: ForgotPassword sends an OTP for the entered user id or
 * e-mail, then ForgotPasswordOtp sets the new password with that OTP and the screen returns to
 * Login. Neither call carries headers.
 */
public class Forgot_password extends AppCompatActivity {
    RelativeLayout rl, back;
    EditText uid, otp, newpass;
    Button submit, reset;
    LinearLayout otpll;
    CustomLoader loader;
    /**
     * Device id read once in onCreate and sent with both requests.
     */
    String dev_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);
        overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
        ReplaceFont.ReplaceDefaultFont(this, "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        loader = new CustomLoader(this, android.R.style.Theme_Translucent_NoTitleBar);
        dev_id = Utils.getDeviceID(getApplicationContext());
        rl = findViewById(R.id.rl);
        back = findViewById(R.id.back);
        uid = findViewById(R.id.uid);
        otp = findViewById(R.id.otp);
        newpass = findViewById(R.id.newpass);
        submit = findViewById(R.id.submit);
        reset = findViewById(R.id.reset);
        otpll = findViewById(R.id.otpll);

        back.setOnClickListener(v -> finish());
        // Only emptiness is checked; the id is sent untrimmed, exactly as typed.
        submit.setOnClickListener(v -> {
            Utils.hideSoftKeyboard(this);
            if (uid.getText().toString().isEmpty()) {
                SnackBar.ShowSnackbar(rl, "Enter User Id", this);
            } else if (Utils.isNetworkConnectedAvail(getApplicationContext())) {
                loader.show();
                forgotPassword();
            } else {
                SnackBar.ShowSnackbar(rl, "No Internet Connection", this);
            }
        });
        // The OTP and the new password must both be non-empty; no other rule, such as length or
        // strength, is checked here.
        reset.setOnClickListener(v -> {
            Utils.hideSoftKeyboard(this);
            if (otp.getText().toString().isEmpty()) {
                SnackBar.ShowSnackbar(rl, "Enter OTP", this);
            } else if (newpass.getText().toString().isEmpty()) {
                SnackBar.ShowSnackbar(rl, "Enter New Password", this);
            } else if (Utils.isNetworkConnectedAvail(getApplicationContext())) {
                loader.show();
                forgotPasswordOtp();
            } else {
                SnackBar.ShowSnackbar(rl, "No Internet Connection", this);
            }
        });
    }

    private void forgotPassword() {
        GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        getforgetpass_dto body = new getforgetpass_dto(new getforgetpass_dto.MOBILEAPPLICATION(uid.getText().toString(), dev_id));
        service.getresforgotpass(body).enqueue(new Callback<getforgetpassres_dto>() {
            @Override
            public void onResponse(Call<getforgetpassres_dto> call, Response<getforgetpassres_dto> response) {
                getforgetpassres_dto res = response.body();
                loader.cancel();
                // A null body, as when the server answers with an error status, only hides the
                // loader and shows no message.
                if (res == null) return;
                // The server message is shown for any response, whether it is Success or not.
                SnackBar.ShowSnackbar(rl, res.getMOBILEAPPLICATION().getMessage(), Forgot_password.this);
                if (res.getMOBILEAPPLICATION().getResponse().equals("Success")) {
                    // Locking the id keeps the reset request tied to the same id the OTP was sent
                    // for.
                    uid.setEnabled(false);
                    submit.setVisibility(View.GONE);
                    otpll.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<getforgetpassres_dto> call, Throwable t) {
                // A network failure only hides the loader; the user gets no message and can tap
                // again.
                loader.cancel();
            }
        });
    }

    private void forgotPasswordOtp() {
        GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        getforgetpassotp_dto body = new getforgetpassotp_dto(new getforgetpassotp_dto.MOBILEAPPLICATION(
                uid.getText().toString(), otp.getText().toString(), newpass.getText().toString(), dev_id));
        service.getresforgotpassotp(body).enqueue(new Callback<getforgetpassotpres_dto>() {
            @Override
            public void onResponse(Call<getforgetpassotpres_dto> call, Response<getforgetpassotpres_dto> response) {
                getforgetpassotpres_dto res = response.body();
                loader.cancel();
                if (res == null) return;
                // The toast uses the application context, so it stays visible after finish()
                // closes this screen.
                if (res.getMOBILEAPPLICATION().getResponse().equals("Success")) {
                    Toast.makeText(getApplicationContext(), res.getMOBILEAPPLICATION().getMessage(), Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    // On any non-Success response the OTP fields stay open, so the user can
                    // correct them and retry.
                    SnackBar.ShowSnackbar(rl, res.getMOBILEAPPLICATION().getMessage(), Forgot_password.this);
                }
            }

            @Override
            public void onFailure(Call<getforgetpassotpres_dto> call, Throwable t) {
                // As in the first step, a network failure only hides the loader.
                loader.cancel();
            }
        });
    }
}
