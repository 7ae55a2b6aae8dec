/*
 * Runs the e-mail step of sign-up: the user enters an address, asks for a one-time code, enters it
 * in a pin view and has it checked by the server. submit_ sends the address and, on "Success",
 * swaps the e-mail panel for the code panel and starts a 60-second countdown. The resend link
 * calls submit_ again. otp_verify sends the address with the entered code and, on "Success", opens
 * Signup carrying the mobile number and mobile code received from the launching intent plus the
 * verified address and code. Every network call shows the loader first, and each handled reply
 * cancels it.
 */
package com.app.adharmoney.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.app.adharmoney.Classes.CustomLoader;
import com.app.adharmoney.Classes.SnackBar;
import com.app.adharmoney.Classes.Utils;
import com.app.adharmoney.Dto.Request.get_emailVerif_otp_req;
import com.app.adharmoney.Dto.Request.get_mail_otp_req;
import com.app.adharmoney.Dto.Response.get_mobile_verify_res;
import com.app.adharmoney.Dto.Response.get_otp_verify_res;
import com.app.adharmoney.Network.RetrofitClientInstance;
import com.app.adharmoney.R;
import com.app.adharmoney.Retrofit.GetDataService;
import com.goodiebag.pinview.Pinview;
import com.google.gson.Gson;

import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Panels follow one order: mobil_ll is shown first, otp_ll replaces it only after a successful
 * code request, and the timer row and resend row inside it take turns being visible.
 */
public class Email_verification extends AppCompatActivity{
    RelativeLayout verify,otp;
    RelativeLayout rl;
    RelativeLayout mobil_ll;
    RelativeLayout otp_ll;
    LinearLayout timerll,resendll;
    TextView resend;
    /**
     * Counts down the wait before the resend link appears; it is started by submit_ and cancelled
     * in onDestroy.
     */
    CountDownTimer Ctimer;
    private ProgressBar progressBar;
    private TextView textProgress;
    EditText mail;
    /**
     * Static, so it outlives any one instance of this screen; onDestroy clears it only when it
     * still belongs to the instance being destroyed.
     */
    public static Pinview otpView;
    /**
     * num_str holds the mobile number from the launching intent, passed on to Signup unchanged.
     * getOtp holds the digits entered in the pin view.
     */
    String num_str,getOtp;
    /**
     * Mobile verification code from the launching intent, only forwarded to Signup as "mobotp".
     */
    String mob_otp;
    CustomLoader loader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_email_verification);
        overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
        verify=findViewById(R.id.verify);
        rl=findViewById(R.id.rl);
        otpView = findViewById(R.id.pinview);
        otp=findViewById(R.id.otp);
        mobil_ll=findViewById(R.id.mobilell_);
        timerll=findViewById(R.id.timerll_);
        resendll=findViewById(R.id.resendll_);
        otp_ll=findViewById(R.id.otpll_);
        textProgress=findViewById(R.id.prog);
        resend=findViewById(R.id.resend);
        progressBar = (ProgressBar)findViewById(R.id.progressBar);
        mail=findViewById(R.id.mail);

        mobil_ll.setVisibility(View.VISIBLE);
        otp_ll.setVisibility(View.GONE);

        loader=new CustomLoader(Email_verification.this,android.R.style.Theme_Translucent_NoTitleBar);

        // Both extras stay null when the activity is started without extras, and are then
        // forwarded as null.
        if (getIntent().getExtras()!=null){
            num_str=getIntent().getStringExtra("mnumber");
            mob_otp=getIntent().getStringExtra("otp");
        }

        // Only the first pin cell is watched: any change to it hides the countdown and shows the
        // resend link, the same switch onFinish makes.
        EditText editText = (EditText) otpView.getChildAt(0);
        editText.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                timerll.setVisibility(View.GONE);
                resendll.setVisibility(View.VISIBLE);
            }

            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            public void afterTextChanged(Editable s) {
            }
        });

        // Ticks once a second for 60 seconds.
        Ctimer = new CountDownTimer(60000,1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Remaining milliseconds are turned into whole seconds and reduced modulo 60, so
                // the bar and label stay within 0 to 59; for example, 45,300 ms left gives 45.
                progressBar.setProgress((int)(TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60));
                textProgress.setText(String.valueOf(TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60));
            }
            @Override
            public void onFinish() {
                timerll.setVisibility(View.GONE);
                resendll.setVisibility(View.VISIBLE);
            }
        };

        verify.setOnClickListener(new android.view.View.OnClickListener(){
            @Override
            public void onClick(android.view.View v) {
                // getOtp is read again from the pin view on each tap, so deleted digits are not
                // kept. Fewer than 6 characters only shows a prompt.
                getOtp = otpView.getValue();
                if (getOtp!=null && getOtp.length()>=6){
                    if (Utils.isNetworkConnectedAvail(getApplicationContext())){
                        loader.show();
                        otp_verify();
                    }
                    else{
                        SnackBar.ShowSnackbar(rl,"No Internet Connection",Email_verification.this);
                    }
                }
                else{
                    SnackBar.ShowSnackbar(rl,"Enter OTP",Email_verification.this);
                }


            }
        });
        // The address check runs in this order: empty field, then a missing "@". Either one only
        // shows a message and sends nothing.
        otp.setOnClickListener(new android.view.View.OnClickListener(){
            @Override
            public void onClick(android.view.View v) {
                if (mail.getText().toString().isEmpty()){
                    SnackBar.ShowSnackbar(rl,"Enter mobile number",Email_verification.this);
                }
                else
                {
                    if (!mail.getText().toString().contains("@")){
                        SnackBar.ShowSnackbar(rl,"Enter a valid email address",Email_verification.this);
                    }
                    else {
                        if (Utils.isNetworkConnectedAvail(getApplicationContext())) {
                            loader.show();
                            submit_();
                        } else {
                            SnackBar.ShowSnackbar(rl, "No Internet Connection",Email_verification.this);
                        }
                    }
                }
            }
        });
        // The old digits are cleared before the new request, so a code typed for the previous
        // request cannot be submitted against the new one.
        resend.setOnClickListener(new android.view.View.OnClickListener(){
            @Override
            public void onClick(android.view.View v) {
                clearPinViewChild();
                if (Utils.isNetworkConnectedAvail(getApplicationContext())){
                    loader.show();
                    submit_();
                }
                else{
                    SnackBar.ShowSnackbar(rl,"No Internet Connection",Email_verification.this);
                }

            }
        });

        // Called when the pin view reports entered data. It stores the value and hides the
        // keyboard.
        otpView.setPinViewEventListener( new Pinview.PinViewEventListener() {
            @Override
            public void onDataEntered(final Pinview pinview, boolean fromUser) {
                getOtp=pinview.getValue();
                try{
                    InputMethodManager inputManager = (InputMethodManager)
                            getSystemService(Context.INPUT_METHOD_SERVICE);

                    // getCurrentFocus can return null when nothing has focus; the catch below
                    // absorbs the resulting exception so code entry still completes.
                    inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                }catch(Exception ignored){ }
            }
        });
    }

    /**
     * Requests a code for the address currently in the mail field. The body is the address wrapped
     * in a MOBILEAPPLICATION object, and the request JSON and URL are logged before the call is
     * queued.
     */
    private void submit_() {
        GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);

        get_emailVerif_otp_req.MOBILEAPPLICATION getR1=new get_emailVerif_otp_req.MOBILEAPPLICATION(mail.getText().toString());
        get_emailVerif_otp_req postreq = new get_emailVerif_otp_req(getR1);
        Call<get_mobile_verify_res> call = service.getresEmailVerify(postreq);
        Gson gson = new Gson();
        Log.d("kok---", gson.toJson(postreq));
        Log.d("kok---", call.request().url().toString());

        // Retrofit on Android runs these callbacks on the main thread, which is why they can
        // change view visibility directly.
        call.enqueue(new Callback<get_mobile_verify_res>() {
            @Override
            public void onResponse(Call<get_mobile_verify_res> call, Response<get_mobile_verify_res> response) {
                Gson gson = new Gson();
                Log.d("kok---", gson.toJson(response.body()));
                if (response.isSuccessful()) {
                    get_mobile_verify_res verifyRes = response.body();

                    // The reply's response string picks the branch: "Success" moves to the code
                    // panel, "Fail" shows the server's message, and a non-2xx status falls through
                    // to the generic message.
                    if (verifyRes.getMOBILEAPPLICATION().getResponse().equals("Success")) {
                        mobil_ll.setVisibility(View.GONE);
                        otp_ll.setVisibility(View.VISIBLE);
                        timerll.setVisibility(View.VISIBLE);
                        resendll.setVisibility(View.GONE);
                        // Each successful request restarts the countdown, so a resend gives
                        // another full 60 seconds before the link shows again.
                        Ctimer.start();
                        loader.cancel();
                    } else if (verifyRes.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                        loader.cancel();
                        String msg = verifyRes.getMOBILEAPPLICATION().getMessage();
                        SnackBar.ShowSnackbar(rl, msg,Email_verification.this);
                    }

                } else {
                    loader.cancel();
                    SnackBar.ShowSnackbar(rl, "Something went wrong, please try again",Email_verification.this);
                }
            }

            @Override
            public void onFailure(Call<get_mobile_verify_res> call, Throwable t) {
                loader.cancel();
                SnackBar.ShowSnackbar(rl, "Something went wrong, please try again",Email_verification.this);
            }
        });
    }

    /**
     * Sends the address read from the field now, together with getOtp, so the address must not
     * have changed since the code was requested.
     */
    private void otp_verify() {
        GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        get_mail_otp_req.MOBILEAPPLICATION getR1=new get_mail_otp_req.MOBILEAPPLICATION(mail.getText().toString(),getOtp);
        get_mail_otp_req postreq = new get_mail_otp_req(getR1);
        Call<get_otp_verify_res> call = service.getresEmailverify(postreq);
        Log.d("kok---", call.request().url().toString());

        call.enqueue(new Callback<get_otp_verify_res>() {
            @Override
            public void onResponse(Call<get_otp_verify_res> call, Response<get_otp_verify_res> response) {
                Gson gson = new Gson();
                Log.d("kok---", gson.toJson(response.body()));
                if (response.isSuccessful()) {
                    get_otp_verify_res verifyRes = response.body();

                    if (verifyRes.getMOBILEAPPLICATION().getResponse().equals("Success")) {
                        loader.cancel();
                        Intent i=new Intent(Email_verification.this,Signup.class);
                        i.putExtra("mnumber",num_str);
                        i.putExtra("mail",mail.getText().toString());
                        i.putExtra("mobotp",mob_otp);
                        i.putExtra("mailotp",getOtp);
                        startActivity(i);
                        // Finishing here removes this screen from the back stack, so Back from
                        // Signup does not return to e-mail entry.
                        finish();
                    } else if (verifyRes.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                        loader.cancel();
                        String msg = verifyRes.getMOBILEAPPLICATION().getMessage();
                        SnackBar.ShowSnackbar(rl, msg,Email_verification.this);
                        // After a rejected code the pin cells and getOtp are emptied, so the
                        // verify button prompts again until six new digits are entered.
                        clearPinViewChild();
                    }

                } else {
                    loader.cancel();
                    SnackBar.ShowSnackbar(rl, "Something went wrong, please try again",Email_verification.this);
                }
            }

            @Override
            public void onFailure(Call<get_otp_verify_res> call, Throwable t) {
                loader.cancel();
                SnackBar.ShowSnackbar(rl, "Something went wrong, please try again",Email_verification.this);
            }
        });
    }

    /**
     * Every child of the pin view is cast to EditText and emptied. Resetting getOtp to "" makes
     * the length check in the verify handler fail until the pin is filled again.
     */
    private void clearPinViewChild(){
        for(int i =0; i <otpView.getChildCount();i++)
        {
            EditText mChildEditText = (EditText)otpView.getChildAt(i);
            if(!mChildEditText.getText().toString().isEmpty()){
                mChildEditText.setText("");
            }
        }
        getOtp="";
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Plays the exit animation that reverses the slide-in set in onCreate.
        overridePendingTransition(R.anim.nothing, R.anim.out_from_right);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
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
        // Stops the countdown so onTick and onFinish cannot touch views of a destroyed screen.
        Ctimer.cancel();
        // Comparing the context keeps a newer instance's pin view from being nulled when an older
        // instance is destroyed.
        if (otpView != null && otpView.getContext() == this) {
            otpView = null;
        }
        super.onDestroy();
    }


}
