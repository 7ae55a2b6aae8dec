/*
 * Shows the user's fund-received history as a list that fills in one page at a time from the
 * server. onCreate reads the stored credentials, resets the page counter and requests page 0.
 * getlist appends each returned page to Data and hands the whole list to runAdapter, which
 * rebuilds the adapter and restores the saved scroll position. The scroll listener asks for the
 * next page when the user scrolls down to the last item. The loading flag keeps a second request
 * from starting while one is still pending.
 */
package com.app.adharmoney.Activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.adharmoney.Adapter.fund_rcvd_adap;
import com.app.adharmoney.Classes.CustomLoader;
import com.app.adharmoney.Classes.ReplaceFont;
import com.app.adharmoney.Classes.SnackBar;
import com.app.adharmoney.Classes.Utils;
import com.app.adharmoney.Dto.Request.getfundrcvhistory_dto;
import com.app.adharmoney.Dto.Response.getfundrcvhistoryres_dto;
import com.app.adharmoney.Network.RetrofitClientInstance;
import com.app.adharmoney.R;
import com.app.adharmoney.Retrofit.GetDataService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class dmt_fundRcvd extends AppCompatActivity {
    RecyclerView rv;
    /**
     * Holds the records of every page fetched so far, in arrival order. Each successful response
     * appends to it, and runAdapter always shows the full list.
     */
    List<getfundrcvhistoryres_dto.Record> Data = new ArrayList<>();
    RelativeLayout back,rl;
    CustomLoader loader;
    SharedPreferences preferences;
    String auth_key, userId,token;
    /**
     * Holds the page number to request next. It is static, so it is shared by all instances of
     * this activity. onCreate resets it to 0, and it only advances after a "Success" response.
     */
    static int index;
    /**
     * While true, a scroll to the end may start a fetch. It is cleared when a fetch starts and set
     * again on every outcome of the request.
     */
    private boolean loading = true;
    int pastVisiblesItems, visibleItemCount, totalItemCount;
    /**
     * The layout manager state from the most recent scroll. runAdapter restores it so that
     * replacing the adapter does not jump the list back to the top.
     */
    Parcelable recyclerViewState;
    RelativeLayout bottom_layout;
    LinearLayoutManager linearLayoutManager;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dmt_fund_rcvd);
        ReplaceFont.ReplaceDefaultFont(this, "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        rv = (RecyclerView) findViewById(R.id.rv);
        back = (RelativeLayout) findViewById(R.id.back);
        rl = (RelativeLayout) findViewById(R.id.rl);
        bottom_layout = (RelativeLayout) findViewById(R.id.loadItemsLayout_recyclerView);
        linearLayoutManager = new LinearLayoutManager(this);
        rv.setLayoutManager(linearLayoutManager);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Each time the screen opens it starts from the first page, because the static counter may
        // still hold a value from an earlier visit.
        index = 0;
        loader=new CustomLoader(this,android.R.style.Theme_Translucent_NoTitleBar);
        preferences = getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        auth_key = preferences.getString("authoKey",null);
        userId = preferences.getString("userId", null);
        token = preferences.getString("tokenNumber",null);
        if (Data != null) {
            Data.clear();
        }
        // The loader appears only for the first page. Later pages show bottom_layout instead.
        if(Utils.isNetworkConnectedAvail(this)) {
            loader.show();
            getlist();
        }else{
            SnackBar.ShowSnackbar(rl,"No Internet Connection",dmt_fundRcvd.this);
        }
        recyclerview_scroller();
    }
    private void recyclerview_scroller() {
        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // The state is saved on every scroll, so the value runAdapter restores is the
                // position at the moment the last fetch was triggered.
                recyclerViewState = recyclerView.getLayoutManager().onSaveInstanceState();
                Boolean netCheck = Utils.isNetworkConnectedAvail(dmt_fundRcvd.this);

                // Only downward scrolls count, and only while the network is reachable. This keeps
                // upward scrolling from re-triggering the end check.
                if ( netCheck && dy > 0) {
                    visibleItemCount = linearLayoutManager.getChildCount();
                    totalItemCount = linearLayoutManager.getItemCount();
                    pastVisiblesItems = linearLayoutManager.findFirstVisibleItemPosition();

                    if (loading) {
                        // Fires when the last item is on screen. For example, with 5 children
                        // visible, a first visible position of 15 and 20 items in total, 5 + 15 =
                        // 20 >= 20, so the next page is fetched.
                        if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                            // Cleared before the call so that further scroll events do not queue
                            // duplicate requests for the same page.
                            loading = false;
                            bottom_layout.setVisibility(View.VISIBLE);
                            if(Utils.isNetworkConnectedAvail(dmt_fundRcvd.this)) {
                                getlist();
                            }  else {
                                SnackBar.ShowSnackbar(rl,"No Internet Connection",dmt_fundRcvd.this);
                            }
                        }
                    }
                }
            }

        });
    }

    private void getlist() {
        // The page number is sent as a string, "0" for the first request, together with the stored
        // userId and token.
        String Pageindex=Integer.toString(index);
        Map<String, String> headerMap = new HashMap<>();
        // The stored auth key goes in the Authentication header. If none was saved, the value is
        // null.
        headerMap.put("Authentication", auth_key);
        GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        getfundrcvhistory_dto.MOBILEAPPLICATION MOBILEAPPLICATION = new getfundrcvhistory_dto.MOBILEAPPLICATION(userId,Pageindex,token);
        Call<getfundrcvhistoryres_dto> historyCall = service.getresdmtfundrcvhistory(headerMap,new getfundrcvhistory_dto(MOBILEAPPLICATION));
        historyCall.enqueue(new Callback<getfundrcvhistoryres_dto>() {
            @Override
            public void onResponse(Call<getfundrcvhistoryres_dto> call, Response<getfundrcvhistoryres_dto> response) {
                getfundrcvhistoryres_dto historyRes = response.body();
                // A response without a body, such as a non-2xx status, hides both progress
                // indicators and allows a retry by scrolling.
                if (historyRes == null) {
                    loader.cancel();
                    bottom_layout.setVisibility(View.GONE);
                    loading = true;
                    return;
                }
                if (historyRes.getMOBILEAPPLICATION().getResponse().equals("Success")) {
                    // Each successful page also saves the server's current balance to preferences
                    // with a synchronous commit.
                    preferences.edit().putString("currentBalance", historyRes.getMOBILEAPPLICATION().getCurrentBalance().toString()).commit();

                    for (int i = 0; i < historyRes.getMOBILEAPPLICATION().getRecord().size(); i++) {
                        Data.add(historyRes.getMOBILEAPPLICATION().getRecord().get(i));

                    }


                    // The whole accumulated list is passed, not just the new page, because
                    // runAdapter builds a new adapter each time.
                    runAdapter(Data);



                    // The counter advances only after a success, so a failed page is requested
                    // again on the next scroll to the end.
                    index = index + 1;

                }else if (historyRes.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                    loader.cancel();
                    bottom_layout.setVisibility(View.GONE);


                    String Message = historyRes.getMOBILEAPPLICATION().getMessage();

                    SnackBar.ShowSnackbar(rl,Message,dmt_fundRcvd.this);
                }
                // This runs for "Success", "Fail" and any other response value, so pagination is
                // never left locked after a response arrives.
                loading = true;
            }

            @Override
            public void onFailure(Call<getfundrcvhistoryres_dto> call, Throwable t) {
                loader.cancel();
                bottom_layout.setVisibility(View.GONE);
                loading = true;

            }
        });

    }
    /**
     * Builds a new adapter over the list it is given, hides the loader and the bottom indicator,
     * and then restores the saved scroll state.
     */
    private void runAdapter(List<getfundrcvhistoryres_dto.Record> data) {
        fund_rcvd_adap adapter = new fund_rcvd_adap(dmt_fundRcvd.this,data);
        rv.setAdapter(adapter);
        loader.cancel();
        bottom_layout.setVisibility(View.GONE);
        // If no scroll has happened yet, recyclerViewState is null. This is the case after the
        // first page.
        rv.getLayoutManager().onRestoreInstanceState(recyclerViewState);
    }
}
