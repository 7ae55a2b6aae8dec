/*
 * Shows the state of five KYC verification steps (PAN, Aadhaar, shop, bank and video) and sends
 * the user to the submission screen for a step that still needs one. On creation, and again on
 * each resume, it checks the network, shows the loader and calls check_progress. check_progress
 * posts the stored user id and token, with the auth key as a header, and keeps the reply in model.
 * A Success reply fills each step's message and status icon and then reveals the scroll view. Each
 * step's click handler reads model: an Approved or Pending status only shows a toast, while any
 * other status, or none, opens that step's activity.
 */
package com.app.adharmoney.Activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.app.adharmoney.Classes.CustomLoader;
import com.app.adharmoney.Classes.ReplaceFont;
import com.app.adharmoney.Classes.SnackBar;
import com.app.adharmoney.Classes.Utils;
import com.app.adharmoney.Dto.Request.kyc_status_req;
import com.app.adharmoney.Dto.Response.kyc_status_res;
import com.app.adharmoney.Network.RetrofitClientInstance;
import com.app.adharmoney.R;
import com.app.adharmoney.Retrofit.GetDataService;
import com.google.gson.Gson;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class kyc_steps extends AppCompatActivity {
    LinearLayout pan, aadhar, shop, bank,video;
    RelativeLayout rl,back,edit;
    SharedPreferences preferences;
    TextView pantxt, aadhaartxt, shoptxt, banktxt, vidtxt;
    String auth_key, userId, token;
    /**
     * Latest parsed status reply, replaced on each non-null response; the five click handlers read
     * their status from whatever this holds at tap time.
     */
    kyc_status_res model;
    CustomLoader loader;
    ScrollView sv;
    ImageView panimg, aadhaarimg;
    ImageView shopimg,vidimg,bankimg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kycsteps);
        // Created before any request is sent, because both network callbacks cancel this loader
        // when they finish.
        loader = new CustomLoader(this, android.R.style.Theme_Translucent_NoTitleBar);
        // Replaces the default SERIF typeface with the bundled asset font for this activity.
        ReplaceFont.ReplaceDefaultFont(this, "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

        pantxt = findViewById(R.id.pantxt);
        aadhaartxt = findViewById(R.id.aadhaartxt);
        shoptxt = findViewById(R.id.shoptxt);
        banktxt = findViewById(R.id.banktxt);
        vidtxt = findViewById(R.id.vidtxt);
        pan = findViewById(R.id.pan);
        aadhar = findViewById(R.id.aadhar);
        shop = findViewById(R.id.shop);
        edit = findViewById(R.id.edit);
        bank = findViewById(R.id.bank);
        rl = findViewById(R.id.rl);
        video = findViewById(R.id.video);
        back = findViewById(R.id.back);
        sv = findViewById(R.id.sv);
        panimg = findViewById(R.id.panimg);
        aadhaarimg = findViewById(R.id.aadhaarimg);
        shopimg = findViewById(R.id.shopimg);
        panimg = findViewById(R.id.panimg);
        bankimg = findViewById(R.id.bankimg);
        vidimg = findViewById(R.id.vidimg);
        // The key names must match the ones written at login, or the request is sent with null
        // values.
        preferences = getSharedPreferences("Mypreference", MODE_PRIVATE);
        auth_key = preferences.getString("authoKey", null);
        userId = preferences.getString("userId", null);
        // auth_key travels as the Authentication header, while userId and token form the request
        // body in check_progress.
        token = preferences.getString("tokenNumber", null);


        // When offline, only a snackbar on rl is shown and no request is made.
        if (Utils.isNetworkConnectedAvail(getApplicationContext())) {
            loader.show();
            check_progress();
        } else {
            SnackBar.ShowSnackbar(rl, "No Internet Connection", this);
        }

        edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Edit_profile.from is a static field, so it is reset here before launch;
                // otherwise it would keep any value an earlier caller wrote.
                Edit_profile.from="";
                Intent intent = new Intent(getApplicationContext(), Edit_profile.class);
                startActivity(intent);
            }
        });


        // overridePendingTransition is called after finish so the slide-out-right animation
        // applies to this exit.
        back.setOnClickListener(view -> {
            finish();
            overridePendingTransition(R.anim.nothing, R.anim.out_from_right);
        });

        // The status check is case-sensitive and exact: "Pending" gives the toast "Verification
        // Pending", while "Rejected", "pending" or a null status opens kyc_new_pan.
        pan.setOnClickListener(view -> {

            if(model.getMOBILEAPPLICATION().getKycDetails().getPanStatus()!=null){
                if(model.getMOBILEAPPLICATION().getKycDetails().getPanStatus().contentEquals("Approved")
                ||model.getMOBILEAPPLICATION().getKycDetails().getPanStatus().contentEquals("Pending")){
                    Toast.makeText(getApplicationContext(),"Verification "+model.getMOBILEAPPLICATION().getKycDetails().getPanStatus().toString(),Toast.LENGTH_SHORT).show();

                }else{
                    startActivity(new Intent(kyc_steps.this, kyc_new_pan.class));
                }
            }else{
                startActivity(new Intent(kyc_steps.this, kyc_new_pan.class));
            }

        });

        // Same Approved/Pending rule as PAN, using the Aadhaar status and opening kyc_new_aadhar
        // otherwise.
        aadhar.setOnClickListener(view -> {
            if(model.getMOBILEAPPLICATION().getKycDetails().getAadhaarStatus()!=null){
                if(model.getMOBILEAPPLICATION().getKycDetails().getAadhaarStatus().contentEquals("Approved")
                ||model.getMOBILEAPPLICATION().getKycDetails().getAadhaarStatus().contentEquals("Pending")){
                    Toast.makeText(getApplicationContext(),"Verification "+model.getMOBILEAPPLICATION().getKycDetails().getAadhaarStatus().toString(),Toast.LENGTH_SHORT).show();

                }else{
                    startActivity(new Intent(kyc_steps.this, kyc_new_aadhar.class));
                }
            }else{
                startActivity(new Intent(kyc_steps.this, kyc_new_aadhar.class));
            }
        });

        // Same rule for the shop step; any other or null status opens kyc_new_shop.
        shop.setOnClickListener(view -> {
            if(model.getMOBILEAPPLICATION().getKycDetails().getShopStatus()!=null){
                if(model.getMOBILEAPPLICATION().getKycDetails().getShopStatus().contentEquals("Approved")
                ||model.getMOBILEAPPLICATION().getKycDetails().getShopStatus().contentEquals("Pending")){
                    Toast.makeText(getApplicationContext(),"Verification "+model.getMOBILEAPPLICATION().getKycDetails().getShopStatus().toString(),Toast.LENGTH_SHORT).show();

                }else{
                    startActivity(new Intent(kyc_steps.this, kyc_new_shop.class));
                }
            }else{
                startActivity(new Intent(kyc_steps.this, kyc_new_shop.class));
            }

        });
        // Same rule for the bank step, except the activity opened is kyc_bank.
        bank.setOnClickListener(view -> {
            if(model.getMOBILEAPPLICATION().getKycDetails().getBankStatus()!=null){
                if(model.getMOBILEAPPLICATION().getKycDetails().getBankStatus().contentEquals("Approved")
                ||model.getMOBILEAPPLICATION().getKycDetails().getBankStatus().contentEquals("Pending")){
                    Toast.makeText(getApplicationContext(),"Verification "+model.getMOBILEAPPLICATION().getKycDetails().getBankStatus().toString(),Toast.LENGTH_SHORT).show();

                }else{
                    startActivity(new Intent(kyc_steps.this, kyc_bank.class));
                }
            }else{
                startActivity(new Intent(kyc_steps.this, kyc_bank.class));
            }

        });

        // Same rule for the video step; any other or null status opens kyc_new_video.
        video.setOnClickListener(view -> {
            if(model.getMOBILEAPPLICATION().getKycDetails().getVideoStatus()!=null){
                if(model.getMOBILEAPPLICATION().getKycDetails().getVideoStatus().contentEquals("Approved")
                ||model.getMOBILEAPPLICATION().getKycDetails().getVideoStatus().contentEquals("Pending")){
                    Toast.makeText(getApplicationContext(),"Verification "+model.getMOBILEAPPLICATION().getKycDetails().getVideoStatus().toString(),Toast.LENGTH_SHORT).show();

                }else{
                    startActivity(new Intent(kyc_steps.this, kyc_new_video.class));
                }
            }else{
                startActivity(new Intent(kyc_steps.this, kyc_new_video.class));
            }

        });
    }
    /**
     * Fetches again on each resume, so coming back from a submission screen shows the status the
     * server now reports.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (Utils.isNetworkConnectedAvail(getApplicationContext())) {
            loader.show();
            check_progress();
        } else {
            SnackBar.ShowSnackbar(rl, "No Internet Connection", this);
        }
    }
    /**
     * Sends the KYC status request asynchronously with enqueue; Retrofit on Android runs the
     * callbacks on the main thread, which is why they can update views directly.
     */
    private void check_progress() {
        final HashMap<String, String> headerMap = new HashMap<>();
        headerMap.put("Authentication", auth_key);
        GetDataService cr = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        kyc_status_req.MOBILEAPPLICATION requestModel = new kyc_status_req.MOBILEAPPLICATION(userId,token);
        Call<kyc_status_res> myCall = cr.getkycStatus(headerMap,new kyc_status_req(requestModel));
        myCall.enqueue(new Callback<kyc_status_res>() {
            @Override
            public void onResponse(Call<kyc_status_res> call, Response<kyc_status_res> response) {

                // Logs the whole body as JSON under the tag "kok---"; a null body is serialized as
                // "null".
                Log.d("kok---","---"+new Gson().toJson(response.body()));
                // Retrofit leaves body() null for a non-success HTTP status, so only the loader is
                // hidden and model keeps its previous reply.
                if (response.body() == null) {
                    loader.cancel();
                    return;
                }
                model = response.body();
                // Exact, case-sensitive comparison; only "Success" fills the screen and only
                // "Fail" shows the server message.
                if (model.getMOBILEAPPLICATION().getResponse().equals("Success")) {

                    // Each message is set only when present; a null message leaves whatever text
                    // the view already had.
                    if(model.getMOBILEAPPLICATION().getKycDetails().getPanMessage()!=null)
                    pantxt.setText(model.getMOBILEAPPLICATION().getKycDetails().getPanMessage().toString());
                    // Maps the status to an icon: "Pending" gives pendinggif, "Approved" gives
                    // success and "Rejected" gives fail; any other value leaves the current icon
                    // in place.
                    if(model.getMOBILEAPPLICATION().getKycDetails().getPanStatus()!=null) {
                        if(model.getMOBILEAPPLICATION().getKycDetails().getPanStatus().contentEquals("Pending")) {
                            panimg.setImageDrawable(getResources().getDrawable(R.drawable.pendinggif));

                        }else if(model.getMOBILEAPPLICATION().getKycDetails().getPanStatus().contentEquals("Approved")) {
                            panimg.setImageDrawable(getResources().getDrawable(R.drawable.success));

                        }else if(model.getMOBILEAPPLICATION().getKycDetails().getPanStatus().contentEquals("Rejected")) {
                            panimg.setImageDrawable(getResources().getDrawable(R.drawable.fail));
                        }
                    }

                    // Aadhaar message and icon follow the same null checks and status-to-icon
                    // mapping as PAN.
                    if(model.getMOBILEAPPLICATION().getKycDetails().getAadhaarMessage()!=null)
                    aadhaartxt.setText(model.getMOBILEAPPLICATION().getKycDetails().getAadhaarMessage().toString());
                    if(model.getMOBILEAPPLICATION().getKycDetails().getAadhaarStatus()!=null) {
                        if(model.getMOBILEAPPLICATION().getKycDetails().getAadhaarStatus().contentEquals("Pending")) {
                            aadhaarimg.setImageDrawable(getResources().getDrawable(R.drawable.pendinggif));
                        }else if(model.getMOBILEAPPLICATION().getKycDetails().getAadhaarStatus().contentEquals("Approved")) {
                            aadhaarimg.setImageDrawable(getResources().getDrawable(R.drawable.success));

                        }else if(model.getMOBILEAPPLICATION().getKycDetails().getAadhaarStatus().contentEquals("Rejected")) {
                            aadhaarimg.setImageDrawable(getResources().getDrawable(R.drawable.fail));
                        }
                    }

                    // Shop message and icon use the same mapping.
                    if(model.getMOBILEAPPLICATION().getKycDetails().getShopMessage()!=null)
                    shoptxt.setText(model.getMOBILEAPPLICATION().getKycDetails().getShopMessage().toString());
                    if(model.getMOBILEAPPLICATION().getKycDetails().getShopStatus()!=null) {
                        if(model.getMOBILEAPPLICATION().getKycDetails().getShopStatus().contentEquals("Pending")) {
                            shopimg.setImageDrawable(getResources().getDrawable(R.drawable.pendinggif));
                        }else if(model.getMOBILEAPPLICATION().getKycDetails().getShopStatus().contentEquals("Approved")) {
                            shopimg.setImageDrawable(getResources().getDrawable(R.drawable.success));

                        }else if(model.getMOBILEAPPLICATION().getKycDetails().getShopStatus().contentEquals("Rejected")) {
                            shopimg.setImageDrawable(getResources().getDrawable(R.drawable.fail));
                        }
                    }

                    // Bank message and icon use the same mapping.
                    if(model.getMOBILEAPPLICATION().getKycDetails().getBankMessage()!=null)
                    banktxt.setText(model.getMOBILEAPPLICATION().getKycDetails().getBankMessage().toString());
                    if(model.getMOBILEAPPLICATION().getKycDetails().getBankStatus()!=null) {
                        if (model.getMOBILEAPPLICATION().getKycDetails().getBankStatus().contentEquals("Pending")) {
                            bankimg.setImageDrawable(getResources().getDrawable(R.drawable.pendinggif));
                        } else if (model.getMOBILEAPPLICATION().getKycDetails().getBankStatus().contentEquals("Approved")) {
                            bankimg.setImageDrawable(getResources().getDrawable(R.drawable.success));

                        } else if(model.getMOBILEAPPLICATION().getKycDetails().getBankStatus().contentEquals("Rejected")) {
                            bankimg.setImageDrawable(getResources().getDrawable(R.drawable.fail));
                        }
                    }

                    // Video message and icon use the same mapping.
                    if(model.getMOBILEAPPLICATION().getKycDetails().getVideoMessage()!=null)
                    vidtxt.setText(model.getMOBILEAPPLICATION().getKycDetails().getVideoMessage().toString());
                    if(model.getMOBILEAPPLICATION().getKycDetails().getVideoStatus()!=null) {
                        if(model.getMOBILEAPPLICATION().getKycDetails().getVideoStatus().contentEquals("Pending")) {
                            vidimg.setImageDrawable(getResources().getDrawable(R.drawable.pendinggif));
                        }
                        else if(model.getMOBILEAPPLICATION().getKycDetails().getVideoStatus().contentEquals("Approved")) {
                            vidimg.setImageDrawable(getResources().getDrawable(R.drawable.success));

                        }
                        else if(model.getMOBILEAPPLICATION().getKycDetails().getVideoStatus().contentEquals("Rejected")) {
                            vidimg.setImageDrawable(getResources().getDrawable(R.drawable.fail));
                        }
                    }

                    // The step list becomes visible only after a Success reply has been applied.
                    sv.setVisibility(View.VISIBLE);

                    loader.cancel();


                } else if (model.getMOBILEAPPLICATION().getResponse().equals("Fail")) {

                    loader.cancel();

                    // On Fail, the server's own message text is shown in a snackbar on rl after
                    // the loader is hidden.
                    String message = model.getMOBILEAPPLICATION().getMessage();
                    try {

                        SnackBar.ShowSnackbar(rl, message, kyc_steps.this);


                    } catch (Exception e) {

                    }
                }
            }

            @Override
            public void onFailure(Call<kyc_status_res> call, Throwable t) {
                // Shows the throwable's message in a toast; the empty-string prefix makes a null
                // message print as "null" instead of failing.
                Toast.makeText(kyc_steps.this, ""+t.getMessage(), Toast.LENGTH_SHORT).show();
                Log.d("kok---","err: "+t.getMessage());
                loader.cancel();

            }
        });


    }
}
