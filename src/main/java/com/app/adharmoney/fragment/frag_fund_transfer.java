/*
 * Shows the logged-in user's fund-transfer history as a list that loads one page at a time.
 * onCreateView loads the credentials from the "Mypreference" shared preferences into static
 * fields, clears the records, resets the page index and requests page 0 when a network is
 * available. A scroll listener requests the next page when the last row becomes visible. Each
 * Success reply appends records to Data, stores the current balance, swaps in a new adapter over
 * the whole list and advances index. The loading flag, cleared before a scroll request and
 * restored by every callback, stops a second scroll request from starting while one is pending.
 */
package com.app.adharmoney.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.adharmoney.Activity.Dashboard;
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

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class frag_fund_transfer extends Fragment {

    View view;
    RecyclerView rv;
    RelativeLayout back,bottom_layout,searchbar;
    int count=0,pastVisiblesItems, visibleItemCount, totalItemCount;
    /**
     * Scroll-paging gate. It is cleared when a scroll starts a page request and set back to true
     * when the request finishes, so only one scroll-triggered request runs at a time.
     */
    private boolean loading = true;
    /**
     * Static page number, shared by all instances; reset to 0 in onCreateView and incremented only
     * after a Success reply.
     */
    static int index ;
    SharedPreferences preferences;
    /**
     * Public static credentials: one copy for all instances, reachable from other classes and
     * overwritten from preferences on each onCreateView.
     */
    public static String auth_key,userId,token;
    LinearLayoutManager linearLayoutManager;
    Boolean isRefresh=false;
    /**
     * Every record fetched so far; the adapter is always rebuilt over this whole list.
     */
    List<getfundtransferhistoryres_dto.Record> Data = new ArrayList<>();
    /**
     * Latest layout manager state, saved during scrolling and reapplied after each adapter swap.
     */
    Parcelable recyclerViewState;
    CustomLoader loader;
    /**
     * Static reference to the rl layout of the most recently inflated view, replaced on each
     * onCreateView.
     */
    public static RelativeLayout rl;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fund_transfer, container, false);
        ReplaceFont.ReplaceDefaultFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        rv=(RecyclerView)view.findViewById(R.id.rv);
        rl=(RelativeLayout)view.findViewById(R.id.rl);
        back=(RelativeLayout)view.findViewById(R.id.back);
        bottom_layout=(RelativeLayout)view.findViewById(R.id.loadItemsLayout_recyclerView);
        linearLayoutManager = new LinearLayoutManager(getContext());
        rv.setLayoutManager(linearLayoutManager);
        index=0;
        loader=new CustomLoader(getContext(), android.R.style.Theme_Translucent_NoTitleBar);
        preferences = getContext().getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        auth_key=preferences.getString("authoKey",null);
        userId=preferences.getString("userId",null);
        token=preferences.getString("tokenNumber",null);
        // Removes records left by an earlier view of this instance so the first page is not
        // appended twice.
        if(Data != null){
            Data.clear();
        }
        if(Utils.isNetworkConnectedAvail(getContext())){
            // The full-screen loader appears only for this initial request; runAdapter and the
            // error paths cancel it.
            loader.show();
            getlist();
        }
        else
            SnackBar.ShowSnackbar(Dashboard.rlparent,"No Internet Connection",getActivity());
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
        recyclerview_scroller();
        return view;
    }

    private void recyclerview_scroller() {
        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Captured on every scroll event so the position can be restored after the adapter
                // changes.
                recyclerViewState = recyclerView.getLayoutManager().onSaveInstanceState();
                Boolean isConnectedToNetwork = Utils.isNetworkConnectedAvail(getContext());
                if (isConnectedToNetwork && dy > 0) {
                    visibleItemCount = linearLayoutManager.getChildCount();
                    totalItemCount = linearLayoutManager.getItemCount();
                    pastVisiblesItems = linearLayoutManager.findFirstVisibleItemPosition();
                    if (loading) {
                        // Example: 20 rows loaded, first visible position 13, 7 on screen: 13 + 7
                        // = 20 >= 20, so the next page is fetched.
                        if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                            // Set before the request so later scroll events are ignored until a
                            // callback restores it.
                            loading = false;
                            bottom_layout.setVisibility(View.VISIBLE);
                            if(Utils.isNetworkConnectedAvail(getContext())) {
                                getlist();
                            }
                            else
                                SnackBar.ShowSnackbar(Dashboard.rlparent,"No Internet Connection",getActivity());
                        }
                    }
                }
            }
        });
    }

    private void getlist() {
        // Page number goes into the body as a string next to the user id and token.
        String ind=Integer.toString(index);
        HashMap<String, String> headers = new HashMap<>();
        // The stored auth key is sent as the Authentication header.
        headers.put("Authentication", auth_key);
        GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        getfundtransferhistory_dto.MOBILEAPPLICATION mobileapplication=new getfundtransferhistory_dto.MOBILEAPPLICATION(userId,ind,token);
        getfundtransferhistory_dto body=new getfundtransferhistory_dto(mobileapplication);
        Call<getfundtransferhistoryres_dto> getResponseCall = service.getresfundtransfer(headers,body);
        getResponseCall.enqueue(new Callback<getfundtransferhistoryres_dto>() {
            @Override
            public void onResponse(Call<getfundtransferhistoryres_dto> call, Response<getfundtransferhistoryres_dto> response) {
                getfundtransferhistoryres_dto res = response.body();
                // A null body, such as after a non-2xx HTTP status, shows a generic message and
                // reopens paging; index stays put, so the next scroll asks for the same page.
                if(res == null){
                    loader.cancel();
                    bottom_layout.setVisibility(View.GONE);
                    SnackBar.ShowSnackbar(Dashboard.rlparent,"Something went wrong",getActivity());
                    loading=true;
                    return;
                }
                if(res.getMOBILEAPPLICATION().getResponse().equals("Success")){
                    // The reported current balance is kept in preferences; commit writes it
                    // synchronously.
                    preferences.edit().putString("currentBalance",res.getMOBILEAPPLICATION().getCurrentBalance().toString()).commit();
                    for(int i=0;i<res.getMOBILEAPPLICATION().getRecord().size();i++){
                        Data.add(res.getMOBILEAPPLICATION().getRecord().get(i));
                    }
                    runAdapter(Data);
                    // Incremented only on Success, so a failed page keeps its number and is
                    // retried.
                    index++;
                }
                else if(res.getMOBILEAPPLICATION().getResponse().equals("Fail")){
                    loader.cancel();
                    bottom_layout.setVisibility(View.GONE);
                    String mess=res.getMOBILEAPPLICATION().getMessage();
                    SnackBar.ShowSnackbar(Dashboard.rlparent,mess,getActivity());
                }
                // Reached for every non-null reply, so paging always reopens after a response.
                loading=true;
            }
            @Override
            public void onFailure(Call<getfundtransferhistoryres_dto> call, Throwable t) {
                loader.cancel();
                bottom_layout.setVisibility(View.GONE);
                loading=true;
            }
        });
    }

    /**
     * Creates a fresh adapter over the shared list on each page and restores the saved scroll
     * state so the view does not jump to the top.
     */
    private void runAdapter(List<getfundtransferhistoryres_dto.Record> data) {
        fund_transfer_adap adapter = new fund_transfer_adap(getContext(), data);
        rv.setAdapter(adapter);
        loader.cancel();
        bottom_layout.setVisibility(View.GONE);
        rv.getLayoutManager().onRestoreInstanceState(recyclerViewState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after the view is created, so getView() returns the inflated layout passed to the
        // font replacement.
        ReplaceFont.replaceFonts((ViewGroup) getView());
    }
}
