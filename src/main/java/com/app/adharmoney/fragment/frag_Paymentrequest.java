/*
 * Shows a paged list of the user's payment requests fetched from the server, with optional
 * date-range and status filters, pull-to-refresh and a button that opens a screen for adding a
 * request. onCreateView reads credentials from shared preferences, wires the filter dialogs and
 * list, and starts the first load. getlist posts the current filters and page index, appends the
 * returned records to Data and rebuilds the adapter. Each filter change, close or refresh resets
 * index to 0 and clears Data before calling getlist again, and the scroll listener asks for the
 * next page once the end of the list is in view. A success response also replaces the static
 * payment-mode, bank and account lists held on this class.
 */
package com.app.adharmoney.fragment;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.adharmoney.Activity.Dashboard;
import com.app.adharmoney.Adapter.sent_payment_request_adap;
import com.app.adharmoney.Classes.CustomLoader;
import com.app.adharmoney.Classes.ReplaceFont;
import com.app.adharmoney.Classes.SnackBar;
import com.app.adharmoney.Classes.Utils;
import com.app.adharmoney.Dto.Request.getpaymentreq_dto;
import com.app.adharmoney.Dto.Response.getpaymentreqres_dto;
import com.app.adharmoney.Network.RetrofitClientInstance;
import com.app.adharmoney.R;
import com.app.adharmoney.Retrofit.GetDataService;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class frag_Paymentrequest extends Fragment {

    RecyclerView rv;

    LinearLayoutManager linearLayoutManager;
    /**
     * Number of active filters shown in the fcount badge; each date apply or status pick adds one
     * and each close subtracts one. The chooser for a filter is hidden while that filter is
     * active, so the value stays between 0 and 2, and a refresh resets it to 0.
     */
    int count = 0;
    /**
     * Layout metrics that the scroll listener refreshes on each downward scroll to decide when the
     * last row is in view.
     */
    int pastVisiblesItems, visibleItemCount, totalItemCount;
    /**
     * Guards against starting a second page request from the scroll listener while one is in
     * flight; cleared before a page load and set again once the request ends or cannot be sent.
     */
    private boolean loading = true;
    /**
     * Counter bumped each time a load starts from page 0; a callback whose captured value no
     * longer matches drops its response, so a reply to an older filter set is never appended to
     * the new list.
     */
    private int listGeneration;
    FloatingActionButton add;
    RelativeLayout back, date_txt, status_txt, close1, close3, bottom_layout,
            searchbar;
    TextView date, fcount, status_;
    CustomLoader loader;
    SharedPreferences preferences;
    String auth_key, userId, token;
    String from_date, to_date, from_date2, to_date2;
    AlertDialog dialog;
    AlertDialog3 dialog3;
    /**
     * Zero-based page number sent to the server. It is static, so it outlives this instance, and
     * it is reset to 0 in onCreateView and before every fresh load.
     */
    static int index;
    Dashboard dashboard;
    SwipeRefreshLayout swipeRefreshLayout;
    Boolean isRefresh = false;
    /**
     * Layout manager state captured on every scroll and restored after each adapter rebuild, so
     * appending a page keeps the list where the user was instead of returning to the top.
     */
    Parcelable recyclerViewState;
    /**
     * Filter values sent with every request; an empty string means the filter is off. st holds the
     * status label and from_api and to_api hold dd-MM-yyyy dates.
     */
    String st = "", from_api = "", to_api = "";
    /**
     * Static lists refilled from each response, so any class can read the latest payment modes,
     * banks and accounts after this screen has loaded; acc_No, acc_Id and acc_bankId are filled in
     * step, so index i in each refers to the same account entry.
     */
    public static List<payment> payment_list = new ArrayList<>();
    public static List<banks> bank_list = new ArrayList<>();
    public static List<String> acc_No, acc_Id, acc_bankId;
    LinearLayout status_ll, date_ll;

    View view;
    /**
     * All records loaded for the current filter set, accumulated across pages; runAdapter hands
     * this same list to every new adapter.
     */
    List<getpaymentreqres_dto.Record> Data = new ArrayList<>();

    /**
     * Builds the view, creates both filter dialogs before any of their buttons are wired, reads
     * credentials, triggers the first page load when a network is available, and registers every
     * listener, including the paging scroll listener at the end.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.send_payment_req, container, false);
        // Swaps the default serif typeface for the bundled font file before the dialogs are built,
        // so they pick it up as well.
        ReplaceFont.ReplaceDefaultFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

        dialog = new AlertDialog(getContext(), R.style.ThemeDialogCustom);
        dialog3 = new AlertDialog3(getContext(), R.style.ThemeDialogCustom);

        rv = view.findViewById(R.id.rv);
        close3 = view.findViewById(R.id.close3);
        close1 = view.findViewById(R.id.close1);
        status_ll = view.findViewById(R.id.status_ll);
        date_ll = view.findViewById(R.id.date_ll);
        date = view.findViewById(R.id.date);
        date_txt = view.findViewById(R.id.datetxt);
        status_ = view.findViewById(R.id.status);
        status_txt = view.findViewById(R.id.status_txt);
        fcount = view.findViewById(R.id.c_count);
        back = view.findViewById(R.id.back);
        add = view.findViewById(R.id.fab);
        bottom_layout = view.findViewById(R.id.loadItemsLayout_recyclerView);
        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_layout);

        dashboard = (Dashboard) getActivity();

        // The badge starts from the field's current value, which is 0 on a new instance.
        fcount.setText(String.valueOf(count));

        index = 0;
        loader = new CustomLoader(getContext(), android.R.style.Theme_Translucent_NoTitleBar);

        // A missing key yields null here, and that null is then sent as-is in the header and
        // request body.
        preferences = getContext().getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        auth_key = preferences.getString("authoKey", null);
        userId = preferences.getString("userId", null);
        token = preferences.getString("tokenNumber", null);

        linearLayoutManager = new LinearLayoutManager(getContext());
        rv.setLayoutManager(linearLayoutManager);

        // The same fragment instance can have its view rebuilt, for example when returning from
        // the back stack, so old rows are dropped before page 0 is requested again.
        if (Data != null)
            Data.clear();

        // Without a network no request is made and the list stays empty until a refresh or a
        // filter change.
        if (Utils.isNetworkConnectedAvail(getContext())) {
            loader.show();
            getlist();
        } else {
            SnackBar.ShowSnackbar(Dashboard.rlparent, "No Internet Connection", getActivity());
        }

        swipeRefreshLayout.setColorSchemeResources(R.color.colorApp);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                // Refresh turns off both filters, restores both chooser rows in place of the
                // chips, and reloads from page 0.
                isRefresh = true;
                from_api = "";
                to_api = "";
                st = "";
                count = 0;
                date_txt.setVisibility(View.GONE);
                date_ll.setVisibility(View.VISIBLE);
                status_txt.setVisibility(View.GONE);
                status_ll.setVisibility(View.VISIBLE);
                index = 0;
                if (Data != null)
                    Data.clear();
                fcount.setText(String.valueOf(count));
                Boolean network = Utils.isNetworkConnectedAvail(getContext());
                if (network) {
                    loader.show();
                    getlist();
                    // The spinner is stopped at once because the loader dialog shows progress for
                    // the request.
                    swipeRefreshLayout.setRefreshing(false);
                } else {
                    SnackBar.ShowSnackbar(Dashboard.rlparent, "No Internet Connection", getActivity());
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().onBackPressed();
            }
        });

        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dashboard.load_fragment(new frag_add_request());
            }
        });

        date_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the labels are reset to placeholders; from_api and to_api keep earlier
                // picks, so apply also accepts a range picked before the dialog was reopened.
                dialog.to_.setText("DD/MM/YYYY");
                dialog.from_.setText("DD/MM/YYYY");
                dialog.show();
            }
        });

        status_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog3.show();
            }
        });

        close1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears the date range while keeping any status filter, then swaps the date chip
                // back to the chooser row.
                from_api = "";
                to_api = "";
                // The server-side range is cleared and the list is reloaded from page 0.
                count--;
                date_txt.setVisibility(View.GONE);
                date_ll.setVisibility(View.VISIBLE);
                fcount.setText(String.valueOf(count));
                reloadList();
            }
        });

        close3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears the status filter while keeping any date range; reloadList then starts
                // again from page 0.
                st = "";
                count--;
                status_txt.setVisibility(View.GONE);
                status_ll.setVisibility(View.VISIBLE);
                fcount.setText(String.valueOf(count));
                reloadList();
            }
        });

        /* Custom Dialog Code */

        dialog.apply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both ends must have been picked since the range was last cleared; the pickers
                // are the only place these are set.
                if (!from_api.isEmpty() && !to_api.isEmpty()) {
                    // The chooser row is hidden below, so the range cannot be applied twice
                    // without closing the chip first, which keeps the badge count in step.
                    count++;
                    dialog.dismiss();
                    index = 0;
                    if (Data != null)
                        Data.clear();
                    date_ll.setVisibility(View.GONE);
                    date_txt.setVisibility(View.VISIBLE);
                    // The chip uses the short dd-MMM strings returned by the date updaters, while
                    // the request uses from_api and to_api.
                    date.setText("Date : " + from_date + " - " + to_date);
                    fcount.setText(String.valueOf(count));
                    Boolean network = Utils.isNetworkConnectedAvail(getContext());
                    if (network) {
                        loader.show();
                        getlist();
                        swipeRefreshLayout.setRefreshing(false);
                    } else {
                        SnackBar.ShowSnackbar(Dashboard.rlparent, "No Internet Connection", getActivity());
                        swipeRefreshLayout.setRefreshing(false);
                    }
                } else {
                    Toast.makeText(getContext(), "Select valid date range.", Toast.LENGTH_SHORT).show();
                }
            }
        });
        dialog.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        // Each status option writes its label into the chip and sends that same text as the status
        // filter, so "Accepted", "Rejected" and "Pending" are the values the server receives.
        dialog3.success.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                count++;
                dialog3.dismiss();
                status_ll.setVisibility(View.GONE);
                status_txt.setVisibility(View.VISIBLE);
                status_.setText("Accepted");
                st = status_.getText().toString();
                fcount.setText(String.valueOf(count));
                Boolean network = Utils.isNetworkConnectedAvail(getContext());
                if (network) {
                    index = 0;
                    if (Data != null)
                        Data.clear();
                    st = status_.getText().toString();
                    loader.show();
                    getlist();
                    swipeRefreshLayout.setRefreshing(false);
                } else {
                    SnackBar.ShowSnackbar(Dashboard.rlparent, "No Internet Connection", getActivity());
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        });

        dialog3.fail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                count++;
                dialog3.dismiss();
                status_ll.setVisibility(View.GONE);
                status_txt.setVisibility(View.VISIBLE);
                status_.setText("Rejected");
                st = status_.getText().toString();
                fcount.setText(String.valueOf(count));
                Boolean network = Utils.isNetworkConnectedAvail(getContext());
                if (network) {
                    index = 0;
                    if (Data != null)
                        Data.clear();
                    st = status_.getText().toString();
                    loader.show();
                    getlist();
                    swipeRefreshLayout.setRefreshing(false);
                } else {
                    SnackBar.ShowSnackbar(Dashboard.rlparent, "No Internet Connection", getActivity());
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        });

        dialog3.pending.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                count++;
                dialog3.dismiss();
                status_ll.setVisibility(View.GONE);
                status_txt.setVisibility(View.VISIBLE);
                status_.setText("Pending");
                st = status_.getText().toString();
                fcount.setText(String.valueOf(count));
                Boolean network = Utils.isNetworkConnectedAvail(getContext());
                if (network) {
                    index = 0;
                    if (Data != null)
                        Data.clear();
                    st = status_.getText().toString();
                    loader.show();
                    getlist();
                    swipeRefreshLayout.setRefreshing(false);
                } else {
                    SnackBar.ShowSnackbar(Dashboard.rlparent, "No Internet Connection", getActivity());
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        });

        dialog3.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog3.dismiss();
            }
        });

        // myCalendar1 holds the picked start date and myCalendar2 the picked end date; the picker
        // callbacks mutate them in place.
        final Calendar myCalendar1 = Calendar.getInstance();
        final Calendar myCalendar2 = Calendar.getInstance();

        // Both sets of start values are read once from myCalendar2 before any pick, so every
        // picker opens on the date the view was created rather than on the last picked date.
        int mYear1 = myCalendar2.get(Calendar.YEAR);
        int mMonth1 = myCalendar2.get(Calendar.MONTH);
        int mDay1 = myCalendar2.get(Calendar.DAY_OF_MONTH);
        int mYear = myCalendar2.get(Calendar.YEAR);
        int mMonth = myCalendar2.get(Calendar.MONTH);
        int mDay = myCalendar2.get(Calendar.DAY_OF_MONTH);

        dialog.from.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.hideSoftKeyboard(getActivity());
                DatePickerDialog.OnDateSetListener date1 = new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {
                        // updateFromDate formats the calendar into from_api and from_date2 as side
                        // effects, so it must run before from_date2 is shown in the dialog.
                        myCalendar1.set(Calendar.YEAR, year);
                        myCalendar1.set(Calendar.MONTH, monthOfYear);
                        myCalendar1.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        from_date = updateFromDate(myCalendar1);
                        dialog.from_.setText(from_date2);
                    }
                };
                DatePickerDialog fromDatePickerDialog = new DatePickerDialog(getContext(), R.style.DialogTheme, date1, mYear, mMonth, mDay);
                fromDatePickerDialog.show();
            }
        });

        dialog.to.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.hideSoftKeyboard(getActivity());
                DatePickerDialog.OnDateSetListener date2 = new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {
                        // Same as the from picker, but it fills to_api and to_date2 through
                        // updateToDate.
                        myCalendar2.set(Calendar.YEAR, year);
                        myCalendar2.set(Calendar.MONTH, monthOfYear);
                        myCalendar2.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        to_date = updateToDate(myCalendar2);
                        dialog.to_.setText(to_date2);
                    }
                };
                DatePickerDialog toDatePickerDialog = new DatePickerDialog(getContext(), R.style.DialogTheme, date2, mYear1, mMonth1, mDay1);
                toDatePickerDialog.show();
            }
        });

        recyclerview_scroller();

        return view;
    }

    /**
     * Adds the endless-scroll listener; a page is requested only while loading is true, which
     * blocks a second request until the current one ends.
     */
    private void recyclerview_scroller() {

        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(final RecyclerView recyclerView, int dx, int dy) {
                // Saved on every scroll, not only before loads, so runAdapter restores the most
                // recent position.
                recyclerViewState = recyclerView.getLayoutManager().onSaveInstanceState(); // Save State
                final Boolean network = Utils.isNetworkConnectedAvail(getContext());
                if (network) {
                    // Only downward scrolls are considered; upward scrolls and the dy of 0 after
                    // layout never trigger a load.
                    if (dy > 0) //check for scroll down
                    {
                        visibleItemCount = linearLayoutManager.getChildCount();
                        totalItemCount = linearLayoutManager.getItemCount();
                        pastVisiblesItems = linearLayoutManager.findFirstVisibleItemPosition();
                        if (loading) {
                            // The end is reached when the first visible position plus the number
                            // of visible rows covers all items; for example 10 items with the
                            // first visible at 6 and 4 rows on screen gives 10 >= 10 and triggers
                            // the next page.
                            if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                                // The flag is cleared before the call so further scroll events
                                // during the request do nothing; every callback path that returns
                                // early, and the no-network branch below, set it back to true.
                                loading = false;
                                bottom_layout.setVisibility(View.VISIBLE);
                                if (Utils.isNetworkConnectedAvail(getContext())) {
                                    getlist();
                                } else {
                                    SnackBar.ShowSnackbar(Dashboard.rlparent, "No Internet Connection", getActivity());
                                    loading = true;
                                }
                            }
                        }
                    }
                }
            }
        });

    }

    /**
     * Sends one page request built from the current filters and index. On a success response it
     * appends the returned records and advances index; on a "Fail" response it refreshes the side
     * lists and shows the server message. It takes no arguments and reads all of its state from
     * fields, so callers set index and the filters first.
     */
    private void getlist() {
        // The page number is captured now, so a later change to index does not alter the request
        // already sent.
        final String index1 = Integer.toString(index);
        // Only loads that start from page 0 open a new generation; next-page loads share the
        // generation of the list they extend.
        if (index == 0)
            listGeneration++;
        final int generation = listGeneration;
        final HashMap<String, String> headers = new HashMap<>();
        headers.put("Authentication", auth_key);
        GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);

        // The argument order is user id, from date, to date, status, page and token, matching the
        // constructor of the request DTO.
        getpaymentreq_dto.MOBILEAPPLICATION app = new getpaymentreq_dto.MOBILEAPPLICATION(
                userId,
                from_api,
                to_api,
                st,
                index1,
                token
        );
        getpaymentreq_dto body = new getpaymentreq_dto(app);

        service.getrespaymentreq(headers, body).enqueue(new Callback<getpaymentreqres_dto>() {
            @Override
            public void onResponse(Call<getpaymentreqres_dto> call, Response<getpaymentreqres_dto> response) {
                // A reply to a superseded generation is ignored entirely, so it neither touches
                // the list nor resets the progress views or the paging flag.
                if (generation != listGeneration)
                    return;
                getpaymentreqres_dto reponse_body = response.body();

                if (isRefresh) {
                    isRefresh = false;
                }
                // Retrofit gives a null body for non-2xx replies, so in that case the progress
                // views are reset and paging is re-enabled without changing the list.
                if (reponse_body == null) {
                    loader.cancel();
                    bottom_layout.setVisibility(View.GONE);
                    loading = true;
                    return;
                }
                if (reponse_body.getMOBILEAPPLICATION().getResponse().equals("Success")) {
                    // Each successful page also stores the balance the server reports, written
                    // synchronously with commit.
                    preferences.edit().putString("currentBalance", reponse_body.getMOBILEAPPLICATION().getCurrentBalance().toString()).commit();
                    // The side lists are replaced, not merged, on every page, so they always
                    // reflect the latest response.
                    if (payment_list != null)
                        payment_list.clear();
                    for (int i = 0; i < reponse_body.getMOBILEAPPLICATION().getPaymentMode().size(); i++) {
                        payment_list.add(new payment(reponse_body.getMOBILEAPPLICATION().getPaymentMode().get(i).getModeId(), reponse_body.getMOBILEAPPLICATION().getPaymentMode().get(i).getPaymentMode()));
                    }

                    if (bank_list != null)
                        bank_list.clear();
                    for (int i = 0; i < reponse_body.getMOBILEAPPLICATION().getBanks().size(); i++) {
                        bank_list.add(new banks(reponse_body.getMOBILEAPPLICATION().getBanks().get(i).getBankId(), reponse_body.getMOBILEAPPLICATION().getBanks().get(i).getBankName()));
                    }

                    // The three account lists are filled from the same source list in the same
                    // order, keeping their positions aligned.
                    if (acc_No == null) {
                        acc_No = new ArrayList<>();
                    } else {
                        acc_No.clear();
                    }
                    for (int i = 0; i < reponse_body.getMOBILEAPPLICATION().getAccountNumbers().size(); i++) {
                        acc_No.add(reponse_body.getMOBILEAPPLICATION().getAccountNumbers().get(i).getAccountNumber());
                    }

                    if (acc_Id == null) {
                        acc_Id = new ArrayList<>();
                    } else {
                        acc_Id.clear();
                    }
                    for (int i = 0; i < reponse_body.getMOBILEAPPLICATION().getAccountNumbers().size(); i++) {
                        acc_Id.add(reponse_body.getMOBILEAPPLICATION().getAccountNumbers().get(i).getRecordId());
                    }

                    if (acc_bankId == null) {
                        acc_bankId = new ArrayList<>();
                    } else {
                        acc_bankId.clear();
                    }
                    for (int i = 0; i < reponse_body.getMOBILEAPPLICATION().getAccountNumbers().size(); i++) {
                        acc_bankId.add(reponse_body.getMOBILEAPPLICATION().getAccountNumbers().get(i).getBankId());
                    }

                    // New records are appended after those already held, so pages accumulate in
                    // request order.
                    for (int i = 0; i < reponse_body.getMOBILEAPPLICATION().getRecord().size(); i++) {
                        Data.add(reponse_body.getMOBILEAPPLICATION().getRecord().get(i));
                    }
                    runAdapter(Data);
                    // index advances only after a success, so a page that fails or returns "Fail"
                    // is requested again with the same index on the next scroll.
                    index++;

                } else if (reponse_body.getMOBILEAPPLICATION().getResponse().equals("Fail")) {

                    if (payment_list != null)
                        payment_list.clear();
                    if (reponse_body.getMOBILEAPPLICATION().getPaymentMode() != null) {
                        for (int i = 0; i < reponse_body.getMOBILEAPPLICATION().getPaymentMode().size(); i++) {
                            payment_list.add(new payment(reponse_body.getMOBILEAPPLICATION().getPaymentMode().get(i).getModeId(), reponse_body.getMOBILEAPPLICATION().getPaymentMode().get(i).getPaymentMode()));
                        }
                    }

                    if (bank_list != null)
                        bank_list.clear();
                    if (reponse_body.getMOBILEAPPLICATION().getBanks() != null) {
                        for (int i = 0; i < reponse_body.getMOBILEAPPLICATION().getBanks().size(); i++) {
                            bank_list.add(new banks(reponse_body.getMOBILEAPPLICATION().getBanks().get(i).getBankId(), reponse_body.getMOBILEAPPLICATION().getBanks().get(i).getBankName()));
                        }
                    }

                    if (acc_No == null) {
                        acc_No = new ArrayList<>();
                    } else {
                        acc_No.clear();
                    }
                    if (reponse_body.getMOBILEAPPLICATION().getAccountNumbers() != null) {
                        for (int i = 0; i < reponse_body.getMOBILEAPPLICATION().getAccountNumbers().size(); i++) {
                            acc_No.add(reponse_body.getMOBILEAPPLICATION().getAccountNumbers().get(i).getAccountNumber());
                        }
                    }

                    if (acc_Id == null) {
                        acc_Id = new ArrayList<>();
                    } else {
                        acc_Id.clear();
                    }
                    if (reponse_body.getMOBILEAPPLICATION().getAccountNumbers() != null) {
                        for (int i = 0; i < reponse_body.getMOBILEAPPLICATION().getAccountNumbers().size(); i++) {
                            acc_Id.add(reponse_body.getMOBILEAPPLICATION().getAccountNumbers().get(i).getRecordId());
                        }
                    }

                    if (acc_bankId == null) {
                        acc_bankId = new ArrayList<>();
                    } else {
                        acc_bankId.clear();
                    }
                    if (reponse_body.getMOBILEAPPLICATION().getAccountNumbers() != null) {
                        for (int i = 0; i < reponse_body.getMOBILEAPPLICATION().getAccountNumbers().size(); i++) {
                            acc_bankId.add(reponse_body.getMOBILEAPPLICATION().getAccountNumbers().get(i).getBankId());
                        }
                    }
                    loader.cancel();
                    bottom_layout.setVisibility(View.GONE);
                    String error_message = reponse_body.getMOBILEAPPLICATION().getMessage();

                    // Any exception thrown while showing the message is dropped, so the loading
                    // reset below still runs.
                    try {
                        SnackBar.ShowSnackbar(Dashboard.rlparent, error_message, getActivity());
                    } catch (Exception e) {
                    }
                }
                // Runs after either Success or Fail, and for any other response string too,
                // re-enabling the scroll trigger.
                loading = true;
            }

            @Override
            public void onFailure(Call<getpaymentreqres_dto> call, Throwable t) {
                if (generation != listGeneration)
                    return;
                // The progress views are reset and paging is re-enabled on a transport failure.
                loader.cancel();
                bottom_layout.setVisibility(View.GONE);
                loading = true;
            }
        });
    }

    /**
     * Shared by both chip close buttons: restarts paging at page 0 with the filters as they are
     * after the close, with no change to the badge.
     */
    private void reloadList() {
        index = 0;
        if (Data != null)
            Data.clear();
        if (Utils.isNetworkConnectedAvail(getContext())) {
            loader.show();
            getlist();
        } else {
            SnackBar.ShowSnackbar(Dashboard.rlparent, "No Internet Connection", getActivity());
        }
    }

    /**
     * Rebuilds the adapter over the whole accumulated list after each page, hides both progress
     * views and restores the scroll position saved by the listener so the view does not jump.
     */
    private void runAdapter(List<getpaymentreqres_dto.Record> Data) {
        sent_payment_request_adap adap = new sent_payment_request_adap(getContext(), Data);
        rv.setAdapter(adap);
        loader.cancel();
        bottom_layout.setVisibility(View.GONE);
        rv.getLayoutManager().onRestoreInstanceState(recyclerViewState); // Set State
    }

    /* Custom Dialog Class */

    public static class AlertDialog extends Dialog {
        /**
         * These fields are static, so each construction overwrites them and they point at the
         * views of the most recently built dialog; the fragment builds one dialog in onCreateView
         * and wires listeners through them right away.
         */
        public static RelativeLayout close;
        public static LinearLayout from, to;
        public static Button apply;
        public static TextView from_, to_;

        public AlertDialog(Context context, int theme) {
            super(context, theme);
            setContentView(R.layout.dialog_date);
            ReplaceFont.ReplaceDefaultFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

            close = (RelativeLayout) findViewById(R.id.back);
            from = findViewById(R.id.from);
            to = findViewById(R.id.todate);
            apply = findViewById(R.id.transferBtn);
            from_ = findViewById(R.id.fromdd);
            to_ = findViewById(R.id.todd);
        }
    }

    /**
     * Status chooser with three options; its static fields follow the same overwrite rule as the
     * date dialog.
     */
    public static class AlertDialog3 extends Dialog {
        public static RelativeLayout close;
        public static LinearLayout success, fail, pending;

        public AlertDialog3(Context context, int theme) {
            super(context, theme);
            setContentView(R.layout.dialog_status_rcvdpayment);
            ReplaceFont.ReplaceDefaultFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

            close = (RelativeLayout) findViewById(R.id.back);
            success = findViewById(R.id.success);
            fail = findViewById(R.id.fail);
            pending = findViewById(R.id.pending);
        }
    }

    /**
     * Formats the picked start date three ways: from_date2 for the dialog label (dd-MMM-yyyy on
     * API 24 and above, dd-MM-yyyy otherwise), from_api as dd-MM-yyyy for the request, and a
     * dd-MMM return value for the chip; day 5 of March gives "05-Mar" as the return value and
     * "05-03-" plus the year in from_api.
     */
    private String updateFromDate(Calendar myCalendar) {
        SimpleDateFormat sdf2;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            sdf2 = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
        } else {
            sdf2 = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        }
        from_date2 = sdf2.format(myCalendar.getTime());
        // Locale.US fixes English month abbreviations and ASCII digits whatever the device locale,
        // so the API string keeps a stable form.
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM", Locale.US);
        SimpleDateFormat sdf3 = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        from_api = sdf3.format(myCalendar.getTime());
        return sdf.format(myCalendar.getTime());
    }

    /**
     * Mirror of updateFromDate for the end date, writing to_date2 and to_api and returning the
     * dd-MMM chip text.
     */
    private String updateToDate(Calendar myCalendar) {
        SimpleDateFormat sdf2;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            sdf2 = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
        } else {
            sdf2 = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        }
        to_date2 = sdf2.format(myCalendar.getTime());
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM", Locale.US);
        SimpleDateFormat sdf3 = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        to_api = sdf3.format(myCalendar.getTime());
        return sdf.format(myCalendar.getTime());
    }

    /**
     * Pairs a payment-mode id with its display name; toString returns the name, so anything that
     * renders these objects through toString shows the name while the id stays attached.
     */
    class payment {
        String id, name;

        public payment(String id, String name) {
            this.id = id;
            this.name = name;
        }

        @Override
        public String toString() {
            return name;
        }
    }

    /**
     * Pairs a bank id with its name; toString returns only the name, in the same way as payment.
     */
    class banks {
        String id, name;

        public banks(String id, String name) {
            this.id = id;
            this.name = name;
        }

        @Override
        public String toString() {
            return name;
        }
    }

    /**
     * Runs the font replacement again over the whole inflated tree once the hosting activity has
     * been created.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ReplaceFont.replaceFonts((ViewGroup) this.getView());
    }
}
