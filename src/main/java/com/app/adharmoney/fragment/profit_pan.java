/*
 * Shows a profit report for the "PAN" category. On creation it sets both report dates to today
 * and, when a network is available, asks the server for that day's records through getlist. A
 * filter button opens the nested date dialog. Its pickers rewrite the shared from/to strings, and
 * its apply button checks the range before calling getlist again. A successful response is cached
 * in model, fills the two profit totals, saves the current balance and feeds the records to the
 * RecyclerView, either at once when visible or later through setUserVisibleHint.
 */
package com.app.adharmoney.fragment;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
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

import com.app.adharmoney.Activity.Profit_report;
import com.app.adharmoney.Adapter.profit_pan_Adapter;
import com.app.adharmoney.Classes.CustomLoader;
import com.app.adharmoney.Classes.ReplaceFont;
import com.app.adharmoney.Classes.SnackBar;
import com.app.adharmoney.Classes.Utils;
import com.app.adharmoney.Dto.Request.get_profitreport_dto;
import com.app.adharmoney.Dto.Response.get_profitreportres_dto;
import com.app.adharmoney.Network.RetrofitClientInstance;
import com.app.adharmoney.R;
import com.app.adharmoney.Retrofit.GetDataService;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class profit_pan extends Fragment {
    /**
     * Static, so the list view of the most recently created instance is the one held here, and
     * runAdapter sets its adapter on this field.
     */
    public static RecyclerView rv;
    TextView mtv,dtv;
    RelativeLayout close;
    RelativeLayout myprofit,downline;
    /**
     * Request-format dates (dd-MM-yyyy). They are static, so every instance shares them. They are
     * set to today on creation when online and replaced by the pickers.
     */
    public static String from_date = "";
    public static String to_date = "";
    /**
     * Display strings for the dialog's date labels. Unlike from_date and to_date, their pattern
     * depends on the Android version.
     */
    String from_date2,to_date2;
    LinearLayoutManager linearLayoutManager;
    SharedPreferences preferences;
    String token,auth_key,userId;
    CustomLoader loader;
    /**
     * Last response body, kept so setUserVisibleHint can rebuild the list when the fragment
     * becomes visible after the response has arrived.
     */
    get_profitreportres_dto model;


    // to get total count of value
    TextView my_per, down_per;

    FloatingActionButton filter;
    View v;
    AlertDialog dialog;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        v = inflater.inflate(R.layout.profitprepaid, container, false);

        ReplaceFont.ReplaceDefaultFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

        // Must run before the listeners below are attached, because this constructor is what fills
        // AlertDialog's static view fields. Each new instance replaces them.
        dialog = new AlertDialog(getContext(), R.style.ThemeDialogCustom);

        rv = v.findViewById(R.id.rv);

        close = v.findViewById(R.id.back);

        myprofit = v.findViewById(R.id.credit);
        downline = v.findViewById(R.id.debit);
        mtv = v.findViewById(R.id.ctv);
        dtv = v.findViewById(R.id.dtv);

        my_per = v.findViewById(R.id.percent_my);
        down_per = v.findViewById(R.id.percent_down);
        filter = v.findViewById(R.id.fab);
        linearLayoutManager = new LinearLayoutManager(getContext());
        rv.setLayoutManager(linearLayoutManager);


        loader = new CustomLoader(getContext(), android.R.style.Theme_Translucent_NoTitleBar);
        // Session values read once per view creation. Each may be null if absent and is passed
        // unchanged into every request by getlist.
        preferences = getContext().getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        auth_key = preferences.getString("authoKey", null);
        userId = preferences.getString("userId", null);
        token = preferences.getString("tokenNumber", null);

        // Only when online are the dates set and the first request sent. Offline, the static dates
        // keep their previous values and no request is made.
        if (Utils.isNetworkConnectedAvail(getContext())) {
            // Both ends of the range start at today, so the first request covers a single day.
            from_date = updateFromDate(Calendar.getInstance());
            to_date = updateToDate(Calendar.getInstance());

            loader.show();
            getlist(getContext());

        } else {
            SnackBar.ShowSnackbar(Profit_report.rl, "No Internet Connection",getActivity());
        }

      final Calendar myCalendar1 = Calendar.getInstance();
        final Calendar myCalendar2 = Calendar.getInstance();

        // Picker start positions are read once here, so both pickers open on the day the view was
        // created, not on the last date chosen.
        int mYear = myCalendar2.get(myCalendar2.YEAR);
        int mMonth = myCalendar2.get(myCalendar2.MONTH);
        int mDay = myCalendar2.get(myCalendar2.DAY_OF_MONTH);


        int mYear1 = myCalendar2.get(myCalendar2.YEAR);
        int mMonth2 = myCalendar2.get(myCalendar2.MONTH);
        int mDay3 = myCalendar2.get(myCalendar2.DAY_OF_MONTH);


        AlertDialog.from.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                Utils.hideSoftKeyboard(getActivity());

                final DatePickerDialog.OnDateSetListener dialoglistener = new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {

                        myCalendar1.set(Calendar.YEAR, year);
                        myCalendar1.set(Calendar.MONTH, monthOfYear);
                        myCalendar1.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        // updateFromDate writes from_date2 as a side effect, so it must run before
                        // the label is set from that field.
                        from_date = updateFromDate(myCalendar1);
                        AlertDialog.from_.setText(from_date2);
                    }
                };

                new DatePickerDialog(getContext(), R.style.DialogTheme, dialoglistener, mYear, mMonth, mDay).show();
            }
        });


        AlertDialog.to.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Utils.hideSoftKeyboard(getActivity());

                final DatePickerDialog.OnDateSetListener dialoglistener = new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {

                        myCalendar2.set(Calendar.YEAR, year);
                        myCalendar2.set(Calendar.MONTH, monthOfYear);
                        myCalendar2.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        to_date = updateToDate(myCalendar2);
                        // Same order as the from picker: updateToDate fills to_date2 before the
                        // label reads it.
                        AlertDialog.to_.setText(to_date2);
                    }
                };

                new DatePickerDialog(getContext(), R.style.DialogTheme, dialoglistener, mYear1, mMonth2, mDay3).show();

            }
        });



        filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.show();
            }
        });

        AlertDialog.apply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
             // Missing or empty dates and a start date after the end date are rejected here.
             if (Utils.isDateRange(from_date, to_date)) {
                 // On a valid range the dialog closes and the loader covers the screen until
                 // getlist's callback cancels it.
                 dialog.dismiss();
                 loader.show();
                 getlist(getContext());
             } else {
                 Toast.makeText(getContext(), "Select valid date range.", Toast.LENGTH_SHORT).show();
             }

            }
        });

        // Closing does not undo picks. The pickers have already written from_date and to_date, so
        // the next request uses them.
        AlertDialog.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        myprofit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // These two clicks only swap the highlight between the tabs. The list and totals
                // are not changed.
                myprofit.setBackground(getResources().getDrawable(R.drawable.bg_profit_layout));
                downline.setBackgroundColor(getResources().getColor(R.color.white));

            }
        });
        downline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                downline.setBackground(getResources().getDrawable(R.drawable.bg_profit_layout));
                myprofit.setBackgroundColor(getResources().getColor(R.color.white));
            }
        });
        return v;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Needs a cached model with a non-null record list. Before the first response nothing
        // happens and the list stays empty.
        if (isVisibleToUser && model!=null && model.getMOBILEAPPLICATION().getRecord() !=null) {
            runAdapter(model.getMOBILEAPPLICATION().getRecord());
        }
    }
    public void runAdapter(List<get_profitreportres_dto.Record> list) {
        //  set list of profit records
        profit_pan_Adapter profit_pan_adapter = new profit_pan_Adapter(getContext(), list);
        rv.setAdapter(profit_pan_adapter);

    }

    private String updateFromDate(Calendar updtDate) {
        SimpleDateFormat sdf;
        // Display pattern example: for day 5 of month 3, API 24 and above gives 05-Mar- plus the
        // year and older versions give 05-03- plus the year. Locale.US keeps the month
        // abbreviation in English.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            sdf = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
        } else {
            sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        }
        from_date2 = sdf.format(updtDate.getTime());

        SimpleDateFormat first_date = new SimpleDateFormat("dd-MMM", Locale.US);
        first_date = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        // The request string uses dd-MM-yyyy on every version, for example 05-03- followed by the
        // year. It is stored in from_date and also returned.
        from_date = first_date.format(updtDate.getTime());
        return from_date;

    }

    private String updateToDate(Calendar updtDate) {
        SimpleDateFormat sdf;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            sdf = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
        } else {
            sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        }
        // Mirrors updateFromDate for the end of the range, writing to_date2 for display and
        // to_date for the request.
        to_date2 = sdf.format(updtDate.getTime());

        SimpleDateFormat sec_date = new SimpleDateFormat("dd-MMM", Locale.US);
        sec_date = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        to_date = sec_date.format(updtDate.getTime());
        return to_date;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Runs after onCreateView, so getView() returns the inflated layout here.
        super.onActivityCreated(savedInstanceState);
        //set regular font of text in whole fragment
        ReplaceFont.replaceFonts((ViewGroup) this.getView());
    }

    public void getlist(final Context context) {


        // The auth key travels as a header. userId, both dates, the fixed category "PAN" and the
        // token go in the request body.
        HashMap<String, String> header = new HashMap<String, String>();
        header.put("Authentication", auth_key);

        GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        get_profitreport_dto req = new get_profitreport_dto(new get_profitreport_dto.MOBILEAPPLICATION(userId, from_date, to_date, "PAN",token));
        Call<get_profitreportres_dto> call = service.getresprofit(header, req);

        // Retrofit on Android runs the call off the main thread and delivers these callbacks on
        // it, so views are updated directly inside them.
        call.enqueue(new Callback<get_profitreportres_dto>() {
            @Override
            public void onResponse(Call<get_profitreportres_dto> call, Response<get_profitreportres_dto> response) {

                model = response.body();

                // error responses carry no body
                if (model == null) {
                    loader.cancel();
                    return;
                }

                // The response text is compared exactly. "Success" updates totals, balance and
                // list, while "Fail" shows the server's message.
                if (model.getMOBILEAPPLICATION().getResponse().equals("Success")) {

                    // commit writes synchronously, so currentBalance is stored before the views
                    // below are updated.
                    preferences.edit().putString("currentBalance", model.getMOBILEAPPLICATION().getCurrentBalance()).commit();
                    my_per.setText("₹ "+model.getMOBILEAPPLICATION().getProfit());
                    down_per.setText("₹ "+model.getMOBILEAPPLICATION().getDownlineProfit());
                    // When hidden, the list is not set here. setUserVisibleHint builds it from
                    // model once the fragment is shown.
                    if (isVisible())
                        runAdapter(model.getMOBILEAPPLICATION().getRecord());
                    loader.cancel();


                } else if (model.getMOBILEAPPLICATION().getResponse().equals("Fail")) {

                    loader.cancel();
                    String mess = model.getMOBILEAPPLICATION().getMessage();

                    // The snackbar is anchored to the hosting report activity's static layout
                    // rather than to this fragment's view.
                    SnackBar.ShowSnackbar(Profit_report.rl, mess,getActivity());


                }
            }

            @Override
            public void onFailure(Call<get_profitreportres_dto> call, Throwable t) {

                // A transport failure dismisses the loader and shows a message. The old list stays.
                loader.cancel();
                SnackBar.ShowSnackbar(Profit_report.rl, "Something went wrong, please try again", getActivity());


            }
        });

    }

    /**
     * Dialog for choosing the range. Its views are static fields so the fragment can attach
     * listeners without holding the instance.
     */
    public static class AlertDialog extends Dialog {

        public static LinearLayout from, to;
        public static RelativeLayout close;
        public static Button apply;
        public static TextView from_, to_;

        public AlertDialog(Context owner, int style) {
            super(owner, style);

            // The content view must be set before findViewById, which searches only the dialog's
            // own layout. Constructing another dialog repoints every static field to the new
            // views.
            this.setContentView(R.layout.dialog_date);
            ReplaceFont.ReplaceDefaultFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

            close = findViewById(R.id.back);
            from = findViewById(R.id.from);
            to = findViewById(R.id.todate);
            apply = findViewById(R.id.transferBtn);

            from_ = findViewById(R.id.fromdd);
            to_ = findViewById(R.id.todd);



        }
    }
}
