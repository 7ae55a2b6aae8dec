/*
 * Shows the user's transaction history as a paged list that is filtered on the server, with
 * optional chips for date range, transaction type, status and mobile or account number. Each
 * filter has its own dialog; applying one sets a request field, raises the active-filter count,
 * resets paging to page 0 and calls getlist. getlist posts the current filter fields and page
 * number through Retrofit, appends the returned records to the shared Data list and rebinds the
 * RecyclerView. A scroll listener asks for the next page near the bottom of the list, and the
 * loading flag allows only one scroll request at a time. A generation number drops responses that
 * belong to a list which has since been reset.
 */
package com.app.adharmoney.fragment;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.adharmoney.Activity.Dashboard;
import com.app.adharmoney.Adapter.transaction_history_adapter;
import com.app.adharmoney.Classes.CustomLoader;
import com.app.adharmoney.Classes.ReplaceFont;
import com.app.adharmoney.Classes.SnackBar;
import com.app.adharmoney.Classes.Utils;
import com.app.adharmoney.Dto.Request.transactionhistory_dto;
import com.app.adharmoney.Dto.Response.transaction_historyres_dto;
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

/**
 * The fragment owns all filter state in plain fields; the four nested dialog classes expose their
 * views through static fields, which onCreateView wires to listeners after it has constructed each
 * dialog.
 */
public class transaction_history extends Fragment {
    RelativeLayout back;
    /**
     * Read from SharedPreferences under the key authoKey and sent as the Authentication header map
     * entry on every list request.
     */
    String auth_key;
    View view;
    RecyclerView rvHistory;
    RelativeLayout close4,close3,close2,close1;
    RelativeLayout date_txt,type_txt,status_txt,mob_txt;
    LinearLayout status_ll,type_ll,date_ll,mobile_ll;
    TextView date,status_,type,fcount,mobile;
    RelativeLayout bottom_layout;
    SwipeRefreshLayout swipeRefreshLayout;
    AlertDialog dialog;
    AlertDialog2 dialog2;
    AlertDialog3 dialog3;
    AlertDialog4 dialog4;
    /**
     * Number of filter chips currently applied, shown in fcount. Each apply raises it by one, each
     * chip close lowers it by one, and a pull-to-refresh sets it back to 0.
     */
    int count=0;
    Boolean isRefresh = false;
    /**
     * Type filter sent to the server; "All" is the value used whenever no type chip is active,
     * both at start and after close2 or a refresh.
     */
    String type_="All";
    /**
     * Status filter sent to the server; empty when no status chip is active, otherwise the literal
     * chip text.
     */
    String st="";
    /**
     * from_date and to_date hold the short chip labels and stay null until a date is picked, which
     * is what the date apply check tests. from_date2 and to_date2 are the longer labels shown
     * inside the dialog. from_api and to_api are the dd-MM-yyyy values sent in the request and are
     * empty when no range is set. mob is the number filter, empty when unused.
     */
    String from_date,to_date,to_date2,from_date2,from_api="",to_api="",mob="";
    /**
     * Accumulates records across pages. Each successful response appends to it, and every filter
     * change or refresh clears it before page 0 is requested, so the adapter always shows pages
     * 0..index-1 of the current filter.
     */
    List<transaction_historyres_dto.Record> Data = new ArrayList<>();
    public LinearLayout toolbar;
    CustomLoader loader;
    LinearLayoutManager linearLayoutManager;
    int visibleItemCount,totalItemCount,pastVisiblesItems;
    /**
     * Gate for scroll paging. The scroll listener sets it false when it fires a request, and every
     * non-stale response or failure sets it back to true, so only one scroll-triggered request is
     * outstanding at a time.
     */
    private boolean loading = true;
    /**
     * Raised each time a page-0 request starts. Callbacks capture the value at enqueue time and
     * ignore themselves if it has since changed, so a slow reply for an old filter cannot append
     * into a list rebuilt for a new one.
     */
    private int listGeneration;
    /**
     * Next page number to request. It is static, so its value is shared by every instance of this
     * fragment; onCreateView and each filter change set it to 0, and each successful response adds
     * one.
     */
    static int index;
    /**
     * Type picked inside the type dialog but not yet applied. It stays set after apply, close or
     * refresh, so the next time the dialog is applied without a new pick, the last pick is reused.
     */
    String typesel;
    /**
     * Layout manager state saved on each scroll and restored after runAdapter swaps in a new
     * adapter, so appending a page does not jump the list back to the top.
     */
    Parcelable recyclerViewState;
    SharedPreferences preferences;
    /**
     * Read from SharedPreferences and placed into every request body along with the filters.
     */
    String userId,token;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.transaction_history, container, false);
        ReplaceFont.ReplaceDefaultFont(getContext(),"SERIF","fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        // Each constructor overwrites the static view fields of its class, so the listeners
        // attached later bind to the views of these exact instances.
        dialog = new AlertDialog(getContext(), R.style.ThemeDialogCustom);
        dialog2 = new AlertDialog2(getContext(), R.style.ThemeDialogCustom);
        dialog3 = new AlertDialog3(getContext(), R.style.ThemeDialogCustom);
        dialog4 = new AlertDialog4(getContext(), R.style.ThemeDialogCustom);

        rvHistory = view.findViewById(R.id.rv_history);
        close4 = view.findViewById(R.id.close4);
        close3 = view.findViewById(R.id.close3);
        close2 = view.findViewById(R.id.close2);
        close1 = view.findViewById(R.id.close1);

        status_ll = view.findViewById(R.id.status_ll);
        type_ll = view.findViewById(R.id.type_ll);
        date_ll = view.findViewById(R.id.date_ll);
        mobile_ll = view.findViewById(R.id.mob_ll);

        date = view.findViewById(R.id.date);
        date_txt = view.findViewById(R.id.datetxt);
        type = view.findViewById(R.id.type);
        type_txt = view.findViewById(R.id.type_txt);
        status_ = view.findViewById(R.id.status);
        mobile = view.findViewById(R.id.mobile);
        mob_txt = view.findViewById(R.id.mob_txt);
        status_txt = view.findViewById(R.id.status_txt);

        fcount = view.findViewById(R.id.c_count);
        back = view.findViewById(R.id.back);
        toolbar = view.findViewById(R.id.toolbar);
        bottom_layout = view.findViewById(R.id.loadItemsLayout_recyclerView);
        swipeRefreshLayout = view.findViewById(R.id.swipe_refresh_layout);

        fcount.setText(String.valueOf(count));

        // Resets the shared static page counter so a recreated view starts again from page 0
        // rather than continuing from a previous instance.
        index=0;

        fcount.setText(String.valueOf(count));

        // Full-screen progress overlay shown before each page-0 request and cancelled by
        // runAdapter, the Fail branch, an empty body or a network failure.
        loader = new CustomLoader(getContext(),  android.R.style.Theme_Translucent_NoTitleBar);

        // Private preferences file shared with the rest of the app; the same object is later used
        // to store currentBalance from each successful response.
        preferences = getContext().getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        auth_key = preferences.getString("authoKey", null);

        userId = preferences.getString("userId",null);
        token = preferences.getString("tokenNumber", null);



        // Data is created with the fragment object, not the view, so when the view is rebuilt on
        // the same fragment the old records are dropped here before the first load appends.
        if(Data!=null){
            Data.clear();
        }
        // The same LinearLayoutManager instance is read by the scroll listener to compute visible
        // and total item counts.
        linearLayoutManager = new LinearLayoutManager(getContext());
        rvHistory.setLayoutManager(linearLayoutManager);

        swipeRefreshLayout.setColorSchemeResources(R.color.colorApp);
        // Pull-to-refresh removes every filter at once: it resets each request field to its
        // no-filter value, zeroes count, hides all four chips and reloads page 0.
        swipeRefreshLayout.setOnRefreshListener
                (
                        new SwipeRefreshLayout.OnRefreshListener() {
                            @Override
                            public void onRefresh()
                            {
                                // Cleared again by the first non-stale response in getlist.
                                isRefresh = true;
                                type_="All";
                                from_api="";
                                to_api="";
                                st="";
                                mob="";
                                // Resets the chip counter together with the fields above so the
                                // number shown matches the four chips hidden below.
                                count=0;

                                date_txt.setVisibility(View.GONE);
                                date_ll.setVisibility(View.VISIBLE);

                                type_txt.setVisibility(View.GONE);
                                type_ll.setVisibility(View.VISIBLE);

                                status_txt.setVisibility(View.GONE);
                                status_ll.setVisibility(View.VISIBLE);

                                mob_txt.setVisibility(View.GONE);
                                mobile_ll.setVisibility(View.VISIBLE);


                                // Page 0 makes getlist raise listGeneration, so any page still in
                                // flight from before the refresh is ignored when it returns.
                                index=0;
                                if(Data!=null){Data.clear();}
                                fcount.setText(String.valueOf(count));

                                Boolean isInternet= Utils.isNetworkConnectedAvail(getContext());

                                if(isInternet) {
                                    loader.show();
                                    getlist();
                                    // The swipe spinner is stopped straight after enqueuing,
                                    // before the response arrives; progress is shown by the loader
                                    // overlay instead.
                                    swipeRefreshLayout.setRefreshing(false);
                                }
                                else {
                                    SnackBar.ShowSnackbar(Dashboard.rlparent, "No Internet Connection", getContext());
                                    swipeRefreshLayout.setRefreshing(false);
                                }
                            }
                        }
                );

        // First load of page 0 with no filters: type_ is "All" and the other filter fields are
        // empty strings.
        if(Utils.isNetworkConnectedAvail(getContext())) {
            loader.show();
            getlist();
        }
        else{
            SnackBar.ShowSnackbar(Dashboard.rlparent, "No Internet Connection",getContext());
        }

        // Opens the Dashboard activity with a new intent instead of popping this fragment; the
        // hardware back key is handled separately in onResume.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), Dashboard.class);
                startActivity(intent);
            }
        });

        // Opens the date dialog with both ends cleared, so apply refuses a range until both
        // pickers have been used again.
        date_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

               // Both labels are reset to the placeholder each time the dialog opens, and the
               // stored from_date and to_date with them.
               from_date = null;
               to_date = null;
               AlertDialog.to_.setText("DD/MM/YYYY");
               AlertDialog.from_.setText("DD/MM/YYYY");
                dialog.show();
            }
        });

        // The type dialog keeps its check marks from the previous pick, because nothing here
        // resets the images or typesel before showing it.
        type_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog2.show();
            }
        });


        status_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog3.show();
            }
        });


        // Opens the number dialog with an empty field; mob itself is only replaced when apply is
        // pressed.
        mobile_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the static edit text works because it refers to dialog4's field, the
                // last AlertDialog4 constructed.
                AlertDialog4.mob_et.setText("");
                dialog4.show();
            }
        });


        // Clears only the date filter and its chip. The list is then reloaded from page 0 with the
        // new empty range.
        close1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                from_api="";
                to_api="";
                count--;
                date_txt.setVisibility(View.GONE);
                date_ll.setVisibility(View.VISIBLE);
                fcount.setText(String.valueOf(count));
                reloadList();

            }
        });

        // Removes only the type filter by restoring "All", then reloads from page 0; typesel keeps
        // the last pick and the dialog icons are left as they were.
        close2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                type_="All";
                count--;
                type_txt.setVisibility(View.GONE);
                type_ll.setVisibility(View.VISIBLE);
                fcount.setText(String.valueOf(count));
                reloadList();

            }
        });

        // Removes the status filter by emptying st and reloads page 0 with the other filters
        // unchanged.
        close3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                st="";
                count--;
                status_txt.setVisibility(View.GONE);
                status_ll.setVisibility(View.VISIBLE);

                fcount.setText(String.valueOf(count));
                reloadList();
            }
        });


        // Removes the number filter by emptying mob and reloads page 0 with the other filters
        // unchanged.
        close4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               mob="";
               count--;
               mob_txt.setVisibility(View.GONE);
               mobile_ll.setVisibility(View.VISIBLE);
               fcount.setText(String.valueOf(count));
               reloadList();

            }
        });




        // Applies the picked range. The request values from_api and to_api were already written by
        // the picker callbacks, so this handler only updates the chip and count and restarts
        // paging at page 0.
        AlertDialog.apply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Both ends of the range must have been picked since the dialog opened. No check
                // is made that from is on or before to.
                if(from_date==null || to_date==null){
                    Toast.makeText(getContext(),"Select valid date range.",Toast.LENGTH_SHORT).show();
                } else{
                    // Counted even if a date chip is already showing, because the date dialog
                    // stays reachable through date_ll only while the chip is hidden.
                    count++;
                    dialog.dismiss();
                    // Paging restarts so the next request raises listGeneration and asks for page
                    // "0".
                    index=0;
                    if(Data!=null){Data.clear();}
                    date_ll.setVisibility(View.GONE);
                    date_txt.setVisibility(View.VISIBLE);
                    // Chip text uses the short day-and-abbreviated-month labels returned by
                    // updateFromDate and updateToDate, joined with " - ".
                    date.setText("Date : "+from_date+" - "+to_date);
                    fcount.setText(String.valueOf(count));

                    // On no connection the chip and count still change but no request is made, so
                    // the list keeps whatever Data held after the clear above.
                    Boolean isInternet= Utils.isNetworkConnectedAvail(getContext());

                    if(isInternet) {
                        loader.show();
                        getlist();
                        swipeRefreshLayout.setRefreshing(false);
                    }
                    else{
                        SnackBar.ShowSnackbar(Dashboard.rlparent, "No Internet Connection",getContext());
                        swipeRefreshLayout.setRefreshing(false);
                    }
                }

            }
        });

        // Closing the dialog keeps any dates already picked in from_api and to_api, because those
        // fields are set when each picker returns, not on apply.
        AlertDialog.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });


        // Two calendars hold the picked start and end; each picker callback writes its year, month
        // and day into one of them before formatting it.
        final Calendar myCalendar1 = Calendar.getInstance();
        final Calendar myCalendar2 = Calendar.getInstance();

        int fyy;
        int fmm;
        int fdd;

        int tyy;
        int tmm;
        int tdd;

        // Both picker start values come from myCalendar2 as read here, the current date when the
        // view was created, so each date picker opens on that day rather than on the last pick.
        fyy = myCalendar2.get(Calendar.YEAR);
        fmm = myCalendar2.get(Calendar.MONTH);
        fdd = myCalendar2.get(Calendar.DAY_OF_MONTH);

        tyy = myCalendar2.get(Calendar.YEAR);
        tmm = myCalendar2.get(Calendar.MONTH);
        tdd = myCalendar2.get(Calendar.DAY_OF_MONTH);


        // Opens a system date picker for the start of the range; hiding the soft keyboard first
        // keeps it from covering the picker.
        AlertDialog.from.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.hideSoftKeyboard(getActivity());
                // The local name date shadows the date TextView field inside this listener only.
                DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear,
                                          int dayOfMonth) {
                        myCalendar1.set(Calendar.YEAR, year);
                        myCalendar1.set(Calendar.MONTH, monthOfYear);
                        myCalendar1.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                        // updateFromDate sets from_date2 and from_api as side effects and returns
                        // the short label, so from_date2 is ready when the next line reads it.
                        from_date = updateFromDate(myCalendar1);
                        AlertDialog.from_.setText(from_date2);
                    }

                };
                // R.style.DialogTheme styles the picker, and fyy, fmm and fdd are captured once at
                // view creation.
                new DatePickerDialog(getContext(),R.style.DialogTheme, date, fyy,fmm,fdd).show();
            }
        });

        // Same flow for the end of the range, writing to myCalendar2, to_date, to_date2 and
        // to_api.
        AlertDialog.to.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.hideSoftKeyboard(getActivity());
                DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear,
                                          int dayOfMonth) {
                        myCalendar2.set(Calendar.YEAR, year);
                        myCalendar2.set(Calendar.MONTH, monthOfYear);
                        myCalendar2.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                        // Called before to_date2 is read on the next line, because updateToDate is
                        // what fills it.
                        to_date = updateToDate(myCalendar2);
                        AlertDialog.to_.setText(to_date2);
                    }

                };
                // Months here are zero-based as Calendar.MONTH returns them, which is what
                // DatePickerDialog expects.
                new DatePickerDialog(getContext(),R.style.DialogTheme, date, tyy,tmm,tdd).show();
            }
        });


        // Each of the sixteen type rows below follows one pattern: store its server value in
        // typesel, show the check drawable on its own image and the unchecked drawable on the
        // other fifteen, so exactly one row looks selected.
        AlertDialog2.Prepaid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // typesel holds the string sent as the type filter after apply; the string differs
                // from the row's field name for several rows, for example Account sends "Account
                // Validation".
                typesel="Prepaid";
                AlertDialog2.Prepaidimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_check_));
                AlertDialog2.Postpaidimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));

                AlertDialog2.DTHimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                AlertDialog2.Electricityimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                AlertDialog2.Accountimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                AlertDialog2.waterimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                AlertDialog2.fastimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                AlertDialog2.insuranceimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                AlertDialog2.gasimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                AlertDialog2.dthconimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                AlertDialog2.dthserimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                AlertDialog2.panimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                AlertDialog2.loanimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                AlertDialog2.payoutimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                AlertDialog2.Shoppingimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                AlertDialog2.DMTimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
            }
        });

        // Postpaid row: same pattern, checking only Postpaidimg.
        AlertDialog2.Postpaid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                typesel="Postpaid";
                AlertDialog2.Prepaidimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                AlertDialog2.Postpaidimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_check_));

                AlertDialog2.DTHimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                AlertDialog2.Electricityimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                AlertDialog2.Accountimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                AlertDialog2.waterimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                AlertDialog2.fastimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                AlertDialog2.insuranceimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                AlertDialog2.gasimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                AlertDialog2.dthconimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                AlertDialog2.dthserimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                AlertDialog2.panimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                AlertDialog2.loanimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                AlertDialog2.payoutimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                AlertDialog2.Shoppingimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                AlertDialog2.DMTimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));

            }
        });

        // DTH row: same pattern, checking only DTHimg.
        AlertDialog2.DTH.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                typesel="DTH";
                AlertDialog2.Prepaidimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                AlertDialog2.Postpaidimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));

                AlertDialog2.DTHimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_check_));
                AlertDialog2.Electricityimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                AlertDialog2.Accountimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                AlertDialog2.waterimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                AlertDialog2.fastimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                AlertDialog2.insuranceimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                AlertDialog2.gasimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                AlertDialog2.dthconimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                AlertDialog2.dthserimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                AlertDialog2.panimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                AlertDialog2.loanimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                AlertDialog2.payoutimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                AlertDialog2.Shoppingimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                AlertDialog2.DMTimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));

            }
        });

        // Electricity row: same pattern, checking only Electricityimg.
        AlertDialog2.Electricity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               typesel="Electricity";
                AlertDialog2.Prepaidimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                AlertDialog2.Postpaidimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));

                AlertDialog2.DTHimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                AlertDialog2.Electricityimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_check_));
                AlertDialog2.Accountimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                AlertDialog2.waterimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                AlertDialog2.fastimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                AlertDialog2.insuranceimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                AlertDialog2.gasimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                AlertDialog2.dthconimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                AlertDialog2.dthserimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                AlertDialog2.panimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                AlertDialog2.loanimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                AlertDialog2.payoutimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                AlertDialog2.Shoppingimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                AlertDialog2.DMTimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));

            }
        });

        // Account row: the value sent is "Account Validation", with a space, not the field name.
        AlertDialog2.Account.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                typesel="Account Validation";
                AlertDialog2.Prepaidimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                AlertDialog2.Postpaidimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));

                AlertDialog2.DTHimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                AlertDialog2.Electricityimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                AlertDialog2.Accountimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_check_));
                AlertDialog2.waterimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                AlertDialog2.fastimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                AlertDialog2.insuranceimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                AlertDialog2.gasimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                AlertDialog2.dthconimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                AlertDialog2.dthserimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                AlertDialog2.panimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                AlertDialog2.loanimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                AlertDialog2.payoutimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                AlertDialog2.Shoppingimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                AlertDialog2.DMTimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
            }
        });

        // Water row: same pattern, checking only waterimg.
        AlertDialog2.Water.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                typesel="Water";
                AlertDialog2.Prepaidimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                AlertDialog2.Postpaidimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));

                AlertDialog2.DTHimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                AlertDialog2.Electricityimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                AlertDialog2.Accountimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                AlertDialog2.waterimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_check_));
                AlertDialog2.fastimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                AlertDialog2.insuranceimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                AlertDialog2.gasimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                AlertDialog2.dthconimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                AlertDialog2.dthserimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                AlertDialog2.panimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                AlertDialog2.loanimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                AlertDialog2.payoutimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                AlertDialog2.Shoppingimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                AlertDialog2.DMTimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));

            }
        });


        // Fastag row: the value sent is "FASTag", cased differently from the field name.
        AlertDialog2.Fastag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                typesel="FASTag";
                AlertDialog2.Prepaidimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                AlertDialog2.Postpaidimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));

                AlertDialog2.DTHimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                AlertDialog2.Electricityimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                AlertDialog2.Accountimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                AlertDialog2.waterimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                AlertDialog2.fastimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_check_));
                AlertDialog2.insuranceimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                AlertDialog2.gasimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                AlertDialog2.dthconimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                AlertDialog2.dthserimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                AlertDialog2.panimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                AlertDialog2.loanimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                AlertDialog2.payoutimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                AlertDialog2.Shoppingimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                AlertDialog2.DMTimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));

            }
        });


        // Insurance row: same pattern, checking only insuranceimg.
        AlertDialog2.Insurance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                typesel="Insurance";
                AlertDialog2.Prepaidimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                AlertDialog2.Postpaidimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));

                AlertDialog2.DTHimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                AlertDialog2.Electricityimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                AlertDialog2.Accountimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                AlertDialog2.waterimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                AlertDialog2.fastimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                AlertDialog2.insuranceimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_check_));
                AlertDialog2.gasimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                AlertDialog2.dthconimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                AlertDialog2.dthserimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                AlertDialog2.panimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                AlertDialog2.loanimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                AlertDialog2.payoutimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                AlertDialog2.Shoppingimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                AlertDialog2.DMTimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));

            }
        });

        // Gas row: the value sent is the upper-case "GAS".
        AlertDialog2.Gas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                typesel="GAS";
                AlertDialog2.Prepaidimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                AlertDialog2.Postpaidimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));

                AlertDialog2.DTHimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                AlertDialog2.Electricityimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                AlertDialog2.Accountimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                AlertDialog2.waterimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                AlertDialog2.fastimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                AlertDialog2.insuranceimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                AlertDialog2.gasimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_check_));
                AlertDialog2.dthconimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                AlertDialog2.dthserimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                AlertDialog2.panimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                AlertDialog2.loanimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                AlertDialog2.payoutimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                AlertDialog2.Shoppingimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                AlertDialog2.DMTimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));

            }
        });


        // dth_con row: the value sent is "DTHConnection".
        AlertDialog2.dth_con.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                typesel="DTHConnection";
                AlertDialog2.Prepaidimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                AlertDialog2.Postpaidimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));

                AlertDialog2.DTHimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                AlertDialog2.Electricityimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                AlertDialog2.Accountimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                AlertDialog2.waterimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                AlertDialog2.fastimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                AlertDialog2.insuranceimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                AlertDialog2.gasimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                AlertDialog2.dthconimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_check_));
                AlertDialog2.dthserimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                AlertDialog2.panimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                AlertDialog2.loanimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                AlertDialog2.payoutimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                AlertDialog2.Shoppingimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                AlertDialog2.DMTimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));

            }
        });


        // dth_ser row: the value sent is "DTHService".
        AlertDialog2.dth_ser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                typesel="DTHService";
                AlertDialog2.Prepaidimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                AlertDialog2.Postpaidimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));

                AlertDialog2.DTHimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                AlertDialog2.Electricityimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                AlertDialog2.Accountimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                AlertDialog2.waterimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                AlertDialog2.fastimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                AlertDialog2.insuranceimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                AlertDialog2.gasimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                AlertDialog2.dthconimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                AlertDialog2.dthserimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_check_));
                AlertDialog2.panimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                AlertDialog2.loanimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                AlertDialog2.payoutimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                AlertDialog2.Shoppingimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                AlertDialog2.DMTimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));

            }
        });


        // pan row: the value sent is "PANCoupon".
        AlertDialog2.pan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               typesel="PANCoupon";
                AlertDialog2.Prepaidimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                AlertDialog2.Postpaidimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));

                AlertDialog2.DTHimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                AlertDialog2.Electricityimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                AlertDialog2.Accountimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                AlertDialog2.waterimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                AlertDialog2.fastimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                AlertDialog2.insuranceimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                AlertDialog2.gasimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                AlertDialog2.dthconimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                AlertDialog2.dthserimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                AlertDialog2.panimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_check_));
                AlertDialog2.loanimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                AlertDialog2.payoutimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                AlertDialog2.Shoppingimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                AlertDialog2.DMTimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));

            }
        });

        // loan row: the value sent is "LoanRepayment".
        AlertDialog2.loan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                typesel="LoanRepayment";
                AlertDialog2.Prepaidimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                AlertDialog2.Postpaidimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));

                AlertDialog2.DTHimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                AlertDialog2.Electricityimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                AlertDialog2.Accountimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                AlertDialog2.waterimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                AlertDialog2.fastimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                AlertDialog2.insuranceimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                AlertDialog2.gasimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                AlertDialog2.dthconimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                AlertDialog2.dthserimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                AlertDialog2.panimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                AlertDialog2.loanimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_check_));
                AlertDialog2.payoutimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                AlertDialog2.Shoppingimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                AlertDialog2.DMTimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));

            }
        });





        // payout row: the value sent is "Payout".
        AlertDialog2.payout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                typesel="Payout";
                AlertDialog2.Prepaidimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                AlertDialog2.Postpaidimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));

                AlertDialog2.DTHimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                AlertDialog2.Electricityimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                AlertDialog2.Accountimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                AlertDialog2.waterimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                AlertDialog2.fastimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                AlertDialog2.insuranceimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                AlertDialog2.gasimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                AlertDialog2.dthconimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                AlertDialog2.dthserimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                AlertDialog2.panimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                AlertDialog2.loanimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                AlertDialog2.payoutimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_check_));
                AlertDialog2.Shoppingimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                AlertDialog2.DMTimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));

            }
        });



        // Shopping row: same pattern, checking only Shoppingimg.
        AlertDialog2.Shopping.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               typesel="Shopping";
                AlertDialog2.Prepaidimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                AlertDialog2.Postpaidimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));

                AlertDialog2.DTHimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                AlertDialog2.Electricityimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                AlertDialog2.Accountimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                AlertDialog2.waterimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                AlertDialog2.fastimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                AlertDialog2.insuranceimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                AlertDialog2.gasimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                AlertDialog2.dthconimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                AlertDialog2.dthserimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                AlertDialog2.panimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                AlertDialog2.loanimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                AlertDialog2.payoutimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                AlertDialog2.Shoppingimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_check_));
                AlertDialog2.DMTimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));

            }
        });


        // dmt row: the value sent is "DMT", checking only DMTimg.
        AlertDialog2.dmt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                typesel="DMT";
                AlertDialog2.Prepaidimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                AlertDialog2.Postpaidimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));

                AlertDialog2.DTHimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                AlertDialog2.Electricityimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                AlertDialog2.Accountimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                AlertDialog2.waterimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                AlertDialog2.fastimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                AlertDialog2.insuranceimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                AlertDialog2.gasimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                AlertDialog2.dthconimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                AlertDialog2.dthserimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                AlertDialog2.panimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                AlertDialog2.loanimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                AlertDialog2.payoutimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                AlertDialog2.Shoppingimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                AlertDialog2.DMTimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_check_));

            }
        });



        // Copies the pending pick into type_ and restarts paging from page 0 with it.
        AlertDialog2.apply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // typesel is null only until the first row tap in this fragment's life; after that
                // the check passes with the last pick.
                if(typesel==null){
                    Toast.makeText(getContext(),"Select Any Type",Toast.LENGTH_SHORT).show();
                }else {
                    // type_ is what getlist sends, and the chip shows the same string, so the chip
                    // text equals the server value, e.g. "LoanRepayment".
                    type_ = typesel;
                    count++;
                    dialog2.dismiss();
                    index = 0;
                    if (Data != null) {
                        Data.clear();
                    }
                    type_ll.setVisibility(View.GONE);
                    type_txt.setVisibility(View.VISIBLE);
                    type.setText(type_);
                    fcount.setText(String.valueOf(count));

                    Boolean isInternet= Utils.isNetworkConnectedAvail(getContext());

                    if(isInternet) {
                        loader.show();
                        getlist();
                        swipeRefreshLayout.setRefreshing(false);
                    }
                    else{
                        SnackBar.ShowSnackbar(Dashboard.rlparent, "No Internet Connection",getContext());
                        swipeRefreshLayout.setRefreshing(false);
                    }
                }

            }
        });

        AlertDialog2.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog2.dismiss();
            }
        });


        // The three status rows apply at once, with no separate apply button: each one sets the
        // chip text, copies it into st, counts the chip and reloads page 0.
        AlertDialog3.success.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    // Counted on every tap, so picking a status while status_txt is visible would
                    // add one more to count; the status dialog is opened from status_ll, which is
                    // hidden while the chip shows.
                    count++;
                    dialog3.dismiss();
                    status_ll.setVisibility(View.GONE);
                    status_txt.setVisibility(View.VISIBLE);
                    status_.setText("Success");
                    st=status_.getText().toString();
                    fcount.setText(String.valueOf(count));

                    Boolean isInternet= Utils.isNetworkConnectedAvail(getContext());

                    if(isInternet) {
                        index=0;
                        if(Data!=null){Data.clear();}
                        // st is taken from the chip text, so the literal strings Success, Failed
                        // and Pending are what the server receives. It is also assigned before the
                        // connectivity check.
                        st=status_.getText().toString();
                        loader.show();
                        getlist();
                        swipeRefreshLayout.setRefreshing(false);
                    }
                    else{
                        SnackBar.ShowSnackbar(Dashboard.rlparent, "No Internet Connection",getContext());
                        swipeRefreshLayout.setRefreshing(false);
                    }
            }
        });

        // Failed row: same flow as Success with the literal "Failed".
        AlertDialog3.fail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                count++;
                dialog3.dismiss();
                status_ll.setVisibility(View.GONE);
                status_txt.setVisibility(View.VISIBLE);
                status_.setText("Failed");
                st=status_.getText().toString();
                fcount.setText(String.valueOf(count));

                Boolean isInternet= Utils.isNetworkConnectedAvail(getContext());

                if(isInternet) {
                    index=0;
                    if(Data!=null){Data.clear();}
                    st=status_.getText().toString();
                    loader.show();
                    getlist();
                    swipeRefreshLayout.setRefreshing(false);
                }
                else{
                    SnackBar.ShowSnackbar(Dashboard.rlparent, "No Internet Connection",getContext());
                    swipeRefreshLayout.setRefreshing(false);
                }

            }
        });

        // Pending row: same flow as Success with the literal "Pending".
        AlertDialog3.pending.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                count++;
                dialog3.dismiss();
                status_ll.setVisibility(View.GONE);
                status_txt.setVisibility(View.VISIBLE);
                status_.setText("Pending");
                st=status_.getText().toString();
                fcount.setText(String.valueOf(count));

                Boolean isInternet= Utils.isNetworkConnectedAvail(getContext());

                if(isInternet) {
                    index=0;
                    if(Data!=null){Data.clear();}
                    st=status_.getText().toString();
                    loader.show();
                    getlist();
                    swipeRefreshLayout.setRefreshing(false);
                }
                else{
                    SnackBar.ShowSnackbar(Dashboard.rlparent, "No Internet Connection",getContext());
                    swipeRefreshLayout.setRefreshing(false);
                }

            }
        });


        // Dismissing leaves st and the chip unchanged.
        AlertDialog3.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog3.dismiss();
            }
        });


        // Dismissing leaves mob and the chip unchanged.
        AlertDialog4.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog4.dismiss();
            }
        });


        // Applies the typed number as the mob filter and reloads page 0.
        AlertDialog4.apply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               // mob is assigned before the empty check, so an empty submit sets mob to "" even
               // though no chip is shown and count is unchanged.
               mob = AlertDialog4.mob_et.getText().toString();
               if(AlertDialog4.mob_et.getText().length()==0){
                   Toast.makeText(getContext(),"Enter Mobile/Account No.",Toast.LENGTH_SHORT).show();
               }else{
                  // The chip shows the raw typed text, the same string placed in mob and sent to
                  // the server.
                  count++;
                  dialog4.dismiss();
                  mobile_ll.setVisibility(View.GONE);
                  mob_txt.setVisibility(View.VISIBLE);
                  mobile.setText(AlertDialog4.mob_et.getText().toString());

                  fcount.setText(String.valueOf(count));

                   Boolean isInternet= Utils.isNetworkConnectedAvail(getContext());

                   if(isInternet) {
                       index=0;
                       if(Data!=null){Data.clear();}
                       loader.show();
                       getlist();
                       swipeRefreshLayout.setRefreshing(false);
                   }
                   else{
                       SnackBar.ShowSnackbar(Dashboard.rlparent, "No Internet Connection",getContext());
                       swipeRefreshLayout.setRefreshing(false);
                   }

                 }
            }
        });

/*Recycler View Scroller*/
        recyclerview_scroller();

        // The inflated root is kept in view and returned; onResume and onActivityCreated reach it
        // again through getView.
        return view;
    }

    /**
     * Attaches the endless-scroll listener that requests the next page when the user scrolls down
     * to the last loaded row.
     */
    private void recyclerview_scroller(){

        // Runs on every scroll step, so all work before the network call must stay cheap.
        rvHistory.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Saved on every scroll, including upward ones, so runAdapter restores the most
                // recent position.
                recyclerViewState = recyclerView.getLayoutManager().onSaveInstanceState();

                // With no connection the listener does nothing at all, not even showing the bottom
                // loader.
                Boolean isInternet= Utils.isNetworkConnectedAvail(getContext());

                if (isInternet)
                    if (dy > 0){
                        visibleItemCount = linearLayoutManager.getChildCount();
                        totalItemCount = linearLayoutManager.getItemCount();
                        pastVisiblesItems = linearLayoutManager.findFirstVisibleItemPosition();


                        // loading is false while a scroll-triggered request is in flight, which
                        // stops further scroll steps from firing duplicate requests for the same
                        // page.
                        if (loading) {
                            // Triggers when the last loaded row is on screen. Example: 8 visible
                            // children starting at position 12 gives 8 + 12 = 20, which meets a
                            // total of 20 items and fires a request for page index.
                            if ( (visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                                // Cleared before the request so later scroll steps are blocked
                                // until getlist resets it in onResponse or onFailure.
                                loading = false;
                                bottom_layout.setVisibility(View.VISIBLE);
                                if(Utils.isNetworkConnectedAvail(getContext()))
                                    getlist();
                                else
                                    SnackBar.ShowSnackbar(Dashboard.rlparent, "No Internet Connection", getContext());
                            }
                        }
                    }
            }
        });
    }







    /**
     * Installs a key listener on the root view each time the fragment resumes, so the hardware
     * back key is handled here rather than by the back stack.
     */
    @Override
    public void onResume() {
        super.onResume();

        // The view must be focusable in touch mode and hold focus, otherwise key events go to
        // other views and this listener never sees the back key.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        // Replaces any previous listener on the same view, so repeated resumes do not stack
        // handlers.
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Acts on ACTION_UP only, so one press swaps to dashboard_frag once rather than on
                // both down and up.
                if(keyCode == android.view.KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    Dashboard dashboard =(Dashboard) getContext();
                    dashboard.load_firstfragment(new dashboard_frag());
                }
                // Returns true for every key, so all key events reaching this view are consumed,
                // not only back.
                return true;
            }
        });
    }

    /**
     * Sends one page request for the current filter fields and page index, then merges the reply
     * into Data. Callers set index and clear Data first when starting a new list, and show the
     * loader themselves.
     */
    private void getlist(){
        // The page number goes to the server as a decimal string, e.g. index 2 becomes "2".
        String page = Integer.toString(index);
        // Only a page-0 request starts a new generation; later pages share the generation of the
        // list they extend.
        if(index==0){listGeneration++;}
        // Captured in a final local so the callback can compare it with the field when the reply
        // arrives.
        final int generation = listGeneration;
        HashMap<String,String> params=new HashMap<>();
        // The auth key is sent as a header map entry named Authentication; it is null if the
        // preference was never stored.
        params.put("Authentication",auth_key);

        GetDataService api_ = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);

        // Constructor order matches the request body fields: user, from and to dates, type,
        // status, page, number, token. Empty strings mean no filter, and type uses "All".
        transactionhistory_dto.MOBILEAPPLICATION app = new transactionhistory_dto.MOBILEAPPLICATION(userId,from_api,to_api,type_,st,page,mob,token);
        transactionhistory_dto dto = new transactionhistory_dto(app);

        // enqueue runs the call off the main thread and delivers onResponse or onFailure on the
        // main thread, where the views below are updated.
        api_.getrestransaction(params,dto).enqueue(new Callback<transaction_historyres_dto>() {
            @Override
            public void onResponse(Call<transaction_historyres_dto> call, Response<transaction_historyres_dto> response) {
                // Stale reply for a list that has since been reset; returning here leaves Data,
                // index and loading untouched, and the newer request resets them.
                if(generation!=listGeneration){return;}

                // An error response without a body hides the loaders and re-enables scroll paging.
                transaction_historyres_dto result = response.body();

                // Cleared on any non-stale response, including one with an empty body.
                if(isRefresh){isRefresh=false;}

                // With no body, index is not advanced, so the next scroll request asks for the
                // same page again.
                if(result==null){
                    loader.cancel();
                    bottom_layout.setVisibility(View.GONE);
                    loading = true;
                    return;
                }

                // Only the response strings "Success" and "Fail" are handled; other values skip
                // both branches and reach only the loading reset at the end.
                if (result.getMOBILEAPPLICATION().getResponse().equals("Success")) {

                    // commit writes the balance synchronously on the main thread before the list
                    // is rebound.
                    preferences.edit().putString("currentBalance",result.getMOBILEAPPLICATION().getCurrentBalance()).commit();

                    // Records are appended after the existing ones, so page 1 follows page 0 in
                    // display order.
                    for (int i = 0; i < result.getMOBILEAPPLICATION().getRecord().size(); i++) {
                        Data.add(result.getMOBILEAPPLICATION().getRecord().get(i));
                    }
                    // Rebinds with the whole accumulated list, not just the new page.
                    runAdapter(Data);
                    // Advances only after success, so a page that failed or came back empty in
                    // body is requested again next time.
                    index++;
                }
                else  if (result.getMOBILEAPPLICATION().getResponse().equals("Fail")) {

                    // The loader and bottom indicator are hidden, and index stays as it was.
                    loader.cancel();
                    bottom_layout.setVisibility(View.GONE);
                    String msg = result.getMOBILEAPPLICATION().getMessage();
                    // Any exception from showing the snackbar, for example if the parent view is
                    // not available, is caught and ignored so the handler still resets loading
                    // below.
                    try {
                        SnackBar.ShowSnackbar(Dashboard.rlparent, msg,getContext());
                    } catch (Exception ex) { }
                }
                // Re-enables scroll paging after Success, Fail or any other response string.
                loading = true;
            }
            @Override
            public void onFailure(Call<transaction_historyres_dto> call, Throwable t) {
                // A stale failure is ignored so it cannot hide the loader belonging to a newer
                // request.
                if(generation!=listGeneration){return;}
                loader.cancel();
                bottom_layout.setVisibility(View.GONE);
                loading = true;

            }
        });
    }

    /**
     * Used by the four chip close buttons: clears paging and Data, then requests page 0 with
     * whatever filter fields remain.
     */
    private void reloadList(){
        index=0;
        if(Data!=null){Data.clear();}
        if(Utils.isNetworkConnectedAvail(getContext())) {
            loader.show();
            getlist();
        }
        else{
            SnackBar.ShowSnackbar(Dashboard.rlparent, "No Internet Connection",getContext());
        }
    }

    /**
     * Creates a new adapter over the shared Data list for every page, then restores the saved
     * scroll position so the new adapter does not reset it.
     */
    private void runAdapter(List<transaction_historyres_dto.Record> res){
        // The adapter receives the live Data list itself, so later clears and appends on Data
        // change what this adapter holds.
        transaction_history_adapter adapter = new transaction_history_adapter(getContext(),res);
        rvHistory.setAdapter(adapter);
        bottom_layout.setVisibility(View.GONE);
        // recyclerViewState is null until the first scroll; on a page-0 load after scrolling, the
        // last saved position is applied to the new list as well.
        rvHistory.getLayoutManager().onRestoreInstanceState(recyclerViewState);
        loader.cancel();
    }

    /**
     * Formats the picked start date three ways: from_date2 for the dialog label, from_api as
     * dd-MM-yyyy for the request, and a dd-MMM string returned for the chip. Because it writes
     * from_api directly, the request filter changes as soon as a date is picked.
     */
    private String updateFromDate(Calendar c){

        SimpleDateFormat sdf_;

        // On API 24 and newer the dialog label uses the abbreviated month name; older versions get
        // the all-numeric dd-MM-yyyy form.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            sdf_ = new SimpleDateFormat("dd-MMM-yyyy",Locale.US);
        }else{
            sdf_ = new SimpleDateFormat("dd-MM-yyyy",Locale.US);
        }

        // Locale.US fixes the month abbreviations to English regardless of the device language.
        from_date2 = sdf_.format(c.getTime());

        SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM",Locale.US);

        SimpleDateFormat api = new SimpleDateFormat("dd-MM-yyyy",Locale.US);

        // Uses the same numeric pattern on every API level, so the server always receives
        // two-digit day and month and a four-digit year.
        from_api = api.format(c.getTime());

        // Day plus abbreviated month without the year, used only for the chip text.
        return sdf.format(c.getTime());

    }


    /**
     * Mirror of updateFromDate for the end of the range, filling to_date2 and to_api and returning
     * the chip label.
     */
    private String updateToDate(Calendar c){

        SimpleDateFormat sdf_;

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            sdf_ = new SimpleDateFormat("dd-MMM-yyyy",Locale.US);
        }else{
            sdf_ = new SimpleDateFormat("dd-MM-yyyy",Locale.US);
        }

        // Same API-level choice of label pattern as for the start date.
        to_date2 = sdf_.format(c.getTime());


        SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM",Locale.US);

        SimpleDateFormat api = new SimpleDateFormat("dd-MM-yyyy",Locale.US);

        // Written immediately, so the next getlist call sends this end date even if the date
        // dialog is closed without apply.
        to_api = api.format(c.getTime());

        return sdf.format(c.getTime());

    }




    /**
     * Date range dialog. Its views are stored in static fields so the fragment can attach
     * listeners as AlertDialog.from, AlertDialog.apply and so on; each construction overwrites
     * them with the new instance's views.
     */
    public static class AlertDialog extends Dialog {



        /**
         * close is the view with id back in dialog_date, and apply is the one with id transferBtn.
         */
        public static RelativeLayout close;
        public static LinearLayout from,to;
        public static Button apply;
        public static TextView from_,to_;

        public AlertDialog(Context context,
                int themeResId) {
            super(context, themeResId);

            // setContentView must run before the findViewById calls below, otherwise they return
            // null.
            setContentView(R.layout.dialog_date);

            ReplaceFont.ReplaceDefaultFont(getContext(),"SERIF","fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

            close = findViewById(R.id.back);
            from = findViewById(R.id.from);
            to =findViewById(R.id.todate);
            apply = findViewById(R.id.transferBtn);
            from_ = findViewById(R.id.fromdd);
            to_ = findViewById(R.id.todd);
        }
    }

    /**
     * Type picker dialog with sixteen rows, each paired with an ImageView that the fragment
     * switches between the check and unchecked drawables.
     */
    public static class AlertDialog2 extends Dialog {

        public static RelativeLayout close;
        public static Button apply;
        /**
         * Row layouts that the fragment makes clickable; each tap sets typesel.
         */
        public static LinearLayout Prepaid,Postpaid,DTH,Electricity,Account,Water,Fastag,Insurance,Gas,dth_con,dth_ser,pan,loan,payout,Shopping,dmt;
        public static ImageView Prepaidimg,Postpaidimg,DTHimg,Electricityimg,Accountimg,waterimg,fastimg,insuranceimg,gasimg,dthconimg,dthserimg,panimg,loanimg,payoutimg,Shoppingimg,DMTimg;

        public AlertDialog2(Context context,
                int themeResId) {
            super(context, themeResId);

            setContentView(R.layout.dialog_history_type);

            ReplaceFont.ReplaceDefaultFont(getContext(),"SERIF","fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");


            close = findViewById(R.id.back);
            apply = findViewById(R.id.transferBtn);

            Prepaid = findViewById(R.id.prepaid);
            Postpaid = findViewById(R.id.postpaid);
            DTH = findViewById(R.id.dth);
            dmt = findViewById(R.id.dmt);

            Electricity = findViewById(R.id.electricity);
            Account = findViewById(R.id.validation);
            Gas = findViewById(R.id.gas);
            Water = findViewById(R.id.water);
            Insurance = findViewById(R.id.insurance);
            Fastag = findViewById(R.id.fastag);
            dth_con = findViewById(R.id.dth_conn);
            pan = findViewById(R.id.pan);
            dth_ser = findViewById(R.id.dthser);
            loan = findViewById(R.id.loan);
            payout = findViewById(R.id.payout);
            Shopping = findViewById(R.id.shopping);

            Prepaidimg = findViewById(R.id.imgpre);
            Postpaidimg = findViewById(R.id.imgpost);
            DTHimg = findViewById(R.id.imgdth);
            DMTimg = findViewById(R.id.imgdmt);
            Electricityimg = findViewById(R.id.imgelec);
            Accountimg = findViewById(R.id.imgacc);
            gasimg = findViewById(R.id.imggas);
            waterimg = findViewById(R.id.imgwtr);
            insuranceimg = findViewById(R.id.imgins);
            dthconimg = findViewById(R.id.imgdthcon);
            dthserimg = findViewById(R.id.imgdthser);
            panimg = findViewById(R.id.imgpan);
            loanimg = findViewById(R.id.imgloan);
            payoutimg = findViewById(R.id.imgpayout);
            fastimg = findViewById(R.id.imgfast);
            Shoppingimg = findViewById(R.id.imgshopping);



        }
    }


    /**
     * Status picker dialog; its three rows apply the filter directly when tapped.
     */
    public static class AlertDialog3 extends Dialog {

        public static RelativeLayout close;
        public static LinearLayout success,fail,pending;

        public AlertDialog3(Context context,
                int themeResId) {
            super(context, themeResId);

            setContentView(R.layout.dialog_status);

            ReplaceFont.ReplaceDefaultFont(getContext(),"SERIF","fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

            close = findViewById(R.id.back);
            success = findViewById(R.id.success);
            fail =findViewById(R.id.fail);
            pending = findViewById(R.id.pending);
        }
    }


    /**
     * Dialog for the mobile or account number filter.
     */
    public static class AlertDialog4 extends Dialog {

        public static RelativeLayout close;
        public static Button apply;
        public static TextInputEditText mob_et;

        public AlertDialog4(Context context,
                           int themeResId) {
            super(context, themeResId);

            setContentView(R.layout.dialog_mobile_transactionhistory);

            ReplaceFont.ReplaceDefaultFont(getContext(),"SERIF","fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

            close = findViewById(R.id.back);
            apply = findViewById(R.id.transferBtn);
            // The input view has the id amount_edt in the layout, but here it holds the number
            // typed for the mob filter.
            mob_et = findViewById(R.id.amount_edt);

        }
    }

    /**
     * Runs after onCreateView has returned, so getView is the inflated root and the font
     * replacement reaches every view in the fragment's tree.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ReplaceFont.replaceFonts((ViewGroup) this.getView());

    }
}
