/*
 * Shows the stored user's DMT transaction history as a paged list. The list is fetched from the
 * server one page at a time and can be narrowed by a date range, a status and a mobile or account
 * number. Each filter is picked in its own dialog, then shown as a closable chip in place of its
 * button and counted in a badge. Applying or closing a filter, or pulling to refresh, clears the
 * shared Data list, resets the static page index to 0 and calls getlist. getlist sends the filter
 * fields with the page index, appends the returned records to Data, rebuilds the adapter and
 * advances the index. Scrolling to the last row calls getlist for the next page, gated by the
 * loading flag, while requestGen drops answers to requests that a newer one has replaced.
 */
package com.app.adharmoney.Activity;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.adharmoney.R;
import com.app.adharmoney.Adapter.transaction_history_adapter;
import com.app.adharmoney.Classes.CustomLoader;
import com.app.adharmoney.Classes.ReplaceFont;
import com.app.adharmoney.Classes.SnackBar;
import com.app.adharmoney.Classes.Utils;
import com.app.adharmoney.Dto.Request.transactionhistory_dto;
import com.app.adharmoney.Dto.Response.transaction_historyres_dto;
import com.app.adharmoney.Network.RetrofitClientInstance;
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

/**
 * Owns all list and filter state itself; the three dialog classes at the end only hold views, and
 * every listener on those views is set in onCreate.
 */
public class DMT_transactionHistory extends AppCompatActivity {

    ////////////////////recyclerview////////////////
    RecyclerView rv;
    /**
     * Kept as a field so the scroll listener can read the child count, item count and first
     * visible position without casting getLayoutManager().
     */
    LinearLayoutManager linearLayoutManager;
    public LinearLayout toolbar;
    LinearLayout status_ll, date_ll, mobile_ll;
    RelativeLayout bottom_layout, close3, close1, close4, rl;
    /**
     * Filled on each downward scroll to decide whether the last row has come on screen.
     */
    int pastVisiblesItems, visibleItemCount, totalItemCount;
    /**
     * Saved on every scroll event and restored by runAdapter, because setting a new adapter would
     * otherwise put the list back at its top.
     */
    Parcelable recyclerViewState;
    SwipeRefreshLayout swipeRefreshLayout;
    //////////////filter/////////////
    AlertDialog dialog;
    AlertDialog3 dialog3;
    AlertDialog4 dialog4;
    /**
     * fcount shows count, the number of filters now shown as chips: each apply adds one, each chip
     * close takes one away, and pull-to-refresh sets it back to 0.
     */
    TextView date, type, status_, mobile, fcount;
    RelativeLayout date_txt, back, status_txt, mob_txt;
    int count = 0;
    /**
     * Page number of the next request, starting at 0. It is static, so it is shared by every
     * instance of this activity.
     */
    static int index;
    /**
     * True while no scroll-triggered page request is pending. The scroll listener sets it false
     * before asking for the next page and getlist's answer handling sets it back, so one fling
     * past the end sends one request rather than one per scroll event.
     */
    private boolean loading = true; // true by default
    /**
     * Raised by each getlist call; a callback whose captured value no longer matches belongs to a
     * request that a later one has replaced.
     */
    private int requestGen;
    /**
     * Set by pull-to-refresh and cleared by the first non-null answer that follows.
     */
    Boolean isRefresh = false;
    /**
     * Filter values sent with every request, where an empty string means that filter is off. st
     * holds the chosen status label, from_api and to_api hold dates in dd-MM-yyyy, and mob holds
     * the typed number.
     */
    String st = "", from_api = "", to_api = "", mob = "";
    /////////global///////////
    String auth_key, userId, typesel, from_date, to_date, from_date2, to_date2, token;
    SharedPreferences preferences;

    CustomLoader loader;
    List<transaction_historyres_dto.Record> Data = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dmt_transaction_history);
        ReplaceFont.ReplaceDefaultFont(getApplicationContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        /////dialog///////
        dialog = new AlertDialog(this, R.style.ThemeDialogCustom);
        dialog3 = new AlertDialog3(this, R.style.ThemeDialogCustom);
        dialog4 = new AlertDialog4(this, R.style.ThemeDialogCustom);
        /////////////////////
        rv = (RecyclerView) findViewById(R.id.rv);

        rl = (RelativeLayout) findViewById(R.id.rl);
        close4 = (RelativeLayout) findViewById(R.id.close4);
        close3 = (RelativeLayout) findViewById(R.id.close3);
        close1 = (RelativeLayout) findViewById(R.id.close1);
        status_ll = (LinearLayout) findViewById(R.id.status_ll);
        date_ll = (LinearLayout) findViewById(R.id.date_ll);
        mobile_ll = (LinearLayout) findViewById(R.id.mob_ll);
        date = (TextView) findViewById(R.id.date);
        date_txt = (RelativeLayout) findViewById(R.id.datetxt);
        type = (TextView) findViewById(R.id.type);
        status_ = (TextView) findViewById(R.id.status);
        mobile = (TextView) findViewById(R.id.mobile);
        mob_txt = (RelativeLayout) findViewById(R.id.mob_txt);
        status_txt = (RelativeLayout) findViewById(R.id.status_txt);

        fcount = (TextView) findViewById(R.id.c_count);
        back = (RelativeLayout) findViewById(R.id.back);
        toolbar = (LinearLayout) findViewById(R.id.toolbar);
        bottom_layout = (RelativeLayout) findViewById(R.id.loadItemsLayout_recyclerView);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);

        fcount.setText(String.valueOf(count));
        // Without this reset a new instance would carry on from the page that an earlier one
        // reached, because index is static.
        index = 0;
        fcount.setText(String.valueOf(count));

        loader = new CustomLoader(this, android.R.style.Theme_Translucent_NoTitleBar);

        /////shared preference/////////////
        preferences = getApplicationContext().getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        // Missing keys read as null. auth_key goes into the Authentication header, and userId and
        // token go into the request body.
        auth_key = preferences.getString("authoKey", null);
        userId = preferences.getString("userId", null);
        token = preferences.getString("tokenNumber", null);

        ////////clear array/////////
        if (Data != null) {
            Data.clear();
        }

        linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        rv.setLayoutManager(linearLayoutManager);

        // First load of page 0 with no filters. Without a network the list stays empty until a
        // refresh or a filter change sends a request.
        if (Utils.isNetworkConnectedAvail(getApplicationContext())) {
            loader.show();
            getlist();
        } else {
            SnackBar.ShowSnackbar(rl, "No Internet Connection", getApplicationContext());
        }

        swipeRefreshLayout.setColorSchemeResources(R.color.colorApp);
        // Pull-to-refresh drops all three filters at once: their values and count are reset, each
        // chip is swapped back for its button, and the list reloads from page 0.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                isRefresh = true;
                from_api = "";
                to_api = "";
                st = "";
                mob = "";
                count = 0;
                date_txt.setVisibility(View.GONE);
                date_ll.setVisibility(View.VISIBLE);
                status_txt.setVisibility(View.GONE);
                status_ll.setVisibility(View.VISIBLE);
                mob_txt.setVisibility(View.GONE);
                mobile_ll.setVisibility(View.VISIBLE);
                index = 0;
                if (Data != null) {
                    Data.clear();
                }
                fcount.setText(String.valueOf(count));
                Boolean netCheck = Utils.isNetworkConnectedAvail(getApplicationContext());
                if (netCheck) {
                    loader.show();
                    getlist();
                    // The swipe spinner stops at once, and the loader dialog shows progress until
                    // getlist answers.
                    swipeRefreshLayout.setRefreshing(false);
                } else {
                    SnackBar.ShowSnackbar(rl, "No Internet Connection", getApplicationContext());
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                overridePendingTransition(R.anim.nothing, R.anim.out_from_right);
            }
        });

        date_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the dialog's labels go back to the placeholder; the stored dates and their
                // API forms keep their last values.
                dialog.to_.setText("DD/MM/YYYY");
                dialog.from_.setText("DD/MM/YYYY");
                dialog.show();
            }
        });

        status_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog3.show();
            }
        });

        mobile_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is cleared so the dialog opens empty, while mob keeps the active value
                // until its chip is closed or the list is refreshed.
                dialog4.mob_et.setText("");
                dialog4.show();
            }
        });

        // Closing a chip clears that filter, lowers the count and reloads the list from page 0
        // without this filter.
        close1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                from_api = "";
                to_api = "";
                count--;
                date_txt.setVisibility(View.GONE);
                date_ll.setVisibility(View.VISIBLE);
                fcount.setText(String.valueOf(count));
                reloadList();
            }
        });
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
        close4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mob = "";
                count--;
                mob_txt.setVisibility(View.GONE);
                mobile_ll.setVisibility(View.VISIBLE);
                fcount.setText(String.valueOf(count));
                reloadList();
            }
        });

        dialog.apply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks that both ends were picked and that from_api and to_api still hold them.
                // from_date and to_date keep their last values after the chip is closed or the
                // dialog reopens, while closing the chip or refreshing clears from_api and to_api.
                if (from_date != null && to_date != null && !from_api.isEmpty() && !to_api.isEmpty()) {
                    // The list is cleared and the page index reset before getlist, so page 0 of
                    // the filtered result replaces the old rows instead of being appended to them.
                    count++;
                    dialog.dismiss();
                    index = 0;
                    if (Data != null) {
                        Data.clear();
                    }
                    date_ll.setVisibility(View.GONE);
                    date_txt.setVisibility(View.VISIBLE);
                    // The chip shows the dd-MMM labels, while the request uses from_api and
                    // to_api.
                    date.setText("Date : " + from_date + " - " + to_date);
                    fcount.setText(String.valueOf(count));
                    Boolean netCheck = Utils.isNetworkConnectedAvail(getApplicationContext());
                    if (netCheck) {
                        loader.show();
                        getlist();
                        swipeRefreshLayout.setRefreshing(false);
                    } else {
                        SnackBar.ShowSnackbar(rl, "No Internet Connection", getApplicationContext());
                        swipeRefreshLayout.setRefreshing(false);
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "Select valid date range.", Toast.LENGTH_SHORT).show();
                }
            }
        });
        dialog.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // myCalendar keeps the last from date and myCalendar2 the last to date. Only year, month
        // and day are set on them, and none of the formats used includes a time of day.
        final Calendar myCalendar = Calendar.getInstance();
        final Calendar myCalendar2 = Calendar.getInstance();
        // Both pickers open on the date read here when the screen was created, not on the last
        // date picked.
        final int mYear2 = myCalendar2.get(Calendar.YEAR);
        final int mMonth2 = myCalendar2.get(Calendar.MONTH);
        final int mDay2 = myCalendar2.get(Calendar.DAY_OF_MONTH);

        final int mYear3 = myCalendar2.get(Calendar.YEAR);
        final int mMonth3 = myCalendar2.get(Calendar.MONTH);
        final int mDay3 = myCalendar2.get(Calendar.DAY_OF_MONTH);
        dialog.from.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.hideSoftKeyboard(DMT_transactionHistory.this);

                DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {
                        // DatePicker gives a zero-based month, the same base as Calendar.MONTH, so
                        // it is stored unchanged; month index 2 formats as 03 under MM and as Mar
                        // under MMM.
                        myCalendar.set(Calendar.YEAR, year);
                        myCalendar.set(Calendar.MONTH, monthOfYear);
                        myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        // updateFromDate sets from_api and from_date2 as side effects and returns
                        // the chip label, so it must run before from_date2 is shown on the next
                        // line.
                        from_date = updateFromDate(myCalendar);
                        dialog.from_.setText(from_date2);
                    }
                };

                new DatePickerDialog(DMT_transactionHistory.this, R.style.DialogTheme, date,  mYear2, mMonth2, mDay2).show();
            }
        });

        dialog.to.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.hideSoftKeyboard(DMT_transactionHistory.this);

                DatePickerDialog.OnDateSetListener date2 = new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {
                        myCalendar2.set(Calendar.YEAR, year);
                        myCalendar2.set(Calendar.MONTH, monthOfYear);
                        myCalendar2.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        // Same order as for the from date: updateToDate fills to_api and to_date2
                        // before to_date2 is displayed.
                        to_date = updateToDate(myCalendar2);
                        dialog.to_.setText(to_date2);
                    }
                };
                new DatePickerDialog(DMT_transactionHistory.this, R.style.DialogTheme, date2, mYear3, mMonth3, mDay3).show();
            }
        });

        dialog3.success.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                count++;
                dialog3.dismiss();
                status_ll.setVisibility(View.GONE);
                status_txt.setVisibility(View.VISIBLE);
                status_.setText("Success");
                // The status sent to the server is read back from the chip text, so the label
                // shown and the filter used always match.
                st = status_.getText().toString();
                fcount.setText(String.valueOf(count));
                Boolean netCheck = Utils.isNetworkConnectedAvail(getApplicationContext());
                // Without a network the chip and count still change, but the list keeps its
                // current rows and no request is sent.
                if (netCheck) {
                    index = 0;
                    if (Data != null) {
                        Data.clear();
                    }
                    st = status_.getText().toString();
                    loader.show();
                    getlist();
                    swipeRefreshLayout.setRefreshing(false);
                } else {
                    SnackBar.ShowSnackbar(rl, "No Internet Connection", getApplicationContext());
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        });
        dialog3.fail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                count++;
                dialog3.dismiss();
                status_ll.setVisibility(View.GONE);
                status_txt.setVisibility(View.VISIBLE);
                status_.setText("Failed");
                st = status_.getText().toString();
                fcount.setText(String.valueOf(count));
                Boolean netCheck = Utils.isNetworkConnectedAvail(getApplicationContext());
                if (netCheck) {
                    index = 0;
                    if (Data != null) {
                        Data.clear();
                    }
                    st = status_.getText().toString();
                    loader.show();
                    getlist();
                    swipeRefreshLayout.setRefreshing(false);
                } else {
                    SnackBar.ShowSnackbar(rl, "No Internet Connection", getApplicationContext());
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        });
        dialog3.pending.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                count++;
                dialog3.dismiss();
                status_ll.setVisibility(View.GONE);
                status_txt.setVisibility(View.VISIBLE);
                status_.setText("Pending");
                st = status_.getText().toString();
                fcount.setText(String.valueOf(count));
                Boolean netCheck = Utils.isNetworkConnectedAvail(getApplicationContext());
                if (netCheck) {
                    index = 0;
                    if (Data != null) {
                        Data.clear();
                    }
                    st = status_.getText().toString();
                    loader.show();
                    getlist();
                    swipeRefreshLayout.setRefreshing(false);
                } else {
                    SnackBar.ShowSnackbar(rl, "No Internet Connection", getApplicationContext());
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        });

        dialog3.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog3.dismiss();
            }
        });


        dialog4.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog4.dismiss();
            }
        });

        dialog4.apply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mob is read before the empty check, so an empty entry leaves it as the empty
                // string, the same value that means no mobile filter elsewhere in this class.
                mob = dialog4.mob_et.getText().toString();
                if (dialog4.mob_et.getText().length() == 0) {
                    Toast.makeText(getApplicationContext(), "Enter Mobile/Account No.", Toast.LENGTH_SHORT).show();
                } else {
                    count++;
                    dialog4.dismiss();
                    mobile_ll.setVisibility(View.GONE);
                    mob_txt.setVisibility(View.VISIBLE);
                    // The chip shows the entered text, the same value that was stored in mob on
                    // entry to this handler.
                    mobile.setText(dialog4.mob_et.getText().toString());
                    fcount.setText(String.valueOf(count));
                    Boolean netCheck = Utils.isNetworkConnectedAvail(getApplicationContext());
                    if (netCheck) {
                        index = 0;
                        if (Data != null) {
                            Data.clear();
                        }
                        loader.show();
                        getlist();
                        swipeRefreshLayout.setRefreshing(false);
                    } else {
                        SnackBar.ShowSnackbar(rl, "No Internet Connection", getApplicationContext());
                        swipeRefreshLayout.setRefreshing(false);
                    }
                }
            }
        });
        // Attached after the layout manager is set, because the listener reads from it.
        recyclerview_scroller();
    }

    /**
     * Loads the next page when a downward scroll brings the last loaded row into view.
     */
    private void recyclerview_scroller() {
        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Saved before any check, so runAdapter can restore the position even when this
                // event does not trigger a load.
                recyclerViewState = recyclerView.getLayoutManager().onSaveInstanceState();
                Boolean netCheck = Utils.isNetworkConnectedAvail(getApplicationContext());
                if (netCheck) {
                    // Upward scrolls and layout passes with no vertical movement never trigger a
                    // load.
                    if (dy > 0) //check for scroll down
                    {
                        visibleItemCount = linearLayoutManager.getChildCount();
                        totalItemCount = linearLayoutManager.getItemCount();
                        pastVisiblesItems = linearLayoutManager.findFirstVisibleItemPosition();
                        if (loading) {
                            // The last row is visible when the first visible position plus the
                            // visible count reaches the total; for example, 5 rows visible from
                            // position 15 out of 20 gives 20 >= 20 and triggers a load.
                            if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                                // Cleared before the request so that further scroll events during
                                // the wait skip this block.
                                loading = false;
                                // The bottom spinner stands in for the loader dialog on page
                                // loads; runAdapter or the failure paths in getlist hide it again.
                                bottom_layout.setVisibility(View.VISIBLE);
                                // Do pagination.. i.e. fetch new data
                                Boolean netCheck2 = Utils.isNetworkConnectedAvail(getApplicationContext());
                                if (netCheck2) {
                                    // index was already advanced by the last successful answer, so
                                    // this call asks for the next page.
                                    getlist();
                                } else {
                                    SnackBar.ShowSnackbar(rl, "No Internet Connection", getApplicationContext());
                                }

                            }
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Uses the same exit animation as the toolbar's back button.
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.nothing, R.anim.out_from_right);
    }

    /**
     * Sends one page request with the current filters and index. Nothing is returned: the
     * callbacks append rows, advance index and reset loading, the loader and the bottom spinner.
     */
    private void getlist() {
        // The page number is captured now, so later changes to index do not alter this request.
        final String pg = Integer.toString(index);
        // Captured for the callbacks; any later getlist call raises requestGen, so this request's
        // answer is then ignored.
        final int gen = ++requestGen;
        HashMap<String, String> headers = new HashMap<String, String>();
        headers.put("Authentication", auth_key);
        GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        // Filter fields go in as they stand, with empty strings for filters that are off, along
        // with the fixed type DMT and the page number as a string.
        transactionhistory_dto.MOBILEAPPLICATION tranhis = new transactionhistory_dto.MOBILEAPPLICATION(userId, from_api, to_api, "DMT", st, pg, mob, token);
        final Call<transaction_historyres_dto> call = service.getresDMTtransaction(headers, new transactionhistory_dto(tranhis));
        call.enqueue(new Callback<transaction_historyres_dto>() {
            @Override
            public void onResponse(Call<transaction_historyres_dto> call, Response<transaction_historyres_dto> response) {

                // A stale answer returns before touching Data, so a page from an old filter never
                // lands in the list cleared for a new one.
                if (gen != requestGen) {
                    return;
                }
                transaction_historyres_dto hist = response.body();
                // Retrofit gives a null body for an unsuccessful HTTP status; the wait indicators
                // are cleared and loading is reset so scrolling can retry.
                if (hist == null) {
                    loader.cancel();
                    bottom_layout.setVisibility(View.GONE);
                    loading = true;
                    return;
                }
                if (isRefresh) {
                    isRefresh = false;
                }
                // Only Success adds rows. Any other response text except Fail skips both branches
                // and just resets loading below.
                if (hist.getMOBILEAPPLICATION().getResponse().equals("Success")) {
                    // commit writes the returned balance synchronously so other screens reading
                    // currentBalance see the new value.
                    preferences.edit().putString("currentBalance", hist.getMOBILEAPPLICATION().getCurrentBalance()).commit();
                    for (int i = 0; i < hist.getMOBILEAPPLICATION().getRecord().size(); i++) {
                        Data.add(hist.getMOBILEAPPLICATION().getRecord().get(i));
                    }
                    runAdapter(Data);
                    // Advanced only after rows are added; a Fail answer leaves index unchanged, so
                    // the next scroll asks for the same page again.
                    index++;
                } else if (hist.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                    loader.cancel();
                    bottom_layout.setVisibility(View.GONE);
                    String msg = hist.getMOBILEAPPLICATION().getMessage();
                    // An exception while showing the server message is ignored so that loading is
                    // still reset below.
                    try {
                        SnackBar.ShowSnackbar(rl, msg, getApplicationContext());
                    } catch (Exception e) {

                    }
                }
                // Reached by both Success and Fail, letting the scroll listener request another
                // page.
                loading = true;
            }

            @Override
            public void onFailure(Call<transaction_historyres_dto> call, Throwable t) {
                if (gen != requestGen) {
                    return;
                }
                // A network failure leaves Data and index as they were, so the same page is
                // requested again on the next trigger.
                loader.cancel();
                bottom_layout.setVisibility(View.GONE);
                loading = true;
            }
        });

    }

    /**
     * Used by the chip close buttons: clears the list, resets to page 0 and fetches again with
     * whatever filters remain.
     */
    private void reloadList() {
        index = 0;
        if (Data != null) {
            Data.clear();
        }
        if (Utils.isNetworkConnectedAvail(getApplicationContext())) {
            loader.show();
            getlist();
        } else {
            SnackBar.ShowSnackbar(rl, "No Internet Connection", getApplicationContext());
        }
    }

    /**
     * Builds a new adapter over the whole Data list after every page, then restores the scroll
     * position saved by the listener so the view does not jump back to the top.
     */
    private void runAdapter(List<transaction_historyres_dto.Record> data) {
        transaction_history_adapter adapter = new transaction_history_adapter(DMT_transactionHistory.this, data);
        rv.setAdapter(adapter);
        bottom_layout.setVisibility(View.GONE);
        rv.getLayoutManager().onRestoreInstanceState(recyclerViewState);
        loader.cancel();
    }

    /**
     * Sets from_date2 for the dialog (dd-MMM-yyyy on Android N and later, dd-MM-yyyy below) and
     * from_api in dd-MM-yyyy, then returns the dd-MMM chip label; Locale.US keeps English month
     * names whatever the device language.
     */
    private String updateFromDate(Calendar c) {
        SimpleDateFormat sdf = null;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            sdf = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
        } else {
            sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        }
        from_date2 = sdf.format(c.getTime());
        SimpleDateFormat labelFormat = null;
        labelFormat = new SimpleDateFormat("dd-MMM", Locale.US);
        SimpleDateFormat apiFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        from_api = apiFormat.format(c.getTime());
        return labelFormat.format(c.getTime());
    }

    /**
     * Mirrors updateFromDate for the end date, filling to_date2 and to_api and returning the chip
     * label.
     */
    private String updateToDate(Calendar c) {
        SimpleDateFormat sdf = null;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            sdf = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
        } else {
            sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        }
        to_date2 = sdf.format(c.getTime());
        SimpleDateFormat labelFormat = null;
        labelFormat = new SimpleDateFormat("dd-MMM", Locale.US);
        SimpleDateFormat apiFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        to_api = apiFormat.format(c.getTime());
        return labelFormat.format(c.getTime());
    }

    /**
     * Views are held in instance fields.
     * onCreate builds exactly one of each dialog before attaching listeners to these fields.
     */
    @SuppressWarnings("ALL")
    private static class AlertDialog extends Dialog {

        /**
         * from and to are the tappable rows that open the pickers, and from_ and to_ show the
         * picked dates.
         */
        public LinearLayout from, to;
        public Button apply;
        public RelativeLayout close;
        public TextView from_, to_;

        /**
         * The layout is set before the lookups, since findViewById on a Dialog only finds views in
         * its content.
         */
        public AlertDialog(Context context, int theme) {
            super(context, theme);
            this.setContentView(R.layout.dialog_date);
            ReplaceFont.ReplaceDefaultFont(context, "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

            close = (RelativeLayout) findViewById(R.id.back);
            from = (LinearLayout) findViewById(R.id.from);
            to = (LinearLayout) findViewById(R.id.todate);
            apply = (Button) findViewById(R.id.transferBtn);
            from_ = (TextView) findViewById(R.id.fromdd);
            to_ = (TextView) findViewById(R.id.todd);
        }
    }

    /**
     * Same field rule as AlertDialog.
     */
    public static class AlertDialog3 extends Dialog {

        /**
         * Each row stands for one status; onCreate maps success, fail and pending to the labels
         * Success, Failed and Pending.
         */
        public LinearLayout success, fail, pending;
        public RelativeLayout close;

        public AlertDialog3(Context context, int theme) {
            super(context, theme);
            this.setContentView(R.layout.dialog_status);
            ReplaceFont.ReplaceDefaultFont(context, "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

            close = (RelativeLayout) findViewById(R.id.back);
            success = (LinearLayout) findViewById(R.id.success);
            fail = (LinearLayout) findViewById(R.id.fail);
            pending = (LinearLayout) findViewById(R.id.pending);
        }
    }

    /**
     * Same field rule as AlertDialog.
     */
    public static class AlertDialog4 extends Dialog {
        public RelativeLayout close;
        /**
         * Holds the mobile or account number; onCreate clears it each time the dialog opens and
         * reads it on apply.
         */
        public TextInputEditText mob_et;
        public Button apply;

        public AlertDialog4(Context context, int theme) {
            super(context, theme);
            this.setContentView(R.layout.dialog_mobile_transactionhistory);
            ReplaceFont.ReplaceDefaultFont(context, "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

            close = (RelativeLayout) findViewById(R.id.back);
            apply = (Button) findViewById(R.id.transferBtn);
            mob_et = (TextInputEditText) findViewById(R.id.amount_edt);
        }
    }
}
