/*
 * Shows the current user's child users as a paged list loaded over Retrofit, with swipe-to-refresh
 * and a single filter by mobile number or name. onCreateView reads the session values from shared
 * preferences, wires up the views and the filter dialog, and requests page 0. The scroll listener
 * requests the next page once the last row comes into view. getlist sends the page index and
 * filter text, and its callback appends the rows to Data, rebuilds the adapter through runAdapter
 * and advances index. Refreshing, applying the filter and clearing it all set isRefresh, and
 * listGeneration lets callbacks discard replies to requests sent before that restart.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.adharmoney.Activity.Dashboard;
import com.app.adharmoney.Adapter.child_list_Adap;
import com.app.adharmoney.Classes.CustomLoader;
import com.app.adharmoney.Classes.ReplaceFont;
import com.app.adharmoney.Classes.SnackBar;
import com.app.adharmoney.Classes.Utils;
import com.app.adharmoney.Dto.Request.getchildlist_dto;
import com.app.adharmoney.Dto.Response.getchildlistres_dto;
import com.app.adharmoney.Network.RetrofitClientInstance;
import com.app.adharmoney.R;
import com.app.adharmoney.Retrofit.GetDataService;
import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class frag_child_list extends Fragment {
    View view;
    CustomLoader loader;
    RecyclerView rv;
    RelativeLayout back, add, searchbar,close2,mobile_txt;
    LinearLayout mobile_ll;
    /**
     * Next page number to request. It is static, so every instance of this fragment shares it, and
     * onCreateView resets it to 0. It advances only after a Success reply: page 0 succeeds, so the
     * next scroll request sends "1".
     */
    static int index;
    /**
     * Gates scroll paging. It is set false when a page request starts and set true again when the
     * request completes, so one scroll burst requests at most one page.
     */
    private boolean loading = true;
    /**
     * Bumped by each restarting getlist call. A callback whose captured value no longer matches
     * belongs to an earlier list and is ignored, so its rows never mix into the restarted list.
     */
    private int listGeneration;
    TextView fcount;
    /**
     * Scroll metrics read in onScrolled to decide whether the last row is on screen.
     */
    int pastVisiblesItems, visibleItemCount, totalItemCount;
    SharedPreferences preferences;
    String auth_key, userId, token, type_;
    /**
     * Holds the last reply that carried a MOBILEAPPLICATION part; being static, it is shared
     * across instances.
     */
    public static getchildlistres_dto model;
    public static Dashboard dashboard;
    RelativeLayout bottom_layout;
    LinearLayoutManager linearLayoutManager;
    /**
     * Layout manager state captured on every scroll and restored after runAdapter swaps in a new
     * adapter, so appending a page does not jump the list back to the top.
     */
    Parcelable recyclerViewState;
    /**
     * Number of active filters shown in fcount. Apply adds one and close2 subtracts one.
     * mobile_ll, the only way to open the dialog, is hidden while a filter is shown, so the value
     * moves between 0 and 1; refresh resets it to 0.
     */
    int count = 0;
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * When true, the next getlist restarts from page 0 with an empty Data; the reply callback sets
     * it back to false.
     */
    Boolean isRefresh = false;
    AlertDialog2 dialog2;
    /**
     * Current filter text. Empty means no filter, and it is what refresh and close2 put back.
     */
    String mob = "";
    TextView mobile;

    /**
     * Rows from every page loaded so far; the same list is handed to each new adapter.
     */
    List<getchildlistres_dto.UserList> Data = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.child_list, container, false);

        ReplaceFont.ReplaceDefaultFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

        // Must be built before the listeners below: its constructor fills AlertDialog2's static
        // views, and the apply and close listeners attach to whatever those fields point at when
        // they run.
        dialog2 = new AlertDialog2(getContext(), R.style.ThemeDialogCustom);

        rv = (RecyclerView) view.findViewById(R.id.rv);
        close2 = (RelativeLayout) view.findViewById(R.id.close2);
        mobile_ll = (LinearLayout) view.findViewById(R.id.mobile_ll);
        mobile = (TextView) view.findViewById(R.id.mobile);
        mobile_txt = (RelativeLayout) view.findViewById(R.id.mobile_txt);
        fcount = (TextView) view.findViewById(R.id.c_count);
        back = (RelativeLayout) view.findViewById(R.id.back);
        add = (RelativeLayout) view.findViewById(R.id.fab);
        bottom_layout = (RelativeLayout) view.findViewById(R.id.loadItemsLayout_recyclerView);
        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_layout);

        // Reset because index is static and may still hold the page count left by an earlier
        // instance.
        index = 0;
        dashboard = (Dashboard) getActivity();

        fcount.setText(String.valueOf(count));
        loader = new CustomLoader(getContext(), android.R.style.Theme_Translucent_NoTitleBar);
        preferences = getContext().getSharedPreferences("Mypreference", getContext().MODE_PRIVATE);
        auth_key = preferences.getString("authoKey", null);
        userId = preferences.getString("userId", null);
        token = preferences.getString("tokenNumber", null);
        type_ = preferences.getString("userType",null);

        // Data is an instance field, so it survives when the view is recreated for the same
        // fragment instance, for example on return from the back stack; clearing it keeps old rows
        // out of the new list.
        if (Data != null) {
            Data.clear();
        }

        linearLayoutManager = new LinearLayoutManager(getContext());
        rv.setLayoutManager(linearLayoutManager);
        // The first page is fetched with an empty filter. The loader is dismissed by runAdapter or
        // by the callback's error paths.
        if (Utils.isNetworkConnectedAvail(getContext())) {
            loader.show();
            getlist(mob);
        } else {
            SnackBar.ShowSnackbar(Dashboard.rlparent, "No Internet Connection", getActivity());
        }

        swipeRefreshLayout.setColorSchemeResources(R.color.colorApp);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                  // Clears the filter and its chip, then reloads page 0 through the isRefresh path
                  // in getlist.
                  isRefresh = true;
                  mob = "";
                  count = 0;
                mobile_txt.setVisibility(View.GONE);
                mobile_ll.setVisibility(View.VISIBLE);
                fcount.setText(String.valueOf(count));

                Boolean isconnected = Utils.isNetworkConnectedAvail(getContext());

                if (isconnected) {
                    loader.show();
                    getlist(mob);
                    // The spinner stops at once because the CustomLoader covers the wait for the
                    // reply.
                    swipeRefreshLayout.setRefreshing(false);
                } else {
                    SnackBar.ShowSnackbar(Dashboard.rlparent, "No Internet Connection", getActivity());
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        });

        // Retailer users get no add button; type_ comes from the userType preference.
        if (type_.contentEquals("Retailer"))
        {
            add.setVisibility(View.GONE);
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
                dashboard.load_fragment(new frag_adduser());
            }
        });

        mobile_ll.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
              // Cleared so the dialog opens empty rather than showing the last filter text.
              AlertDialog2.mob_et.setText("");
              dialog2.show();
          }
      });

        close2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Removing the filter: count drops from 1 to 0, the search entry row comes back,
                // and the unfiltered list reloads from page 0.
                count--;
                mobile_txt.setVisibility(View.GONE);
                mobile_ll.setVisibility(View.VISIBLE);
                fcount.setText(String.valueOf(count));
                mob = "";
                isRefresh = true;
                loader.show();
                getlist(mob);
            }
        });

        // Empty input only shows a toast. Any other text becomes the filter, and getlist restarts
        // at page 0.
        AlertDialog2.apply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mob = AlertDialog2.mob_et.getText().toString();
                if (mob.length()==0)
                {
                    Toast.makeText(getContext(), "Enter Mobile No. or Name", Toast.LENGTH_SHORT).show();
                }
                else {
                    count++;
                    dialog2.dismiss();
                    mobile_ll.setVisibility(View.GONE);
                    mobile_txt.setVisibility(View.VISIBLE);
                    mobile.setText(mob);
                    fcount.setText(String.valueOf(count));
                    isRefresh = true;
                    loader.show();
                    getlist(mob);
                }
            }
        });

        AlertDialog2.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog2.dismiss();
            }
        });

        recyclerview_scroller();

        return view;
    }

    private void recyclerview_scroller() {
        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Saved on every scroll so runAdapter can put the list back at this position after
                // the next page arrives.
                recyclerViewState = recyclerView.getLayoutManager().onSaveInstanceState();

                Boolean isconnected = Utils.isNetworkConnectedAvail(getContext());

                // dy > 0 limits paging to downward scrolls.
                if (isconnected & dy > 0) {
                    visibleItemCount = linearLayoutManager.getChildCount();
                    totalItemCount = linearLayoutManager.getItemCount();
                    pastVisiblesItems = linearLayoutManager.findFirstVisibleItemPosition();


                    if (loading) {

                        // True when the last visible row reaches the end of the list. For example,
                        // 6 visible rows starting at position 14 of 20 items gives 20 >= 20.
                        if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {


                            // Closed before the request so later scroll events do nothing until
                            // the callback reopens it.
                            loading = false;
                            bottom_layout.setVisibility(View.VISIBLE);

                            if (Utils.isNetworkConnectedAvail(getContext())) {
                                getlist(mob);
                            } else {
                                SnackBar.ShowSnackbar(Dashboard.rlparent, "No Internet Connection", getActivity());
                            }


                        }
                    }
                }
            }
        });
    }

    /**
     * Requests page index for the given filter. A newly applied filter or a refresh restarts at
     * page 0 with an empty list; otherwise it continues from index.
     */
    private void getlist(String mobNo) {
        String pg;

        if (!mobNo.isEmpty() && isRefresh){
            index = 0;
            if (Data != null) {
                Data.clear();
            }}

        // Restart: go back to page 0, start a fresh generation so pending replies are dropped, and
        // empty the list to receive the new rows.
        if (isRefresh) {
            index = 0;
            listGeneration++;
            if (Data != null) {
                Data.clear();
            }
        }
        // Captured for this request and compared in both callbacks.
        final int generation = listGeneration;

        // The page is sent as a decimal string, e.g. index 2 becomes "2".
        pg = Integer.toString(index);

        HashMap<String, String> headers = new HashMap<>();
        // The stored authoKey preference goes in the Authentication header.
        headers.put("Authentication", auth_key);

        Retrofit retrofit = RetrofitClientInstance.getRetrofitInstance();

        final GetDataService service = retrofit.create(GetDataService.class);

        // The request body carries the user id, the filter text (empty for none), the page and the
        // token.
        getchildlist_dto.MOBILEAPPLICATION update = new getchildlist_dto.MOBILEAPPLICATION(
                userId, mobNo, pg, token
        );


        service.getreschildlist(headers, new getchildlist_dto(update)).enqueue(new Callback<getchildlistres_dto>() {
            @Override
            public void onResponse(Call<getchildlistres_dto> call, Response<getchildlistres_dto> response) {
                // A restart happened after this request was sent, so its rows belong to the old
                // list.
                if (generation != listGeneration) {
                    return;
                }

                getchildlistres_dto res = response.body();

                if (isRefresh) {
                    isRefresh = false;
                }

                // A missing body or MOBILEAPPLICATION part is dropped quietly: the loader and
                // footer go away and paging is reopened.
                if (res == null || res.getMOBILEAPPLICATION() == null) {
                    loader.cancel();
                    bottom_layout.setVisibility(View.GONE);
                    loading = true;
                    return;
                }
                model = res;

                if (model.getMOBILEAPPLICATION().getResponse().equals("Success")) {

                    // Each Success reply also refreshes the stored currentBalance preference.
                    preferences.edit().putString("currentBalance",model.getMOBILEAPPLICATION().getCurrentBalance().toString()).commit();

                    for (int i = 0; i < model.getMOBILEAPPLICATION().getUserList().size(); i++) {
                        Data.add(model.getMOBILEAPPLICATION().getUserList().get(i));
                    }
                    // The adapter is rebuilt over the whole of Data, then index moves on to the
                    // next page.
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
            public void onFailure(Call<getchildlistres_dto> call, Throwable t) {
                if (generation != listGeneration) {
                    return;
                }
                // Transport failure: stop the loader, hide the footer and reopen paging so a
                // scroll can retry the same page.
                loader.cancel();
                bottom_layout.setVisibility(View.GONE);
                loading = true;
                SnackBar.ShowSnackbar(Dashboard.rlparent, "Request failed, please try again", getActivity());
            }
        });

    }

    /**
     * Creates a new adapter over the given list on each call, dismisses the loader and footer, and
     * restores the scroll position saved in onScrolled.
     */
    public void runAdapter(List<getchildlistres_dto.UserList> mDataList) {
        child_list_Adap adap = new child_list_Adap(getContext(), mDataList, frag_child_list.this);
        rv.setAdapter(adap);
        adap.notifyDataSetChanged();
        loader.cancel();
        bottom_layout.setVisibility(View.GONE);
        rv.getLayoutManager().onRestoreInstanceState(recyclerViewState);

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Applies the font replacement to the inflated view tree once it exists.
        ReplaceFont.replaceFonts((ViewGroup) this.getView());
    }

    /**
     * Filter dialog whose views are exposed through static fields. Each construction overwrites
     * them, so they point at the most recently built dialog.
     */
    public static class AlertDialog2 extends Dialog {
        public static RelativeLayout close;
        public static Button apply;
        public static TextInputEditText mob_et;

        public AlertDialog2(Context context, int themeResId) {
            super(context, themeResId);
            setContentView(R.layout.dialog_member_filter);
            ReplaceFont.ReplaceDefaultFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
            close = (RelativeLayout) this.findViewById(R.id.back);
            apply = (Button) this.findViewById(R.id.transferBtn);
            mob_et = (TextInputEditText) this.findViewById(R.id.amount_edt);
        }
    }

}
