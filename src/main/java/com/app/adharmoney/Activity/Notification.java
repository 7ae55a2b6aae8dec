/*
 * Shows the user's notifications in a RecyclerView and loads them a page at a time, with the page
 * number kept in the static index. onCreate resets index and the list, then requests the first
 * page when a network is available. The scroll listener requests the next page when the user
 * scrolls down to the end of the list. The loading flag ensures only one request is outstanding at
 * a time. Each successful response appends records to Data, stores the current balance, rebuilds
 * the adapter, restores the saved scroll position and advances index.
 */
package com.app.adharmoney.Activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.adharmoney.Adapter.Notification_adap;
import com.app.adharmoney.Classes.CustomLoader;
import com.app.adharmoney.Classes.ReplaceFont;
import com.app.adharmoney.Classes.SnackBar;
import com.app.adharmoney.Classes.Utils;
import com.app.adharmoney.Dto.Request.getnotification_dto;
import com.app.adharmoney.Dto.Response.getnotificationres_dto;
import com.app.adharmoney.Network.RetrofitClientInstance;
import com.app.adharmoney.R;
import com.app.adharmoney.Retrofit.GetDataService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Notification extends AppCompatActivity {
    LinearLayoutManager linearLayoutManager;
    RelativeLayout bottom_layout;
    RecyclerView rv;
    RelativeLayout back;
    CustomLoader loader;
    /**
     * Gate for paging: set false when a page request starts and back to true when any response or
     * failure arrives, so repeated scroll events don't fire duplicate requests.
     */
    private boolean loading = true;
    int pastVisiblesItems, visibleItemCount, totalItemCount;
    /**
     * Layout manager state captured on every scroll, restored after each new adapter so the list
     * doesn't jump back to the top.
     */
    Parcelable recyclerViewState;
    String userId, auth_key, token;
    SharedPreferences preferences;
    public LinearLayout toolbar;
    RelativeLayout rl;
    /**
     * Next page number to request; static, so onCreate must reset it to 0 before the first load.
     */
    static int index;

    /**
     * Accumulates the records of every page loaded so far; each new adapter is built over this
     * whole list.
     */
    List<getnotificationres_dto.Record> Data = new ArrayList<getnotificationres_dto.Record>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
        overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);

        ReplaceFont.ReplaceDefaultFont(this, "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

        rv = findViewById(R.id.rv);
        back = findViewById(R.id.back);
        rl = findViewById(R.id.rl);
        bottom_layout = findViewById(R.id.loadItemsLayout_recyclerView);
        linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        rv.setLayoutManager(linearLayoutManager);
        index = 0;
        loader = new CustomLoader(this, android.R.style.Theme_Translucent_NoTitleBar);
        preferences = getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        auth_key = preferences.getString("authoKey", null);
        userId = preferences.getString("userId", null);
        token = preferences.getString("tokenNumber", null);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                overridePendingTransition(R.anim.nothing, R.anim.out_from_right);
            }
        });

        // Clears records left from an earlier load so page 0 starts from an empty list.
        if(Data!=null)
        {
            Data.clear();
        }
        Boolean checkNet = Utils.isNetworkConnectedAvail(getApplicationContext());
        if (checkNet) {
            loader.show();
            getlist();
        } else {
            SnackBar.ShowSnackbar(rl,"No Internet Connection", Notification.this);
        }
        recyclerview_scroller();
    }

    private void recyclerview_scroller() {
        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Saved before any paging check so runAdapter restores the latest position.
                recyclerViewState = recyclerView.getLayoutManager().onSaveInstanceState();
                Boolean checkNet = Utils.isNetworkConnectedAvail(getApplicationContext());
                if (checkNet) {
                    // Only downward scrolls (dy > 0) can trigger a page load.
                    if (dy > 0) //check for scroll down
                    {
                        visibleItemCount = linearLayoutManager.getChildCount();
                        totalItemCount = linearLayoutManager.getItemCount();
                        pastVisiblesItems = linearLayoutManager.findFirstVisibleItemPosition();
                        if (loading) {
                            // Triggers when the last visible item reaches the end, e.g. 8 visible
                            // items starting at position 12 with 20 in total gives 20 >= 20.
                            if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                                loading = false;
                                // Shows the bottom progress row until runAdapter or an error hides
                                // it.
                                bottom_layout.setVisibility(View.VISIBLE);
                                checkNet = Utils.isNetworkConnectedAvail(getApplicationContext());
                                if (checkNet) {
                                    getlist();
                                } else {
                                    SnackBar.ShowSnackbar(rl,"No Internet Connection", Notification.this);
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    private void getlist() {

        // The page number is sent as a string together with userId and token; the auth key goes in
        // the "Authentication" header.
        String number = Integer.toString(index);
        HashMap<String, String> HeaderMap = new HashMap<String, String>();
        HeaderMap.put("Authentication", auth_key);

        GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        getnotification_dto.MOBILEAPPLICATION MOBAPP= new getnotification_dto.MOBILEAPPLICATION(userId,number,token);
        getnotification_dto parameters = new getnotification_dto(MOBAPP);

        Call<getnotificationres_dto> call = service.getresgetnoti(HeaderMap,parameters);
        call.enqueue(new Callback<getnotificationres_dto>() {
            @Override
            public void onResponse(Call<getnotificationres_dto> call, Response<getnotificationres_dto> response) {
                getnotificationres_dto resobj = response.body();
                // A null body (e.g. an HTTP error status) is handled like a network failure:
                // loader and bottom row hidden, paging re-enabled.
                if (resobj == null) {
                    loader.cancel();
                    bottom_layout.setVisibility(View.GONE);
                    loading = true;
                    SnackBar.ShowSnackbar(rl,"Unable to load notifications", Notification.this);
                    return;
                }
                // On "Success" the balance is cached under "currentBalance", the page's records
                // are appended, and index advances even if the page was empty.
                if (resobj.getMOBILEAPPLICATION().getResponse().equals("Success")) {
                    preferences.edit().putString("currentBalance", resobj.getMOBILEAPPLICATION().getCurrentBalance().toString()).commit();
                    int size = resobj.getMOBILEAPPLICATION().getRecord().size();
                    for (int p = 0; p < size; p++) {
                        Data.add(resobj.getMOBILEAPPLICATION().getRecord().get(p));
                    }
                    runAdapter(Data);
                    index++;
                }
                else if (resobj.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                    loader.cancel();
                    String message = resobj.getMOBILEAPPLICATION().getMessage();
                    SnackBar.ShowSnackbar(rl,message, Notification.this);
                }
                // Re-enables paging after either a Success or a Fail response.
                loading = true;
            }

            @Override
            public void onFailure(Call<getnotificationres_dto> call, Throwable t) {
                loader.cancel();
                bottom_layout.setVisibility(View.GONE);
                loading = true;
                SnackBar.ShowSnackbar(rl,"Unable to load notifications", Notification.this);
            }
        });
    }

    private void runAdapter(List<getnotificationres_dto.Record> dt) {
        // A new adapter over the whole accumulated list replaces the old one, which is why the
        // scroll state is restored afterwards.
        Notification_adap adapter = new Notification_adap(getApplicationContext(), dt);
        rv.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // Loader and bottom row are hidden only after the new data is attached.
        loader.cancel();
        bottom_layout.setVisibility(View.GONE);
        rv.getLayoutManager().onRestoreInstanceState(recyclerViewState);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Uses the same exit animation as the back button.
        overridePendingTransition(R.anim.nothing, R.anim.out_from_right);
    }
}
