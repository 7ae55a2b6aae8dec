/*
 * Lists the denomination margin entries for a slab whose id and name come from slab_Adapter's
 * static sid and sname. onCreateView loads the session values from shared preferences and clears
 * the list. When online, it then shows the loader and calls getlist, which posts userId, the slab
 * id and token with an Authentication header. A Success response appends the returned margins to
 * Data and passes them to runAdapter, which binds a new denom_slab_settingAdapter and cancels the
 * loader; other outcomes cancel the loader and may show a snackbar.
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
import com.app.adharmoney.Adapter.denom_slab_settingAdapter;
import com.app.adharmoney.Adapter.slab_Adapter;
import com.app.adharmoney.Classes.CustomLoader;
import com.app.adharmoney.Classes.ReplaceFont;
import com.app.adharmoney.Classes.SnackBar;
import com.app.adharmoney.Classes.Utils;
import com.app.adharmoney.Dto.Request.getdenommarginlist_dto;
import com.app.adharmoney.Dto.Response.getdenommarginlistres_dto;
import com.app.adharmoney.Network.RetrofitClientInstance;
import com.app.adharmoney.R;
import com.app.adharmoney.Retrofit.GetDataService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class frag_denominationslab_setting extends Fragment {
    View view;
    LinearLayoutManager linearLayoutManager;
    RecyclerView rv;
    private boolean loading = true;
    RelativeLayout bottom_layout, searchbar,back;
    CustomLoader loader;
    /**
     * Static, so all instances share it; it is reset to 0 in each onCreateView and raised once per
     * successful load.
     */
    static int index;
    SharedPreferences preferences;
    /**
     * Holds the items from every response; onCreateView clears it so that returning to the screen
     * does not duplicate rows.
     */
    List<getdenommarginlistres_dto.dMarginLis> Data = new ArrayList<getdenommarginlistres_dto.dMarginLis>();
    int pastVisiblesItems, visibleItemCount, totalItemCount;
    Parcelable recyclerViewState;
    String auth_key,userId,token,type_;
    /**
     * Static reference to the hosting activity, replaced each time the view is created.
     */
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
        // The title is whatever static name slab_Adapter held when this screen was opened, so it
        // must be set before navigating here.
        head.setText(slab_Adapter.sname);
        linearLayoutManager = new LinearLayoutManager(getContext());
        rv.setLayoutManager(linearLayoutManager);
        if (Utils.isNetworkConnectedAvail(getContext()))
        {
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
    private void getlist() {
        HashMap<String, String> header = new HashMap<String, String>();
        header.put("Authentication",auth_key);
        GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        // The slab id sent is slab_Adapter.sid as read when the request is built.
        getdenommarginlist_dto.MOBILEAPPLICATION obj = new getdenommarginlist_dto.MOBILEAPPLICATION(userId,slab_Adapter.sid,token);
        Call<getdenommarginlistres_dto> call = service.getresdenommarginlist(header,new getdenommarginlist_dto(obj));
        call.enqueue(new Callback<getdenommarginlistres_dto>() {
            @Override
            public void onResponse(Call<getdenommarginlistres_dto> call, Response<getdenommarginlistres_dto> response) {
                getdenommarginlistres_dto details = response.body();
                // A null body, as Retrofit gives for non-2xx responses, only hides the loader and
                // marks loading true again.
                if(details == null) {
                    loader.cancel();
                    loading = true;
                    return;
                }
                if(details.getMOBILEAPPLICATION().getResponse().equals("Success")){
                    // The reported current balance is saved to the shared preferences before the
                    // list is built.
                    preferences.edit().putString("currentBalance",details.getMOBILEAPPLICATION().getCurrentBalance().toString()).commit();
                    // Items are appended rather than replaced, so Data grows with each successful
                    // response until onCreateView clears it.
                    for (int i=0; i<details.getMOBILEAPPLICATION().getdMarginList().size(); i++)
                    {
                        Data.add(details.getMOBILEAPPLICATION().getdMarginList().get(i));
                    }
                    // runAdapter cancels the loader, which is why this branch does not.
                    runAdapter(Data);
                    index++;
                }
                else if(details.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                    loader.cancel();
                    String message = details.getMOBILEAPPLICATION().getMessage();
                    SnackBar.ShowSnackbar(Dashboard.rlparent,message,getActivity());
                }
                else {
                    loader.cancel();
                }
                loading = true;
            }
            @Override
            public void onFailure(Call<getdenommarginlistres_dto> call, Throwable t) {
                // A transport or parsing failure hides the loader and shows a generic message;
                // loading is not reset here.
                loader.cancel();
                SnackBar.ShowSnackbar(Dashboard.rlparent,"Something went wrong",getActivity());
            }
        });
    }

    public void runAdapter(List<getdenommarginlistres_dto.dMarginLis> Data){
        // A new adapter is built over the same list on each call and replaces the previous one on
        // the RecyclerView.
        denom_slab_settingAdapter adapter = new denom_slab_settingAdapter(this.getContext(), Data);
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
        // Applies the replacement font to the inflated view tree once it exists.
        ReplaceFont.replaceFonts((ViewGroup) this.getView());
    }
}
