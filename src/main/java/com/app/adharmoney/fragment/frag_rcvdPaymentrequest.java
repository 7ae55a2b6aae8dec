/*
 * Shows a paged list of received payment requests that the user can narrow by date range, mobile
 * number and status, each picked in its own dialog. The filter values in from_api, to_api, mob and
 * st go into every request that getlist builds, together with the page number held in index. Each
 * successful response is appended to Data, the adapter is rebuilt and index moves on by one. A
 * scroll listener asks for the next page when the last row comes into view, and the loading flag
 * allows only one such request at a time. Any change to a filter or a refresh clears Data, sets
 * index to 0 and raises listGeneration, so replies to requests for the earlier list are dropped.
 * The three dialogs expose their views through static fields, so each dialog must be built before
 * listeners are attached through those fields.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.adharmoney.Activity.Dashboard;
import com.app.adharmoney.Adapter.received_payment_request_adap;
import com.app.adharmoney.Classes.CustomLoader;
import com.app.adharmoney.Classes.ReplaceFont;
import com.app.adharmoney.Classes.SnackBar;
import com.app.adharmoney.Classes.Utils;
import com.app.adharmoney.Dto.Request.getrcvpaymentreq_dto;
import com.app.adharmoney.Dto.Response.getrcvpaymentreqres_dto;
import com.app.adharmoney.Network.RetrofitClientInstance;
import com.app.adharmoney.R;
import com.app.adharmoney.Retrofit.GetDataService;
import com.google.android.material.textfield.TextInputEditText;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class frag_rcvdPaymentrequest extends Fragment {
    View view;
    /**
     * Date range dialog; its pickers, labels and buttons are reached through the static fields of
     * AlertDialog, not through this reference.
     */
    AlertDialog dialog;
    AlertDialog2 dialog2;
    AlertDialog3 dialog3;
    RelativeLayout close1;
    RelativeLayout close2;
    RelativeLayout close3;
    TextView date,mobile,status_;
    LinearLayout mobile_ll,date_ll,status_ll;
    RelativeLayout mobile_txt, date_txt,status_txt;
    /**
     * Shows count, the number of filters currently applied.
     */
    TextView fcount;
    RecyclerView rv;
    /**
     * Page number sent with the next request, starting at 0. It is static, so all instances of
     * this fragment share it. It is set back to 0 before every fresh list and raised by one after
     * each Success response.
     */
    static int index;
    RelativeLayout back;
    /**
     * Raised by one when a filter is applied and lowered by one when its close button is tapped.
     * The swipe refresh sets it back to 0.
     */
    int count = 0;
    CustomLoader loader;
    RelativeLayout bottom_layout;

    /**
     * True when no request started by scrolling is waiting for a reply. The scroll listener sets
     * it to false before requesting a page, and the callbacks of the current generation set it
     * back to true.
     */
    private boolean loading = true;

    /**
     * Advanced whenever page 0 is requested, so responses to requests made for an earlier list
     * are ignored.
     */
    private int listGeneration = 0;

    String auth_key;
    String userId,token;

    LinearLayoutManager linearLayoutManager;
    /**
     * Filled from the layout manager on each downward scroll and used to check whether the last
     * row is visible.
     */
    int pastVisiblesItems, visibleItemCount, totalItemCount;

    SharedPreferences preferences;
    /**
     * Layout manager state saved on every scroll event and restored after each adapter swap, so
     * appending a page does not jump the list back to the top.
     */
    Parcelable recyclerViewState;
    /**
     * Records from every page loaded so far for the current filters. The adapter is always handed
     * this same list.
     */
    List<getrcvpaymentreqres_dto.Record> Data = new ArrayList<>();

    SwipeRefreshLayout swipeRefreshLayout;
    Boolean isRefresh = false;
    /**
     * Filter values sent in each request. An empty string means the filter is not applied.
     * from_api and to_api are written by updateFromDate and updateToDate in dd-MM-yyyy form.
     */
    String mob = "";
    String st= "";
    String from_api="";
    String to_api = "";
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {


        view = inflater.inflate(R.layout.received_payment_req, container, false);
        ReplaceFont.ReplaceDefaultFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        // The dialogs have to be built here, before any listener is attached below, because their
        // constructors fill the static view fields that those setOnClickListener calls
        // dereference.
        dialog = new AlertDialog(getContext(), R.style.ThemeDialogCustom);
        dialog2 = new AlertDialog2(getContext(), R.style.ThemeDialogCustom);
        dialog3 = new AlertDialog3(getContext(), R.style.ThemeDialogCustom);
        loader = new CustomLoader(getContext(), android.R.style.Theme_Translucent_NoTitleBar);

        rv = (RecyclerView) view.findViewById(R.id.rv);

        close3 = (RelativeLayout) view.findViewById(R.id.close3);
        close2 = (RelativeLayout) view.findViewById(R.id.close2);
        close1 = (RelativeLayout) view.findViewById(R.id.close1);

        status_ll = (LinearLayout) view.findViewById(R.id.status_ll);
        mobile_ll = (LinearLayout) view.findViewById(R.id.mobile_ll);
        date_ll = (LinearLayout) view.findViewById(R.id.date_ll);

        date = (TextView) view.findViewById(R.id.date);
        date_txt = (RelativeLayout) view.findViewById(R.id.datetxt);

        mobile = (TextView) view.findViewById(R.id.mobile);
        mobile_txt = (RelativeLayout) view.findViewById(R.id.mobile_txt);


        status_ = (TextView) view.findViewById(R.id.status);
        status_txt = (RelativeLayout) view.findViewById(R.id.status_txt);

        fcount = (TextView) view.findViewById(R.id.c_count);
        back = (RelativeLayout) view.findViewById(R.id.back);

        bottom_layout = (RelativeLayout) view.findViewById(R.id.loadItemsLayout_recyclerView);
        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_layout);

        // The fragment object can outlive its view, so records from an earlier view are dropped
        // before the list is shown again.
        if (Data != null) {
            Data.clear();
        }

        fcount.setText(String.valueOf(count));

        linearLayoutManager = new LinearLayoutManager(getContext());
        rv.setLayoutManager(linearLayoutManager);


        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });

        swipeRefreshLayout.setColorSchemeResources(R.color.colorApp);
        // Clears all four filters, sets count to 0, shows the three filter buttons again and
        // reloads from page 0. The swipe spinner stops at once because the loader dialog shows
        // progress while the reload runs.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                isRefresh = true;

                mob = "";
                from_api="";
                to_api="";
                st = "";
                count = 0;
                date_txt.setVisibility(View.GONE);
                date_ll.setVisibility(View.VISIBLE);

                mobile_txt.setVisibility(View.GONE);
                mobile_ll.setVisibility(View.VISIBLE);

                status_txt.setVisibility(View.GONE);
                status_ll.setVisibility(View.VISIBLE);

                // With index at 0, getlist raises listGeneration, so a page request still in
                // flight for the filtered list is ignored when it returns.
                index = 0;

                if (Data != null) {
                    Data.clear();
                }

                fcount.setText(String.valueOf(count));

                Boolean isInternetConnected = Utils.isNetworkConnectedAvail(getContext());
                if (isInternetConnected) {
                    loader.show();
                    getlist();
                    swipeRefreshLayout.setRefreshing(false);
                } else {
                    SnackBar.ShowSnackbar(Dashboard.rlparent, "No Internet Connection", getActivity());
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        });

        //region dateLayClick
        date_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Puts the dialog labels back to the placeholder text. from_api and to_api keep
                // any dates picked earlier until the close button clears them.
                AlertDialog.to_.setText("DD/MM/YYYY");
                AlertDialog.from_.setText("DD/MM/YYYY");
                dialog.show();
            }
        });
        //endregion

        //region mobileLayClick
        mobile_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog2.mob_et.setText("");
                dialog2.show();
            }
        });
        //endregion

        //region statusLayClick
        status_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog3.show();
            }
        });
        //endregion

        //region closeDateRelativeLay
        close1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The API values are cleared and the list is reloaded from page 0.
                from_api="";
                to_api = "";
                // Lowers the active filter count shown in fcount. reloadList then fetches page 0
                // without the date range.
                count--;
                date_txt.setVisibility(View.GONE);
                date_ll.setVisibility(View.VISIBLE);
                fcount.setText(String.valueOf(count));
                reloadList();
            }
        });
        //endregion

        //region closeMobileRelativeLay
        close2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mob = "";
                count--;
                mobile_txt.setVisibility(View.GONE);
                mobile_ll.setVisibility(View.VISIBLE);
                fcount.setText(String.valueOf(count));
                reloadList();
            }
        });
        //endregion

        //region closeStatusRelativeLay
        close3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                st = "";
                count--;
                status_txt.setVisibility(View.GONE);
                status_ll.setVisibility(View.VISIBLE);
                fcount.setText(String.valueOf(count));
                reloadList();
            }
        });
        //endregion

        //region DateDialogApplyBtn
        AlertDialog.apply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both dates must have been picked since the date filter was last cleared. The
                // code does not check their order.
                if ((from_date != null && to_date != null && !from_api.isEmpty() && !to_api.isEmpty())) {
                    // Counts the filter as active and starts a new list: Data is cleared and index
                    // is set to 0 before the connection is checked.
                    count++;
                    dialog.dismiss();
                    index = 0;
                    if (Data != null) {
                        Data.clear();
                    }
                    date_ll.setVisibility(View.GONE);
                    date_txt.setVisibility(View.VISIBLE);
                    // Uses the short dd-MMM forms. For example, picks on the 5th and 12th of March
                    // show "Date : 05-Mar - 12-Mar".
                    date.setText("Date : " + from_date + " - " + to_date);
                    fcount.setText(String.valueOf(count));
                    Boolean isInternetConnected = Utils.isNetworkConnectedAvail(getContext());
                    if (isInternetConnected) {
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
        //endregion

        //region DateDialogCloseBtnClick
        AlertDialog.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        //endregion

        //region MobileDialogApplyBtn
        AlertDialog2.apply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an empty field is refused. The text is taken as typed, so spaces or a
                // partial number are sent to the server as they are.
                mob = AlertDialog2.mob_et.getText().toString();

                if (mob.length() == 0) {
                    Toast.makeText(getContext(), "Enter Mobile No.", Toast.LENGTH_SHORT).show();
                } else {
                    count++;
                    dialog2.dismiss();
                    index = 0;
                    if (Data != null) {
                        Data.clear();
                    }
                    mobile_ll.setVisibility(View.GONE);
                    mobile_txt.setVisibility(View.VISIBLE);
                    mobile.setText(mob);
                    fcount.setText(String.valueOf(count));
                    Boolean isInternetConnected = Utils.isNetworkConnectedAvail(getContext());
                    if (isInternetConnected) {
                        loader.show();
                        getlist();
                        swipeRefreshLayout.setRefreshing(false);
                    } else {
                        SnackBar.ShowSnackbar(Dashboard.rlparent, "No Internet Connection", getActivity());
                        swipeRefreshLayout.setRefreshing(false);
                    }
                }


            }
        });
        //endregion

        //region MobileDialogCloseBtn
        AlertDialog2.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog2.dismiss();
            }
        });
        //endregion

        //region StatusDialogSuccess
        AlertDialog3.success.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label text "Approved" is copied into st, so the value sent to the server is
                // the same string that the user sees.
                count++;
                dialog3.dismiss();
                status_ll.setVisibility(View.GONE);
                status_txt.setVisibility(View.VISIBLE);
                status_.setText("Approved");
                st = status_.getText().toString();
                fcount.setText(String.valueOf(count));

                Boolean isInternetConnected = Utils.isNetworkConnectedAvail(getContext());
                if (isInternetConnected) {
                    // Unlike the date and mobile paths, index and Data are reset only when a
                    // connection is available. Offline, the label changes but the old list stays.
                    index = 0;
                    if (Data != null) {
                        Data.clear();
                    }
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
        //endregion

        //region StatusDialogFail
        AlertDialog3.fail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                count++;
                dialog3.dismiss();
                status_ll.setVisibility(View.GONE);
                status_txt.setVisibility(View.VISIBLE);
                // Same as the Approved path, but st becomes "Rejected".
                status_.setText("Rejected");
                st = status_.getText().toString();
                fcount.setText(String.valueOf(count));
                Boolean isInternetConnected = Utils.isNetworkConnectedAvail(getContext());
                if (isInternetConnected) {
                    index = 0;
                    if (Data != null) {
                        Data.clear();
                    }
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
        //endregion

        //region StatusDialogPending
        AlertDialog3.pending.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                count++;
                dialog3.dismiss();
                status_ll.setVisibility(View.GONE);
                status_txt.setVisibility(View.VISIBLE);
                // Same as the Approved path, but st becomes "Pending".
                status_.setText("Pending");
                st = status_.getText().toString();
                fcount.setText(String.valueOf(count));
                Boolean isInternetConnected = Utils.isNetworkConnectedAvail(getContext());
                if (isInternetConnected) {
                    index = 0;
                    if (Data != null) {
                        Data.clear();
                    }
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
        //endregion

        //region StatusDialogClose
        AlertDialog3.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog3.dismiss();
            }
        });
        //endregion


        //region DatePicker
        final Calendar myCalendar1 = Calendar.getInstance();
        final Calendar myCalendar2 = Calendar.getInstance();

        // These initial picker values are read once, when the view is created, so every picker
        // opens on that day and not on the last date picked.
        int mYear, mMonth, mDay, toyear, tomonth, today;
        mYear = myCalendar2.get(Calendar.YEAR);
        mMonth = myCalendar2.get(Calendar.MONTH);
        mDay = myCalendar2.get(Calendar.DAY_OF_MONTH);

        toyear = myCalendar2.get(Calendar.YEAR);
        tomonth = myCalendar2.get(Calendar.MONTH);
        today = myCalendar2.get(Calendar.DAY_OF_MONTH);

        AlertDialog.from.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.hideSoftKeyboard(getActivity());
                // updateFromDate sets from_api and from_date2 as side effects and returns the
                // short form kept in from_date. The dialog label shows the longer from_date2.
                DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {
                        myCalendar1.set(Calendar.YEAR, year);
                        myCalendar1.set(Calendar.MONTH, monthOfYear);
                        myCalendar1.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                        from_date = updateFromDate(myCalendar1);

                        AlertDialog.from_.setText(from_date2);
                    }
                };
                DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(),
                        R.style.DialogTheme, date, mYear, mMonth, mDay);
                datePickerDialog.show();
            }
        });

        AlertDialog.to.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.hideSoftKeyboard(getActivity());
                DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {
                        myCalendar2.set(Calendar.YEAR, year);
                        myCalendar2.set(Calendar.MONTH, monthOfYear);
                        myCalendar2.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                        // Mirrors the from picker: to_api and to_date2 are set inside
                        // updateToDate, and the return value is kept in to_date.
                        to_date = updateToDate(myCalendar2);

                        AlertDialog.to_.setText(to_date2);
                    }
                };
                DatePickerDialog datePickerDialog2 = new DatePickerDialog(getContext(),
                        R.style.DialogTheme, date, toyear, tomonth, today);
                datePickerDialog2.show();
            }
        });
        //endregion


        index = 0;
        loader = new CustomLoader(getContext(), android.R.style.Theme_Translucent_NoTitleBar);
        // Credentials saved in the app's private preferences. auth_key goes into the
        // Authentication header, and userId and token go into the request body. Each is null if
        // its key was never stored.
        preferences = getContext().getSharedPreferences("Mypreference", Context.MODE_PRIVATE);

        auth_key = preferences.getString("authoKey", null);
        userId = preferences.getString("userId", null);
        token = preferences.getString("tokenNumber",null);

        if (Data != null) {
            Data.clear();
        }

        Boolean isInternetConnected = Utils.isNetworkConnectedAvail(getContext());
        if (isInternetConnected) {
            loader.show();
            getlist();
        } else {
            SnackBar.ShowSnackbar(Dashboard.rlparent, "No Internet Connection", getActivity());
        }


        // The scroll listener is attached only after the first page request has been queued.
        recyclerview_scroller();

        return view;
    }

    /**
     * Adds the infinite scroll trigger that loads the next page when the user scrolls down to the
     * last row.
     */
    private void recyclerview_scroller() {

        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Saved on every scroll event, upward scrolls included, so runAdapter brings back
                // the most recent position.
                recyclerViewState = recyclerView.getLayoutManager().onSaveInstanceState();
                Boolean isInternetConnected = Utils.isNetworkConnectedAvail(getContext());
                // Only downward scrolls (dy > 0) can trigger a page load.
                if (isInternetConnected && dy > 0) {
                    visibleItemCount = linearLayoutManager.getChildCount();
                    totalItemCount = linearLayoutManager.getItemCount();
                    pastVisiblesItems = linearLayoutManager.findFirstVisibleItemPosition();

                    // While loading is false a page request is still out, so later scroll events
                    // skip it and the same page is not requested twice.
                    if (loading) {
                        // last item reached: load the next page
                        if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                            // For example, 6 children shown from position 14 of 20 items gives 6 +
                            // 14 = 20, which reaches the total, so the next page is requested.
                            loading = false;

                            // Footer spinner under the list. It is hidden again by runAdapter or
                            // by the failure paths in getlist.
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

    /**
     * Sends one page request built from the current filters and index. Retrofit runs the callbacks
     * on the main thread, so they can change the views and fields directly.
     */
    private void getlist() {
        String page = Integer.toString(index);
        // A request for page 0 starts a new list. For example, after a refresh listGeneration goes
        // from 3 to 4, and a page 2 reply tagged 3 that arrives later is dropped.
        if (index == 0) {
            listGeneration++;
        }
        final int generation = listGeneration;

        HashMap<String, String> headers = new HashMap<String, String>();
        headers.put("Authentication", auth_key);


        GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        // The arguments are userId, from date, to date, mobile, status, page and token, in that
        // order. Filters that are not set are sent as empty strings.
        getrcvpaymentreq_dto.MOBILEAPPLICATION mobileapplication = new getrcvpaymentreq_dto.MOBILEAPPLICATION(userId,from_api,to_api,mob,st,page,token);
        getrcvpaymentreq_dto getrcvpaymentreq_dto = new getrcvpaymentreq_dto(mobileapplication);

        service.getresrcvpaymentreqt(headers,getrcvpaymentreq_dto).enqueue(new Callback<getrcvpaymentreqres_dto>() {
            @Override
            public void onResponse(Call<getrcvpaymentreqres_dto> call, Response<getrcvpaymentreqres_dto> response) {
                // A reply from an earlier list is dropped. Appending it would mix old records into
                // the new list.
                if (generation != listGeneration) {
                    return;
                }
                getrcvpaymentreqres_dto responsedata = response.body();
                // Retrofit gives a null body for replies that are not successful. The spinners are
                // hidden and paging is turned back on, and because index has not moved the same
                // page is asked for again on the next scroll.
                if (responsedata == null) {
                    loader.cancel();
                    bottom_layout.setVisibility(View.GONE);
                    loading = true;
                    return;
                }
                // On Success the current balance in the reply is saved under "currentBalance" with
                // commit, which writes synchronously. The records are then appended to Data and
                // index moves on, even when the page holds no records.
                if (responsedata.getMOBILEAPPLICATION().getResponse().equals("Success")) {
                    preferences.edit().putString("currentBalance", responsedata.getMOBILEAPPLICATION().getCurrentBalance().toString()).commit();
                    for (int i = 0; i < responsedata.getMOBILEAPPLICATION().getRecord().size(); i++) {
                        Data.add(responsedata.getMOBILEAPPLICATION().getRecord().get(i));
                    }
                    // runAdapter also closes the loader and hides the footer.
                    runAdapter(Data);
                    index++;
                } else if (responsedata.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                    loader.cancel();
                    bottom_layout.setVisibility(View.GONE);
                    String msg = responsedata.getMOBILEAPPLICATION().getMessage();
                    SnackBar.ShowSnackbar(Dashboard.rlparent, msg, getActivity());
                }
                loading = true;
            }

            @Override
            public void onFailure(Call<getrcvpaymentreqres_dto> call, Throwable t) {
                if (generation != listGeneration) {
                    return;
                }
                // On a network or parsing error the spinners are hidden and paging is turned back
                // on. Data and index are left as they were.
                loader.cancel();
                bottom_layout.setVisibility(View.GONE);
                loading = true;
            }
        });
    }

    /**
     * Builds a new adapter over the whole Data list each time, which resets the scroll position.
     * Restoring recyclerViewState puts back the position saved by the last scroll event.
     */
    private void runAdapter(List<getrcvpaymentreqres_dto.Record> data) {

        received_payment_request_adap adap = new received_payment_request_adap(getContext(), data);
        rv.setAdapter(adap);
        loader.cancel();
        bottom_layout.setVisibility(View.GONE);
        rv.getLayoutManager().onRestoreInstanceState(recyclerViewState);
    }


    /**
     * The static fields hold the views of the most recently constructed instance until the
     * fragment's view is destroyed. Listeners
     * attached through them therefore bind to whichever dialog was created last.
     */
    public static class AlertDialog extends Dialog {

        public static RelativeLayout close;
        public static LinearLayout from, to;
        public static Button apply;
        public static TextView from_, to_;

        /**
         * Sets the date layout and copies its views into the static fields, replacing those of any
         * dialog built before.
         */
        public AlertDialog(Context context, int themeResId) {
            super(context, themeResId);
            setContentView(R.layout.dialog_date);

            ReplaceFont.ReplaceDefaultFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

            close = (RelativeLayout) findViewById(R.id.back);

            from = (LinearLayout) findViewById(R.id.from);
            to = (LinearLayout) findViewById(R.id.todate);

            apply = (Button) findViewById(R.id.transferBtn);

            from_ = (TextView) findViewById(R.id.fromdd);
            to_ = (TextView) findViewById(R.id.todd);


        }

    }


    /**
     * Mobile number dialog. Like AlertDialog, each new instance overwrites the static fields, so
     * they point to the dialog built most recently.
     */
    public static class AlertDialog2 extends Dialog {

        public static RelativeLayout close;
        public static Button apply;
        public static TextInputEditText mob_et;

        public AlertDialog2(Context context, int themeResId) {
            super(context, themeResId);
            setContentView(R.layout.dialog_rcvd_pymnt_mobile);

            ReplaceFont.ReplaceDefaultFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

            close = (RelativeLayout) findViewById(R.id.back);

            apply = (Button) findViewById(R.id.transferBtn);

            mob_et = (TextInputEditText) findViewById(R.id.amount_edt);

        }
    }

    /**
     * Status dialog. Its success, fail and pending rows are mapped by the fragment to "Approved",
     * "Rejected" and "Pending".
     */
    public static class AlertDialog3 extends Dialog {

        public static RelativeLayout close;
        public static LinearLayout success, fail, pending;


        public AlertDialog3(Context context, int themeResId) {
            super(context, themeResId);
            setContentView(R.layout.dialog_status_rcvdpayment);

            ReplaceFont.ReplaceDefaultFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

            close = (RelativeLayout) findViewById(R.id.back);

            success = (LinearLayout) findViewById(R.id.success);
            fail = (LinearLayout) findViewById(R.id.fail);
            pending = (LinearLayout) findViewById(R.id.pending);

        }
    }

    /**
     * from_date and to_date hold the short dd-MMM form used in the filter label. from_date2 and
     * to_date2 hold the longer form shown in the date dialog. All four are null until a date is
     * picked.
     */
    String from_date, to_date;
    String from_date2,to_date2;
    /**
     * Formats one Calendar three ways. The 5th of March gives "05-Mar" as the return value,
     * "05-Mar-" plus the year in from_date2 on newer devices, and "05-03-" plus the year in
     * from_api.
     */
    private String updateFromDate(Calendar myCalendar) {
        String myFormat = "dd-MMM";
        String myFormat2;

        //Checking android version api, below 7.0 , >7.0
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            myFormat2 = "dd-MMM-yyyy";
        } else {
            myFormat2 = "dd-MM-yyyy";
        }
        SimpleDateFormat sdf2 = new SimpleDateFormat(myFormat2, Locale.US);
        from_date2 = sdf2.format(myCalendar.getTime());

        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        SimpleDateFormat apifromdate = new SimpleDateFormat("dd-MM-yyyy",Locale.US);

        // The API form is always dd-MM-yyyy, whatever the API level.
        from_api = apifromdate.format(myCalendar.getTime());
        return sdf.format(myCalendar.getTime());
    }

    /**
     * Same as updateFromDate, but for the end of the range. It writes to_date2 and to_api.
     */
    private String updateToDate(Calendar myCalendar) {
        String myFormat = "dd-MMM";
        String myFormat2;
        String apiformat;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            myFormat2 = "dd-MMM-yyyy";
        } else {
            myFormat2 = "dd-MM-yyyy";
        }
        SimpleDateFormat sdf2 = new SimpleDateFormat(myFormat2, Locale.US);
        to_date2 = sdf2.format(myCalendar.getTime());

        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);

        apiformat = "dd-MM-yyyy";
        SimpleDateFormat apitodate = new SimpleDateFormat(apiformat,Locale.US);
        to_api = apitodate.format(myCalendar.getTime());
        return sdf.format(myCalendar.getTime());
    }

    /**
     * Used by the three close buttons. It reloads page 0 with the filters that are still set and
     * leaves count and the views to the caller.
     */
    private void reloadList() {
        index = 0;
        if (Data != null) {
            Data.clear();
        }
        if (Utils.isNetworkConnectedAvail(getContext())) {
            loader.show();
            getlist();
        } else {
            SnackBar.ShowSnackbar(Dashboard.rlparent, "No Internet Connection", getActivity());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The static fields are cleared only while they still point to this fragment's own
        // dialogs, found by identity through findViewById. A newer instance that has already
        // replaced them keeps its views.
        if (AlertDialog.apply == dialog.findViewById(R.id.transferBtn)) {
            AlertDialog.close = null;
            AlertDialog.from = null;
            AlertDialog.to = null;
            AlertDialog.apply = null;
            AlertDialog.from_ = null;
            AlertDialog.to_ = null;
        }
        if (AlertDialog2.apply == dialog2.findViewById(R.id.transferBtn)) {
            AlertDialog2.close = null;
            AlertDialog2.apply = null;
            AlertDialog2.mob_et = null;
        }
        // AlertDialog3 uses close as its marker because that dialog has no apply button.
        if (AlertDialog3.close == dialog3.findViewById(R.id.back)) {
            AlertDialog3.close = null;
            AlertDialog3.success = null;
            AlertDialog3.fail = null;
            AlertDialog3.pending = null;
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Applies the app's font replacement to the whole view tree once it has been built.
        ReplaceFont.replaceFonts((ViewGroup) this.getView());
    }
}
