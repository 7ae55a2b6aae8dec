/*
 * Shows the sender's beneficiary list for express transfers. onCreate reads the auth key, user id
 * and token from shared preferences and, when online, calls get_details, which posts them with the
 * page index through Retrofit. get_details stores the reply in the static model and isTransferPin,
 * then hands the beneficiaries to runAdapter. runAdapter binds them to the RecyclerView and hides
 * the shimmer placeholder that onResume starts. Text typed into the slide-in search bar filters
 * model's beneficiaries by name or account. The static methods read static fields that onCreate
 * fills, so onCreate must run before get_details or runAdapter.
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
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.adharmoney.Adapter.express_list_Adap;
import com.app.adharmoney.Classes.CustomLoader;
import com.app.adharmoney.Classes.ReplaceFont;
import com.app.adharmoney.Classes.SnackBar;
import com.app.adharmoney.Classes.Utils;
import com.app.adharmoney.Dto.Request.express_list_dto;
import com.app.adharmoney.Dto.Response.express_detailsres_dto;
import com.app.adharmoney.Network.RetrofitClientInstance;
import com.app.adharmoney.R;
import com.app.adharmoney.Retrofit.GetDataService;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Dmt_express_list extends AppCompatActivity {

    public static CustomLoader loader;
    public static SharedPreferences preferences;

    public static String auth_key,userId,token;
    static RecyclerView rv;
    static TextView name,mob,tlimit,ulimit;
    /**
     * Holds the last non-null response from get_details, whether Success or Fail. search_list
     * filters this object, so a search typed before the first reply finds nothing.
     */
    static express_detailsres_dto model;
    /**
     * Page index sent with each list request. onCreate resets it to 0, and nothing here changes it
     * afterwards.
     */
    public static int page;
    public static String senderId,sender_name;
    /**
     * Stays empty until a Success reply sets it to "on" or "off". Any other server value leaves
     * the previous setting in place.
     */
    public static String isTransferPin="";
    static ShimmerFrameLayout mShimmerViewContainer;
    LinearLayoutManager linearLayoutManager;
    public static String bid,amount_charge;
    /**
     * Current instance, set in onCreate. search_list passes it to runAdapter, and runAdapter
     * builds the adapter from it.
     */
    public static Dmt_express_list express_list;
    TextView add;
    RelativeLayout back,back2,search;
    EditText search_et;
    public static RelativeLayout rl;
    LinearLayout searchbar;
    /**
     * Filter results. Every text change clears the list before search_list refills it, so matches
     * never pile up across keystrokes.
     */
    List<express_detailsres_dto.BeneficiaryList> bList_search = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dmt_express_list);
        ReplaceFont.ReplaceDefaultFont(this, "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);

        add = findViewById(R.id.add);
        name = findViewById(R.id.amountRangeTv);
        mob = findViewById(R.id.mob);
        tlimit = findViewById(R.id.tlimit);
        ulimit = findViewById(R.id.ulimit);
        rv = findViewById(R.id.rv);
        search = findViewById(R.id.srch);
        rl = findViewById(R.id.rl);
        searchbar = findViewById(R.id.searchbar);
        search_et = findViewById(R.id.search_et);
        back = findViewById(R.id.back);
        back2 = findViewById(R.id.back_s);
        mShimmerViewContainer = findViewById(R.id.shimmer_view_container);

        // page is static, so it is reset here so a new instance does not reuse a value left by an
        // earlier one.
        page=0;
        express_list = this;
        loader = new CustomLoader(Dmt_express_list.this, android.R.style.Theme_Translucent_NoTitleBar);
        // getString defaults to null, so a missing key sends a null header or body value in
        // get_details.
        preferences = getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        auth_key = preferences.getString("authoKey",null);
        userId = preferences.getString("userId",null);
        token = preferences.getString("tokenNumber", null);

        linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        rv.setLayoutManager(linearLayoutManager);

        // When offline, no request is made and only the snackbar appears. The shimmer started in
        // onResume is stopped only by the get_details callbacks or runAdapter.
        if(Utils.isNetworkConnectedAvail(getApplicationContext())){
            get_details(Dmt_express_list.this);
        }else{
            SnackBar.ShowSnackbar(rl, "No Internet Connection", Dmt_express_list.this);
        }

        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Dmt_express_list.this,Add_bank_express_Activity.class);
                startActivity(i);
            }
        });

        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Slides the bar in from 1500 px to the right of its place over 700 ms.
                // setFillAfter keeps it at the end position.
                final TranslateAnimation animation = new TranslateAnimation(1500.0f, 0.0f, 0.0f, 0.0f);
                animation.setDuration(700);
                animation.setFillAfter(true);
                searchbar.startAnimation(animation);
                // The bar is made visible right after the animation starts, so it is seen sliding
                // in.
                searchbar.setVisibility(View.VISIBLE);
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // The field takes focus before the keyboard is toggled, so getCurrentFocus
                        // returns it and the keyboard opens for it once the slide has finished.
                        search_et.requestFocus();
                        InputMethodManager imm = (InputMethodManager)getSystemService(Context. INPUT_METHOD_SERVICE);
                        imm.toggleSoftInputFromWindow(
                                getCurrentFocus().getApplicationWindowToken(),
                                InputMethodManager.SHOW_FORCED, 0);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
            }
        });

        back2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Mirror of the opening slide: the bar moves 1500 px to the right over 700 ms.
                final TranslateAnimation animation = new TranslateAnimation(0.0f, 1500.0f, 0.0f, 0.0f);
                animation.setDuration(700);
                animation.setFillAfter(true);
                searchbar.startAnimation(animation);

                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }
                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // Drops the fill-after transform and hides the bar so it no longer takes
                        // up layout space.
                        searchbar.clearAnimation();
                        searchbar.setVisibility(View.GONE);
                        // Any exception from hiding the keyboard is caught and ignored, for
                        // example when getCurrentFocus returns null.
                        try {
                            InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                            inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                        } catch (Exception e) {
                        }
                    }
                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                overridePendingTransition(R.anim.nothing, R.anim.out_from_right);
            }
        });
        
        
        search_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Clearing first means each keystroke filters from scratch against the full list
                // in model.
                bList_search.clear();
                search_list();

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    private void search_list() {

        String Target_s = search_et.getText().toString();
        // Before the first reply, model is null and nothing happens. An empty beneficiary list
        // also skips runAdapter, so the grid keeps what it showed.
        if(model != null && model.getMOBILEAPPLICATION().getBeneficiaryList().size()>0) {

            for (int k = 0; k < model.getMOBILEAPPLICATION().getBeneficiaryList().size(); k++) {

                // The name is checked first and the account second. The else-if adds a beneficiary
                // that matches both only once. Example: query "12" against account "001234" adds
                // that entry.
                if (containsIgnoreCase(model.getMOBILEAPPLICATION().getBeneficiaryList().get(k).getName(), Target_s)) {
                    bList_search.add(model.getMOBILEAPPLICATION().getBeneficiaryList().get(k));
                }else if (containsIgnoreCase(model.getMOBILEAPPLICATION().getBeneficiaryList().get(k).getAccount(), Target_s)){
                    bList_search.add(model.getMOBILEAPPLICATION().getBeneficiaryList().get(k));
                }
            }
            // An empty query matches every entry, because contains("") is true, so clearing the
            // field shows the full list again.
            runAdapter(bList_search,express_list);
        }
    }
    /**
     * Substring test after lowercasing both strings. Example: "RaM" against "Ramesh" becomes "ram"
     * in "ramesh", which is true.
     */
    public static boolean containsIgnoreCase(String str, String searchStr) {
        return str.toLowerCase().contains(searchStr.toLowerCase());
    }


    /**
     * Sends the static auth_key as the Authentication header and userId, page and token in the
     * body, then returns at once. Retrofit delivers the callbacks on the main thread, and they
     * update the static views.
     */
    public static void get_details(Dmt_express_list express){

        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authentication",auth_key);

        GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);

        express_list_dto.MOBILEAPPLICATION mobi = new express_list_dto.MOBILEAPPLICATION(userId,String.valueOf(page),token);
        express_list_dto request = new express_list_dto(mobi);

        Call<express_detailsres_dto> call = service.getresexpresslist(headers, request);

        call.enqueue(new Callback<express_detailsres_dto>() {
            @Override
            public void onResponse(Call<express_detailsres_dto> call, Response<express_detailsres_dto> response) {
                Log.d("kok---","-res-"+new Gson().toJson(response.body()));
                // A null body, as Retrofit gives for a non-2xx reply, only hides the shimmer.
                // model keeps its earlier value.
                if(response.body() == null){
                    mShimmerViewContainer.stopShimmerAnimation();
                    mShimmerViewContainer.setVisibility(View.GONE);
                    return;
                }
                model = response.body();

                // Only "Success" and "Fail" are handled. Any other response value leaves the
                // shimmer running and nothing shown.
                if(model.getMOBILEAPPLICATION().getResponse().equals("Success")){

                    /* transfer*/
                    if(model.getMOBILEAPPLICATION().getIsTransferPin().contentEquals("on")){
                        isTransferPin = "on";
                    }else if(model.getMOBILEAPPLICATION().getIsTransferPin().contentEquals("off")) {
                        isTransferPin = "off";
                    }

                    // An empty list hides the placeholder without replacing the adapter, so the
                    // RecyclerView keeps whatever it held.
                    if(model.getMOBILEAPPLICATION().getBeneficiaryList().size()>0) {
                        runAdapter(model.getMOBILEAPPLICATION().getBeneficiaryList(), express);
                    }else{
                        mShimmerViewContainer.stopShimmerAnimation();
                        mShimmerViewContainer.setVisibility(View.GONE);
                    }

                }else if (model.getMOBILEAPPLICATION().getResponse().equals("Fail")){
                    // On "Fail", the placeholder is hidden and the server's message is shown in a
                    // snackbar on rl.
                    mShimmerViewContainer.stopShimmerAnimation();
                    mShimmerViewContainer.setVisibility(View.GONE);
                    String msg = model.getMOBILEAPPLICATION().getMessage();
                    SnackBar.ShowSnackbar(rl, msg, express);

                }
            }
            @Override
            public void onFailure(Call<express_detailsres_dto> call, Throwable t) {
                // A network or parse failure only hides the placeholder, with no message to the
                // user.
                mShimmerViewContainer.stopShimmerAnimation();
                mShimmerViewContainer.setVisibility(View.GONE);
            }
        });
    }

    public static void runAdapter(List<express_detailsres_dto.BeneficiaryList> beneficiaries, Dmt_express_list express) {

        // A new adapter is built on every call rather than updating the old one. The static
        // express_list is passed in both context positions.
        express_list_Adap adapter = new express_list_Adap(express_list,beneficiaries,express_list);
        rv.setAdapter(adapter);
        mShimmerViewContainer.stopShimmerAnimation();
        mShimmerViewContainer.setVisibility(View.GONE);
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Uses the same exit animation as the back button so both ways out look alike.
        overridePendingTransition(R.anim.nothing, R.anim.out_from_right);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts the placeholder on every resume. Only the get_details callbacks and runAdapter
        // stop it.
        mShimmerViewContainer.startShimmerAnimation();
    }
}
