/*
 * Shows the AePS profit report: on creation it fetches today's records, fills two profit totals
 * and a list, and lets the user pick a new date range in a filter dialog before fetching again.
 * Dates travel through the static from_date and to_date fields in dd-MM-yyyy form; updateFromDate
 * and updateToDate set them from the pickers, and getlist reads them when it builds the request.
 * The nested dialog must exist before its static views get listeners, so it is constructed first.
 * The list is bound from onResponse when the fragment is visible, or later from setUserVisibleHint
 * using the stored model.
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
import com.app.adharmoney.Adapter.ProfitAePSAdapter;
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

public class ProfitAePS extends Fragment {
    View view;
    /**
     * Request dates in dd-MM-yyyy form; being static, they are shared by every instance of this
     * fragment and keep their values across view recreation.
     */
    public static String from_date = "", to_date = "";
    public static RecyclerView rv;
    LinearLayoutManager linearLayoutManager;
    /**
     * Last response body, kept so setUserVisibleHint can bind its records when the fragment
     * becomes visible after the response arrived.
     */
    get_profitreportres_dto model;
    TextView mtv, dtv, my_per, down_per;
    RelativeLayout close;
    RelativeLayout myprofit, downline;
    FloatingActionButton filter;
    String auth_key;
    String userId;
    String token;
    CustomLoader loader;
    SharedPreferences preferences;
    AlertDialog dialog;

    /**
     * Display texts for the dialog labels, written as a side effect of updateFromDate and
     * updateToDate.
     */
    String from_date2, to_date2;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_profit_ae_p_s, container, false);
        ReplaceFont.ReplaceDefaultFont(getContext(),"SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        // Must run before the listeners below are attached, because the dialog's constructor is
        // what fills the static view fields they use.
        dialog = new AlertDialog(getContext(),R.style.ThemeDialogCustom);
        rv = view.findViewById(R.id.rv);
        close = view.findViewById(R.id.back);
        myprofit = view.findViewById(R.id.credit);
        downline = view.findViewById(R.id.debit);
        mtv = view.findViewById(R.id.ctv);
        dtv = view.findViewById(R.id.dtv);
        my_per = view.findViewById(R.id.percent_my);
        down_per = view.findViewById(R.id.percent_down);
        filter = view.findViewById(R.id.fab);
        linearLayoutManager = new LinearLayoutManager(getContext());
        rv.setLayoutManager(linearLayoutManager);
        loader = new CustomLoader(getContext(), android.R.style.Theme_Translucent_NoTitleBar);

        // Credentials are read once per view creation; a missing key yields null, which is then
        // sent as is in the header and request body.
        preferences = getContext().getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        auth_key = preferences.getString("authoKey", null);
        userId = preferences.getString("userId", null);
        token = preferences.getString("tokenNumber", null);
        // The initial fetch covers today only, since both dates come from the current calendar;
        // when offline no fetch happens and the list stays empty until a range is applied.
        if (Utils.isNetworkConnectedAvail(getContext())) {
            from_date = updateFromDate(Calendar.getInstance());
            to_date = updateToDate(Calendar.getInstance());
            loader.show();
            getlist(getContext());
        } else {
            SnackBar.ShowSnackbar(Profit_report.rl, "No Internet Connection", getActivity());
        }
        // These two calendars live for the whole view and hold the last picked from and to dates,
        // because each picker callback mutates its own captured instance.
        final Calendar myCalendar1 = Calendar.getInstance();
        final Calendar myCalendar2 = Calendar.getInstance();
        // Picker start values are taken once, when the view is created, so both pickers open on
        // that day rather than on the last picked date.
        final int mYear = myCalendar2.get(Calendar.YEAR); // current year
        final int mMonth = myCalendar2.get(Calendar.MONTH); // current month
        final int mDay = myCalendar2.get(Calendar.DAY_OF_MONTH); // current day

        final int mYear1 = myCalendar2.get(Calendar.YEAR); // current year
        final int mMonth2 = myCalendar2.get(Calendar.MONTH); // current month
        final int mDay3 = myCalendar2.get(Calendar.DAY_OF_MONTH); // current day

        AlertDialog.from.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.hideSoftKeyboard(getActivity());
                DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear,
                                          int dayOfMonth) {

                        myCalendar1.set(Calendar.YEAR, year);
                        myCalendar1.set(Calendar.MONTH, monthOfYear);
                        myCalendar1.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        from_date = updateFromDate(myCalendar1);
                        // from_date2 was just set inside updateFromDate, so the label shows the
                        // display format while from_date keeps the request format.
                        AlertDialog.from_.setText(from_date2);
                    }
                };
                new DatePickerDialog(getContext(), R.style.DialogTheme, date, mYear, mMonth, mDay).show();
            }
        });
        AlertDialog.to.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.hideSoftKeyboard(getActivity());
                DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear,
                                          int dayOfMonth) {

                        myCalendar2.set(Calendar.YEAR, year);
                        myCalendar2.set(Calendar.MONTH, monthOfYear);
                        myCalendar2.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        to_date = updateToDate(myCalendar2);
                        AlertDialog.to_.setText(to_date2);
                    }
                };

                new DatePickerDialog(getContext(), R.style.DialogTheme, date, mYear1, mMonth2, mDay3).show();
            }
        });
        // The floating button only opens the filter dialog; the fetch waits until Apply is
        // pressed.
        filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.show();
            }
        });
        AlertDialog.apply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only when Utils.isDateRange accepts the two request strings is the dialog closed
                // and the list fetched again with the picked range; otherwise a toast asks for a
                // valid range and the dialog stays open.
                if(Utils.isDateRange(from_date, to_date))
                {
                    dialog.dismiss();
                    loader.show();
                    getlist(getContext());

                }else{
                    Toast.makeText(getContext(),"Select valid date range.",Toast.LENGTH_SHORT).show();
                }
            }
        });
        AlertDialog.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        // These two tabs only swap which one carries the highlight background; the list and totals
        // are left unchanged.
        myprofit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myprofit.setBackground(getResources().getDrawable(R.drawable.bg_profit_layout));
                downline.setBackgroundColor(getResources().getColor(R.color.white));
            }
        });
        downline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                downline.setBackground(getResources().getDrawable(R.drawable.bg_profit_layout));
                myprofit.setBackgroundColor(getResources().getColor(R.color.white));
            }
        });
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Covers a response that arrived while the fragment was not visible, when onResponse
        // skipped binding the list.
        if (isVisibleToUser && this.model != null) {
            if(model.getMOBILEAPPLICATION().getRecord() != null){
                runAdapter(model.getMOBILEAPPLICATION().getRecord());

            }
        }
    }
    /**
     * Each call installs a fresh adapter, replacing whatever list the RecyclerView showed before.
     */
    public void runAdapter(List<get_profitreportres_dto.Record> recordList) {
        ProfitAePSAdapter adapter = new ProfitAePSAdapter(getContext(),recordList);
        rv.setAdapter(adapter);
    }
    // Sets the display text in from_date2 and returns the request date
    private String updateFromDate(Calendar myCalendar1) {
        // The display format depends on the API level: on API 24 and up day 5 of the third month
        // shows as 05-Mar-yyyy, below it as 05-03-yyyy.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            SimpleDateFormat sdf33 = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
            from_date2 = sdf33.format(myCalendar1.getTime());
        }else{
            SimpleDateFormat sdf33 = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
            from_date2 = sdf33.format(myCalendar1.getTime());
        }

        SimpleDateFormat sdf2 = new SimpleDateFormat("dd-MMM", Locale.US);
        String myFormat = "dd-MM-yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        // The request string uses the same dd-MM-yyyy pattern on every API level, so the server
        // sees 05-03-yyyy for that day either way.
        from_date = sdf.format(myCalendar1.getTime());
        return from_date;
    }
    // Sets the display text in to_date2 and returns the request date
    private String updateToDate(Calendar myCalendar1) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            SimpleDateFormat sdf33 = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
            to_date2 = sdf33.format(myCalendar1.getTime());
        }else{
            SimpleDateFormat sdf33 = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
            to_date2 = sdf33.format(myCalendar1.getTime());
        }
        SimpleDateFormat sdf2 = new SimpleDateFormat("dd-MMM", Locale.US);
        String myFormat2 = "dd-MM-yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat2, Locale.US);
        // Writes the static to_date field itself, so the caller's assignment of the return value
        // just stores the same string again.
        to_date = sdf.format(myCalendar1.getTime());
        return to_date;
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView has returned, so the whole view tree exists when its fonts are
        // replaced.
        ReplaceFont.replaceFonts((ViewGroup) this.getView());
    }
    /**
     * Date-range filter dialog whose views are published through static fields so the fragment can
     * attach listeners; each construction overwrites those fields, so listeners bind to the views
     * of the most recently built dialog.
     */
    public static class AlertDialog extends Dialog {
        public static RelativeLayout close;
        public static LinearLayout from,to;
        public static Button apply;
        public static TextView from_,to_;
        public AlertDialog(Context context, int themeResId) {
            super(context, themeResId);
            setContentView(R.layout.dialog_date);
            ReplaceFont.ReplaceDefaultFont(getContext(),"SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
            close = findViewById(R.id.back);
            from = findViewById(R.id.from);
            to = findViewById(R.id.todate);
            apply = findViewById(R.id.transferBtn);
            from_ = findViewById(R.id.fromdd);
            to_ = findViewById(R.id.todd);
        }

    }
    public void getlist(Context context) {

        // The auth key goes in an Authentication header, while user id, dates, the fixed service
        // type AePS and the token go in the request body.
        HashMap<String, String> myHashMap = new HashMap<String, String>();
        myHashMap.put("Authentication", auth_key);

        GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        // Reads from_date and to_date at call time, so the range sent is whatever the pickers last
        // set, or today's date if none was picked.
        get_profitreport_dto.MOBILEAPPLICATION applicationobj = new get_profitreport_dto.MOBILEAPPLICATION(userId,from_date,to_date,"AePS",token);
        Call<get_profitreportres_dto> call = service.getresprofit(myHashMap, new get_profitreport_dto(applicationobj));

        call.enqueue(new Callback<get_profitreportres_dto>() {
            @Override
            public void onResponse(Call<get_profitreportres_dto> call, Response<get_profitreportres_dto> response) {
                model = response.body();
                // An empty body, such as from an error status, just hides the loader without any
                // message.
                if (model == null) {
                    loader.cancel();
                    return;
                }
                // The outcome is decided by an exact, case-sensitive match on Success or Fail in
                // the response field.
                if (model.getMOBILEAPPLICATION().getResponse().equals("Success")) {
                    // The returned balance is saved synchronously under currentBalance in the
                    // shared preferences.
                    preferences.edit().putString("currentBalance", model.getMOBILEAPPLICATION().getCurrentBalance()).commit();
                    my_per.setText("₹ "+model.getMOBILEAPPLICATION().getProfit());
                    down_per.setText("₹ "+model.getMOBILEAPPLICATION().getDownlineProfit());
                    // Binding only while visible avoids filling the list for a hidden page;
                    // setUserVisibleHint binds it later from the stored model.
                    if(isVisible()){
                        runAdapter(model.getMOBILEAPPLICATION().getRecord());
                    }
                    loader.cancel();
                } else if(model.getMOBILEAPPLICATION().getResponse().equals("Fail")){
                    loader.cancel();
                    String message = model.getMOBILEAPPLICATION().getMessage();
                    // The server's own message is shown in the hosting activity's layout.
                    SnackBar.ShowSnackbar(Profit_report.rl,message,getActivity());
                }

            }
            @Override
            public void onFailure(Call<get_profitreportres_dto> call, Throwable t) {
                // A network failure hides the loader and shows a message.
                loader.cancel();
                SnackBar.ShowSnackbar(Profit_report.rl, "Something went wrong, please try again", getActivity());

            }
        });
    }
}
