/*
 * Decides the first screen at launch. onCreate fetches the general settings when a network is
 * available, and the offline branch, the failure callback and the reply callback each end in
 * proceed. proceed routes on stored preferences. A logged-in user passes the device credential
 * screen before Dashboard when that is required, and otherwise opens Dashboard directly. A
 * logged-out user goes to Dashboard as a guest or to Login. The guest choice uses withoutLogin,
 * which only a successful settings reply sets, so offline starts and failed calls send logged-out
 * users to Login.
 */
package com.app.adharmoney.Activity;

import android.app.KeyguardManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.app.adharmoney.Classes.Constants;
import com.app.adharmoney.Classes.ReplaceFont;
import com.app.adharmoney.Classes.Utils;
import com.app.adharmoney.Dto.Response.statecity_dto;
import com.app.adharmoney.Network.RetrofitClientInstance;
import com.app.adharmoney.R;
import com.app.adharmoney.Retrofit.GetDataService;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Launcher. Loads the general settings (states and cities, support contacts, popup image) into
 * preferences, then opens Dashboard for a logged-in user (after the device's own lock when
 * "isLocked" is "yes"), Dashboard as a guest when the server allows it, or Login.
 */
public class Lockscreen extends AppCompatActivity {
    /**
     * Request code for the device credential screen; onActivityResult acts only on results that
     * carry it.
     */
    static final int LOCK_REQUEST_CODE = 221;
    SharedPreferences preferences;
    /**
     * The server's guest-access flag, where "on" allows guest entry. It is null until a successful
     * settings reply and is not saved, so each launch needs a fresh reply.
     */
    String withoutLogin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lockscreen);
        ReplaceFont.ReplaceDefaultFont(this, "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        preferences = getSharedPreferences("Mypreference", MODE_PRIVATE);
        // Without a network the stored settings from the last start are kept.
        if (Utils.isNetworkConnectedAvail(getApplicationContext())) {
            getGeneral();
        } else {
            proceed();
        }
    }

    private void getGeneral() {
        GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        service.getAllstatecity().enqueue(new Callback<statecity_dto>() {
            @Override
            public void onResponse(Call<statecity_dto> call, Response<statecity_dto> response) {
                // body() is null for a non-2xx reply. That case, like a response other than
                // Success, stores nothing and still goes on to proceed.
                statecity_dto res = response.body();
                // Dashboard shows the popup image once and clears Constants.imgUrl; an empty one is
                // not stored, since Picasso rejects an empty path.
                if (res != null && res.getMOBILE_APPLICATION().getResponse().equals("Success")) {
                    statecity_dto.MOBILE_APPLICATION app = res.getMOBILE_APPLICATION();
                    withoutLogin = app.getAppwithoutLogin();
                    // The whole response is saved as JSON under Constants.obj_statecity, next to
                    // the contact fields. commit writes synchronously, so the values are in
                    // preferences before proceed starts the next screen.
                    preferences.edit().putString(Constants.obj_statecity, new Gson().toJson(res))
                            .putString("mob1", app.getCustSupportMobile()).putString("mob2", app.getPhoneNumber())
                            .putString("mail1", app.getCustSupportEmail()).putString("mail2", app.getSalesPersonEmail())
                            .putString(Constants.companyName, app.getCompanyName())
                            .putString(Constants.imgUrl, TextUtils.isEmpty(app.getImage()) ? null : app.getImage()).commit();
                }
                proceed();
            }

            @Override
            public void onFailure(Call<statecity_dto> call, Throwable t) {
                proceed();
            }
        });
    }

    private void proceed() {
        // A user counts as logged in only when the preference under key "false" holds the string
        // "true". Any other value, or none, takes the guest or Login branch.
        if ("true".equals(preferences.getString("false", null))) {
            Intent lock = null;
            if ("yes".equals(preferences.getString("isLocked", null))) {
                KeyguardManager km = (KeyguardManager) getSystemService(KEYGUARD_SERVICE);
                // createConfirmDeviceCredentialIntent returns null when the device has no secure
                // lock. The "isLocked" preference then has no effect, and Dashboard opens
                // directly.
                lock = km.createConfirmDeviceCredentialIntent("Unlock", "Confirm your screen lock to continue");
            }
            if (lock != null) {
                startActivityForResult(lock, LOCK_REQUEST_CODE);
            } else {
                openDashboard();
            }
        } else if ("on".equals(withoutLogin)) {
            Intent i = new Intent(Lockscreen.this, Dashboard.class);
            i.putExtra("guest_login", "guest");
            startActivity(i);
            finish();
        } else {
            startActivity(new Intent(Lockscreen.this, Login.class));
            finish();
        }
    }

    private void openDashboard() {
        Intent i = new Intent(Lockscreen.this, Dashboard.class);
        // Passes on the "noti" extra this activity was launched with, so Dashboard gets it even
        // when the credential screen came first.
        if (getIntent().getStringExtra("noti") != null) {
            i.putExtra("noti", getIntent().getStringExtra("noti"));
        }
        startActivity(i);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == LOCK_REQUEST_CODE) {
            // Only RESULT_OK opens Dashboard. Backing out of or failing the credential screen just
            // finishes this activity without opening Dashboard.
            if (resultCode == RESULT_OK) {
                openDashboard();
            } else {
                finish();
            }
        }
    }
}
