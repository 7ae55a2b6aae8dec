/*
 * Fetches the company account list once when the screen opens and displays the QR image of the
 * first account flagged "on". The loader shown in onCreate is cancelled at the start of both
 * callbacks, so it does not stay up after a reply or a network failure. Without a network no
 * request is made, and only a message appears. Credentials are read from preferences and go into
 * both the Authentication header and the request body.
 */
package com.app.adharmoney.Activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.app.adharmoney.Classes.CustomLoader;
import com.app.adharmoney.Classes.ReplaceFont;
import com.app.adharmoney.Classes.SnackBar;
import com.app.adharmoney.Classes.Utils;
import com.app.adharmoney.Dto.Request.getbanklist_dto;
import com.app.adharmoney.Dto.Response.Getbanklistres;
import com.app.adharmoney.Network.RetrofitClientInstance;
import com.app.adharmoney.R;
import com.app.adharmoney.Retrofit.GetDataService;
import com.squareup.picasso.Picasso;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows the company's payment QR code: the first account of CompanyAccountDetails whose QR status
 * is "on".
 */
public class QRCode extends AppCompatActivity {
    RelativeLayout rl, back;
    ImageView img;
    CustomLoader loader;
    SharedPreferences preferences;
    /**
     * All three are read once in onCreate. Each is null when its key is absent and is passed on
     * unchanged.
     */
    String auth_key, userId, token;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qrcode);
        overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
        ReplaceFont.ReplaceDefaultFont(this, "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        rl = findViewById(R.id.rl);
        back = findViewById(R.id.back);
        img = findViewById(R.id.img);
        loader = new CustomLoader(this, android.R.style.Theme_Translucent_NoTitleBar);
        preferences = getSharedPreferences("Mypreference", MODE_PRIVATE);
        auth_key = preferences.getString("authoKey", null);
        userId = preferences.getString("userId", null);
        token = preferences.getString("tokenNumber", null);
        back.setOnClickListener(v -> finish());
        if (Utils.isNetworkConnectedAvail(getApplicationContext())) {
            loader.show();
            getDetails();
        } else {
            SnackBar.ShowSnackbar(rl, "No Internet Connection", QRCode.this);
        }
    }

    private void getDetails() {
        HashMap<String, String> header_auth = new HashMap<>();
        // The header carries the stored authoKey; userId and token go in the body.
        header_auth.put("Authentication", auth_key);
        GetDataService request = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        getbanklist_dto body = new getbanklist_dto(new getbanklist_dto.MOBILEAPPLICATION(userId, token));
        request.getresBanklist(header_auth, body).enqueue(new Callback<Getbanklistres>() {
            @Override
            public void onResponse(Call<Getbanklistres> call, Response<Getbanklistres> response) {
                Getbanklistres res = response.body();
                loader.cancel();
                // A null body means an HTTP error reply, and it gets the same message as
                // onFailure.
                if (res == null) {
                    SnackBar.ShowSnackbar(rl, "Something went wrong", QRCode.this);
                    return;
                }
                if (res.getMobileApplication().getResponse().equals("Success")) {
                    // Accounts are checked in server order. The return after the first match stops
                    // the loop and skips the not-available message; for example, with statuses
                    // off, on, on, only the second account's QR loads.
                    for (Getbanklistres.accountDetais acc : res.getMobileApplication().getaccountDetais()) {
                        if ("on".equals(acc.getQrStatus())) {
                            // Picasso shows ic_picture until the image arrives, and the load
                            // finishes asynchronously after this callback returns.
                            Picasso.get().load(acc.getQrCode()).placeholder(R.drawable.ic_picture).into(img);
                            return;
                        }
                    }
                    SnackBar.ShowSnackbar(rl, "QR code not available", QRCode.this);
                } else if (res.getMobileApplication().getResponse().equals("Fail")) {
                    SnackBar.ShowSnackbar(rl, res.getMobileApplication().getMessage(), QRCode.this);
                }
            }

            @Override
            public void onFailure(Call<Getbanklistres> call, Throwable t) {
                loader.cancel();
                SnackBar.ShowSnackbar(rl, "Something went wrong", QRCode.this);
            }
        });
    }
}
