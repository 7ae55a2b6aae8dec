/*
 * Loads and lists the margin rows of one payout slab, the slab being picked out by the static
 * slab_Adapter.sid and titled with slab_Adapter.sname. onCreateView inflates the layout, reads the
 * session values from the "Mypreference" preferences, empties Data and, when a network is
 * available, shows the loader and calls getlist. getlist posts the user id, slab id and token with
 * an Authentication header, and its callback appends the returned slabList rows to Data and hands
 * them to runAdapter. Preferences, views and the layout manager must be set up before getlist
 * runs, since the callback uses them all.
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
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.adharmoney.Activity.Dashboard;
import com.app.adharmoney.Adapter.settlement_settingAdapter;
import com.app.adharmoney.Adapter.slab_Adapter;
import com.app.adharmoney.Classes.CustomLoader;
import com.app.adharmoney.Classes.ReplaceFont;
import com.app.adharmoney.Classes.SnackBar;
import com.app.adharmoney.Classes.Utils;
import com.app.adharmoney.Dto.Request.get_payoutSlabmarginlist_dto;
import com.app.adharmoney.Dto.Response.get_payout_marginlistres_dto;
import com.app.adharmoney.Network.RetrofitClientInstance;
import com.app.adharmoney.R;
import com.app.adharmoney.Retrofit.GetDataService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class frag_payout_slab_setting extends Fragment {
    View view;
    RecyclerView rv;
    static int index ;
    RelativeLayout back,bottom_layout,rlparent;
    private boolean loading = true;
    CustomLoader loader;
    SharedPreferences preferences;
    String  auth_key,token,userId,type_;
    TextView head;
    LinearLayoutManager linearLayoutManager;
    RelativeLayout searchbar;
    /**
     * Rows shown in the list; the field belongs to the fragment instance, which can outlive its
     * view, so the clear in onCreateView keeps a second load from appending to the rows of the
     * first.
     */
    List<get_payout_marginlistres_dto.slabList> Data=new ArrayList<>();
    Parcelable recyclerViewState;
    /**
     * Static handle to the hosting Dashboard, set in onCreateView and released in onDestroy.
     */
    public static Dashboard dashboard;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.slab_setting_list, container, false);
        ReplaceFont.ReplaceDefaultFont(getContext(),"SERIF","fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        rv=view.findViewById(R.id.rv);
        back=view.findViewById(R.id.back);
        head=view.findViewById(R.id.head);
        rlparent=view.findViewById(R.id.rlparent);
        bottom_layout=view.findViewById(R.id.loadItemsLayout_recyclerView);
        index=0;
        // The cast assumes the host activity is a Dashboard; any other host throws
        // ClassCastException here.
        dashboard = ((Dashboard) getActivity());

        loader=new CustomLoader(getContext(), android.R.style.Theme_Translucent_NoTitleBar);
        preferences=getContext().getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        // Each value is null when its key was never stored, and is passed on unchanged into the
        // request and header.
        auth_key= preferences.getString("authoKey",null);
        userId= preferences.getString("userId",null);
        token=  preferences.getString("tokenNumber",null);
        type_= preferences.getString("userType",null);

        if(Data!=null)
        {
            Data.clear();

        }
        head.setText(slab_Adapter.sname);
        linearLayoutManager = new LinearLayoutManager(getContext());
        rv.setLayoutManager(linearLayoutManager);

        // Without a connection no request is made, the loader is never shown and the list stays
        // empty.
        if(Utils.isNetworkConnectedAvail(getContext()))
        {

            // The loader is shown before the asynchronous call and closed again inside the
            // callback branches.
            loader.show();
            getlist();

        }
        else {
            SnackBar.ShowSnackbar(rlparent,"No Internet Connection",getContext());
        }

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });



        return  view;

    }

    private void getlist() {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authentication",auth_key);
        GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        get_payoutSlabmarginlist_dto.MOBILEAPPLICATION rechslabmarginlistMobileapplication=
                new get_payoutSlabmarginlist_dto.MOBILEAPPLICATION(userId,slab_Adapter.sid,token);
        get_payoutSlabmarginlist_dto rechslabmarginlist=
                new get_payoutSlabmarginlist_dto(rechslabmarginlistMobileapplication);
        Call<get_payout_marginlistres_dto> call = service.getrespayoutmarginlist(headers,rechslabmarginlist);
        // enqueue returns at once; Retrofit on Android delivers onResponse and onFailure on the
        // main thread, so the views can be touched there.
        call.enqueue(new Callback<get_payout_marginlistres_dto>() {
            @Override
            public void onResponse(Call<get_payout_marginlistres_dto> call, Response<get_payout_marginlistres_dto> response) {
                // body() is null for a non-2xx status or an empty body, and this case gets the
                // generic message.
                get_payout_marginlistres_dto res_data=response.body();
                if(res_data==null)
                {
                    loader.cancel();
                    SnackBar.ShowSnackbar(rlparent, "Something went wrong", getContext());
                    loading = true;
                    return;
                }

                // The outcome is read from the response text, compared exactly against "Success"
                // and "Fail".
                if(res_data.getMOBILEAPPLICATION().getResponse().equals("Success"))
                {

                    // The balance is written with commit, which blocks until it is saved, and its
                    // toString needs a non-null balance.
                    preferences.edit().putString("currentBalance",res_data.getMOBILEAPPLICATION().getCurrentBalance().toString()).commit();
                    if(res_data.getMOBILEAPPLICATION().getslabList().size() > 0) {
                        for (int i = 0; i < res_data.getMOBILEAPPLICATION().getslabList().size(); i++) {

                            // Rows are appended in server order, so three returned rows grow an
                            // empty Data from 0 to 3 entries.
                            Data.add(res_data.getMOBILEAPPLICATION().getslabList().get(i));
                        }
                    }


                    // Runs even when no rows came back, which binds an empty list.
                    runAdapter(Data);

                    loader.cancel();
                    index++;
                }


                else if(res_data.getMOBILEAPPLICATION().getResponse().equals("Fail")){
                    loader.cancel();
                    String res = res_data.getMOBILEAPPLICATION().getMessage();
                    SnackBar.ShowSnackbar(rlparent, res, getContext());

                }


                loading = true;
            }

            @Override
            public void onFailure(Call<get_payout_marginlistres_dto> call, Throwable t) {



                loader.cancel();
                SnackBar.ShowSnackbar(rlparent, "Something went wrong", getContext());

            }
        });


    }

    public void runAdapter(List<get_payout_marginlistres_dto.slabList> data)
    {
        // A fresh adapter is built on every call, each holding the same Data list rather than a
        // copy.
        settlement_settingAdapter adapter = new settlement_settingAdapter(getContext(), data);
        rv.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        loader.cancel();
        // Hides the loading footer once rows are bound.
        bottom_layout.setVisibility(View.GONE);
        rv.getLayoutManager().onRestoreInstanceState(recyclerViewState);

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getView is non-null here because onCreateView has already returned the inflated root.
        ReplaceFont.replaceFonts((ViewGroup) getView());

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the static handle only if it still points at this fragment's activity, so a later
        // instance that stored a different Dashboard keeps its reference.
        if(dashboard == getActivity())
        {
            dashboard = null;
        }
    }
}
