/*
 * Lists the user's fund-transfer history, fetching it page by page as the user scrolls. On launch
 * it loads the stored credentials, sets the static page counter to 0 and requests the first page
 * behind a full-screen loader. A scroll listener watches for the end of the list and calls getlist
 * again, with the loading flag blocking overlapping requests. Each "Success" page is appended to
 * Data, shown through a new adapter at the saved scroll position, and moves the counter forward.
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

import com.app.adharmoney.Adapter.fund_transfer_adap;
import com.app.adharmoney.Classes.CustomLoader;
import com.app.adharmoney.Classes.ReplaceFont;
import com.app.adharmoney.Classes.SnackBar;
import com.app.adharmoney.Classes.Utils;
import com.app.adharmoney.Dto.Request.getfundtransferhistory_dto;
import com.app.adharmoney.Dto.Response.getfundtransferhistoryres_dto;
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

public class dmt_fundTransfer extends AppCompatActivity {
    RecyclerView rv;
    /**
     * The running list of every transfer record received, across all pages fetched since onCreate.
     */
    List<getfundtransferhistoryres_dto.Record> Data = new ArrayList<>();
    RelativeLayout back, searchbar,rl;
    int count = 0;
    SharedPreferences pref;
    String auth_key, userId, token;
    /**
     * Shared by all instances because it is static. It is reset in onCreate and incremented once
     * per successful page.
     */
    static int index;
    /**
     * Guards getlist. The scroll listener clears it before a request, and every response or
     * failure path sets it back to true.
     */
    private boolean loading = true;
    Boolean isRefresh = false;
    int pastVisiblesItems, visibleItemCount, totalItemCount;
    Parcelable recyclerViewState;
    RelativeLayout bottom_layout;
    LinearLayoutManager linearLayoutManager;
    CustomLoader loader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dmt_fund_transfer);
        ReplaceFont.ReplaceDefaultFont(dmt_fundTransfer.this, "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        rv = (RecyclerView) findViewById(R.id.rv);
        back = (RelativeLayout) findViewById(R.id.back);
        rl = (RelativeLayout) findViewById(R.id.rl);
        bottom_layout = (RelativeLayout) findViewById(R.id.loadItemsLayout_recyclerView);
        linearLayoutManager = new LinearLayoutManager(this);
        rv.setLayoutManager(linearLayoutManager);
        // Restarts at page 0 so that a counter left over from a previous visit is not reused.
        index = 0;
        loader=new CustomLoader(dmt_fundTransfer.this, android.R.style.Theme_Translucent_NoTitleBar);
        pref = getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        auth_key = pref.getString("authoKey", null);
        userId = pref.getString("userId", null);
        token = pref.getString("tokenNumber",null);
        // Starts from an empty list, so the first page is not added after records from an earlier
        // run.
        if (Data != null) {
            Data.clear();
        }
        // The first page is requested only when a connection exists. Otherwise a snackbar is
        // shown, and later pages can still be loaded by scrolling.
        if(Utils.isNetworkConnectedAvail(this)) {
            loader.show();
            getlist();
        }else{
            SnackBar.ShowSnackbar(rl,"No Internet Connection",dmt_fundTransfer.this);
        }

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // The listener is attached after the first request is queued. It cannot fire a second
        // request before the first returns, because loading stays true only until a scroll reaches
        // the end.
        recyclerview_scroller();
    }

    private void recyclerview_scroller() {
        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // The position is captured on each scroll so that runAdapter can return to it
                // after swapping adapters.
                recyclerViewState = recyclerView.getLayoutManager().onSaveInstanceState();
                Boolean netCheck = Utils.isNetworkConnectedAvail(dmt_fundTransfer.this);

                // Upward and sideways scrolls are ignored, as are scrolls while offline.
                if ( netCheck && dy > 0) {
                    visibleItemCount = linearLayoutManager.getChildCount();
                    totalItemCount = linearLayoutManager.getItemCount();
                    pastVisiblesItems = linearLayoutManager.findFirstVisibleItemPosition();

                    if (loading) {
                        // True once the last item is visible. For example, with 8 children shown,
                        // the first visible at 12 and 20 total, 8 + 12 = 20 triggers a fetch.
                        if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                            // Cleared right away so the many onScrolled calls of one fling produce
                            // only one request.
                            loading = false;

                            //Do pagination.. i.e. fetch new data
                            bottom_layout.setVisibility(View.VISIBLE);
                            if(Utils.isNetworkConnectedAvail(dmt_fundTransfer.this)) {
                                getlist();
                            }  else {
                                SnackBar.ShowSnackbar(rl,"No Internet Connection",dmt_fundTransfer.this);
                            }
                        }
                    }
                }
            }

        });
    }

    /**
     * Builds the request for the page in index and queues it asynchronously, so the callbacks
     * below run later on the main thread.
     */
    private void getlist() {
        String Pageindex=Integer.toString(index);
        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("Authentication", auth_key);
        GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        // The body carries userId, the page number as text such as "0", and the token.
        getfundtransferhistory_dto.MOBILEAPPLICATION MOBILEAPPLICATION = new getfundtransferhistory_dto.MOBILEAPPLICATION(userId,Pageindex,token);
        Call<getfundtransferhistoryres_dto> historyCall = service.getresdmtfundtransfer(headerMap, new getfundtransferhistory_dto(MOBILEAPPLICATION));
        historyCall.enqueue(new Callback<getfundtransferhistoryres_dto>() {
            @Override
            public void onResponse(Call<getfundtransferhistoryres_dto> call, Response<getfundtransferhistoryres_dto> response) {
                getfundtransferhistoryres_dto historyRes = response.body();
                // An empty body hides the indicators and unlocks pagination without changing the
                // page counter.
                if (historyRes == null) {
                    loader.cancel();
                    bottom_layout.setVisibility(View.GONE);
                    loading = true;
                    return;
                }
                // Only "Success" appends records and advances the page. "Fail" shows the server
                // message, and any other value just unlocks pagination.
                if (historyRes.getMOBILEAPPLICATION().getResponse().equals("Success")) {
                    // Stores the balance sent with each page under "currentBalance", writing it
                    // synchronously with commit.
                    pref.edit().putString("currentBalance", historyRes.getMOBILEAPPLICATION().getCurrentBalance().toString()).commit();

                    for (int i = 0; i < historyRes.getMOBILEAPPLICATION().getRecord().size(); i++) {
                        Data.add(historyRes.getMOBILEAPPLICATION().getRecord().get(i));

                    }

                    // Rebinding the full list keeps earlier pages visible under the new adapter.
                    runAdapter(Data);

                    // Moves to the next page only after the records are shown. For example, after
                    // page 0 succeeds, the next request sends "1".
                    index = index + 1;


                }else if (historyRes.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                    loader.cancel();
                    bottom_layout.setVisibility(View.GONE);


                    String Message = historyRes.getMOBILEAPPLICATION().getMessage();

                    SnackBar.ShowSnackbar(rl,Message,dmt_fundTransfer.this);
                }
                // Re-enables fetching on every response path that passes the null-body check.
                loading = true;
            }

            @Override
            public void onFailure(Call<getfundtransferhistoryres_dto> call, Throwable t) {
                loader.cancel();
                bottom_layout.setVisibility(View.GONE);
                loading = true;

            }
        });

    }
    /**
     * Replaces the adapter, hides both progress indicators and restores the last saved scroll
     * position.
     */
    private void runAdapter(List<getfundtransferhistoryres_dto.Record> data) {
        fund_transfer_adap adapter = new fund_transfer_adap(dmt_fundTransfer.this,data);
        rv.setAdapter(adapter);
        loader.cancel();
        bottom_layout.setVisibility(View.GONE);
        // After the first page no scroll has occurred, so the saved state is still null at this
        // point.
        rv.getLayoutManager().onRestoreInstanceState(recyclerViewState);
    }
}
