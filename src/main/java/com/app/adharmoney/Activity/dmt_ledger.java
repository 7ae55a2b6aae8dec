/*
 * Shows a paged ledger of records fetched from a remote service, with an optional date-range
 * filter picked in a custom dialog. Each load path (first open, pull-to-refresh, applying or
 * clearing a filter, scrolling to the bottom) resets or keeps the shared page index and record
 * list, then calls getlist. getlist sends the user id, range, page index and token, and on success
 * appends the page to Data and rebuilds the adapter. The date pickers write both the on-screen
 * labels and the from_api/to_api strings that later requests send. The nested dialog exposes its
 * views through static fields, which onCreate wires up and onDestroy clears.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.adharmoney.Adapter.ledger_report;
import com.app.adharmoney.Classes.CustomLoader;
import com.app.adharmoney.Classes.ReplaceFont;
import com.app.adharmoney.Classes.SnackBar;
import com.app.adharmoney.Classes.Utils;
import com.app.adharmoney.Dto.Request.getledgerrep_dto;
import com.app.adharmoney.Dto.Response.getledgerrepres_dto;
import com.app.adharmoney.Network.RetrofitClientInstance;
import com.app.adharmoney.R;
import com.app.adharmoney.Retrofit.GetDataService;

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
 * Activity state is shared across callbacks: index is the next page number, Data accumulates every
 * page shown, and loading is true only when no scroll-triggered request is in flight.
 */
public class dmt_ledger extends AppCompatActivity {
    /**
     * Built once in onCreate; its static view fields must be set before the listeners below are
     * attached to them.
     */
    AlertDialog dialog;
    SwipeRefreshLayout swipeRefreshLayout;
    RelativeLayout close1,rl,date_txt,back,bottom_layout;
    LinearLayout date_ll;
    TextView date,fcount;
    RecyclerView rv;
    LinearLayoutManager linearLayoutManager;
    Parcelable recyclerViewState;
    /**
     * count is the number of active filters shown in fcount: Apply adds one, the clear button
     * removes one, and pull-to-refresh resets it to 0.
     */
    int count=0,visibleItemCount,totalItemCount,pastVisiblesItems;
    private boolean loading = true;
    String userId, auth_key,token;
    Boolean isRefresh = false;
    CustomLoader loader;
    SharedPreferences preferences;
    List<getledgerrepres_dto.Record> Data = new ArrayList<>();
    /**
     * Page number sent to the server; a successful response moves it forward by one, and every
     * fresh load sets it back to 0.
     */
    static int index;
    /**
     * from_date/to_date hold short labels for the header, from_api/to_api the dd-MM-yyyy values
     * sent in requests (empty means no range), and from_date2/to_date2 the text shown in the
     * dialog.
     */
    String from_date, to_date,from_api="",to_api="",from_date2,to_date2;
    /**
     * Holds the most recent request, so that callbacks from older requests can tell they were
     * replaced and do nothing.
     */
    Call<getledgerrepres_dto> currentCall;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dmt_ledger);
        ReplaceFont.ReplaceDefaultFont(this, "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

        dialog = new AlertDialog(this, R.style.ThemeDialogCustom);

        rv = (RecyclerView) findViewById(R.id.rv);
        rl = (RelativeLayout) findViewById(R.id.rl);
        close1 = (RelativeLayout) findViewById(R.id.close1);
        date_ll = (LinearLayout) findViewById(R.id.date_ll);
        date = (TextView) findViewById(R.id.date);
        date_txt = (RelativeLayout) findViewById(R.id.datetxt);
        fcount = (TextView) findViewById(R.id.c_count);
        back = (RelativeLayout) findViewById(R.id.back);
        bottom_layout = (RelativeLayout) findViewById(R.id.loadItemsLayout_recyclerView);
        swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout);

        fcount.setText(String.valueOf(count));

        linearLayoutManager = new LinearLayoutManager(this);
        rv.setLayoutManager(linearLayoutManager);

        // Start from the first page; index is static, so it must be reset here for each new
        // activity.
        index = 0;

        loader = new CustomLoader(this, android.R.style.Theme_Translucent_NoTitleBar);

        preferences = getSharedPreferences("Mypreference", MODE_PRIVATE);

        //GET DATA FROM SHARED PREFERENCES
        auth_key = preferences.getString("authoKey", null);
        userId = preferences.getString("userId", null);
        token = preferences.getString("tokenNumber", null);

        //CLEAR DATA
        if (Data != null) {
            Data.clear();
        }

        //CHECK NETWORK Details
        Boolean isInternetPresent = Utils.isNetworkConnectedAvail(this);
        if (isInternetPresent) {
            loader.show();
            getlist();
        } else {
            SnackBar.ShowSnackbar(rl,"No Internet Connection", this);
        }

        //scroller paggination
        recyclerview_scroller();

        //Back button
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        //PULL TO REFRESH
        swipeRefreshLayout.setColorSchemeResources(R.color.colorApp);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                // A refresh drops any date filter and reloads from page 0 with an empty list.
                isRefresh = true;
                from_api="";
                to_api="";
                count=0;
                date_txt.setVisibility(View.GONE);
                date_ll.setVisibility(View.VISIBLE);

                index = 0;
                //CLEAR DATA
                if (Data != null) {
                    Data.clear();
                }
                fcount.setText(String.valueOf(count));

                //CHECK NETWORK Details
                Boolean isInternetPresent = Utils.isNetworkConnectedAvail(dmt_ledger.this);
                if (isInternetPresent) {
                    loader.show();
                    getlist();
                    // The spinner is hidden at once because the loader dialog shows progress
                    // instead.
                    swipeRefreshLayout.setRefreshing(false);
                } else {
                    SnackBar.ShowSnackbar(rl,"No Internet Connection", dmt_ledger.this);
                    swipeRefreshLayout.setRefreshing(false);
                }

            }
        });

        //DATE CHOOSING DIALOG
        date_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset the labels and the picked values, so Apply works only after both dates are
                // chosen again in this session.
                AlertDialog.to_.setText("DD/MM/YYYY");
                AlertDialog.from_.setText("DD/MM/YYYY");
                from_date = null;
                to_date = null;
                dialog.show();
            }
        });

        close1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the filter empties the range sent to the server and reloads the first
                // page without it.
                from_api="";
                to_api="";
                count--;
                date_txt.setVisibility(View.GONE);
                date_ll.setVisibility(View.VISIBLE);
                fcount.setText(String.valueOf(count));
                index = 0;
                //CLEAR DATA
                if (Data != null) {
                    Data.clear();
                }
                if (Utils.isNetworkConnectedAvail(dmt_ledger.this)) {
                    loader.show();
                    getlist();
                } else {
                    SnackBar.ShowSnackbar(rl,"No Internet Connection", dmt_ledger.this);
                }
            }
        });

        AlertDialog.apply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // from_date and to_date are set by the pickers and set back to null whenever the
                // dialog is opened, so Apply needs a range picked in this dialog session.
                if(from_date!=null&&to_date!=null){
                    count++;
                    dialog.dismiss();
                    index=0;
                    //CLEAR DATA
                    if (Data != null) {
                        Data.clear();
                    }

                    // Swap the date button for the header that shows the chosen range, e.g. "Date
                    // : 05-Mar - 12-Mar".
                    date_ll.setVisibility(View.GONE);
                    date_txt.setVisibility(View.VISIBLE);
                    date.setText("Date : "+from_date+" - "+to_date);
                    fcount.setText(String.valueOf(count));

                    //CHECK NETWORK Details
                    Boolean isInternetPresent = Utils.isNetworkConnectedAvail(dmt_ledger.this);
                    if (isInternetPresent) {
                        loader.show();
                        getlist();
                        swipeRefreshLayout.setRefreshing(false);
                    } else {
                        SnackBar.ShowSnackbar(rl,"No Internet Connection", dmt_ledger.this);
                        swipeRefreshLayout.setRefreshing(false);
                    }
                }else {
                    Toast.makeText(dmt_ledger.this, "Select valid date range.", Toast.LENGTH_SHORT).show();
                }
            }
        });

        AlertDialog.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // myCalendar1 collects the from date and myCalendar2 the to date; both start at the
        // current time.
        Calendar myCalendar1 = Calendar.getInstance();

        Calendar myCalendar2 = Calendar.getInstance();

        // These values are read once here, so both pickers always open at the date the activity
        // was created, whatever was picked before.
        int mYear = myCalendar2.get(Calendar.YEAR);
        int mMonth = myCalendar2.get(Calendar.MONTH);
        int mDay = myCalendar2.get(Calendar.DAY_OF_MONTH);

        int mYear1 = myCalendar2.get(Calendar.YEAR);
        int mMonth2 = myCalendar2.get(Calendar.MONTH);
        int mDay3 = myCalendar2.get(Calendar.DAY_OF_MONTH);

        AlertDialog.from.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.hideSoftKeyboard(dmt_ledger.this);
                DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {
                        myCalendar1.set(Calendar.YEAR, year);
                        myCalendar1.set(Calendar.MONTH, monthOfYear);
                        myCalendar1.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        // updateFromDate must run before setText because it is what assigns
                        // from_date2 and from_api.
                        from_date = updateFromDate(myCalendar1);
                        AlertDialog.from_.setText(from_date2);
                    }
                };
                DatePickerDialog datePickerDialog = new DatePickerDialog(dmt_ledger.this, R.style.DialogTheme, dateSetListener,
                        mYear, mMonth, mDay);
                datePickerDialog.show();
            }
        });

        AlertDialog.to.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.hideSoftKeyboard(dmt_ledger.this);
                DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {
                        myCalendar2.set(Calendar.YEAR, year);
                        myCalendar2.set(Calendar.MONTH, monthOfYear);
                        myCalendar2.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        // updateToDate assigns to_date2 and to_api as side effects, so it has to
                        // run before the label is set.
                        to_date = updateToDate(myCalendar2);
                        AlertDialog.to_.setText(to_date2);
                    }
                };
                DatePickerDialog datePickerDialog = new DatePickerDialog(dmt_ledger.this, R.style.DialogTheme, dateSetListener,
                        mYear1, mMonth2, mDay3);
                datePickerDialog.show();
            }
        });

    }

    /**
     * Loads the next page when the user scrolls down past the end of the list, one request at a
     * time.
     */
    private void recyclerview_scroller() {
        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // The scroll position is saved on every scroll so runAdapter can restore it after
                // it replaces the adapter.
                recyclerViewState = recyclerView.getLayoutManager().onSaveInstanceState();
                Boolean isInternetPresent = Utils.isNetworkConnectedAvail(dmt_ledger.this);
                if (isInternetPresent) {
                    if (dy > 0) //check for scroll down
                    {
                        visibleItemCount = linearLayoutManager.getChildCount();
                        totalItemCount = linearLayoutManager.getItemCount();
                        pastVisiblesItems = linearLayoutManager.findFirstVisibleItemPosition();

                        // loading gates the request: it is set false here and back to true only
                        // when getlist's callback finishes, so repeated scroll events do not fire
                        // duplicate page requests.
                        if (loading) {
                            // The end is reached when the first visible position plus the visible
                            // rows covers every item, e.g. 12 + 8 >= 20.
                            if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                                loading = false;
                                bottom_layout.setVisibility(View.VISIBLE);

                                //IF NETWORK AVAILABLE THEN GO THROUGH THIS
                                if (Utils.isNetworkConnectedAvail(dmt_ledger.this))
                                {
                                    getlist();
                                }
                                //IF NETWORK IS NOT AVAILABLE THEN
                                else {
                                    SnackBar.ShowSnackbar(rl,"No Internet Connection", dmt_ledger.this);
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Builds one request for page index with the current range and sends it on a background
     * thread; the callbacks run on the main thread and update the list.
     */
    private void getlist() {
        String s_index = Integer.toString(index);
        final HashMap<String, String> headers = new HashMap<>();
        // The stored auth key goes in the Authentication header; the user id and token travel in
        // the body.
        headers.put("Authentication", auth_key);
        final GetDataService apiService = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);

        getledgerrep_dto.MOBILEAPPLICATION mobileapplication = new getledgerrep_dto.MOBILEAPPLICATION(userId,from_api,to_api,s_index,token);
        final getledgerrep_dto ledgerReq = new getledgerrep_dto(mobileapplication);
        Call<getledgerrepres_dto> ledgerCall = apiService.getresdmtledgerrep(headers,ledgerReq);
        // Recording the call here lets the callbacks below ignore responses from a request that a
        // newer load has replaced.
        currentCall = ledgerCall;
        ledgerCall.enqueue(new Callback<getledgerrepres_dto>() {
            @Override
            public void onResponse(Call<getledgerrepres_dto> call, Response<getledgerrepres_dto> response) {
                // A stale response would add records to a list that has already been cleared and
                // rebuilt, so it is dropped.
                if (call != currentCall) {
                    return;
                }
                getledgerrepres_dto ledgerRes = response.body();
               // no body on an HTTP error: treat like a failed request
               if (ledgerRes == null || ledgerRes.getMOBILEAPPLICATION() == null) {
                   loader.cancel();
                   bottom_layout.setVisibility(View.GONE);
                   loading = true;
                   return;
               }
               if(ledgerRes.getMOBILEAPPLICATION().getResponse().equals("Success")){
                   // The balance returned with each successful page is saved for other screens
                   // that read "currentBalance".
                   preferences.edit().putString("currentBalance",ledgerRes.getMOBILEAPPLICATION().getCurrentBalance().toString()).commit();
                   // Records are appended, so Data holds every page loaded since the last reset.
                   for (int i = 0; i < ledgerRes.getMOBILEAPPLICATION().getRecord().size(); i++) {
                       Data.add(ledgerRes.getMOBILEAPPLICATION().getRecord().get(i));
                   }
                   runAdapter(Data);
                   // Only a successful page moves index forward, so a failed request is retried
                   // for the same page on the next scroll.
                   index++;
               }else if(ledgerRes.getMOBILEAPPLICATION().getResponse().equals("Fail")){
                   loader.cancel();
                   bottom_layout.setVisibility(View.GONE);
                   String message = ledgerRes.getMOBILEAPPLICATION().getMessage();
                   SnackBar.ShowSnackbar(rl,message, dmt_ledger.this);
               }
                // Reached for every parsed response, so scroll loading resumes whatever the
                // response value.
                loading = true;
            }
            @Override
            public void onFailure(Call<getledgerrepres_dto> call, Throwable t) {
                if (call != currentCall) {
                    return;
                }
                // A network error hides both progress indicators and allows the next scroll to try
                // again.
                loader.cancel();
                bottom_layout.setVisibility(View.GONE);
                loading = true;
            }
        });
    }

    @Override
    protected void onDestroy() {
        dialog.dismiss();
        // The static views are cleared only if they still belong to this activity's dialog, so an
        // older activity being destroyed does not clear the views of a newer one.
        if (AlertDialog.apply == dialog.findViewById(R.id.transferBtn)) {
            AlertDialog.close = null;
            AlertDialog.from = null;
            AlertDialog.to = null;
            AlertDialog.apply = null;
            AlertDialog.from_ = null;
            AlertDialog.to_ = null;
        }
        super.onDestroy();
    }

    /**
     * A new adapter over the full list is set each time; the saved layout state is then restored
     * so the list keeps its place instead of jumping to the top.
     */
    private void runAdapter(List<getledgerrepres_dto.Record> Data) {
        ledger_report adapter = new ledger_report(this, Data);
        rv.setAdapter(adapter);
        loader.cancel();
        bottom_layout.setVisibility(View.GONE);
        rv.getLayoutManager().onRestoreInstanceState(recyclerViewState);

    }

    /**
     * Formats the picked from date three ways: dialog text into from_date2, the request value into
     * from_api, and the returned short label. For day 5, month index 2, from_api starts "05-03-"
     * and the label is "05-Mar".
     */
    private String updateFromDate(Calendar myCalendar) {
        String myFormat;
        // Below API level N the dialog text uses a numeric month, otherwise a short month name.
        if(Build.VERSION.SDK_INT<Build.VERSION_CODES.N){
            myFormat = "dd-MM-yyyy";
        }else {
            myFormat = "dd-MMM-yyyy";
        }
        SimpleDateFormat sdf =
                new SimpleDateFormat(myFormat, Locale.US);
        from_date2 = sdf.format(myCalendar.getTime());

        String myFormat2 = "dd-MMM";
        SimpleDateFormat sdf2 =
                new SimpleDateFormat(myFormat2, Locale.US);

        String format = "dd-MM-yyyy";
        SimpleDateFormat sdf6 =
                new SimpleDateFormat(format, Locale.US);
        // The request format stays numeric on every API level, whatever the dialog shows.
        from_api = sdf6.format(myCalendar.getTime());

        return sdf2.format(myCalendar.getTime());
    }

    /**
     * Same three formats as updateFromDate, written to to_date2 and to_api, with the short label
     * returned.
     */
    private String updateToDate(Calendar myCalendar) {
        String myFormat;
        if(Build.VERSION.SDK_INT<Build.VERSION_CODES.N){
            myFormat = "dd-MM-yyyy";
        }else {
            myFormat = "dd-MMM-yyyy";
        }
        SimpleDateFormat sdf4 =
                new SimpleDateFormat(myFormat, Locale.US);
        to_date2 = sdf4.format(myCalendar.getTime());

        String myFormat2 = "dd-MMM";
        SimpleDateFormat sdf5 =
                new SimpleDateFormat(myFormat2, Locale.US);

        String format = "dd-MM-yyyy";
        SimpleDateFormat sdf3 =
                new SimpleDateFormat(format, Locale.US);
        to_api = sdf3.format(myCalendar.getTime());

        return sdf5.format(myCalendar.getTime());
    }

    /**
     * The views are held in static fields, so they point at the most recently constructed dialog
     * until its activity is destroyed.
     */
    public static class AlertDialog extends Dialog {
        /**
         * Static so the activity can reach these views directly; each new dialog overwrites them
         * with its own views.
         */
        public static RelativeLayout close;
        public static LinearLayout from,to;
        public static Button apply;
        public static TextView from_,to_;

        /**
         * Inflates the layout and looks up the views in the constructor, so the static fields are
         * ready as soon as the dialog is built, before it is shown.
         */
        public AlertDialog(Context context, int themeResId) {
            super(context, themeResId);
            setContentView(R.layout.dialog_date);
            ReplaceFont.ReplaceDefaultFont(context, "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
            close = (RelativeLayout) findViewById(R.id.back);
            from = (LinearLayout) findViewById(R.id.from);
            to = (LinearLayout) findViewById(R.id.todate);
            apply = (Button) findViewById(R.id.transferBtn);
            from_ = (TextView) findViewById(R.id.fromdd);
            to_ = (TextView) findViewById(R.id.todd);
        }
    }

}
