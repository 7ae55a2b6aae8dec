/*
 * Shows a searchable list of banks fetched from the server for the KYC flow, using
 * BankListAdapter_kyc rows. onCreate reads credentials from the "Mypreference" shared preferences
 * and wires the back buttons, the slide-in search bar and a text watcher. When a network is
 * available it then calls getbank, whose callback copies every returned bank into bank_list and
 * binds it through runadapter_dynamic. On each keystroke search_list rebuilds the static
 * bank_list_search from the stored model. Tapping a row through onItemClick closes the screen
 * without setting a result, so the caller receives the default cancelled result.
 */
package com.app.adharmoney.Activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.adharmoney.Adapter.BankListAdapter;
import com.app.adharmoney.Adapter.BankListAdapter_kyc;
import com.app.adharmoney.Classes.Constants;
import com.app.adharmoney.Classes.CustomLoader;
import com.app.adharmoney.Classes.SnackBar;
import com.app.adharmoney.Classes.Utils;
import com.app.adharmoney.Dto.Request.bank_req;
import com.app.adharmoney.Dto.Response.BankListRes;
import com.app.adharmoney.Dto.Response.bank_res;
import com.app.adharmoney.Network.RetrofitClientInstance;
import com.app.adharmoney.R;
import com.app.adharmoney.Retrofit.GetDataService;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Select_bank_kyc extends AppCompatActivity implements BankListAdapter.ItemClickListener {

    RecyclerView rv;
    /**
     * Banks from the first load; all returned entries are copied in, with no deposit-flag filter.
     */
    List<bank_res.Bank> bank_list = new ArrayList<>();
    /**
     * Instance field, unlike the static model in SelectBank; search_list reads it, so searching
     * has no effect until the response has arrived.
     */
    bank_res model;
    CustomLoader loader;
    EditText search_et;
    /**
     * Static search results, cleared by the text watcher before each search pass because
     * search_list only appends.
     */
    public static List<bank_res.Bank> bank_list_search = new ArrayList<>();
    SharedPreferences preferences;
    String auth_key, userId, token ,aeps_bal;
    String bankType;
    LinearLayout rlparent;
    RelativeLayout search,back_search;
    LinearLayout searchbar;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_bank_kyc);
        rlparent = findViewById(R.id.rl);
        back_search = findViewById(R.id.back_s);
        loader = new CustomLoader(this, android.R.style.Theme_Translucent_NoTitleBar);
        preferences = getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        auth_key = preferences.getString("authoKey", null);
        userId = preferences.getString("userId", null);
        token = preferences.getString("tokenNumber",null);
        aeps_bal = preferences.getString(Constants.aepsBalance,null);
        rv = findViewById(R.id.recyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rv.setLayoutManager(linearLayoutManager);
        search = findViewById(R.id.srch);
        searchbar = findViewById(R.id.searchbar);
        search_et = findViewById(R.id.search_et);
        if (bank_list != null) {
            bank_list.clear();
        }

        back_search.setOnClickListener(view -> {
            finish();
        });

        // Read from the intent, but the request built in getbank carries only the user id and
        // token.
        bankType = getIntent().getStringExtra("bankType");
        findViewById(R.id.back).setOnClickListener(view -> {
            finish();
        });
        // The loader is shown before the request; every callback path cancels it.
        if (Utils.isNetworkConnectedAvail(this)) {
            loader.show();
            getbank();
        } else {
            SnackBar.ShowSnackbar(rlparent, "No Internet Connection", this);
        }

        search.setOnClickListener(view -> {
            // Same slide-in as the other bank screen: from 1500 px right to its laid-out position
            // over 700 ms, held there by fill-after.
            final TranslateAnimation animation = new TranslateAnimation(1500.0f, 0.0f, 0.0f, 0.0f);
            animation.setDuration(700);
            animation.setFillAfter(true);
            searchbar.startAnimation(animation);
            searchbar.setVisibility(View.VISIBLE);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Focus and the keyboard wait for the slide to finish, so the field is in
                    // place when it receives input.
                    search_et.requestFocus();
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.toggleSoftInputFromWindow(getCurrentFocus().getApplicationWindowToken(), InputMethodManager.SHOW_FORCED, 0);
                }

                @Override
                public void onAnimationStart(Animation animation) {
                }
            });
        });

        search_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                bank_list_search.clear();
                search_list();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * Case-insensitive substring match of each bank name against the typed text; empty text
     * matches all, e.g. "hd" matches "HDFC". Results replace the adapter even when empty.
     */
    private void search_list() {
        String search_s = search_et.getText().toString();
        if (model != null && model.getMobileApplication().getBankList() != null) {
            if (model.getMobileApplication().getBankList().size() > 0) {
                for (int i = 0; i < model.getMobileApplication().getBankList().size(); i++) {
                    if (containsIgnoreCase(model.getMobileApplication().getBankList().get(i).getBankName(), search_s)) {
                            bank_list_search.add(model.getMobileApplication().getBankList().get(i));
                    }
                }
                runadapter_dynamic(bank_list_search);
            }
        }
    }

    /**
     * Lowercases both strings in the default locale, then tests containment.
     */
    public static boolean containsIgnoreCase(String str, String searchStr)     {
        return str.toLowerCase().contains(searchStr.toLowerCase());
    }

    /**
     * A fresh adapter is bound on each call; the loader is cancelled here too, since search
     * results can rebind the list at any time.
     */
    private void runadapter_dynamic(List<bank_res.Bank> bank_list_res) {
        loader.cancel();
        BankListAdapter_kyc bankListadapter = new BankListAdapter_kyc(Select_bank_kyc.this, bank_list_res, this);
        rv.setAdapter(bankListadapter);

    }

    /**
     * Posts user id and token with the stored auth key as the "Authentication" header to the
     * non-AEPS Retrofit client; results arrive asynchronously in the callback.
     */
    private void getbank() {

        HashMap<String, String> header = new HashMap<>();
        header.put("Authentication", auth_key);
        GetDataService apiService = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        bank_req.MOBILEAPPLICATION body = new bank_req.MOBILEAPPLICATION(userId,token);
        bank_req reqbean = new bank_req(body);


        Call<bank_res> call = apiService.getresbanks(header, reqbean);
        call.enqueue(new Callback<bank_res>() {
            @Override
            public void onResponse(Call<bank_res> call, Response<bank_res> response) {
                // The body is turned into JSON only for the log line; a null body logs as "null".
                Gson gson = new Gson();
                String json = gson.toJson(response.body());
                Log.d("kok---", "-list-" + json);
                model = response.body();
                // A null body, as Retrofit gives for a non-2xx reply, only cancels the loader and
                // shows no message.
                if (model == null) {
                    loader.cancel();
                    return;
                }
                if (model.getMobileApplication().getResponse().equals("Success")) {
                    loader.cancel();
                    // Every returned bank is appended in server order; an empty list binds an
                    // empty adapter with no message.
                    for (int i = 0; i < model.getMobileApplication().getBankList().size(); i++) {
                        bank_list.add(model.getMobileApplication().getBankList().get(i));
                    }
                    runadapter_dynamic(bank_list);
                } else if (model.getMobileApplication().getResponse().equals("Fail")) {
                    // On "Fail" only the loader is cancelled and the list stays empty; other
                    // response strings leave the loader showing.
                    String s = model.getMobileApplication().getMessage();
                    loader.cancel();
                }

            }

            @Override
            public void onFailure(Call<bank_res> call, Throwable t) {
                // A network failure only cancels the loader; nothing is shown to the user.
                loader.cancel();
            }
        });

    }

    @Override
    public void onItemClick(int position, List<BankListRes.Record> bank_list) {
        Intent intent = new Intent();
        finish();

    }
}
