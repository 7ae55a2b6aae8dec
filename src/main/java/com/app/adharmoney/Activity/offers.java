/*
 * Lists recharge offers for a mobile number in a RecyclerView. onCreate reads the user id, token
 * and auth key from the same Mypreference file that kyc_steps uses, and keeps the "from_" intent
 * extra. If the network is available, it then calls get_offer. get_offer posts the user id, the
 * "mobile" extra, Mobile_Recharge.oid, Mobile_Recharge.sid and the token. On Success the records
 * are copied into the static Data list, and runAdapter binds an offer_adapter to that list.
 */
package com.app.adharmoney.Activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.adharmoney.Adapter.offer_adapter;
import com.app.adharmoney.Classes.CustomLoader;
import com.app.adharmoney.Classes.ReplaceFont;
import com.app.adharmoney.Classes.SnackBar;
import com.app.adharmoney.Classes.Utils;
import com.app.adharmoney.Dto.Request.get_offer_dto;
import com.app.adharmoney.Dto.Response.offer_res;
import com.app.adharmoney.Network.RetrofitClientInstance;
import com.app.adharmoney.R;
import com.app.adharmoney.Retrofit.GetDataService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class offers extends AppCompatActivity {

    SharedPreferences sha;
    String req_from;

    String mobileNo, auth_key,userId,token,opId;

    LinearLayoutManager linearLayoutManager;

    /**
     * Static, so one list is shared by every offers instance; the adapter receives this same list
     * instance.
     */
    public static List<offer_res.Record> Data = new ArrayList<>();
    RecyclerView rv;

    RelativeLayout back,rl;

    CustomLoader loader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offers);

        ReplaceFont.ReplaceDefaultFont(this, "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        back = findViewById(R.id.back);
        rl = findViewById(R.id.rl);
        rv = findViewById(R.id.rv);

        loader = new CustomLoader(this, android.R.style.Theme_Translucent_NoTitleBar);

        sha = getApplicationContext().getSharedPreferences("Mypreference", MODE_PRIVATE);
        userId = sha.getString("userId",null);
        token = sha.getString("tokenNumber",null);
        auth_key = sha.getString("authoKey",null);

        // The RecyclerView needs a layout manager before it can display adapter rows.
        linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        rv.setLayoutManager(linearLayoutManager);

        // Passed unchanged to offer_adapter; it is null when the launching intent has no "from_"
        // extra.
        req_from =getIntent().getStringExtra("from_");

        if (Utils.isNetworkConnectedAvail(getApplicationContext())) {
            loader.show();
            get_offer();
        } else {
            SnackBar.ShowSnackbar(rl, "No Internet Connection", offers.this);
        }
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    private void get_offer() {

        final HashMap<String, String> headerMap = new HashMap<>();
        headerMap.put("Authentication", auth_key);
        GetDataService cr = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        // The mobile number is read from the launching intent when the request is built, while oid
        // and sid come from static fields on Mobile_Recharge.
        get_offer_dto.MOBILEAPPLICATION requestModel = new get_offer_dto.MOBILEAPPLICATION(userId,getIntent().getStringExtra("mobile"), Mobile_Recharge.oid, Mobile_Recharge.sid,token);
        Call<offer_res> myCall = cr.getresoffer(headerMap, new get_offer_dto(requestModel));
        myCall.enqueue(new Callback<offer_res>() {
            @Override
            public void onResponse(Call<offer_res> call, Response<offer_res> response) {

                offer_res model = response.body();
                if (model == null) {
                    loader.cancel();
                    return;
                }
                if (model.getMOBILEAPPLICATION().getResponse().equals("Success")) {

                    // Clearing first keeps earlier results from piling up: 3 old records plus 5
                    // new ones would otherwise show 8 rows.
                    if(Data!=null){
                        Data.clear();
                    }
                    for (int i = 0; i < model.getMOBILEAPPLICATION().getRecord().size(); i++) {

                        Data.add(model.getMOBILEAPPLICATION().getRecord().get(i));
                    }
                    // The adapter is bound only after Data holds the full new record set.
                    runAdapter();
                    loader.cancel();
                }
                else if(model.getMOBILEAPPLICATION().getResponse().equals("Fail")){
                    loader.cancel();

                    String message = model.getMOBILEAPPLICATION().getMessage();
                    SnackBar.ShowSnackbar(rl, message, offers.this);
                }

            }
            // A transport failure only hides the loader and shows no message, so the list keeps
            // its previous contents.
            @Override
            public void onFailure(Call<offer_res> call, Throwable t) {

                loader.cancel();
            }

        });

    }


    /**
     * Builds a new adapter over Data on each call and replaces any adapter set before.
     */
    private void runAdapter() {
        offer_adapter rcAdapter = new offer_adapter(offers.this, Data, req_from,offers.this);
        rv.setAdapter(rcAdapter);

    }
}
