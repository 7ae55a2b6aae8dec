/*
 * Shows the current user's dispute records as a list that grows page by page over Retrofit.
 * onCreateView reads the session values from shared preferences, resets the page counter and the
 * list, and requests page 0 when a network connection is available. Scrolling down to the last row
 * requests the next page through getlist. Its callback appends the records to Data, rebuilds the
 * adapter through runAdapter and advances index. The loading flag limits a scroll burst to one
 * pending request until the reply or failure arrives.
 */
package com.app.adharmoney.fragment;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.adharmoney.Activity.Dashboard;
import com.app.adharmoney.Adapter.complain_adap;
import com.app.adharmoney.Classes.CustomLoader;
import com.app.adharmoney.Classes.ReplaceFont;
import com.app.adharmoney.Classes.SnackBar;
import com.app.adharmoney.Classes.Utils;
import com.app.adharmoney.Dto.Request.getdisputelist_dto;
import com.app.adharmoney.Dto.Response.getdisputelistres_dto;
import com.app.adharmoney.Network.RetrofitClientInstance;
import com.app.adharmoney.R;
import com.app.adharmoney.Retrofit.GetDataService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class frag_complain extends Fragment {

    View view;
    CustomLoader loader;
    RecyclerView rv;
    RelativeLayout back;
    int pastVisiblesItems, visibleItemCount, totalItemCount;
    SharedPreferences preferences;
    String auth_key, userId, token;
    /**
     * Next page to request. It is static, so all instances share it; onCreateView resets it to 0,
     * and it advances only after a Success reply.
     */
    static int index;
    RelativeLayout bottom_layout;
    LinearLayoutManager linearLayoutManager;
    /**
     * Captured on each scroll and restored after runAdapter installs a new adapter, so the list
     * keeps its position.
     */
    Parcelable recyclerViewState;
    /**
     * Set false while a page request is pending and true again once the request completes, so a
     * scroll burst triggers one request.
     */
    private boolean loading = true;

    /**
     * Records from every page loaded so far; each new adapter is given this same list.
     */
    List<getdisputelistres_dto.Record> Data = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.complain, container, false);
        ReplaceFont.ReplaceDefaultFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

        rv = (RecyclerView) view.findViewById(R.id.rv);
        back = (RelativeLayout) view.findViewById(R.id.back);
        bottom_layout = (RelativeLayout) view.findViewById(R.id.loadItemsLayout_recyclerView);

        linearLayoutManager = new LinearLayoutManager(getContext());
        rv.setLayoutManager(linearLayoutManager);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });

        index = 0;
        loader = new CustomLoader(getContext(), android.R.style.Theme_Translucent_NoTitleBar);
        preferences = getContext().getSharedPreferences("Mypreference", getContext().MODE_PRIVATE);
        auth_key = preferences.getString("authoKey", null);
        userId = preferences.getString("userId", null);
        token = preferences.getString("tokenNumber", null);

        // Cleared so a view recreated for the same instance starts from an empty list, matching
        // the reset of index to 0.
        if (Data != null) {
            Data.clear();
        }

        // Page 0 is fetched on open. The loader is dismissed by runAdapter or by an error path in
        // the callback.
        if (Utils.isNetworkConnectedAvail(getContext())) {
            loader.show();
            getlist();
        } else {
            SnackBar.ShowSnackbar(Dashboard.rlparent, "No Internet Connection", getActivity());
        }


        recyclerview_scroller();


        return view;
    }

    private void recyclerview_scroller() {
        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Saved on every scroll so the list can be put back here after the next page is
                // shown.
                recyclerViewState = recyclerView.getLayoutManager().onSaveInstanceState();

                Boolean isconnected = Utils.isNetworkConnectedAvail(getContext());

                if (isconnected & dy > 0) {
                    visibleItemCount = linearLayoutManager.getChildCount();
                    totalItemCount = linearLayoutManager.getItemCount();
                    pastVisiblesItems = linearLayoutManager.findFirstVisibleItemPosition();


                    if (loading) {

                        // True once the last visible row reaches the end. For example, 5 visible
                        // rows from position 10 of 15 items gives 15 >= 15, so the next page is
                        // requested.
                        if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {


                            // Closed until the callback reopens it, so further scroll events do
                            // not send duplicate requests.
                            loading = false;
                            bottom_layout.setVisibility(View.VISIBLE);

                            if (Utils.isNetworkConnectedAvail(getContext())) {
                                getlist();
                            } else {
                                SnackBar.ShowSnackbar(Dashboard.rlparent, "No Internet Connection", getActivity());
                            }


                        }
                    }
                }
            }
        });
    }

    private void getlist() {
        String pg;
        // The page is sent as a decimal string, e.g. index 3 becomes "3".
        pg = Integer.toString(index);

        HashMap<String, String> headers = new HashMap<>();
        // The stored authoKey preference goes in the Authentication header.
        headers.put("Authentication", auth_key);

        Retrofit retrofit = RetrofitClientInstance.getRetrofitInstance();

        final GetDataService service = retrofit.create(GetDataService.class);

        getdisputelist_dto.MOBILEAPPLICATION update = new getdisputelist_dto.MOBILEAPPLICATION(
                userId, pg, token
        );


        service.getdisputelist(headers, new getdisputelist_dto(update)).enqueue(new Callback<getdisputelistres_dto>() {
            @Override
            public void onResponse(Call<getdisputelistres_dto> call, Response<getdisputelistres_dto> response) {

                getdisputelistres_dto model = response.body();
                // An empty body only hides the loader and footer and reopens paging; index is
                // unchanged.
                if (model == null) {
                    loader.cancel();
                    bottom_layout.setVisibility(View.GONE);
                    loading = true;
                    return;
                }


                if (model.getMOBILEAPPLICATION().getResponse().equals("Success")) {

                    // A Success reply also updates the stored currentBalance preference.
                    preferences.edit().putString("currentBalance",model.getMOBILEAPPLICATION().getCurrentBalance().toString()).commit();

                    for (int i = 0; i < model.getMOBILEAPPLICATION().getRecord().size(); i++) {
                        Data.add(model.getMOBILEAPPLICATION().getRecord().get(i));
                    }
                    // The adapter is rebuilt over all of Data, then index moves on to the next
                    // page.
                    runAdapter(Data);
                    index++;
                } else if (model.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                    loader.cancel();
                    bottom_layout.setVisibility(View.GONE);
                    String mess = model.getMOBILEAPPLICATION().getMessage();
                    SnackBar.ShowSnackbar(Dashboard.rlparent, mess, getActivity());
                }

                // Reopens scroll paging once the reply has been handled.
                loading = true;

            }

            @Override
            public void onFailure(Call<getdisputelistres_dto> call, Throwable t) {
                // A transport failure shows no message. It clears the loader and footer, and
                // reopening paging lets the next scroll retry the same page.
                loader.cancel();
                bottom_layout.setVisibility(View.GONE);
                loading = true;
            }
        });

    }

    /**
     * Builds a new adapter over the given list, dismisses the loader and footer, and restores the
     * scroll position saved in onScrolled.
     */
    private void runAdapter(List<getdisputelistres_dto.Record> mDataList) {
        complain_adap adap = new complain_adap(getContext(), mDataList);
        rv.setAdapter(adap);
        loader.cancel();
        bottom_layout.setVisibility(View.GONE);
        rv.getLayoutManager().onRestoreInstanceState(recyclerViewState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Applies the font replacement to the view tree once the view exists.
        ReplaceFont.replaceFonts((ViewGroup) this.getView());
    }
}
