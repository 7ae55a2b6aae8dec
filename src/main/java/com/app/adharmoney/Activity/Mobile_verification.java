/*
 * Verifies a phone number in two steps against the server. The otp button checks the number and
 * sends it through submit_. On "Success" the number panel is swapped for the OTP panel and a
 * 60-second countdown starts, after which a resend link appears. The verify button sends the
 * number and the value typed into the Pinview through otp_verify. On "Success" it opens
 * Email_verification with both values and finishes. getOtp is shared by the Pinview listener, the
 * verify click and clearPinViewChild. The loader is shown before each request and cancelled in the
 * failure, empty-body, "Success" and "Fail" paths.
 */
package com.app.adharmoney.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.app.adharmoney.Classes.CustomLoader;
import com.app.adharmoney.Classes.SnackBar;
import com.app.adharmoney.Classes.Utils;
import com.app.adharmoney.Dto.Request.get_Verif_otp_req;
import com.app.adharmoney.Dto.Request.get_mobileVerif_otp_req;
import com.app.adharmoney.Dto.Response.get_mobile_verify_res;
import com.app.adharmoney.Dto.Response.get_otp_verify_res;
import com.app.adharmoney.Network.RetrofitClientInstance;
import com.app.adharmoney.R;
import com.app.adharmoney.Retrofit.GetDataService;
import com.goodiebag.pinview.Pinview;

import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Mobile_verification extends AppCompatActivity {
    /**
     * Static, so the Pinview reference belongs to the class and is replaced on each onCreate.
     */
    public static Pinview otpView;
    RelativeLayout verify, rl;
    RelativeLayout otp;
    EditText mobile;
    String getOtp;
    private ProgressBar progressBar;
    private TextView textProgress;
    LinearLayout timerll, resendll;
    CustomLoader loader;
    TextView resend;
    CountDownTimer Ctimer;
    RelativeLayout mobil_ll, otp_ll;
    private static final int REQ_USER_CONSENT = 200;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mobile_verification);
        overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
        verify = findViewById(R.id.verify);
        rl = findViewById(R.id.rl);
        otpView = findViewById(R.id.pinview);
        otp = (RelativeLayout) findViewById(R.id.otp);
        mobil_ll = findViewById(R.id.mobilell_);
        timerll = findViewById(R.id.timerll_);
        resendll = findViewById(R.id.resendll_);
        otp_ll = findViewById(R.id.otpll_);
        textProgress = findViewById(R.id.prog);
        resend = findViewById(R.id.resend);
        progressBar = findViewById(R.id.progressBar);
        mobile = findViewById(R.id.mobile);

        mobil_ll.setVisibility(View.VISIBLE);
        otp_ll.setVisibility(View.GONE);

        // Full-screen translucent loader, shown while a request is in flight.
        loader = new CustomLoader(Mobile_verification.this, android.R.style.Theme_Translucent_NoTitleBar);

        ((EditText) otpView.getChildAt(0)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                timerll.setVisibility(View.GONE);
                resendll.setVisibility(View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        // Runs for 60000 ms with a tick each 1000 ms. It is started only from a "Success" response
        // in submit_.
        Ctimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long l) {
                // Whole seconds left, reduced modulo 60 into the range 0 to 59. For example, l =
                // 45300 gives 45, which is used for both the progress bar and the label.
                progressBar.setProgress((int) (TimeUnit.MILLISECONDS.toSeconds(l) % 60));
                textProgress.setText(String.valueOf(TimeUnit.MILLISECONDS.toSeconds(l) % 60));
            }

            @Override
            public void onFinish() {
                // Shows the same resend state as typing in the first box.
                timerll.setVisibility(View.GONE);
                resendll.setVisibility(View.VISIBLE);
            }
        };

        verify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getOtp is read again from the Pinview on each tap, so deleted digits are not
                // kept. So both null and partial input end up at "Enter OTP".
                getOtp = otpView.getValue();
                if (getOtp != null && getOtp.length() >= 6) {
                    // Connectivity is checked before the loader is shown, so an offline tap shows
                    // only the snackbar.
                    if (Utils.isNetworkConnectedAvail(getApplicationContext())) {
                        loader.show();
                        otp_verify();
                    } else {
                        SnackBar.ShowSnackbar(rl, "No Internet Connection", Mobile_verification.this);

                    }
                } else {
                    SnackBar.ShowSnackbar(rl, "Enter OTP", Mobile_verification.this);
                }
            }
        });

        otp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // Only a lower bound of 10 characters is checked here, so any input of 10 or more
                // characters is sent.
                if (mobile.getText().toString().isEmpty()) {
                    SnackBar.ShowSnackbar(rl, "Enter mobile number", Mobile_verification.this);
                } else if (mobile.getText().toString().length() < 10) {
                    SnackBar.ShowSnackbar(rl, "Enter a valid mobile number", Mobile_verification.this);
                } else {

                    if (Utils.isNetworkConnectedAvail(getApplicationContext())) {
                        loader.show();
                        submit_();
                    } else {
                        SnackBar.ShowSnackbar(rl, "No Internet Connection", Mobile_verification.this);
                    }
                }

            }
        });

        // Resends to the number still in the field. The boxes are cleared first so a stale code is
        // not submitted, and a "Success" reply restarts the countdown.
        resend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                clearPinViewChild();

                if (Utils.isNetworkConnectedAvail(getApplicationContext())) {
                    loader.show();
                    submit_();
                } else {
                    SnackBar.ShowSnackbar(rl, "No Internet Connection", Mobile_verification.this);
                }


            }
        });



        mobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The keyboard is hidden once exactly 10 characters are present. getCurrentFocus()
                // can be null, so the catch stops a NullPointerException from crashing the app.
                if (editable.length() == 10) {
                    try {
                        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                    } catch (Exception e) {
                    }
                }
            }
        });


        // Keeps getOtp in step with the Pinview when the library reports entry, and hides the
        // keyboard, with the same guard against a null focus.
        otpView.setPinViewEventListener(new Pinview.PinViewEventListener() {
            @Override
            public void onDataEntered(Pinview pinview, boolean b) {
                getOtp = pinview.getValue();
                try {
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                } catch (Exception e) {
                }
            }
        });


    }

    /**
     * Sends the number as typed. Only an exact "Success" or "Fail" string changes the UI.
     */
    private void submit_() {
        GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        get_mobileVerif_otp_req.MOBILEAPPLICATION application = new get_mobileVerif_otp_req.MOBILEAPPLICATION(mobile.getText().toString());
        Call<get_mobile_verify_res> response = service.getresMobileVerify(new get_mobileVerif_otp_req(application));
        response.enqueue(new Callback<get_mobile_verify_res>() {
            @Override
            public void onResponse(Call<get_mobile_verify_res> call, Response<get_mobile_verify_res> response) {
                get_mobile_verify_res res = response.body();
                // Retrofit gives a null body for non-2xx replies or an empty body. The loader is
                // closed with no message in that case.
                if (res == null) {
                    loader.cancel();
                    return;
                }
                if (res.getMOBILEAPPLICATION().getResponse().equals("Success")) {
                    // The number panel is hidden, so the number used later by otp_verify can no
                    // longer be edited.
                    mobil_ll.setVisibility(View.GONE);
                    otp_ll.setVisibility(View.VISIBLE);
                    timerll.setVisibility(View.VISIBLE);
                    resendll.setVisibility(View.GONE);
                    Ctimer.start();
                    loader.cancel();
                } else if (res.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                    loader.cancel();
                    String error = res.getMOBILEAPPLICATION().getMessage();
                    SnackBar.ShowSnackbar(rl, error, Mobile_verification.this);
                }
            }

            @Override
            public void onFailure(Call<get_mobile_verify_res> call, Throwable t) {
                loader.cancel();
            }
        });

    }

    /**
     * Uses the number in the field and the getOtp value at call time, which the verify click has
     * just refreshed from the Pinview.
     */
    private void otp_verify() {

        GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        get_Verif_otp_req.MOBILEAPPLICATION application = new get_Verif_otp_req.MOBILEAPPLICATION(mobile.getText().toString(), getOtp);
        get_Verif_otp_req req = new get_Verif_otp_req(application);
        Call<get_otp_verify_res> response = service.getresOTPverify(req);
        response.enqueue(new Callback<get_otp_verify_res>() {
            @Override
            public void onResponse(Call<get_otp_verify_res> call, Response<get_otp_verify_res> response) {
                get_otp_verify_res res = response.body();
                if (res == null) {
                    loader.cancel();
                    return;
                }
                if (res.getMOBILEAPPLICATION().getResponse().equals("Success")) {
                    loader.cancel();

                    // finish() removes this screen, so Back from Email_verification does not
                    // return here.
                    Intent intent = new Intent(Mobile_verification.this, Email_verification.class);
                    intent.putExtra("mnumber", mobile.getText().toString());
                    intent.putExtra("otp", getOtp);
                    startActivity(intent);
                    finish();

                } else if (res.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                    loader.cancel();
                    String error = res.getMOBILEAPPLICATION().getMessage();
                    SnackBar.ShowSnackbar(rl, error, Mobile_verification.this);
                    // Wipes the wrong code. Through the first-box watcher this also switches to
                    // the resend state.
                    clearPinViewChild();
                }
            }

            @Override
            public void onFailure(Call<get_otp_verify_res> call, Throwable t) {
                loader.cancel();
            }
        });
    }

    /**
     * Every Pinview child is assumed to be an EditText, or the cast throws. Only non-empty boxes
     * are reset, so empty ones fire no text-change events.
     */
    private void clearPinViewChild() {
        for (int i = 0; i < otpView.getChildCount(); i++) {
            EditText etText = (EditText) otpView.getChildAt(i);
            if (!etText.getText().toString().isEmpty()) {
                etText.setText("");
            }
        }
        // Resets the shared value so a later verify tap cannot reuse the cleared code.
        getOtp = "";
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.nothing, R.anim.out_from_right);
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }



    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Stops pending ticks from updating views after destroy. Ctimer is always non-null here
        // because it is created in onCreate.
        Ctimer.cancel();
        super.onDestroy();
    }


}
