/*
 * Loads and lists the margin rows of one recharge slab, chosen by the static slab_Adapter.sid and
 * titled with slab_Adapter.sname. onCreateView reads the session values from the "Mypreference"
 * preferences, empties Data and, when online, shows the loader and calls getlist. getlist posts
 * the user id, slab id and token with an Authentication header, and its callback adds the returned
 * UserList rows to Data and binds them through runAdapter. Messages go to the static
 * Dashboard.rlparent view with the activity as context, and a null body or transport failure only
 * closes the loader.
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
import com.app.adharmoney.Adapter.recharge_slab_settingAdapter;
import com.app.adharmoney.Adapter.slab_Adapter;
import com.app.adharmoney.Classes.CustomLoader;
import com.app.adharmoney.Classes.ReplaceFont;
import com.app.adharmoney.Classes.SnackBar;
import com.app.adharmoney.Classes.Utils;
import com.app.adharmoney.Dto.Request.getslabmarginlist_dto;
import com.app.adharmoney.Dto.Response.getslabmarginlistres_dto;
import com.app.adharmoney.Network.RetrofitClientInstance;
import com.app.adharmoney.R;
import com.app.adharmoney.Retrofit.GetDataService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class frag_rechargeslab_setting
        extends Fragment{
    View view;
    RecyclerView rv;
    static int index ;
    RelativeLayout back,bottom_layout;
    private boolean loading = true;
    CustomLoader loader;
    SharedPreferences preferences;
    String  auth_key,token,userId,type_;
    TextView head;
    LinearLayoutManager linearLayoutManager;
    RelativeLayout searchbar;
    /**
     * Rows shown in the list; the fragment instance can outlive its view, so onCreateView clears
     * it before loading to avoid appending to a previous load.
     */
    List<getslabmarginlistres_dto.UserList> Data=new ArrayList<>();
    int pastVisiblesItems, visibleItemCount, totalItemCount;
    Parcelable recyclerViewState;

    /**
     * Static handle to the hosting Dashboard, overwritten each time a view is created.
     */
    public static Dashboard dashboard;
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.slab_setting_list, container, false);
        ReplaceFont.ReplaceDefaultFont(getContext(),"SERIF","fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        rv=view.findViewById(R.id.rv);
        back=view.findViewById(R.id.back);
        head=view.findViewById(R.id.head);
        bottom_layout=view.findViewById(R.id.loadItemsLayout_recyclerView);
        index=0;
        // The cast needs the host activity to be a Dashboard, or a ClassCastException is thrown.
        dashboard = ((Dashboard) getActivity());

        loader=new CustomLoader(getContext(), android.R.style.Theme_Translucent_NoTitleBar);
        preferences=getContext().getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        // Missing keys give null, which is sent as-is in the header and request body.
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

        // With no connection the request is skipped and the list stays empty.
        if(Utils.isNetworkConnectedAvail(getContext()))
        {

            loader.show();
            getlist();

        }
        else {
            // The message is shown on the static Dashboard.rlparent, so that view must have been
            // set by the activity before this point.
            SnackBar.ShowSnackbar(Dashboard.rlparent,"No Internet Connection",getActivity());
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
        getslabmarginlist_dto.MOBILEAPPLICATION rechslabmarginlistMobileapplication=
                new getslabmarginlist_dto.MOBILEAPPLICATION(userId,slab_Adapter.sid,token);
        getslabmarginlist_dto rechslabmarginlist=
                new getslabmarginlist_dto(rechslabmarginlistMobileapplication);
        Call<getslabmarginlistres_dto> call = service.getresslabmarginlist(headers,rechslabmarginlist);
        // The call runs asynchronously; Retrofit on Android runs the callbacks on the main thread,
        // where the views are updated.
        call.enqueue(new Callback<getslabmarginlistres_dto>() {
            @Override
            public void onResponse(Call<getslabmarginlistres_dto> call, Response<getslabmarginlistres_dto> response) {
                getslabmarginlistres_dto res_data=response.body();
                // A null body, from a non-2xx status or an empty reply, closes the loader with no
                // message.
                if(res_data==null)
                {
                    loader.cancel();
                    loading = true;
                    return;
                }

                // Branches on the exact response text, "Success" or "Fail".
                if(res_data.getMOBILEAPPLICATION().getResponse().equals("Success"))
                {

                    // Saved synchronously via commit; getCurrentBalance must be non-null for
                    // toString.
                    preferences.edit().putString("currentBalance",res_data.getMOBILEAPPLICATION().getCurrentBalance().toString()).commit();
                    // No size guard is needed: an empty list skips the loop and runAdapter then
                    // binds whatever Data holds.
                    for(int i=0;i<res_data.getMOBILEAPPLICATION().getUserList().size();i++) {

                        Data.add(res_data.getMOBILEAPPLICATION().getUserList().get(i));
                    }


                    // runAdapter also closes the loader, so the success path needs no separate
                    // cancel.
                    runAdapter(Data);

                    index++;
                }


                else if(res_data.getMOBILEAPPLICATION().getResponse().equals("Fail")){
                    // The server's message text is shown as returned.
                    loader.cancel();
                    String res = res_data.getMOBILEAPPLICATION().getMessage();
                    SnackBar.ShowSnackbar(Dashboard.rlparent, res, getActivity());

                }


                loading = true;
            }

            @Override
            public void onFailure(Call<getslabmarginlistres_dto> call, Throwable t) {



                // A transport failure only closes the loader, with no message to the user.
                loader.cancel();

            }
        });


    }

    public void runAdapter(List<getslabmarginlistres_dto.UserList> data)
    {
        // A new adapter is built on each call, over the same Data list.
        recharge_slab_settingAdapter adapter = new recharge_slab_settingAdapter(getContext(), data);
        rv.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        loader.cancel();
        // Hides the loading footer after binding.
        bottom_layout.setVisibility(View.GONE);
        rv.getLayoutManager().onRestoreInstanceState(recyclerViewState);

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so getView returns the inflated root for the fonts to be
        // swapped.
        ReplaceFont.replaceFonts((ViewGroup) getView());

    }
}
