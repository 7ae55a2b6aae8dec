/*
 * Shows the beneficiaries of one remitter and lets the user filter them by name or account.
 * onCreate binds the views, loads the session values from shared preferences and, when a network
 * is available, calls get_details, which posts the remitter request and fills the sender header
 * and the list from the reply. runAdapter puts a list on the RecyclerView and stops the loading
 * shimmer, which onResume starts. Views, session values and the last reply live in static fields,
 * so the static methods reach them through whichever instance onCreate stored last; search_list
 * filters that stored reply.
 */
package com.app.adharmoney.Activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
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

import com.app.adharmoney.Adapter.beneficiary_list_Adap;
import com.app.adharmoney.Classes.CustomLoader;
import com.app.adharmoney.Classes.ReplaceFont;
import com.app.adharmoney.Classes.SnackBar;
import com.app.adharmoney.Classes.Utils;
import com.app.adharmoney.Dto.Request.remitterDetails_dto;
import com.app.adharmoney.Dto.Response.remitter_detailsres_dto;
import com.app.adharmoney.Network.RetrofitClientInstance;
import com.app.adharmoney.R;
import com.app.adharmoney.Retrofit.GetDataService;
import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Beneficiary_list extends AppCompatActivity {
    RelativeLayout search, back, back2;

    EditText search_et;
    LinearLayout searchbar;
    /**
     * Set to the current instance in onCreate and passed to the static methods as the adapter's
     * context and the snackbar's activity.
     */
    public static Beneficiary_list beneficiary_list;
    TextView add;
    public static RelativeLayout rl;
    public static TextView name, mob;
    static TextView tlimit, ulimit;
    static RecyclerView rv;
    LinearLayoutManager linearLayoutManager;
    public static SharedPreferences preferences;
    /**
     * isTransferPin stays "" until a "Success" reply carries "on" or "off"; any other value leaves
     * it unchanged.
     */
    public static String auth_key, isTransferPin = "";
    public static String sender_name, userId, token, senderId, amount_charge, bid;
    public static CustomLoader loader;
    /**
     * Last parsed reply body; stays null until the first response arrives, and search_list returns
     * early while it is null.
     */
    static remitter_detailsres_dto model;

    /**
     * Started in onResume and stopped on every reply path of get_details, in onFailure and in
     * runAdapter.
     */
    static ShimmerFrameLayout mShimmerViewContainer;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_beneficiary_list);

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


        // Must be set before get_details runs below, since the callback uses the static views and
        // this reference.
        beneficiary_list = this;
        loader = new CustomLoader(this, android.R.style.Theme_Translucent_NoTitleBar);
        preferences = getSharedPreferences("Mypreference", MODE_PRIVATE);
        // Each value is null when the key was never saved; auth_key becomes the Authentication
        // header, and userId and token go into the request body.
        auth_key = preferences.getString("authoKey", null);
        userId = preferences.getString("userId", null);
        token = preferences.getString("tokenNumber", null);

        linearLayoutManager = new LinearLayoutManager(Beneficiary_list.this.getApplicationContext());
        rv.setLayoutManager(linearLayoutManager);

        // Without a network no request is made, so the shimmer started in onResume keeps running
        // and the list stays empty.
        if (Utils.isNetworkConnectedAvail(getApplicationContext())) {
            get_details(this);
        } else {
            SnackBar.ShowSnackbar(rl, "No Internet Connection", this);
        }

        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Beneficiary_list.this, Add_beneficiary.class);
                startActivity(i);
            }
        });
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the bar 1500 px to the right of its place and slides it to its layout
                // position over 700 ms; fillAfter keeps it at the end position.
                TranslateAnimation translateAnimation=new TranslateAnimation( 1500, 0,0,0);
                translateAnimation.setDuration(700);
                translateAnimation.setFillAfter(true);
                searchbar.startAnimation(translateAnimation);
                searchbar.setVisibility(View.VISIBLE);
                translateAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // Focus and keyboard wait for the slide to end so the field is on screen
                        // when input starts.
                        search_et.requestFocus();
                        //open keyboard
                        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        imm.toggleSoftInputFromWindow(getCurrentFocus().getApplicationWindowToken(), InputMethodManager.SHOW_FORCED, 0);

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
                // Reverse slide, from the bar's place to 1500 px right.
                TranslateAnimation translateAnimation=new TranslateAnimation(0,1500, 0,0);
                translateAnimation.setDuration(700);
                translateAnimation.setFillAfter(true);
                searchbar.startAnimation(translateAnimation);
                translateAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // The animation is cleared before hiding, because fillAfter would
                        // otherwise keep its end state applied to the view.
                        searchbar.clearAnimation();
                        searchbar.setVisibility(View.GONE);
                        // getCurrentFocus can return null once the bar is gone, so the keyboard
                        // call is guarded and any failure is ignored.
                        try {
                            //close keyboard
                            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                        }
                        catch(Exception e)
                        {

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
            public void onClick(View v) {
                finish();
                // Same exit transition as onBackPressed, so both ways out look alike.
                overridePendingTransition(R.anim.nothing, R.anim.out_from_right);
            }
        });
        search_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The shared result list is emptied on every keystroke before search_list refills
                // it, so results never build up across keystrokes.
                bList_search.clear();
                search_list();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


    }

    /**
     * Filter results, reused by each search and handed to runAdapter.
     */
    List<remitter_detailsres_dto.BeneficiaryList> bList_search=new ArrayList<>();
    /**
     * Matches the typed text, ignoring case, against each beneficiary's name, then its account.
     * For example, "ab" matches the name "Abhay" because both sides are lowercased. An empty field
     * matches every entry, since every string contains "". When the stored reply has no
     * beneficiaries, no adapter is set and the RecyclerView keeps what it had.
     */
    private void search_list() {
        String search=search_et.getText().toString();
        if (model == null) {
            return;
        }
        if(model.getMOBILEAPPLICATION().getBeneficiaryList().size()>0) {
            for (int i = 0; i < model.getMOBILEAPPLICATION().getBeneficiaryList().size(); i++) {
                if (containsIgnoreCase(model.getMOBILEAPPLICATION().getBeneficiaryList().get(i).getName(), search)){
                    bList_search.add(model.getMOBILEAPPLICATION().getBeneficiaryList().get(i));
                    // A name match skips the account check, so an entry matching both is added
                    // once.
                    continue;
                }
                else if(containsIgnoreCase(model.getMOBILEAPPLICATION().getBeneficiaryList().get(i).getAccount(), search)){
                    bList_search.add(model.getMOBILEAPPLICATION().getBeneficiaryList().get(i));
                }
            }
            runAdapter(bList_search, beneficiary_list);
        }
    }
    /**
     * Lowercases both strings before calling contains. Neither argument may be null, since both
     * are dereferenced.
     */
    public static boolean containsIgnoreCase(String str, String searchStr)     {
        return str.toLowerCase().contains(searchStr.toLowerCase());
    }

    /**
     * Posts the remitter details request with the stored session values and the number held in
     * Remitter_number.sender_mob. Retrofit runs the callback on the main thread, so it can update
     * the views directly.
     */
    public static void get_details(Beneficiary_list beneficiary_list) {

        HashMap<String, String> map = new HashMap<>();
        map.put("Authentication", auth_key);
        GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        remitterDetails_dto.MOBILEAPPLICATION mobileapplication = new remitterDetails_dto.MOBILEAPPLICATION(userId, Remitter_number.sender_mob, token);
        Call<remitter_detailsres_dto> call = service.getresremitterdet(map, new remitterDetails_dto(mobileapplication));
        call.enqueue(new Callback<remitter_detailsres_dto>() {
            @Override
            public void onResponse(Call<remitter_detailsres_dto> call, Response<remitter_detailsres_dto> response) {
                // A null body, for example from a non-success HTTP status, ends the loading state
                // with a generic error.
                model = response.body();
                if (model == null) {
                    mShimmerViewContainer.stopShimmerAnimation();
                    mShimmerViewContainer.setVisibility(View.GONE);
                    SnackBar.ShowSnackbar(rl, "Something went wrong, please try again", beneficiary_list);
                    return;
                }
                // Only "Success" and "Fail" are handled; any other response value leaves the
                // screen unchanged.
                if (model.getMOBILEAPPLICATION().getResponse().equals("Success")) {
                    if (model.getMOBILEAPPLICATION().getIsTransferPin().contentEquals("on")) {
                        isTransferPin = "on";

                    } else if (model.getMOBILEAPPLICATION().getIsTransferPin().contentEquals("off")) {
                        isTransferPin = "off";

                    }

                    name.setText(model.getMOBILEAPPLICATION().getSenderDetails().getSenderName());
                    sender_name = model.getMOBILEAPPLICATION().getSenderDetails().getSenderName();
                    mob.setText(model.getMOBILEAPPLICATION().getSenderDetails().getSenderMobile());
                    tlimit.setText(model.getMOBILEAPPLICATION().getSenderDetails().getSenderTotalLimit());
                    // The remaining limit must parse as a float and is shown in float form, so
                    // "2500" appears as "2500.0".
                    String limit=model.getMOBILEAPPLICATION().getSenderDetails().getSenderRemainingLimit();
                    ulimit.setText(String.valueOf(Float.parseFloat(limit)));

                    amount_charge = model.getMOBILEAPPLICATION().getCommissionAmount();
                    senderId = model.getMOBILEAPPLICATION().getSenderDetails().getSenderId();
                    // Replaces the shared sender number with the one the server returned, so later
                    // requests use that value.
                    Remitter_number.sender_mob = model.getMOBILEAPPLICATION().getSenderDetails().getSenderMobile();
                    if(model.getMOBILEAPPLICATION().getBeneficiaryList().size()>0) {
                        runAdapter(model.getMOBILEAPPLICATION().getBeneficiaryList(), beneficiary_list);
                    }
                   else{
                       mShimmerViewContainer.stopShimmerAnimation();
                       mShimmerViewContainer.setVisibility(View.GONE);
                    }


                }
              else  if (model.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                    mShimmerViewContainer.stopShimmerAnimation();
                    mShimmerViewContainer.setVisibility(View.GONE);
                    String message = model.getMOBILEAPPLICATION().getMessage();
                    // Shows the server's own failure text.
                    SnackBar.ShowSnackbar(rl, message, beneficiary_list);
                }
            }

            @Override
            public void onFailure(Call<remitter_detailsres_dto> call, Throwable t) {
                mShimmerViewContainer.stopShimmerAnimation();
                mShimmerViewContainer.setVisibility(View.GONE);
                SnackBar.ShowSnackbar(rl, "Something went wrong, please try again", beneficiary_list);


            }
        });

    }


    /**
     * Builds a new adapter on each call rather than updating the old one, passing the activity as
     * both arguments, then ends the loading state.
     */
    public static void runAdapter(List<remitter_detailsres_dto.BeneficiaryList> list, Beneficiary_list beneficiary_list) {
        beneficiary_list_Adap beneficiary_list_adap;
        beneficiary_list_adap = new beneficiary_list_Adap(beneficiary_list, list, beneficiary_list);
        rv.setAdapter(beneficiary_list_adap);

        mShimmerViewContainer.stopShimmerAnimation();
        mShimmerViewContainer.setVisibility(View.GONE);

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Plays the same exit transition as the back button in the header.
        overridePendingTransition(R.anim.nothing, R.anim.out_from_right);
    }
    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only the first. When the reply arrives after the first resume,
        // the stop calls in the request callbacks come after this start.
        mShimmerViewContainer.startShimmerAnimation();


    }
}
