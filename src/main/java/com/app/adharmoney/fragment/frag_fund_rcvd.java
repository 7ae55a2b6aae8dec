/*
 * Shows the logged-in user's fund-received history as a list that loads one page at a time.
 * onCreateView reads the auth key, user id and token from the "Mypreference" shared preferences,
 * resets the page index and the record list, and requests page 0 if a network is available. A
 * scroll listener asks for the next page once the last row comes into view. Each successful reply
 * appends its records to Data, rebuilds the adapter over the whole list and advances index. The
 * loading flag is cleared before a scroll-triggered request and set back in every callback, so
 * scroll-triggered requests never overlap.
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

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class frag_fund_rcvd extends Fragment {

    View view;
    RecyclerView rv;
    RelativeLayout back,bottom_layout;
    /**
     * Paging gate: false while a scroll-triggered request is in flight, and restored to true in
     * every response and failure path.
     */
    private boolean loading = true;
    /**
     * Page number sent with the next request; being static it is one value for every instance,
     * reset to 0 in onCreateView and incremented only after a Success reply.
     */
    static int index ;
    SharedPreferences preferences;
    String auth_key,userId,token;
    LinearLayoutManager linearLayoutManager;
    int pastVisiblesItems, visibleItemCount, totalItemCount;
    /**
     * All records received so far across pages; each new adapter is built over this same list.
     */
    List<getfundrcvhistoryres_dto.Record> Data = new ArrayList<>();
    /**
     * Layout manager state captured while scrolling, reapplied after the adapter is swapped so the
     * list does not jump back to the top.
     */
    Parcelable recyclerViewState;
    CustomLoader loader;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fund_rcvd, container, false);
        ReplaceFont.ReplaceDefaultFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        rv=(RecyclerView)view.findViewById(R.id.rv);
        back=(RelativeLayout)view.findViewById(R.id.back);
        bottom_layout=(RelativeLayout)view.findViewById(R.id.loadItemsLayout_recyclerView);
        linearLayoutManager = new LinearLayoutManager(getContext());
        rv.setLayoutManager(linearLayoutManager);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
        // Paging restarts from the first page each time the view is created.
        index=0;
        loader=new CustomLoader(getContext(), android.R.style.Theme_Translucent_NoTitleBar);
        preferences = getContext().getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        auth_key=preferences.getString("authoKey",null);
        userId=preferences.getString("userId",null);
        token=preferences.getString("tokenNumber",null);
        // Drops records kept from an earlier view of this same fragment instance, so pages are not
        // appended a second time.
        if(Data != null){
            Data.clear();
        }
        if(Utils.isNetworkConnectedAvail(getContext())){
            // The loader is shown only for this first page; runAdapter and the failure paths
            // cancel it.
            loader.show();
            getlist();
        }
        else
            SnackBar.ShowSnackbar(Dashboard.rlparent,"No Internet Connection",getActivity());
        recyclerview_scroller();
        return view;
    }

    private void recyclerview_scroller() {
        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Saved on every scroll event, so runAdapter restores the most recent position.
                recyclerViewState = recyclerView.getLayoutManager().onSaveInstanceState();
                Boolean isConnectedToNetwork = Utils.isNetworkConnectedAvail(getContext());
                // Only downward scrolls (dy > 0) with a connection can trigger paging.
                if (isConnectedToNetwork && dy > 0) {
                    visibleItemCount = linearLayoutManager.getChildCount();
                    totalItemCount = linearLayoutManager.getItemCount();
                    pastVisiblesItems = linearLayoutManager.findFirstVisibleItemPosition();
                    if (loading) {
                        // Example: 10 rows loaded, 6 on screen, first visible position 4: 4 + 6 =
                        // 10 >= 10, so the next page is requested.
                        if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                            // Cleared before the request so further scroll events are ignored
                            // until a callback sets it back.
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
        // The current page number travels as a string in the request body, together with the user
        // id and token.
        String ind=Integer.toString(index);
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authentication", auth_key);
        GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        getfundrcvhistory_dto.MOBILEAPPLICATION mobileapplication=new getfundrcvhistory_dto.MOBILEAPPLICATION(userId,ind,token);
        getfundrcvhistory_dto body=new getfundrcvhistory_dto(mobileapplication);
        Call<getfundrcvhistoryres_dto> getResponseCall = service.getresfundrcvhistory(headers,body);
        // enqueue runs the call asynchronously; on Android, Retrofit delivers the callbacks on the
        // main thread, so views are updated directly.
        getResponseCall.enqueue(new Callback<getfundrcvhistoryres_dto>() {
            @Override
            public void onResponse(Call<getfundrcvhistoryres_dto> call, Response<getfundrcvhistoryres_dto> response) {
                getfundrcvhistoryres_dto res = response.body();
                // A null body, for example on a non-2xx HTTP status, hides the indicators and
                // reopens paging without advancing index, so the same page is asked for on the
                // next scroll.
                if(res == null){
                    loader.cancel();
                    bottom_layout.setVisibility(View.GONE);
                    loading=true;
                    return;
                }
                if(res.getMOBILEAPPLICATION().getResponse().equals("Success")){
                    // Success also stores the reported current balance; commit writes it
                    // synchronously.
                    preferences.edit().putString("currentBalance",res.getMOBILEAPPLICATION().getCurrentBalance().toString()).commit();
                    // Records are appended, never replaced, so earlier pages stay in the list.
                    for(int i=0;i<res.getMOBILEAPPLICATION().getRecord().size();i++){
                        Data.add(res.getMOBILEAPPLICATION().getRecord().get(i));
                    }
                    runAdapter(Data);
                    // index advances only after a page arrives, so a failed page is retried with
                    // the same number.
                    index++;
                }
                else if(res.getMOBILEAPPLICATION().getResponse().equals("Fail")){
                    loader.cancel();
                    bottom_layout.setVisibility(View.GONE);
                    String mess=res.getMOBILEAPPLICATION().getMessage();
                    SnackBar.ShowSnackbar(Dashboard.rlparent,mess,getActivity());
                }
                // Reached after Success, Fail or any other response value, so paging reopens in
                // each case.
                loading=true;
            }
            @Override
            public void onFailure(Call<getfundrcvhistoryres_dto> call, Throwable t) {
                loader.cancel();
                bottom_layout.setVisibility(View.GONE);
                loading=true;
            }
        });
    }

    /**
     * Builds a new adapter over the full list on every page instead of notifying the old one, then
     * restores the saved scroll state so the view stays where the user was.
     */
    private void runAdapter(List<getfundrcvhistoryres_dto.Record> data) {
        fund_rcvd_adap adapter = new fund_rcvd_adap(getContext(), data);
        rv.setAdapter(adapter);
        loader.cancel();
        bottom_layout.setVisibility(View.GONE);
        rv.getLayoutManager().onRestoreInstanceState(recyclerViewState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs once the view exists, so getView() returns the inflated layout handed to the font
        // replacement.
        ReplaceFont.replaceFonts((ViewGroup) getView());
    }
}
