/*
 * Shows a list of banks fetched from the server and lets the user filter it by name. onCreate
 * reads credentials from shared preferences, checks the network, shows the loader and calls
 * getbank. getbank picks one of two endpoints based on the "from" extra. A successful response
 * fills bank_list and binds it through runadapter_dynamic. Each keystroke in the search field
 * rebuilds bank_list_search from the stored response model and rebinds the RecyclerView with it.
 */
package com.app.adharmoney.Activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.adharmoney.Adapter.BankListAdapter_dmt;
import com.app.adharmoney.Classes.CustomLoader;
import com.app.adharmoney.Classes.SnackBar;
import com.app.adharmoney.Classes.Utils;
import com.app.adharmoney.Dto.Request.bank_req;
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

public class Select_bankdmt extends AppCompatActivity {

    /**
     * bank_list holds every bank from a successful response. bank_list_search holds only the
     * current filter result and is emptied before each rebuild.
     */
    List<bank_res.Bank> bank_list = new ArrayList<>();
    List<bank_res.Bank> bank_list_search = new ArrayList<>();
    CustomLoader loader;
    LinearLayout rlparent;
    RecyclerView rv;

    ArrayAdapter adapter_bank;
    String auth_key;
    SharedPreferences preferences;
    String userId;
    String token;
    /**
     * This is the last response body. search_list filters from it, so typing does nothing until a
     * response has arrived.
     */
    bank_res model;

    RelativeLayout search;
    EditText search_et;
    LinearLayout searchbar;

    RelativeLayout back_search;
    /**
     * This field is static, so it is shared by every instance and overwritten on each onCreate.
     * The value "express" selects the express endpoint; any other value selects the other one.
     */
    public static String from;
    String bankType;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_bankdmt);
        rlparent = findViewById(R.id.rl);
        rv = findViewById(R.id.recyclerView);
        back_search = findViewById(R.id.back_s);

        LinearLayoutManager mgr = new LinearLayoutManager(this,
                RecyclerView.VERTICAL, false);
        rv.setLayoutManager(mgr);
        loader = new CustomLoader(this, android.R.style.Theme_Translucent_NoTitleBar);

        search = findViewById(R.id.srch);
        searchbar = findViewById(R.id.searchbar);
        search_et = findViewById(R.id.search_et);

        // A missing extra becomes an empty string, so the contentEquals call in getbank gets a
        // non-null receiver and falls to the non-express endpoint.
        if (getIntent().hasExtra("from")) {
            from = getIntent().getStringExtra("from");
        } else {
            from = "";
        }


        preferences = getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        auth_key = preferences.getString("authoKey", null);
        userId = preferences.getString("userId", null);
        token = preferences.getString("tokenNumber", null);
        // The Success handler appends to bank_list rather than replacing it, so the list is
        // emptied here first.
        if (bank_list != null) {
            bank_list.clear();
        }


        back_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        if (bank_list != null) {
            bank_list.clear();
        }

        // The loader is shown only when a request is actually sent. The callback cancels it on
        // failure, on a null body, and on the Success and Fail replies.
        if (Utils.isNetworkConnectedAvail(getApplicationContext())) {
            loader.show();
            getbank();
        } else {
            SnackBar.ShowSnackbar(rlparent, "No Internet Connection", Select_bankdmt.this);
        }


        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Slides the search bar in from 1500 px to the right over 700 ms. setFillAfter
                // keeps the bar at its final position once the animation ends.
                TranslateAnimation animate = new TranslateAnimation(1500, 0, 0, 0);
                animate.setDuration(700);
                animate.setFillAfter(true);
                searchbar.startAnimation(animate);
                searchbar.setVisibility(View.VISIBLE);
                animate.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {


                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // The field takes focus and the keyboard opens only after the slide
                        // finishes, so input goes to the bar once it is in place.
                        search_et.requestFocus();
                        InputMethodManager imgr = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imgr.toggleSoftInputFromWindow(getCurrentFocus().getApplicationWindowToken(), InputMethodManager.SHOW_FORCED, 0);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });

            }
        });


        search_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The previous matches are cleared before each rebuild, otherwise results from
                // earlier keystrokes would pile up.
                bank_list_search.clear();
                search_list();

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * Rebuilds bank_list_search from the full server list, never from an earlier filter result. An
     * empty query matches every bank, because contains("") is true. If the model has no banks, the
     * adapter is left as it was.
     */
    private void search_list() {
        String values = search_et.getText().toString();

        if (model != null && model.getMobileApplication().getBankList() != null && model.getMobileApplication().getBankList().size() > 0) {
            for (int i = 0; i < model.getMobileApplication().getBankList().size(); i++) {

                if (containsIgnoreCase(model.getMobileApplication().getBankList().get(i).getBankName(), values)) {

                    bank_list_search.add(model.getMobileApplication().getBankList().get(i));

                }
            }
            runadapter_dynamic(bank_list_search);

        }
    }

    /**
     * Both strings are lowercased before the substring test. For example, "RUR" becomes "rur" and
     * matches "Rural Bank" once that is lowered to "rural bank".
     */
    public static boolean containsIgnoreCase(String str, String searchStr) {
        return str.toLowerCase().contains(searchStr.toLowerCase());
    }


    /**
     * The auth key goes in an "Authentication" header, and the request body wraps the user id and
     * token.
     */
    private void getbank() {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("Authentication", auth_key);
        GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        bank_req.MOBILEAPPLICATION m = new bank_req.MOBILEAPPLICATION(userId, token);
        bank_req req = new bank_req(m);

        Call<bank_res> call;
        if (from.contentEquals("express")) {
            call = service.getexpressbanks(map, req);
        } else {
            call = service.getresbanks(map, req);
        }

        call.enqueue(new Callback<bank_res>() {
            @Override
            public void onResponse(Call<bank_res> call, Response<bank_res> response) {
                // The body is serialized only for the debug log; the parsed object is used below.
                String resp = new Gson().toJson(response.body());
                Log.d("kok---", "-list-" + resp);
                model = response.body();
                if (model == null) {
                    loader.cancel();
                    return;
                }
                // Only the exact strings "Success" and "Fail" are acted on. Any other response
                // value leaves the list and the loader untouched.
                if (model.getMobileApplication().getResponse().equals("Success")) {

                    loader.cancel();
                    // Each bank is appended to bank_list, which onCreate emptied before the
                    // request.
                    for (int i = 0; i < model.getMobileApplication().getBankList().size(); i++) {
                        bank_list.add(model.getMobileApplication().getBankList().get(i));
                    }
                    runadapter_dynamic(bank_list);

                } else if (model.getMobileApplication().getResponse().equals("Fail")) {

                    String m = model.getMobileApplication().getMessage();

                    loader.cancel();
                    SnackBar.ShowSnackbar(rlparent, m, Select_bankdmt.this);
                }

            }

            @Override
            public void onFailure(Call<bank_res> call, Throwable t) {
                loader.cancel();
            }
        });

    }

    /**
     * Binds whatever list it is given, the full list or the filtered one. It builds a new adapter
     * on every call instead of updating the existing one.
     */
    private void runadapter_dynamic(List<bank_res.Bank> bank_list) {
        loader.cancel();
        BankListAdapter_dmt b = new BankListAdapter_dmt(this, bank_list, Select_bankdmt.this);
        rv.setAdapter(b);
    }

    /**
     * A small id and name holder. Its toString returns only the name, so any string-based display
     * shows the bank name.
     */
    class Bank {
        String id;
        String name;

        public Bank(String id, String name) {
            this.id = id;
            this.name = name;
        }

        @Override
        public String toString() {
            return name;
        }
    }

}
