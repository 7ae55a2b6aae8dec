/*
 * Shows a paged AePS transaction history from a remote service in a RecyclerView, filtered by up
 * to four chips: date range, type, status, and mobile or account number. Each chip is set through
 * one of four nested dialog classes. The filter values live in activity fields (from_api, to_api,
 * type_, st, mob), and getlist reads them to build every request. Applying a filter, closing a
 * chip or swiping to refresh clears Data and sets index back to 0 before fetching page 0.
 * Scrolling to the end fetches the next page, which is gated by loading. Responses to any call
 * other than lastCall are dropped.
 */
package com.app.adharmoney.Activity;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.adharmoney.Adapter.aepstransaction_history_adapter;
import com.app.adharmoney.Classes.CustomLoader;
import com.app.adharmoney.Classes.ReplaceFont;
import com.app.adharmoney.Classes.SnackBar;
import com.app.adharmoney.Classes.Utils;
import com.app.adharmoney.Dto.Request.aeps_transaction_req;
import com.app.adharmoney.Dto.Response.aeps_transaction_res;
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

public class aeps_history extends AppCompatActivity {
    public LinearLayout toolbar;
    RelativeLayout rlparent,back;
    RecyclerView rv;
    LinearLayoutManager linearLayoutManager;
    String auth_key,userId,token;
    SwipeRefreshLayout swipeRefreshLayout;
    LinearLayout status_ll,type_ll,date_ll,mobile_ll;
    RelativeLayout close1,close2,close3,close4;
    /**
     * Number of active filter chips shown in fcount. Applying a filter adds one, closing a chip
     * subtracts one, and swipe refresh sets it to 0.
     */
    int count=0;
    TextView fcount;
    /**
     * True while another page may be requested. The scroll listener sets it false before calling
     * getlist, and every handled response or failure sets it back to true, so only one page
     * request runs at a time.
     */
    private boolean loading = true;
    RelativeLayout bottom_layout;
    /**
     * Zero-based page number sent as pageindex. It is static, so it is shared by every instance of
     * this activity and keeps its value between them. That is why onCreate and each fresh load set
     * it back to 0.
     */
    static int index;
    /**
     * Filled by the scroll listener from linearLayoutManager to decide when the last item has come
     * into view.
     */
    int pastVisiblesItems, visibleItemCount, totalItemCount;
    CustomLoader loader;
    SharedPreferences preferences;
    /**
     * Layout manager state saved on each scroll. runAdapter restores it after setting a new
     * adapter, so loading another page keeps the current scroll position.
     */
    Parcelable recyclerViewState;
    Boolean isRefresh=false;
    AlertDialog dialog;
    AlertDialog2 dialog2;
    AlertDialog3 dialog3;
    AlertDialog4 dialog4;
    TextView date,type,status_,mobile;
    RelativeLayout date_txt,type_txt,status_txt,mob_txt;
    /**
     * from_date and to_date hold the short day-month text shown on the date chip. from_date2 and
     * to_date2 hold the longer text shown inside the date dialog. typesel is the type tapped in
     * the type dialog but not yet applied.
     */
    String from_date,to_date,typesel,from_date2,to_date2,from_;
    /**
     * Sent as the type when no type filter is active; close2 and swipe refresh put it back.
     */
    String type_="All";
    /**
     * st, from_api, to_api and mob use the empty string for "no filter" and are sent that way in
     * every request.
     */
    String st="";
    String from_api="",to_api="";
    String mob="";
    /**
     * The most recent request. Both callbacks compare against it, so a slow reply to an older
     * filter or page cannot add its records to the list.
     */
    Call<aeps_transaction_res> lastCall;

    /**
     * Records from every page loaded since the last reset. runAdapter hands this same list to each
     * new adapter.
     */
    List<aeps_transaction_res.Record> Data = new ArrayList<aeps_transaction_res.Record>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aeps_history);
        ReplaceFont.ReplaceDefaultFont(this, "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        // Each dialog constructor stores its views in static fields of its class. The listeners
        // set further down read those fields, so the dialogs must be built first.
        dialog=new AlertDialog(this, R.style.ThemeDialogCustom);
        dialog2=new AlertDialog2(this, R.style.ThemeDialogCustom);
        dialog3=new AlertDialog3(this, R.style.ThemeDialogCustom);
        dialog4=new AlertDialog4(this, R.style.ThemeDialogCustom);

        rv = findViewById(R.id.rv);
        rlparent = findViewById(R.id.rlparent);
        close4 = findViewById(R.id.close4);
        close3 = findViewById(R.id.close3);
        close2 = findViewById(R.id.close2);
        close1 = findViewById(R.id.close1);
        status_ll = findViewById(R.id.status_ll);
        type_ll = findViewById(R.id.type_ll);
        date_ll = findViewById(R.id.date_ll);
        mobile_ll = findViewById(R.id.mob_ll);
        date = findViewById(R.id.date);
        date_txt = findViewById(R.id.datetxt);
        type = findViewById(R.id.type);
        type_txt = findViewById(R.id.type_txt);
        status_ = findViewById(R.id.status);
        mobile = findViewById(R.id.mobile);
        mob_txt = findViewById(R.id.mob_txt);
        status_txt = findViewById(R.id.status_txt);
        fcount = findViewById(R.id.c_count);
        back = findViewById(R.id.back);
        toolbar = findViewById(R.id.toolbar);
        bottom_layout = findViewById(R.id.loadItemsLayout_recyclerView);
        swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout);
        fcount.setText(String.valueOf(count));
        // Needed because index is static and may still hold the page count from an earlier
        // instance of this screen.
        index=0;
        fcount.setText(String.valueOf(count));

        loader = new CustomLoader(this, android.R.style.Theme_Translucent_NoTitleBar);

        // auth_key goes into the request header, while userId and token go into the request body.
        // Each is null if the key was never saved.
        preferences = getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        auth_key = preferences.getString("authoKey", null);
        userId = preferences.getString("userId", null);
        token = preferences.getString("tokenNumber", null);

        if (Data != null) {
            Data.clear();
            if (rv.getAdapter() != null) rv.getAdapter().notifyDataSetChanged();
        }

        linearLayoutManager = new LinearLayoutManager(aeps_history.this);
        rv.setLayoutManager(linearLayoutManager);

        // The first page loads with the full-screen loader. runAdapter cancels it, as does the
        // null-body, Fail and failure path in getlist.
        if (Utils.isNetworkConnectedAvail(this)) {
            loader.show();
            getlist();
        } else {
            SnackBar.ShowSnackbar(rlparent, "No Internet Connection", this);
        }

        swipeRefreshLayout.setColorSchemeResources(R.color.colorApp);
        // A pull sets every filter back to its default, hides all chips, shows every filter button
        // again, sets count to 0 and reloads page 0. The refresh spinner is stopped right away
        // because the loader shows progress instead.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                isRefresh=true;
                type_="All";
                from_api="";
                to_api="";
                st="";
                mob="";
                count=0;
                date_txt.setVisibility(View.GONE);
                date_ll.setVisibility(View.VISIBLE);
                type_txt.setVisibility(View.GONE);
                type_ll.setVisibility(View.VISIBLE);
                status_txt.setVisibility(View.GONE);
                status_ll.setVisibility(View.VISIBLE);
                mob_txt.setVisibility(View.GONE);
                mobile_ll.setVisibility(View.VISIBLE);
                index = 0;
                if (Data != null) {
                    Data.clear();
                    if (rv.getAdapter() != null) rv.getAdapter().notifyDataSetChanged();
                }
                fcount.setText(String.valueOf(count));
                if (Utils.isNetworkConnectedAvail(aeps_history.this)) {
                    loader.show();

                    getlist();
                    swipeRefreshLayout.setRefreshing(false);
                } else {
                    SnackBar.ShowSnackbar(rlparent, "No Internet Connection", aeps_history.this);
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        date_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog labels go back to the placeholder on every open, and from_date and
                // to_date are cleared with them so a range must be picked again.
                from_date = null;
                to_date = null;
                AlertDialog.to_.setText("DD/MM/YYYY");
                AlertDialog.from_.setText("DD/MM/YYYY");
                dialog.show();

            }
        });

        type_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog2.show();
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
                // The mobile dialog opens with an empty field each time, so a value is never
                // carried over from an earlier opening.
                AlertDialog4.mob_et.setText("");
                dialog4.show();
            }
        });
        close1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the request values and the chip, then reloads the list from page 0.
                from_api="";
                to_api="";
                // The filter button and its chip swap visibility, so the date chip can only be
                // closed while it is showing.
                count--;
                date_txt.setVisibility(View.GONE);
                date_ll.setVisibility(View.VISIBLE);
                fcount.setText(String.valueOf(count));
                reloadList();

            }
        });
        close2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Puts the type back to the default "All"; like the other close chips this
                // reloads the list.
                type_ = "All";
                count--;
                type_txt.setVisibility(View.GONE);
                type_ll.setVisibility(View.VISIBLE);

                fcount.setText(String.valueOf(count));
                reloadList();


            }
        });
        close3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The empty string sends no status filter.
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
                // With mob empty, the next request sends no mobile or account filter.
                mob = "";
                count--;
                mob_txt.setVisibility(View.GONE);
                mobile_ll.setVisibility(View.VISIBLE);
                fcount.setText(String.valueOf(count));
                reloadList();

            }
        });

        AlertDialog.apply.setOnClickListener(view ->
        {
            // from_date and to_date are set only by the pickers and cleared each time the dialog
            // is opened, so this check passes only once both ends are picked in this opening.
            if (from_date == null || to_date == null) {
                Toast.makeText(aeps_history.this, "Select valid date range.", Toast.LENGTH_SHORT).show();
            } else {
                // from_api and to_api were already set by the pickers through updateFromDate and
                // updateToDate. Here only the chip, the counter and the reload are handled.
                count++;
                dialog.dismiss();
                index = 0;
                if (Data != null) {
                    Data.clear();
                    if (rv.getAdapter() != null) rv.getAdapter().notifyDataSetChanged();
                }
                date_ll.setVisibility(View.GONE);
                date_txt.setVisibility(View.VISIBLE);
                // The chip shows the short day-month form returned by updateFromDate and
                // updateToDate, for example "Date : " followed by the two short labels joined by "
                // - ".
                date.setText("Date : " + from_date + " - " + to_date);

                fcount.setText(String.valueOf(count));
                if (Utils.isNetworkConnectedAvail(aeps_history.this)) {
                    loader.show();

                    getlist();
                    swipeRefreshLayout.setRefreshing(false);
                } else {
                    SnackBar.ShowSnackbar(rlparent, "No Internet Connection", aeps_history.this);
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        });
        AlertDialog.close.setOnClickListener(view -> {
            dialog.dismiss();
        });

        // Each end of the range has its own calendar. The pickers' first values are read only
        // once, here, so every picker opens on the day this activity was created, not on the last
        // date picked.
        Calendar myCalendar1 = Calendar.getInstance();
        Calendar myCalendar2 = Calendar.getInstance();

        int fromyear = (myCalendar2.get(Calendar.YEAR));
        int frommonth = myCalendar2.get(Calendar.MONTH);
        int fromday = myCalendar2.get(Calendar.DAY_OF_MONTH);

        int toyear = (myCalendar2.get(Calendar.YEAR));
        int tomonth = myCalendar2.get(Calendar.MONTH);
        int today = myCalendar2.get(Calendar.DAY_OF_MONTH);

        AlertDialog.from.setOnClickListener(view ->
        {
            Utils.hideSoftKeyboard(aeps_history.this);
            // updateFromDate sets from_api and from_date2 as side effects before it returns the
            // chip text. The dialog label must read from_date2 after that call, or it would show
            // the previous pick.
            DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    myCalendar1.set(Calendar.YEAR, year);
                    myCalendar1.set(Calendar.MONTH, monthOfYear);
                    myCalendar1.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                    from_date = updateFromDate(myCalendar1);
                    AlertDialog.from_.setText(from_date2);
                }
            };

            new DatePickerDialog(aeps_history.this, R.style.DialogTheme, date, fromyear, frommonth, fromday).show();
        });

        AlertDialog.to.setOnClickListener(view ->
        {
            Utils.hideSoftKeyboard(aeps_history.this);
            // This mirrors the from picker. updateToDate fills to_api and to_date2, and the label
            // uses to_date2.
            DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    myCalendar2.set(Calendar.YEAR, year);
                    myCalendar2.set(Calendar.MONTH, monthOfYear);
                    myCalendar2.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                    to_date = updateToDate(myCalendar2);
                    AlertDialog.to_.setText(to_date2);

                }
            };
            new DatePickerDialog(aeps_history.this, R.style.DialogTheme, date, toyear, tomonth, today).show();

        });

        // The three type options act as a single choice. The tapped option gets the check icon,
        // the other two get the unchecked icon, and typesel records the choice until apply.
        AlertDialog2.aeps.setOnClickListener(view ->
        {
            typesel = "AePS";
            AlertDialog2.imgaeps.setImageDrawable(getResources().getDrawable(R.drawable.ic_check_));
            AlertDialog2.payoutimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
            AlertDialog2.imgmatm.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));

        });

        AlertDialog2.payout.setOnClickListener(view ->
        {
            typesel = "Payout";
            AlertDialog2.imgaeps.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
            AlertDialog2.payoutimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_check_));
            AlertDialog2.imgmatm.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));

        });

        AlertDialog2.matm.setOnClickListener(view ->
        {
            typesel = "mATM";
            AlertDialog2.imgaeps.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
            AlertDialog2.payoutimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
            AlertDialog2.imgmatm.setImageDrawable(getResources().getDrawable(R.drawable.ic_check_));

        });

        AlertDialog2.apply.setOnClickListener(view ->
        {
            // typesel is null until an option is tapped in any opening of the dialog. It is never
            // cleared, so a later opening can apply the earlier choice without tapping again.
            if (typesel == null) {
                Toast.makeText(aeps_history.this, "Select Any Type", Toast.LENGTH_SHORT).show();
            } else {
                // The applied type is both sent to the server and shown on the chip.
                type_ = typesel;
                count++;
                dialog2.dismiss();
                index = 0;
                if (Data != null) {
                    Data.clear();
                    if (rv.getAdapter() != null) rv.getAdapter().notifyDataSetChanged();
                }
                type_ll.setVisibility(View.GONE);
                type_txt.setVisibility(View.VISIBLE);
                type.setText(type_);
                fcount.setText(String.valueOf(count));
                if (Utils.isNetworkConnectedAvail(aeps_history.this)) {
                    loader.show();

                    getlist();
                    swipeRefreshLayout.setRefreshing(false);
                } else {
                    SnackBar.ShowSnackbar(rlparent, "No Internet Connection", aeps_history.this);
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        });
        AlertDialog2.close.setOnClickListener(view -> {
            dialog2.dismiss();
        });
        // The status dialog has no apply button; tapping an option applies it at once. The status
        // sent to the server is the chip text, here "Success".
        AlertDialog3.success.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                count++;
                dialog3.dismiss();
                status_ll.setVisibility(View.GONE);
                status_txt.setVisibility(View.VISIBLE);
                status_.setText("Success");
                // st is set before the network check, so the filter is kept even when offline. The
                // list is only cleared and reloaded when online.
                st = status_.getText().toString();

                fcount.setText(String.valueOf(count));
                if (Utils.isNetworkConnectedAvail(aeps_history.this)) {
                    index = 0;
                    if (Data != null) {
                        Data.clear();
                        if (rv.getAdapter() != null) rv.getAdapter().notifyDataSetChanged();
                    }
                    st = status_.getText().toString();
                    loader.show();
                    getlist();
                    swipeRefreshLayout.setRefreshing(false);
                } else {
                    SnackBar.ShowSnackbar(rlparent, "No Internet Connection", aeps_history.this);
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        });

        AlertDialog3.fail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                count++;
                dialog3.dismiss();
                status_ll.setVisibility(View.GONE);
                status_txt.setVisibility(View.VISIBLE);
                // Same flow as Success, with the status text "Failed" sent to the server.
                status_.setText("Failed");
                st = status_.getText().toString();
                fcount.setText(String.valueOf(count));
                if (Utils.isNetworkConnectedAvail(aeps_history.this)) {
                    index = 0;
                    if (Data != null) {
                        Data.clear();
                        if (rv.getAdapter() != null) rv.getAdapter().notifyDataSetChanged();
                    }
                    st = status_.getText().toString();
                    loader.show();

                    getlist();
                    swipeRefreshLayout.setRefreshing(false);
                } else {
                    SnackBar.ShowSnackbar(rlparent, "No Internet Connection", aeps_history.this);
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        });

        AlertDialog3.pending.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                count++;
                dialog3.dismiss();
                status_ll.setVisibility(View.GONE);
                status_txt.setVisibility(View.VISIBLE);
                // Same flow as Success, with the status text "Pending" sent to the server.
                status_.setText("Pending");
                st = status_.getText().toString();
                fcount.setText(String.valueOf(count));
                if (Utils.isNetworkConnectedAvail(aeps_history.this)) {
                    index = 0;
                    if (Data != null) {
                        Data.clear();
                        if (rv.getAdapter() != null) rv.getAdapter().notifyDataSetChanged();
                    }
                    st = status_.getText().toString();
                    loader.show();

                    getlist();
                    swipeRefreshLayout.setRefreshing(false);
                } else {
                    SnackBar.ShowSnackbar(rlparent, "No Internet Connection", aeps_history.this);
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        });
        AlertDialog3.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog3.dismiss();
            }
        });
        AlertDialog4.close.setOnClickListener(view -> dialog4.dismiss());
        AlertDialog4.apply.setOnClickListener(view ->
        {
            // mob is assigned before the empty check, so an empty entry leaves mob as the empty
            // string, which means no filter, and no chip is added.
            mob = AlertDialog4.mob_et.getText().toString();
            if (AlertDialog4.mob_et.getText().length() == 0) {
                Toast.makeText(aeps_history.this, "Enter Mobile/Account No.", Toast.LENGTH_SHORT).show();
            } else {
                count++;
                dialog4.dismiss();
                mobile_ll.setVisibility(View.GONE);
                mob_txt.setVisibility(View.VISIBLE);
                mobile.setText(AlertDialog4.mob_et.getText().toString());
                fcount.setText(String.valueOf(count));
                if (Utils.isNetworkConnectedAvail(aeps_history.this)) {
                    index = 0;
                    if (Data != null) {
                        Data.clear();
                        if (rv.getAdapter() != null) rv.getAdapter().notifyDataSetChanged();
                    }

                    loader.show();

                    getlist();
                    swipeRefreshLayout.setRefreshing(false);
                } else {
                    SnackBar.ShowSnackbar(rlparent, "No Internet Connection", aeps_history.this);
                    swipeRefreshLayout.setRefreshing(false);
                }
            }

        });

        // Must run after linearLayoutManager is set, because the listener reads it directly.
        recyclerview_scroller();

    }

    /**
     * Adds the endless-scroll listener that requests the next page through getlist while the
     * shared loading flag allows it.
     */
    private void recyclerview_scroller() {
        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Saved on every scroll event so runAdapter can restore the latest position after
                // a page arrives.
                recyclerViewState = recyclerView.getLayoutManager().onSaveInstanceState();
                if (Utils.isNetworkConnectedAvail(aeps_history.this)) {
                    // Only downward scrolls can reach the end of the list, so upward scrolls never
                    // trigger a load.
                    if (dy > 0) {

                        visibleItemCount = linearLayoutManager.getChildCount();
                        totalItemCount = linearLayoutManager.getItemCount();
                        pastVisiblesItems = linearLayoutManager.findFirstVisibleItemPosition();
                        // load the next page once the end of the list is reached
                        if (loading) {
                            // For example, 8 children attached, first visible position 42 and 50
                            // items gives 8 + 42 = 50 >= 50, so the next page is requested.
                            // Setting loading false stops further scroll events from sending
                            // duplicate requests until the reply comes back.
                            if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                                loading = false;
                                bottom_layout.setVisibility(View.VISIBLE);

                                if (Utils.isNetworkConnectedAvail(aeps_history.this)) {
                                    getlist();
                                } else {
                                    SnackBar.ShowSnackbar(rlparent, "No Internet Connection", aeps_history.this);
                                }
                            }
                        }
                    }
                }
            }
        });
    }


    /**
     * Used by the four close chips. When online it empties the list and fetches page 0 with the
     * filters as they now stand. When offline it only shows the snackbar, and the list keeps its
     * old rows.
     */
    private void reloadList() {
        if (Utils.isNetworkConnectedAvail(aeps_history.this)) {
            index = 0;
            if (Data != null) {
                Data.clear();
                if (rv.getAdapter() != null) rv.getAdapter().notifyDataSetChanged();
            }
            loader.show();
            getlist();
        } else {
            SnackBar.ShowSnackbar(rlparent, "No Internet Connection", aeps_history.this);
        }
    }

    /**
     * Builds one page request from the current filter fields and index, then appends the returned
     * records to Data. The argument order of the request body is user id, from date, to date,
     * type, status, page index, mobile and token.
     */
    private void getlist() {
        // For example, the first load sends "0". After a Success reply index becomes 1, so the
        // next scroll load sends "1".
        String pageindex = Integer.toString(index);
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authentication", auth_key);

        GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        aeps_transaction_req.MOBILEAPPLICATION mobileApplication = new aeps_transaction_req.MOBILEAPPLICATION(userId, from_api, to_api, type_, st, pageindex, mob, token);

        Call<aeps_transaction_res> call = service.getresaeps(headers, new aeps_transaction_req(mobileApplication));
        // Set before enqueue, so a newer call made before this reply arrives replaces it and the
        // reply is dropped.
        lastCall = call;

        call.enqueue(new Callback<aeps_transaction_res>() {
            @Override
            public void onResponse(Call<aeps_transaction_res> call, Response<aeps_transaction_res> response) {
                // Stale replies return before loading is touched, and the newer call's reply
                // resets it instead.
                if (call != lastCall) {
                    return;
                }
                aeps_transaction_res data = response.body();
                // Retrofit gives a null body when the HTTP response is not successful or has no
                // content. Paging is re-enabled, and nothing is added.
                if (data == null) {
                    loader.cancel();
                    bottom_layout.setVisibility(View.GONE);
                    loading = true;
                    return;
                }
                if (data.getMOBILEAPPLICATION().getResponse().equals("Success")) {

                    // Each successful page also saves the server's current balance in the shared
                    // preferences. commit writes it synchronously.
                    preferences.edit().putString("currentBalance",data.getMOBILEAPPLICATION().getCurrentBalance().toString()).commit();
                    for (int i = 0; i < data.getMOBILEAPPLICATION().getRecords().size(); i++) {
                        Data.add(data.getMOBILEAPPLICATION().getRecords().get(i));
                    }

                    // The whole accumulated list is handed to a new adapter, not just the new
                    // page.
                    runAdapter(Data, data.getMOBILEAPPLICATION().getMessage());

                    // index moves forward only after a Success reply, so a failed page is asked
                    // for again with the same number on the next scroll.
                    index = index + 1;

                } else if (data.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                    // A Fail reply hides the progress views and shows the server's message. A
                    // reply with any other response text only reaches the loading reset below.
                    loader.cancel();
                    bottom_layout.setVisibility(View.GONE);
                    String msg = data.getMOBILEAPPLICATION().getMessage();
                    SnackBar.ShowSnackbar(rlparent, msg, aeps_history.this);
                }
                loading = true;
            }

            @Override
            public void onFailure(Call<aeps_transaction_res> call, Throwable t) {
                if (call != lastCall) {
                    return;
                }
                // A network or parsing failure hides the progress views and allows another page
                // request; Data and index stay as they were.
                loader.cancel();
                bottom_layout.setVisibility(View.GONE);
                loading = true;
            }
        });
    }

    /**
     * Sets a new adapter over the full list and the server message, hides both progress views, and
     * puts back the scroll position saved by the scroll listener, so appending a page does not
     * jump to the top.
     */
    private void runAdapter(List<aeps_transaction_res.Record> Data, String msg) {
        aepstransaction_history_adapter adapter = new aepstransaction_history_adapter(getApplicationContext(), Data,msg);
        rv.setAdapter(adapter);
        loader.cancel();
        bottom_layout.setVisibility(View.GONE);
        rv.getLayoutManager().onRestoreInstanceState(recyclerViewState);
    }


    /**
     * Turns a picked calendar into three strings. from_date2, for the dialog label, uses day,
     * month name and year on API 24 and up, and an all-numeric form below that. from_api, for the
     * request, always uses the numeric day-month-year pattern. The return value, for the chip, is
     * day and month name only. Locale.US keeps the digits and month names the same whatever the
     * device language.
     */
    private String updateFromDate(Calendar myCalendar) {
        SimpleDateFormat sdf, sdf1, sdf2;
        String myFormat = "dd-MM-yyyy";

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            sdf = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
        } else {
            sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        }
        from_date2 = sdf.format(myCalendar.getTime());

        sdf1 = new SimpleDateFormat("dd-MMM", Locale.US);
        sdf2 = new SimpleDateFormat(myFormat, Locale.US);
        from_api = sdf2.format(myCalendar.getTime());
        return sdf1.format(myCalendar.getTime());

    }

    /**
     * Mirrors updateFromDate for the end of the range, filling to_date2 for the dialog label and
     * to_api for the request, and returning the short chip text.
     */
    private String updateToDate(Calendar myCalendar) {
        SimpleDateFormat sdf, sdf1, sdf2;
        String myFormat = "dd-MM-yyyy";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            sdf = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
        } else {
            sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        }
        to_date2 = sdf.format(myCalendar.getTime());

        sdf1 = new SimpleDateFormat("dd-MMM", Locale.US);
        sdf2 = new SimpleDateFormat(myFormat, Locale.US);
        to_api = sdf2.format(myCalendar.getTime());
        return sdf1.format(myCalendar.getTime());

    }

    /**
     * Date range dialog. Its constructor inflates the layout and publishes the from and to picker
     * rows, their labels, and the apply and close controls as static fields, which the activity
     * wires up after construction. Each new instance overwrites those fields, so the listeners
     * bind to the views of the most recently built dialog.
     */
    public static class AlertDialog extends Dialog {
        public static LinearLayout from, to;
        public static RelativeLayout close;
        public static Button apply;
        public static TextView from_, to_;

        public AlertDialog(Context context, int themeResId) {
            super(context, themeResId);
            setContentView(R.layout.dialog_date);
            ReplaceFont.ReplaceDefaultFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
            close = findViewById(R.id.back);
            from = findViewById(R.id.from);
            to = findViewById(R.id.todate);
            apply = findViewById(R.id.transferBtn);
            from_ = findViewById(R.id.fromdd);
            to_ = findViewById(R.id.todd);
        }
    }

    /**
     * Type dialog with three options, their check icons, and apply and close controls, all
     * published as static fields. The activity keeps the pending choice in typesel and moves the
     * check icon itself.
     */
    public static class AlertDialog2 extends Dialog {
        public static LinearLayout aeps, payout, matm;
        public static RelativeLayout close;
        public static Button apply;
        public static ImageView imgaeps, payoutimg, imgmatm;

        public AlertDialog2(Context context, int themeResId) {
            super(context, themeResId);
            setContentView(R.layout.dialog_payment_type);
            ReplaceFont.ReplaceDefaultFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
            close = findViewById(R.id.back);
            apply = findViewById(R.id.transferBtn);
            aeps = findViewById(R.id.aeps);
            payout = findViewById(R.id.payout);
            matm = findViewById(R.id.matm);
            imgaeps = findViewById(R.id.imgaeps);
            payoutimg = findViewById(R.id.imgpayout);
            imgmatm = findViewById(R.id.imgmatm);

        }
    }

    /**
     * Status dialog with three options and a close control, published as static fields. There is
     * no apply button, because the activity applies a status as soon as its option is tapped.
     */
    public static class AlertDialog3 extends Dialog {
        public static LinearLayout success, fail, pending;
        public static RelativeLayout close;

        public AlertDialog3(Context context, int themeResId) {
            super(context, themeResId);
            setContentView(R.layout.dialog_status);
            ReplaceFont.ReplaceDefaultFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
            close = findViewById(R.id.back);
            success = findViewById(R.id.success);
            fail = findViewById(R.id.fail);
            pending = findViewById(R.id.pending);
        }
    }

    /**
     * Dialog for entering a mobile or account number, publishing its text field and its apply and
     * close controls as static fields. The activity clears the field each time before showing it.
     */
    public static class AlertDialog4 extends Dialog {
        public static RelativeLayout close;
        public static Button apply;
        public static TextInputEditText mob_et;

        public AlertDialog4(Context context, int themeResId) {
            super(context, themeResId);
            setContentView(R.layout.dialog_mobile_transactionhistory);
            ReplaceFont.ReplaceDefaultFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
            close = findViewById(R.id.back);
            apply = findViewById(R.id.transferBtn);
            mob_et = findViewById(R.id.amount_edt);
        }
    }

    /**
     * The slide-out transition is set after the system back press finishes the activity. The
     * toolbar back button calls finish directly and does not set it.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.nothing, R.anim.out_from_right);
    }
}
