/*
 * Collects a new account's name, outlet, mobile number, PIN and category, then posts them to the
 * signup service through Retrofit, together with the mail and OTPs handed in by the launching
 * screen. When no "refid" is stored, it first reads the Play install referrer. A referrer without
 * "utm_source" goes to a second service, whose reply greys out and disables the category tiles the
 * user may not pick. The three tile listeners highlight the tapped tile, reset the still-enabled
 * others and record the choice in the shared field selected. The next button validates that field
 * before signing up.
 */
package com.app.adharmoney.Activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.app.adharmoney.Classes.CustomLoader;
import com.app.adharmoney.Classes.ReplaceFont;
import com.app.adharmoney.Classes.SnackBar;
import com.app.adharmoney.Classes.Utils;
import com.app.adharmoney.Dto.Request.get_utype_dto;
import com.app.adharmoney.Dto.Request.signup_dto;
import com.app.adharmoney.Dto.Response.get_utype_res_dto;
import com.app.adharmoney.Dto.Response.signupres_dto;
import com.app.adharmoney.Network.RetrofitClientInstance;
import com.app.adharmoney.R;
import com.app.adharmoney.Retrofit.GetDataService;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Signup form screen; several fields are static, so they are shared with any other instance and
 * outlive this one until onDestroy clears them.
 */
public class Signup extends AppCompatActivity {

    /**
     * Static, so these views stay referenced after the activity is gone until onDestroy nulls
     * them.
     */
    public static EditText name, outlet, mobile,pin ;
    RelativeLayout next,back, mdrl, disrl, retrl, rl;
    TextView md, dis, ret;
    ImageView mdimg, disimg, retimg;
    /**
     * Filled only from the launching intent's extras and passed unchanged into the signup request;
     * they stay null when the activity starts without extras.
     */
    String mail, mob_otp,mail_otp;
    /**
     * selected holds the category name sent to the server, or null when the preselected one was
     * disabled. referrerUrl starts as "0" and is replaced by the install referrer only when that
     * has no "utm_source". Both are static, so values set by an earlier instance carry over.
     */
    public static String selected,referrerUrl="0";
    SharedPreferences preference;
    CustomLoader loader;
    String auth_key, userId, token, dev_id;
    /**
     * Each becomes "false" only when the referral reply disables that category. Tile listeners
     * then skip the greyed tile instead of restoring its black style.
     */
    String md_ = "", dis_ = "", ret_ = "";
    /**
     * Built only when no "refid" is stored, so it may stay null, which onDestroy checks.
     */
    InstallReferrerClient referrerClient ;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_signup);
        overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
        loader = new CustomLoader(Signup.this, android.R.style.Theme_Translucent_NoTitleBar);
        ReplaceFont.ReplaceDefaultFont(this, "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        name = (EditText) findViewById(R.id.amountRangeTv);
        outlet = (EditText) findViewById(R.id.outlet);
        mobile = (EditText) findViewById(R.id.mobile);
        back = (RelativeLayout) findViewById(R.id.back);
        next = (RelativeLayout) findViewById(R.id.next);
        md = (TextView) findViewById(R.id.md);
        dis = (TextView) findViewById(R.id.dis);
        ret = (TextView) findViewById(R.id.ret);
        mdrl = (RelativeLayout) findViewById(R.id.mdrl);
        disrl = (RelativeLayout) findViewById(R.id.disrl);
        retrl = (RelativeLayout) findViewById(R.id.retrl);
        mdimg = (ImageView) findViewById(R.id.mdimg);
        disimg = (ImageView) findViewById(R.id.disimg);
        retimg = (ImageView) findViewById(R.id.retimg);
        rl = (RelativeLayout) findViewById(R.id.rl);
        pin = (EditText) findViewById(R.id.pin);


        // "Mypreference" is the preferences file that also holds "refid".
        preference = getSharedPreferences("Mypreference", MODE_PRIVATE);
        auth_key = preference.getString("authoKey", null);
        userId = preference.getString("userId", null);
        token = preference.getString("tokenNumber", null);
        // Sent in the signup request as the device identifier.
        dev_id = Utils.getDeviceID(getApplicationContext());

        // Retailer is the preselected category, so a signup without a tile tap is sent as
        // "Retailer" unless the server disables that category.
        selected="Retailer";
        // With extras present, the passed mobile number is shown read-only, so the signup goes out
        // with that number.
        if (getIntent().getExtras() != null) {
            String mnumber = getIntent().getStringExtra("mnumber");
            mob_otp = getIntent().getStringExtra("mobotp");
            mail_otp = getIntent().getStringExtra("mailotp");
            mail = getIntent().getStringExtra("mail");
            mobile.setText(mnumber);
            mobile.setEnabled(false);
        }

        // The referrer lookup and the category check run only while preferences hold no "refid".
        if(preference.getString("refid", null)==null) {
            referrerClient = InstallReferrerClient.newBuilder(this).build();
            referrerClient.startConnection(new InstallReferrerStateListener() {
                @Override
                public void onInstallReferrerSetupFinished(int responseCode) {
                    switch (responseCode) {
                        case InstallReferrerClient.InstallReferrerResponse.OK:
                            // Connection established.
                            ReferrerDetails response = null;
                            // If fetching the details throws, break leaves referrerUrl as it was
                            // and no referral call is made.
                            try {
                                response = referrerClient.getInstallReferrer();
                            } catch (RemoteException e) {
                                e.printStackTrace();
                                break;
                            }
                            referrerUrl = response.getInstallReferrer();

                            // A referrer carrying "utm_source" counts as no referral and resets to
                            // "0". Any other string is sent as the referral key, with the loader
                            // covering the lookup.
                            String contains_utm = "utm_source";
                            if (referrerUrl.contains(contains_utm)) {
                                referrerUrl = "0";

                            } else {

                                loader.show();
                                sendRefid(referrerUrl);
                            }
                            break;
                        // Unsupported or unreachable referrer service leaves referrerUrl unchanged
                        // and all tiles enabled.
                        case InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED:
                            // API not available on the current Play Store app.
                            break;
                        case InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE:
                            // Connection couldn't be established.
                            break;
                    }
                }

                @Override
                public void onInstallReferrerServiceDisconnected() {
                }
            });
        }





        // Master Distributor turns red. The other two tiles go back to black unless the referral
        // reply disabled them, so disabled tiles keep their grey look.
        mdrl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selected = "Master Distributor";
                md.setTextColor(getResources().getColor(R.color.red));
                mdrl.setBackground(getResources().getDrawable(R.drawable.et_border_layoutred));
                mdimg.setImageResource(R.drawable.ic_mdred);

                if (!dis_.contentEquals("false")) {
                    dis.setTextColor(getResources().getColor(R.color.font_black));
                    disrl.setBackground(getResources().getDrawable(R.drawable.et_border_layoutblack));
                    disimg.setImageResource(R.drawable.ic_dis);
                }

                if (!ret_.contentEquals("false")) {
                    ret.setTextColor(getResources().getColor(R.color.font_black));
                    retrl.setBackground(getResources().getDrawable(R.drawable.et_border_layoutblack));
                    retimg.setImageResource(R.drawable.ic_retailer);
                }


            }
        });

        // Same pattern for Distributor: highlight it and reset Master Distributor and Retailer
        // unless they are disabled.
        disrl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selected = "Distributor";
                dis.setTextColor(getResources().getColor(R.color.red));
                disrl.setBackground(getResources().getDrawable(R.drawable.et_border_layoutred));
                disimg.setImageResource(R.drawable.ic_disred);

                if (!md_.contentEquals("false")) {
                    md.setTextColor(getResources().getColor(R.color.font_black));
                    mdrl.setBackground(getResources().getDrawable(R.drawable.et_border_layoutblack));
                    mdimg.setImageResource(R.drawable.ic_md);
                }

                if (!ret_.contentEquals("false")) {
                    ret.setTextColor(getResources().getColor(R.color.font_black));
                    retrl.setBackground(getResources().getDrawable(R.drawable.et_border_layoutblack));
                    retimg.setImageResource(R.drawable.ic_retailer);
                }
            }
        });

        // Same pattern for Retailer. A disabled Retailer tile was made unclickable, so this cannot
        // reselect a refused category.
        retrl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selected = "Retailer";
                ret.setTextColor(getResources().getColor(R.color.red));
                retrl.setBackground(getResources().getDrawable(R.drawable.et_border_layoutred));
                retimg.setImageResource(R.drawable.ic_retailerred);


                if (!md_.contentEquals("false")) {
                    md.setTextColor(getResources().getColor(R.color.font_black));
                    mdrl.setBackground(getResources().getDrawable(R.drawable.et_border_layoutblack));
                    mdimg.setImageResource(R.drawable.ic_md);
                }
                if (!dis_.contentEquals("false")) {
                    dis.setTextColor(getResources().getColor(R.color.font_black));
                    disrl.setBackground(getResources().getDrawable(R.drawable.et_border_layoutblack));
                    disimg.setImageResource(R.drawable.ic_dis);
                }
            }
        });

        // Returns to Login explicitly and finishes this screen, unlike system back, which is
        // handled in onBackPressed.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Signup.this, Login.class);
                startActivity(intent);
                finish();
            }
        });

        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order and only the first failure is shown. The mobile check
                // rejects fewer than 10 characters but sets no upper limit; for example "98765"
                // has 5 and fails. selected is null only after the referral reply disabled
                // Retailer while it was still the default.
                if (name.getText().toString().isEmpty()) {
                    SnackBar.ShowSnackbar(rl, "Please enter name", Signup.this);
                } else if (outlet.getText().toString().isEmpty()) {
                    SnackBar.ShowSnackbar(rl, "Please enter outlet name", Signup.this);
                } else if (mobile.getText().toString().isEmpty()) {
                    SnackBar.ShowSnackbar(rl, "Please enter mobile number", Signup.this);
                } else if (mobile.getText().toString().length() < 10) {
                    SnackBar.ShowSnackbar(rl, "Please enter valid mobile number", Signup.this);
                } else if (pin.getText().toString().isEmpty()) {
                    SnackBar.ShowSnackbar(rl, "Please enter PIN number", Signup.this);
                } else if (selected == null) {
                    SnackBar.ShowSnackbar(rl, "Please select any category", Signup.this);
                } else {
                    // Without connectivity no loader is shown and nothing is sent.
                    Boolean isInternetPresent = Utils.isNetworkConnectedAvail(getApplicationContext());
                    if(isInternetPresent){
                        // The loader stays up until signup_() gets a response or a network
                        // failure.
                        loader.show();
                        signup_();}
                    else {SnackBar.ShowSnackbar(rl, "No Internet Connection", Signup.this);}
                }
            }
        });

    }

    /**
     * Builds the request from the form as it is at tap time, plus selected, referrerUrl, mail,
     * OTPs, device id and PIN, with the last three fields left empty. A "Success" reply toasts the
     * server message and returns to Login. "Fail" shows the message in a snackbar and keeps the
     * form for another try. A null body or any other response only hides the loader.
     */
    private void signup_() {
        GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        signup_dto.MOBILE_APPLICATION mobile_application = new signup_dto.MOBILE_APPLICATION(
                selected, name.getText().toString(), outlet.getText().toString(), mobile.getText().toString(),
                referrerUrl,mail, mob_otp,mail_otp,dev_id,
                pin.getText().toString(),"","","");
        signup_dto users = new signup_dto(mobile_application);

        Call<signupres_dto> call = service.getres(users);
        Log.d("kok---", call.request().url().toString());
        call.enqueue(new Callback<signupres_dto>() {
            @Override
            public void onResponse(Call<signupres_dto> call, Response<signupres_dto> response) {
                Log.d("kok---", new Gson().toJson(response.body()));
                signupres_dto resp = response.body();
                // Retrofit gives a null body for unsuccessful HTTP codes, so such replies end the
                // attempt with no message.
                if (resp == null) {
                    loader.cancel();
                    return;
                }
                // equals is case-sensitive, so only an exact "Success" or "Fail" gets its own
                // handling.
                if (resp.getMOBILE_APPLICATION().getResponse().equals("Success")) {
                    String msg = resp.getMOBILE_APPLICATION().getMessage();
                    loader.cancel();
                    Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(Signup.this, Login.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.nothing, R.anim.out_from_right);
                    finish();
                } else if (resp.getMOBILE_APPLICATION().getResponse().equals("Fail")) {
                    String msg = resp.getMOBILE_APPLICATION().getMessage();
                    loader.cancel();
                    SnackBar.ShowSnackbar(rl, msg, Signup.this);
                } else {
                    loader.cancel();
                }
            }

            @Override
            public void onFailure(Call<signupres_dto> call, Throwable t) {
                loader.cancel();
            }
        });

    }




    /**
     * Sends the referrer as the lookup key and adjusts the tiles from the reply; the caller has
     * already shown the loader. The form stays usable during the call, so a signup tapped before
     * the reply arrives uses the categories as they were.
     */
    private void sendRefid(String referrerUrl) {
        GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);

        Call<get_utype_res_dto> call;
        get_utype_dto.MOBILEAPPLICATION applicationrefid = new get_utype_dto.MOBILEAPPLICATION(referrerUrl);
        get_utype_dto refidlist = new get_utype_dto(applicationrefid);


        call = service.getresutype(refidlist);

        call.enqueue(new Callback<get_utype_res_dto>() {

            @Override
            public void onResponse(Call<get_utype_res_dto> call, Response<get_utype_res_dto> response) {

                final get_utype_res_dto resp = response.body();
                if (resp == null) {
                    loader.cancel();
                    return;
                }

                // On "Success", each category whose flag is exactly "FALSE" is disabled: its tile
                // turns grey, stops taking clicks and its flag field becomes "false". Any other
                // value leaves the tile enabled.
                if (resp.getMOBILEAPPLICATION().getResponse().equals("Success")) {
                    loader.cancel();
                    if (resp.getMOBILEAPPLICATION().getDistributor().contentEquals("FALSE")) {
                        dis_="false";
                        dis.setTextColor(getResources().getColor(R.color.txtgrey));
                        disrl.setBackground(getResources().getDrawable(R.drawable.et_border_layoutgrey));
                        disimg.setImageResource(R.drawable.ic_disgrey);
                        disrl.setClickable(false);
                    }
                    if (resp.getMOBILEAPPLICATION().getMasterDistributor().contentEquals("FALSE")) {
                        md_="false";
                        md.setTextColor(getResources().getColor(R.color.txtgrey));
                        mdrl.setBackground(getResources().getDrawable(R.drawable.et_border_layoutgrey));
                        mdimg.setImageResource(R.drawable.ic_mdgrey);
                        mdrl.setClickable(false);
                    }
                    if (resp.getMOBILEAPPLICATION().getRetailer().contentEquals("FALSE")) {
                        ret_="false";
                        // If Retailer is disabled while it is still the preselected choice,
                        // selected is cleared. The next button then asks for a category instead of
                        // sending the refused one.
                        if ("Retailer".equals(selected)) {
                            selected = null;
                        }
                        ret.setTextColor(getResources().getColor(R.color.txtgrey));
                        retrl.setBackground(getResources().getDrawable(R.drawable.et_border_layoutgrey));
                        retimg.setImageResource(R.drawable.ic_retailergrey);
                        retrl.setClickable(false);
                    }

                } else if (resp.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                    loader.cancel();

                    String message = resp.getMOBILEAPPLICATION().getMessage();
                    SnackBar.ShowSnackbar(rl, message, Signup.this);
                }
            }


            @Override
            public void onFailure(Call<get_utype_res_dto> call, Throwable t) {
                loader.cancel();
            }
        });
    }
    /**
     * Ends the referrer connection if one was opened. The static views are cleared only when pin
     * still points at this instance's view, so a newer Signup created before this one is destroyed
     * keeps its references.
     */
    @Override
    protected void onDestroy() {
        if (referrerClient != null) {
            referrerClient.endConnection();
        }
        if (pin == findViewById(R.id.pin)) {
            name = null;
            outlet = null;
            mobile = null;
            pin = null;
        }
        super.onDestroy();
    }

    /**
     * After the default back handling finishes the screen, plays the same slide-out animation used
     * when signup succeeds.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.nothing, R.anim.out_from_right);
    }






}
