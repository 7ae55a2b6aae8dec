/*
 * Shows the commission slab margin list for the slab chosen earlier, whose id and name are read
 * from static fields of slab_Adapter. onCreateView reads the session values from shared
 * preferences, empties the list and, when a network is available, shows the loader and calls
 * getlist. The "type" argument selects the AEPS or the DMT margin endpoint. A successful response
 * stores the current balance, appends the returned rows to Data and hands the whole list to
 * runAdapter, which binds a fresh adapter and hides the loader.
 */
package com.app.adharmoney.fragment;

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
import com.app.adharmoney.Adapter.dmtslab_settingAdapter;
import com.app.adharmoney.Adapter.slab_Adapter;
import com.app.adharmoney.Classes.CustomLoader;
import com.app.adharmoney.Classes.ReplaceFont;
import com.app.adharmoney.Classes.SnackBar;
import com.app.adharmoney.Classes.Utils;
import com.app.adharmoney.Dto.Request.get_dmtslabmarginlist_dto;
import com.app.adharmoney.Dto.Response.get_dmtslabmarginlistres_dto;
import com.app.adharmoney.Network.RetrofitClientInstance;
import com.app.adharmoney.R;
import com.app.adharmoney.Retrofit.GetDataService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class frag_dmtslab_setting extends Fragment {
    View view;
    RecyclerView rv;
    TextView head;
    String userId, token, type_, auth_key,from_;
    RelativeLayout back, searchbar,bottom_layout;
    public static Dashboard dashboard;
    CustomLoader loader;
    int pastVisiblesItems;
    LinearLayoutManager linearLayoutManager;
    /**
     * Rows built up from responses; the field outlives the view, so it is emptied on every
     * onCreateView before loading again.
     */
    List<get_dmtslabmarginlistres_dto.CommissionList> Data = new ArrayList<>();
    int totalItemCount;
    int visibleItemCount;
    Parcelable recyclerViewState;
    /**
     * Static, so it is shared by all instances; it is reset to 0 on each view creation and
     * incremented after each successful load.
     */
    static int index;
    SharedPreferences preferences;
    private boolean loading = true;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.slab_setting_list, container, false);
        ReplaceFont.ReplaceDefaultFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        // The fragment must be created with arguments that hold "type"; from_ is later compared
        // against "aeps" and passed on to the adapter.
        from_= getArguments().getString("type");
        rv = (RecyclerView) view.findViewById(R.id.rv);
        back = (RelativeLayout) view.findViewById(R.id.back);
        head = (TextView) view.findViewById(R.id.head);
        bottom_layout = (RelativeLayout) view.findViewById(R.id.loadItemsLayout_recyclerView);
        index = 0;
        dashboard = (Dashboard) getActivity();
        loader = new CustomLoader(getContext(), android.R.style.Theme_Translucent_NoTitleBar);
        preferences = getContext().getSharedPreferences("Mypreference", getContext().MODE_PRIVATE);
        auth_key = preferences.getString("authoKey", null);
        userId = preferences.getString("userId", null);
        token = preferences.getString("tokenNumber", null);
        type_ = preferences.getString("userType", null);

        // Without this clear, returning to the same fragment instance would append a second copy
        // of the rows to those already held.
        if (Data != null) {
            Data.clear();
        }

        // The header shows the slab name that slab_Adapter holds statically, so that value must be
        // set before this fragment opens.
        head.setText(slab_Adapter.sname);

        linearLayoutManager = new LinearLayoutManager(getContext());
        rv.setLayoutManager(linearLayoutManager);
        // When there is no connection, no request is made and the list stays empty, with only a
        // snackbar on the dashboard's parent layout.
        if (Utils.isNetworkConnectedAvail(getContext())) {
            loader.show();
            getlist();

        } else {
            SnackBar.ShowSnackbar(Dashboard.rlparent, "No Internet Connection", getActivity());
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
     * Builds the request from the user id, the selected slab id (slab_Adapter.sid) and the token,
     * sends the stored auth key in the "Authentication" header, and enqueues the call so the
     * callbacks arrive later on the main thread.
     */
    private void getlist() {

        HashMap<String, String> headers = new HashMap<String, String>();
        headers.put("Authentication", auth_key);
        GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        get_dmtslabmarginlist_dto.MOBILEAPPLICATION cd = new get_dmtslabmarginlist_dto.MOBILEAPPLICATION(userId, slab_Adapter.sid,token);
        get_dmtslabmarginlist_dto rd = new get_dmtslabmarginlist_dto(cd);
        Call<get_dmtslabmarginlistres_dto> call ;

        // "aeps" selects the AEPS margin list, and every other value, including "dmt", selects the
        // DMT list; both share the same request and response types.
        if (from_.equals("aeps")){
            call= service.getaepsresslabmarginlist(headers, rd);
        }
        else {
            call = service.getdmtresslabmarginlist(headers, rd);
        }

        call.enqueue(new Callback<get_dmtslabmarginlistres_dto>() {

            @Override
            public void onResponse(Call<get_dmtslabmarginlistres_dto> call, Response<get_dmtslabmarginlistres_dto> response) {

                // Retrofit gives a null body for non-2xx responses, so the loader is hidden and
                // nothing else is shown.
                get_dmtslabmarginlistres_dto model = response.body();
                if (model == null) {
                    loader.cancel();
                    return;
                }

                if (model.getMOBILEAPPLICATION().getResponse().equals("Success")) {

                    preferences.edit().putString("currentBalance",model.getMOBILEAPPLICATION().getCurrentBalance().toString()).commit();
                    // Rows are appended to the existing list, so a response with 3 rows on an
                    // empty list leaves Data with 3 entries.
                    for (int i = 0; i < model.getMOBILEAPPLICATION().getUserList().size(); i++) {
                        Data.add(model.getMOBILEAPPLICATION().getUserList().get(i));

                    }
                    runAdapter(Data);

                    index++;
                } else {
                    if (model.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                        loader.cancel();
                        String msg = model.getMOBILEAPPLICATION().getMessage();
                        SnackBar.ShowSnackbar(Dashboard.rlparent, msg, getActivity());
                    }
                }
                loading = true;

            }


            @Override
            public void onFailure(Call<get_dmtslabmarginlistres_dto> call, Throwable t) {
                loader.cancel();
                SnackBar.ShowSnackbar(Dashboard.rlparent, "Something went wrong, please try again", getActivity());


            }
        });
    }


    /**
     * Builds a new adapter over the full list every time rather than updating an existing one,
     * passes from_ so the rows know which service they belong to, then hides the loader and the
     * bottom loading layout.
     */
    public void runAdapter(List<get_dmtslabmarginlistres_dto.CommissionList> DataRes) {

        dmtslab_settingAdapter adapter = new dmtslab_settingAdapter(getContext(), DataRes,from_);

        rv.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        loader.cancel();
        bottom_layout.setVisibility(View.GONE);
        rv.getLayoutManager().onRestoreInstanceState(recyclerViewState);

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after the view exists, so the font replacement reaches every view in the inflated
        // tree.
        ReplaceFont.replaceFonts((ViewGroup) this.getView());

    }
}
