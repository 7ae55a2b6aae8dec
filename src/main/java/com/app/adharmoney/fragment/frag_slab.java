/*
 * Shows a paged list of slabs fetched from the server and lets the user add a new one through a
 * dialog. onCreateView reads the stored credentials, clears Data and requests page 0. getlist
 * appends each returned page to Data, rebuilds the adapter through runAdapter and advances index.
 * The scroll listener calls getlist again when the last row comes into view, gated by the loading
 * flag. add_slab posts the dialog's fields and, on success, cancels any pending list call, resets
 * index and Data, and reloads from page 0.
 */
package com.app.adharmoney.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.adharmoney.Activity.Dashboard;
import com.app.adharmoney.Adapter.slab_Adapter;
import com.app.adharmoney.Classes.CustomLoader;
import com.app.adharmoney.Classes.ReplaceFont;
import com.app.adharmoney.Classes.SnackBar;
import com.app.adharmoney.Classes.Utils;
import com.app.adharmoney.Dto.Request.getaddslab_dto;
import com.app.adharmoney.Dto.Request.getslablist_dto;
import com.app.adharmoney.Dto.Response.getaddslabres_dto;
import com.app.adharmoney.Dto.Response.getslablistres_dto;
import com.app.adharmoney.Network.RetrofitClientInstance;
import com.app.adharmoney.R;
import com.app.adharmoney.Retrofit.GetDataService;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class frag_slab extends Fragment {
    View view;
    RelativeLayout back;
    /**
     * Gates scroll paging: the scroll listener sets it false before calling getlist, and getlist's
     * onResponse sets it back to true, so only one scroll-triggered page request starts at a time.
     */
    private boolean loading = true;
    int pastVisiblesItems, visibleItemCount, totalItemCount;
    LinearLayoutManager linearLayoutManager;
    /**
     * Next page number to request. It is static, so every instance shares it; it is reset to 0 in
     * onCreateView and after a successful add, and incremented only after a page loads with
     * "Success".
     */
    static int index;
    public static Dashboard dashboard;
    CustomLoader loader;
    SharedPreferences preferences;
    String auth_key, userId, token, type_;
    RecyclerView rv;
    /**
     * Holds every row loaded so far, in page order; the same list object is handed to each new
     * adapter.
     */
    List<getslablistres_dto.UserList> Data = new ArrayList<>();
    RelativeLayout searchbar;
    RelativeLayout bottom_layout;
    RelativeLayout rlparent;
    AlertDialog2 dialog2;
    FloatingActionButton add;
    /**
     * Layout manager state captured on every scroll event, restored by runAdapter after the
     * adapter is replaced so the list keeps its position.
     */
    Parcelable recyclerViewState;
    /**
     * Most recent list request, kept so add_slab can cancel it before reloading from page 0.
     */
    Call<getslablistres_dto> listCall;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.slab_list, container, false);
        ReplaceFont.ReplaceDefaultFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

        rlparent = view.findViewById(R.id.rlparent);
        rv = view.findViewById(R.id.rv);
        back = view.findViewById(R.id.back);
        add = view.findViewById(R.id.fab);
        // Building the dialog points AlertDialog2's static fields at this dialog's views, and the
        // listeners below are attached through those fields.
        dialog2 = new AlertDialog2(getContext(), R.style.ThemeDialogCustom);
        bottom_layout = (RelativeLayout) view.findViewById(R.id.loadItemsLayout_recyclerView);


        // index is static and may still hold the page count of an earlier instance, so paging
        // restarts at 0 here.
        index = 0;
        dashboard = (Dashboard) getActivity();
        loader = new CustomLoader(getContext(), android.R.style.Theme_Translucent_NoTitleBar);
        preferences = getContext().getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        auth_key = preferences.getString("authoKey", null);
        userId = preferences.getString("userId", null);
        token = preferences.getString("tokenNumber", null);
        type_ = preferences.getString("userType", null);
        // If the view is recreated while this fragment instance is kept, Data still holds earlier
        // pages; clearing it prevents duplicates when page 0 is loaded again.
        if (Data != null) {
            Data.clear();
        }

        linearLayoutManager = new LinearLayoutManager(getContext());
        rv.setLayoutManager(linearLayoutManager);



        // The loader shown here is closed by runAdapter or by getlist's failure, null-body and
        // "Fail" paths.
        if (Utils.isNetworkConnectedAvail(getContext())) {

            loader.show();
            getlist();
        }else{
            SnackBar.ShowSnackbar(rlparent, "No Internet Connection",getActivity());
        }



        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });






        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fields are cleared only when the dialog is opened from this button, so an
                // earlier entry is not shown again.
                dialog2.desc.setText("");
                dialog2.name.setText("");
                dialog2.show();
            }
        });

        dialog2.apply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Name is checked before description; an empty one shows a snackbar and sends
                // nothing, but the dialog is still dismissed below with its text kept.
                if (dialog2.name.getText().toString().isEmpty()) {
                    SnackBar.ShowSnackbar(rlparent, "Enter slab name",getActivity());
                } else if (dialog2.desc.getText().toString().isEmpty()) {
                    SnackBar.ShowSnackbar(rlparent, "Enter slab description",getActivity());
                } else {
                    if (Utils.isNetworkConnectedAvail(getContext())) {
                        loader.show();
                        add_slab();
                    }else{
                        SnackBar.ShowSnackbar(rlparent, "No Internet Connection",getActivity());
                    }

                }
                // add_slab reads name and desc synchronously while building its request, so the
                // values are already captured when the dialog closes here.
                dialog2.dismiss();
            }
        });

        dialog2.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog2.dismiss();
            }
        });
        recyclerview_scroller();


        return view;
    }


    /**
     * Posts the slab name and description with userId and token, and the stored auth key in the
     * Authentication header. On "Success" the loader stays visible and is closed by the reload
     * that getlist performs.
     */
    private void add_slab() {
        HashMap<String, String> header = new HashMap<>();
        header.put("Authentication", auth_key);
        GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        Call<getaddslabres_dto> call = service.getresaddslab(header, new getaddslab_dto(new getaddslab_dto.MOBILEAPPLICATION(userId, dialog2.name.getText().toString(), dialog2.desc.getText().toString(), token)));
        call.enqueue(new Callback<getaddslabres_dto>() {
            @Override
            public void onResponse(Call<getaddslabres_dto> call, Response<getaddslabres_dto> response) {
                getaddslabres_dto slabRes = response.body();
                // Retrofit returns a null body for non-2xx responses, so this covers server errors
                // as well as empty replies.
                if (slabRes == null) {
                    loader.cancel();
                    SnackBar.ShowSnackbar(rlparent, "Slab not added, please try again", getActivity());
                    return;
                }
                if (slabRes.getMOBILEAPPLICATION().getResponse().equals("Success")) {
                    preferences.edit().putString("currentBalance", slabRes.getMOBILEAPPLICATION().getCurrentBalance().toString()).commit();
                    // Cancelling the pending page request keeps its rows from being appended, with
                    // a stale index, to the list that is cleared just below.
                    if (listCall != null) {
                        listCall.cancel();
                    }
                    // Restarting from page 0 makes the full list, including the new slab, load
                    // again in order.
                    index = 0;
                    if (Data != null) {
                        Data.clear();
                    }
                    getlist();
                    String message = slabRes.getMOBILEAPPLICATION().getMessage();
                    SnackBar.ShowSnackbar(rlparent, message,getActivity());
                } else if (slabRes.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                    loader.cancel();
                    String message = slabRes.getMOBILEAPPLICATION().getMessage();
                    SnackBar.ShowSnackbar(rlparent, message,getActivity());
                }
            }

            @Override
            public void onFailure(Call<getaddslabres_dto> call, Throwable t) {
                loader.cancel();
                SnackBar.ShowSnackbar(rlparent, "Slab not added, please try again", getActivity());
                bottom_layout.setVisibility(View.GONE);
            }
        });
    }


    /**
     * Loads the next page when a downward scroll reaches the end of the list.
     */
    private void recyclerview_scroller() {
        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Saved on every scroll so runAdapter can restore the position after it swaps
                // adapters.
                recyclerViewState = recyclerView.getLayoutManager().onSaveInstanceState();
                Boolean connected = Utils.isNetworkConnectedAvail(getContext());
                // Upward scrolls (dy <= 0) never trigger paging.
                if (connected && dy > 0) {
                    visibleItemCount = linearLayoutManager.getChildCount();
                    totalItemCount = linearLayoutManager.getItemCount();
                    pastVisiblesItems = linearLayoutManager.findFirstVisibleItemPosition();
                    // Example: 5 children visible, first visible position 15, 20 items in total: 5
                    // + 15 = 20 >= 20, so the next page is requested and loading turns false until
                    // the response arrives.
                    if (loading && (visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                        loading = false;
                        bottom_layout.setVisibility(View.VISIBLE);
                        if (Utils.isNetworkConnectedAvail(getContext())) {
                            getlist();
                        }else{
                            SnackBar.ShowSnackbar(rlparent, "No Internet Connection",getActivity());
                        }
                    }
                }
            }
        });
    }

    /**
     * Requests page index, sent as a decimal string, and on "Success" appends its rows to Data and
     * advances index.
     */
    private void getlist() {

        String pagenumber = Integer.toString(index);
        HashMap<String, String> header = new HashMap<>();
        header.put("Authentication", auth_key);
        GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        Call<getslablistres_dto> call = service.getresslablist(header, new getslablist_dto(new getslablist_dto.MOBILEAPPLICATION(userId, pagenumber, token)));
        // Stored before enqueue so add_slab can cancel this exact call.
        listCall = call;
        call.enqueue(new Callback<getslablistres_dto>() {
            @Override
            public void onResponse(Call<getslablistres_dto> call, Response<getslablistres_dto> response) {
                getslablistres_dto slabRes = response.body();
                // Resetting loading lets the next scroll to the end retry the same page, since
                // index was not advanced.
                if (slabRes == null) {
                    loader.cancel();
                    bottom_layout.setVisibility(View.GONE);
                    loading = true;
                    return;
                }
                if (slabRes.getMOBILEAPPLICATION().getResponse().equals("Success")) {
                    preferences.edit().putString("currentBalance", slabRes.getMOBILEAPPLICATION().getCurrentBalance().toString()).commit();
                    for (int j = 0; j < slabRes.getMOBILEAPPLICATION().getUserList().size(); j++) {
                        Data.add(slabRes.getMOBILEAPPLICATION().getUserList().get(j));
                    }
                    runAdapter(Data);
                    // Incremented only here, so after a failed or empty response the same page
                    // number is requested again.
                    index = index + 1;
                } else if (slabRes.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                    loader.cancel();
                    bottom_layout.setVisibility(View.GONE);
                    String message = slabRes.getMOBILEAPPLICATION().getMessage();
                    // A "Fail" response also carries a setting; when it is "off", the add button
                    // is hidden.
                    if(slabRes.getMOBILEAPPLICATION().getSetting().contentEquals("off"))
                    {
                        add.setVisibility(View.GONE);
                    }
                    SnackBar.ShowSnackbar(rlparent, message,getActivity());
                }
                // Re-enables scroll paging after both "Success" and "Fail" responses.
                loading = true;
            }

            @Override
            public void onFailure(Call<getslablistres_dto> call, Throwable t) {
                loader.cancel();
                bottom_layout.setVisibility(View.GONE);
            }
        });
    }


    /**
     * Builds a new adapter over the whole list each time a page arrives. Example: when a second
     * page grows Data from 20 to 40 rows, the new adapter shows all 40, and restoring
     * recyclerViewState returns the list to where the user was instead of the top.
     */
    public void runAdapter(List<getslablistres_dto.UserList> dto){
        slab_Adapter slab_adapter = new slab_Adapter(getContext(), dto);
        rv.setAdapter(slab_adapter);
        slab_adapter.notifyDataSetChanged();
        loader.cancel();
        bottom_layout.setVisibility(View.GONE);
        rv.getLayoutManager().onRestoreInstanceState(recyclerViewState);
    }

    /**
     * The fields are static, so they refer to the views of the most recently constructed
     * dialog until the view of the fragment that built it is destroyed.
     */
    public static class AlertDialog2 extends Dialog {
        public static RelativeLayout close;
        public static TextInputEditText desc,name;
        public static Button apply;

        /**
         * Inflates the dialog layout and assigns the static fields to this dialog's views; the
         * name field is bound to R.id.amountRangeTv.
         */
        public AlertDialog2(Context context, int style) {
            super(context, style);
            setContentView(R.layout.dialog_slab_add);
            ReplaceFont.ReplaceDefaultFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

            close = findViewById(R.id.back);
            name = findViewById(R.id.amountRangeTv);
            desc = findViewById(R.id.desc);
            apply = findViewById(R.id.transferBtn);

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The statics are cleared only if apply is still this fragment's dialog button; if a newer
        // dialog has already replaced the fields, they are left as they are.
        if (dialog2 != null && AlertDialog2.apply == dialog2.findViewById(R.id.transferBtn)) {
            AlertDialog2.close = null;
            AlertDialog2.desc = null;
            AlertDialog2.name = null;
            AlertDialog2.apply = null;
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Replaces fonts across the fragment's view tree, which exists by the time this callback
        // runs.
        ReplaceFont.replaceFonts((ViewGroup) this.getView());
    }
}
