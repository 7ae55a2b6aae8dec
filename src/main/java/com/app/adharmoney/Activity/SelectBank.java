/*
 * Shows a searchable list of banks fetched from the server and returns the tapped bank's name and
 * IIN to the calling screen as an activity result. onCreate reads credentials from the
 * "Mypreference" shared preferences and wires the back buttons, the slide-in search bar and a text
 * watcher. When a network is available it then calls GetBankList, whose asynchronous callback
 * fills bank_list and binds it through runadapter_dynamic. The response is kept in the static
 * model field, which search_list filters again on every keystroke into the static
 * bank_list_search. An "isCD" extra equal to "CD" narrows both the first list and search results
 * to records whose deposit flag is "1", and any other non-blank value yields no records.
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
import com.app.adharmoney.Classes.Constants;
import com.app.adharmoney.Classes.CustomLoader;
import com.app.adharmoney.Classes.SnackBar;
import com.app.adharmoney.Classes.Utils;
import com.app.adharmoney.Dto.Request.BankListReq;
import com.app.adharmoney.Dto.Response.BankListRes;
import com.app.adharmoney.Network.RetrofitClientInstanceAeps;
import com.app.adharmoney.R;
import com.app.adharmoney.Retrofit.GetDataService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SelectBank extends AppCompatActivity implements BankListAdapter.ItemClickListener {

    RecyclerView rv;
    /**
     * Records shown after the first load; filled only in GetBankList's success callback and
     * cleared in onCreate so the list starts empty on each create.
     */
    List<BankListRes.Record> bank_list = new ArrayList<>();
    /**
     * Last response body, static so it is shared across instances; search_list filters from this
     * rather than from bank_list, so it applies the isCD rule again itself.
     */
    public static BankListRes model;
    CustomLoader loader;
    EditText search_et;
    /**
     * Search results, rebuilt from scratch on each text change; search_list only appends, so the
     * watcher clears it first.
     */
    public static List<BankListRes.Record> bank_list_search = new ArrayList<>();
    SharedPreferences preferences;
    String auth_key, userId, token ,aeps_bal;
    String bankType;
    LinearLayout rlparent;
    RelativeLayout search,back_search;
    LinearLayout searchbar;
    /**
     * Defaults to an empty string so the isBlank checks run without the extra; only the exact
     * value "CD" turns on deposit-bank filtering.
     */
    String isCD ="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_bank);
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

        // Sent to the server as part of the bank-list request, so the caller chooses which set of
        // banks is returned.
        bankType = getIntent().getStringExtra("bankType");
        if(getIntent().hasExtra("isCD")){
             isCD = getIntent().getStringExtra("isCD");
            Log.d("kok---", "--isCDcheck_--" + isCD);
        }
        findViewById(R.id.back).setOnClickListener(view -> {
            finish();
        });
        // The loader is shown before the request and closed on each callback path, including a
        // null body and a network failure.
        if (Utils.isNetworkConnectedAvail(this)) {
            loader.show();
            GetBankList(userId, bankType, token);
        } else {
            SnackBar.ShowSnackbar(rlparent, "No Internet Connection", this);
        }

        search.setOnClickListener(view -> {
            // Starts 1500 px to the right and slides to its laid-out position over 700 ms;
            // fill-after keeps the bar at the end position instead of snapping back.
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
                    // Focus and the keyboard are requested only once the slide ends, so the field
                    // is in its final place when it takes input.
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
     * Case-insensitive substring match of each bank name against the current text; empty text
     * matches every name, so clearing the field restores the full list, e.g. "sb" matches "SBI"
     * because "sbi" contains "sb". The adapter is replaced even when nothing matches, showing an
     * empty list.
     */
    private void search_list() {
        String search_s = search_et.getText().toString();
        if (model != null && model.getMobileApplication().getRecord() != null) {
            if (model.getMobileApplication().getRecord().size() > 0) {
                for (int i = 0; i < model.getMobileApplication().getRecord().size(); i++) {
                    if (containsIgnoreCase(model.getMobileApplication().getRecord().get(i).getBankName(), search_s)) {
                        if(isCD.isBlank()){
                            bank_list_search.add(model.getMobileApplication().getRecord().get(i));
                        }else if(isCD.contentEquals("CD")){

                            if (model.getMobileApplication().getRecord().get(i).getIsDepositBank().contentEquals("1")){
                                bank_list_search.add(model.getMobileApplication().getRecord().get(i));
                            }
                        }


                    }
                }
                runadapter_dynamic(bank_list_search);
            }
        }
    }

    /**
     * Both strings are lowercased in the default locale before the substring test.
     */
    public static boolean containsIgnoreCase(String str, String searchStr)     {
        return str.toLowerCase().contains(searchStr.toLowerCase());
    }

    /**
     * Builds a new adapter on each call and registers this activity for clicks, so onItemClick
     * receives the exact list the visible rows came from; it also cancels the loader because the
     * success callback reaches here before its own dismiss.
     */
    private void runadapter_dynamic(List<BankListRes.Record> bank_list_res) {
        loader.cancel();
        BankListAdapter bankListadapter = new BankListAdapter(SelectBank.this, bank_list_res, this);
        rv.setAdapter(bankListadapter);
        bankListadapter.addItemClickListener(SelectBank.this);
    }

    /**
     * Posts user id, bank type and token with the stored auth key as the "Authentication" header;
     * the call is queued, so the list is filled later in the callback, not on return.
     */
    void GetBankList(String userId, String bankType, String token) {
        HashMap<String, String> header = new HashMap<>();
        header.put("Authentication", auth_key);
        GetDataService apiService = RetrofitClientInstanceAeps.getRetrofitInstanceforAeps().create(GetDataService.class);
        BankListReq.MobileApplication m = new BankListReq.MobileApplication(userId, bankType, token);
        BankListReq Req = new BankListReq(m);
        Call<BankListRes> call = apiService.getBanklist(header, Req);
        Log.d("kok---", "---banklist-- " + call.request().url().toString());
        call.enqueue(new Callback<BankListRes>() {
            @Override
            public void onResponse(Call<BankListRes> call, Response<BankListRes> response) {
                model = response.body();
                // A missing body, as Retrofit gives for a non-2xx reply, just closes the loader
                // and shows no message.
                if (model == null) {
                    loader.dismiss();
                    return;
                }
                // Only "Success" and "Fail" are handled; any other response string leaves the list
                // untouched and shows no message.
                if (model.getMobileApplication().getResponse().equals("Success")) {
                    Log.d("kok---", "--isCD_--" + isCD);

                    for (int i = 0; i < model.getMobileApplication().getRecord().size(); i++) {
                        if(isCD.isBlank()){
                            Log.d("kok---", "--isCD_-no-");
                            bank_list.add(model.getMobileApplication().getRecord().get(i));
                        }else{
                            Log.d("kok---", "--isCD_-yes-");
                            if (isCD.contentEquals("CD")){
                                Log.d("kok---", "--yes CD_--"+model.getMobileApplication().getRecord().get(i).getIsDepositBank());

                                if (model.getMobileApplication().getRecord().get(i).getIsDepositBank().contentEquals("1")){
                                    bank_list.add(model.getMobileApplication().getRecord().get(i));
                                }
                            }

                        }


                    }
                    // Filtering can leave nothing, e.g. with isCD "CD" and no record flagged "1",
                    // so the empty case shows "No data found" instead of binding.
                    if (bank_list.size() > 0) {
                        runadapter_dynamic(bank_list);
                    } else SnackBar.ShowSnackbar(rlparent, "No data found", SelectBank.this);
                } else if (model.getMobileApplication().getResponse().equals("Fail")) {
                    SnackBar.ShowSnackbar(rlparent, model.getMobileApplication().getMessage(), SelectBank.this);
                }
                loader.dismiss();
            }

            @Override
            public void onFailure(Call<BankListRes> call, Throwable t) {
                SnackBar.ShowSnackbar(rlparent, t.getMessage(), SelectBank.this);
                loader.dismiss();
            }
        });
    }

    @Override
    public void onItemClick(int position, List<BankListRes.Record> bank_list) {
        Intent intent = new Intent();
        intent.putExtra("bankName", bank_list.get(position).getBankName());
        intent.putExtra("iinno", bank_list.get(position).getIinno());
        setResult(RESULT_OK, intent);
        Utils.hideSoftKeyboard(this);
        finish();

    }
}
