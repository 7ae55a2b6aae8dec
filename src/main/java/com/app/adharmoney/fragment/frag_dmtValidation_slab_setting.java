/*
 * Sets up the slab settings screen for the slab named by slab_Adapter.sname, reusing the
 * slab_setting_list layout. onCreateView reads the session values and clears Data. When online, it
 * shows the loader and calls getlist, but getlist sends no request and only dismisses that loader.
 * runAdapter binds a list of payout slab entries to a settlement_settingAdapter, cancels the
 * loader, hides the bottom loading row and restores the stored list state. It is public and is not
 * called from within this class.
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

import androidx.annotation.Nullable;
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
import com.app.adharmoney.Dto.Response.get_payout_marginlistres_dto;
import com.app.adharmoney.R;

import java.util.ArrayList;
import java.util.List;

public class frag_dmtValidation_slab_setting extends Fragment {
    View view;
    LinearLayoutManager linearLayoutManager;
    RecyclerView rv;
    private final boolean loading = true;
    RelativeLayout bottom_layout, searchbar,back;
    CustomLoader loader;
    /**
     * Static and reset to 0 in each onCreateView; nothing in this class increments it.
     */
    static int index;
    SharedPreferences preferences;
    /**
     * Cleared in onCreateView; this class never adds items to it.
     */
    List<get_payout_marginlistres_dto.slabList> Data = new ArrayList<get_payout_marginlistres_dto.slabList>();
    Parcelable recyclerViewState;
    String auth_key,userId,token,type_;
    public static Dashboard dashboard;
    TextView head;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view =  inflater.inflate(R.layout.slab_setting_list,container,false);
        ReplaceFont.ReplaceDefaultFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        rv = (RecyclerView) view.findViewById(R.id.rv);
        back = view.findViewById(R.id.back);
        head = view.findViewById(R.id.head);
        bottom_layout = (RelativeLayout) view.findViewById(R.id.loadItemsLayout_recyclerView);
        index = 0;
        dashboard = (Dashboard) getActivity();
        loader = new CustomLoader(getContext(),android.R.style.Theme_Translucent_NoTitleBar);
        preferences = getContext().getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        auth_key = preferences.getString("authoKey", null);
        userId = preferences.getString("userId", null);
        token = preferences.getString("tokenNumber",null);
        type_ = preferences.getString("userType",null);
        if(Data != null)
            Data.clear();
        // The header text comes from the static slab name that was set before this screen opened.
        head.setText(slab_Adapter.sname);
        linearLayoutManager = new LinearLayoutManager(getContext());
        rv.setLayoutManager(linearLayoutManager);
        if (Utils.isNetworkConnectedAvail(getContext()))
        {
            // The loader shown here is dismissed again at once by getlist.
            loader.show();
            getlist();
        }
        else
        {
            SnackBar.ShowSnackbar(Dashboard.rlparent,"No Internet Connection",getActivity());
        }
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });

        return view;
    }
    /**
     * Only dismisses the loader; the list is filled solely through runAdapter.
     */
    private void getlist() {
        loader.dismiss();
    }

    public void runAdapter(List<get_payout_marginlistres_dto.slabList> Data){
        // Each call replaces the RecyclerView's adapter with a new one over the given list.
        settlement_settingAdapter adapter = new settlement_settingAdapter(this.getContext(), Data);
        rv.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        loader.cancel();
        bottom_layout.setVisibility(View.GONE);
        // Reapplies the stored layout-manager state after the adapter is swapped.
        rv.getLayoutManager().onRestoreInstanceState(recyclerViewState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Applies the replacement font to the inflated view tree once the view exists.
        ReplaceFont.replaceFonts((ViewGroup) this.getView());
    }
}
