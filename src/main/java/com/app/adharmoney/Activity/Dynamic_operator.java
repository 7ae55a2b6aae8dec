/*
 * Shows a three-column grid of bill-payment operators for the service type named by the "from_"
 * extra. onCreate reads the credentials, shows the loader and, when online, calls getOperator(0).
 * getOperator fetches successive pages, merging their records into the static model, until a page
 * comes back empty. It then copies everything into Op_list and runadapter_dynamic binds the grid
 * and cancels the loader. The search bar filters model's records by operator name into
 * operator_list_search. The lists are static and outlive any one instance, which is why onCreate
 * clears Op_list before loading.
 */
package com.app.adharmoney.Activity;

import android.content.Context;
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.adharmoney.Adapter.dynamic_op;
import com.app.adharmoney.Classes.CustomLoader;
import com.app.adharmoney.Classes.ReplaceFont;
import com.app.adharmoney.Classes.SnackBar;
import com.app.adharmoney.Classes.Utils;
import com.app.adharmoney.Dto.Request.getBillPayment_req_dto;
import com.app.adharmoney.Dto.Response.billPayment_res;
import com.app.adharmoney.Network.RetrofitClientInstance;
import com.app.adharmoney.R;
import com.app.adharmoney.Retrofit.GetDataService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Dynamic_operator extends AppCompatActivity {

    RecyclerView rv;
    public static LinearLayout rl;
    /**
     * Set from the first Success page. Later pages append their records into it, so it ends up
     * holding every operator fetched.
     */
    public static billPayment_res model;
    public static List<billPayment_res.Record> Op_list = new ArrayList<>();
    public static List<billPayment_res.OperatorParam> Param_list = new ArrayList<>();
    public static int pos;
    RelativeLayout close;
    public static int list_size;
    LinearLayout searchbar;
    EditText search_et;
    RelativeLayout search, back2;
    public static String name,request,imgUrl,oid,service_amt;
    /**
     * Filter results. Each keystroke clears this list before search_list refills it.
     */
    public static List<billPayment_res.Record> operator_list_search = new ArrayList<>();
    CustomLoader loader;
    SharedPreferences preferences;
    String userId,auth_key,token;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dynamic_operator);
        overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
        ReplaceFont.ReplaceDefaultFont(Dynamic_operator.this, "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        loader = new CustomLoader(Dynamic_operator.this, android.R.style.Theme_Translucent_NoTitleBar);

        close = findViewById(R.id.back);
        rl = findViewById(R.id.rl);
        rv = findViewById(R.id.recyclerView);
        search = findViewById(R.id.srch);
        searchbar = findViewById(R.id.searchbar);
        search_et = findViewById(R.id.search_et);
        back2 = findViewById(R.id.back_s);

        // Sent in every operator request. getExtras() must not be null, so the starting Intent has
        // to carry extras.
        request = getIntent().getExtras().getString("from_");
        preferences = getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        auth_key = preferences.getString("authoKey",null);
        userId = preferences.getString("userId",null);
        token = preferences.getString("tokenNumber", null);

        // Operators are laid out three per row.
        GridLayoutManager dynamic_grid = new GridLayoutManager(getApplicationContext(), 3);
        rv.setLayoutManager(dynamic_grid);

        // Op_list is static, so without this clear a reopened screen would add the new operators
        // after those of the last visit.
        if(Op_list != null){
            Op_list.clear();
        }

        if (Utils.isNetworkConnectedAvail(getApplicationContext())) {
            // The loader is cancelled in runadapter_dynamic or when the list call fails.
            loader.show();
            // Starting at index 0 also makes the first page replace any model left by an earlier
            // instance.
            getOperator(0);
        } else {
            SnackBar.ShowSnackbar(rl, "No Internet Connection", Dynamic_operator.this);
        }

        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Slides the bar in from 1500 px to the right over 700 ms and keeps the end
                // position.
                final TranslateAnimation animation = new TranslateAnimation(1500.0f, 0.0f, 0.0f, 0.0f);
                animation.setDuration(700);
                animation.setFillAfter(true);
                searchbar.startAnimation(animation);
                searchbar.setVisibility(View.VISIBLE);
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // Focus is set before toggling so the keyboard opens for the search field
                        // after the slide ends.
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

        search_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                // Clearing first means each keystroke filters the full record set from scratch.
                operator_list_search.clear();
                search_list();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        back2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reverse slide. When it ends, the bar is hidden and the keyboard closed, and any
                // exception from that is ignored.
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
                        searchbar.clearAnimation();
                        searchbar.setVisibility(View.GONE);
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

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Leaves with the same exit animation used by the other screens here.
                finish();
                overridePendingTransition(R.anim.nothing, R.anim.out_from_right);
            }
        });
    }

    /**
     * Keeps records whose operator name contains the query, ignoring case; for example, "pow"
     * keeps "City Power". An empty query keeps every record. A null model (nothing loaded yet) or
     * a null or empty record list leaves the grid unchanged.
     */
    private void search_list() {

        String Target_s = search_et.getText().toString();
        if(model!=null && model.getMOBILEAPPLICATION().getRecord()!=null) {
            if (model.getMOBILEAPPLICATION().getRecord().size() > 0) {

                for (int k = 0; k < model.getMOBILEAPPLICATION().getRecord().size(); k++) {

                    // Only the operator name is matched. Example: "air" keeps "Airtel Digital" but
                    // not an operator whose name lacks it.
                    if (containsIgnoreCase(model.getMOBILEAPPLICATION().getRecord().get(k).getOperatorName(), Target_s)) {
                        operator_list_search.add(model.getMOBILEAPPLICATION().getRecord().get(k));
                    }
                }
                // This runs even when nothing matches, giving an empty grid. It also cancels the
                // loader again, which is harmless.
                runadapter_dynamic(operator_list_search);
            }
        }
    }
    /**
     * Lowercases both strings and tests for a substring.
     */
    public static boolean containsIgnoreCase(String str, String searchStr) {
        return str.toLowerCase().contains(searchStr.toLowerCase());
    }


    /**
     * Asks for the operators of the requested service type page by page from index, keeping every
     * record in model; once a page comes back empty they are put in Op_list and shown.
     */
    private void getOperator(final int index) {
        HashMap<String, String> map = new HashMap<>();
        map.put("Authentication", auth_key);
        GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        // Body fields in order: userId, the page index as text, an empty string, the "from_"
        // service type, and token.
        getBillPayment_req_dto body = new getBillPayment_req_dto(new getBillPayment_req_dto.MOBILEAPPLICATION(userId, String.valueOf(index), "", request, token));
        service.getresbillPaymentOp(map, body).enqueue(new Callback<billPayment_res>() {
            @Override
            public void onResponse(Call<billPayment_res> call, Response<billPayment_res> response) {
                billPayment_res page = response.body();
                // A null body stops the whole load. Records gathered from earlier pages are never
                // shown.
                if (page == null) {
                    loader.cancel();
                    return;
                }
                if (page.getMOBILEAPPLICATION().getResponse().equals("Success")) {
                    // Page 0 replaces model and later pages append to it. Example: pages of 30, 30
                    // and 0 records give model 60 records after three calls.
                    if (index == 0) model = page;
                    else model.getMOBILEAPPLICATION().getRecord().addAll(page.getMOBILEAPPLICATION().getRecord());
                    // A non-empty page triggers the next index and returns, so display waits for
                    // an empty page. The loader stays up across every page request.
                    if (!page.getMOBILEAPPLICATION().getRecord().isEmpty()) {
                        getOperator(index + 1);
                        return;
                    }
                    // Reached only on the first empty page. In the 30, 30, 0 example, Op_list
                    // receives 60 records here.
                    Op_list.addAll(model.getMOBILEAPPLICATION().getRecord());
                    runadapter_dynamic(Op_list);
                } else {
                    // A non-Success reply on any page hides the loader and shows the server
                    // message. Pages fetched before it are not displayed.
                    loader.cancel();
                    SnackBar.ShowSnackbar(rl, page.getMOBILEAPPLICATION().getMessage(), Dynamic_operator.this);
                }
            }

            @Override
            public void onFailure(Call<billPayment_res> call, Throwable t) {
                // A network failure on any page ends loading silently.
                loader.cancel();
            }
        });
    }

    private void runadapter_dynamic(List<billPayment_res.Record> opList) {
        // Shared by the full load and by search, so the loader is always dismissed once a grid is
        // bound. Each call replaces the adapter with a new one.
        loader.cancel();
        dynamic_op adapter = new dynamic_op(getApplicationContext(), opList, Dynamic_operator.this);
        rv.setAdapter(adapter);
    }

}
