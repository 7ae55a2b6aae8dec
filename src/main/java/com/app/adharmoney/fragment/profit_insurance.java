/*
 * Shows the insurance profit report: on open it asks the server for today's profit figures and
 * records, shows the two profit totals and lists the records in a RecyclerView. A floating button
 * opens a date-range dialog, and its Apply button re-sends the same request with the chosen dates.
 * The request dates live in static fields shared by the date pickers, the Apply handler and
 * getlist. The nested dialog also publishes its views through static fields, so the listeners in
 * onCreateView attach to whichever dialog was built last. onDestroyView clears that static state
 * only when it still belongs to this fragment.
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
import com.app.adharmoney.Adapter.profit_insurance_Adapter;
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

public class profit_insurance extends Fragment {

    /**
     * Root view kept so onDestroyView can check whether the static rv still points at this
     * fragment's list.
     */
    View view;
    /**
     * Static so runAdapter can reach it from callbacks; nulled in onDestroyView, which is why
     * runAdapter checks for null first.
     */
    public static RecyclerView rv;
    String auth_key, userId, token;
    /**
     * Last successful or failed response body, cached so setUserVisibleHint can rebuild the list
     * without a new request.
     */
    get_profitreportres_dto model;
    SharedPreferences preferences;
    CustomLoader loader;
    LinearLayoutManager linearLayoutManager;
    RelativeLayout close, myprofit, downline;
    TextView mtv, dtv,my_per,down_per;
    FloatingActionButton filter;
    /**
     * This is the nested AlertDialog below, not the platform class, so its views are reached
     * through its static fields.
     */
    AlertDialog dialog;
    String from_date2, to_date2;
    /**
     * Request-format dates sent by getlist; static, so every instance of this fragment shares and
     * overwrites them.
     */
    public static String from_date = "",to_date = "";

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.profitprepaid, container, false);
        // Swaps the SERIF default typeface for a bundled asset font before any views are styled.
        ReplaceFont.ReplaceDefaultFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        // Building the dialog here overwrites AlertDialog's static view fields, so the listener
        // setup below binds to this dialog's buttons.
        dialog = new AlertDialog(getContext(), R.style.ThemeDialogCustom);
        rv = (RecyclerView) view.findViewById(R.id.rv);
        close = (RelativeLayout) view.findViewById(R.id.back);
        myprofit = (RelativeLayout) view.findViewById(R.id.credit);
        downline = (RelativeLayout) view.findViewById(R.id.debit);
        mtv = (TextView) view.findViewById(R.id.ctv);
        dtv = (TextView) view.findViewById(R.id.dtv);
        my_per = (TextView) view.findViewById(R.id.percent_my);
        down_per = (TextView) view.findViewById(R.id.percent_down);

        filter = (FloatingActionButton) view.findViewById(R.id.fab);

        linearLayoutManager = new LinearLayoutManager(getContext());
        rv.setLayoutManager(linearLayoutManager);

        loader = new CustomLoader(getContext(), android.R.style.Theme_Translucent_NoTitleBar);

        preferences = getContext().getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        // Missing keys come back as null, and those nulls go straight into the request header and
        // body.
        auth_key = preferences.getString("authoKey", null);
        userId = preferences.getString("userId", null);
        token = preferences.getString("tokenNumber", null);

        if (Utils.isNetworkConnectedAvail(getContext())) {
            // Both ends of the first request default to the current day, so the initial report
            // covers today only.
            from_date = updateFromDate(Calendar.getInstance());
            to_date = updateToDate(Calendar.getInstance());
            loader.show();
            getlist(getContext());
        } else {
            SnackBar.ShowSnackbar(Profit_report.rl, "No Internet Connection", getActivity());
        }

        // Two separate calendars keep the from and to picks independent; each picker writes only
        // to its own calendar.
        final Calendar myCalendar1 = Calendar.getInstance();
        final Calendar myCalendar2 = Calendar.getInstance();
        // These values are read once at view creation, so both pickers always open on today's date
        // rather than on the last pick.
        final int mYear = myCalendar2.get(Calendar.YEAR);
        final int mMonth = myCalendar2.get(Calendar.MONTH);
        final int mDay = myCalendar2.get(Calendar.DAY_OF_MONTH);
        final int mYear1 = myCalendar2.get(Calendar.YEAR);
        final int mMonth2 = myCalendar2.get(Calendar.MONTH);
        final int mDay3 = myCalendar2.get(Calendar.DAY_OF_MONTH);

        AlertDialog.from.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Utils.hideSoftKeyboard(getActivity());
                DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // Calendar and DatePicker both count months from zero, so the picked month
                        // is stored without adjustment.
                        myCalendar1.set(Calendar.YEAR, year);
                        myCalendar1.set(Calendar.MONTH, month);
                        myCalendar1.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        // updateFromDate must run before the next line, because it refreshes
                        // from_date2, the text that line displays.
                        from_date = updateFromDate(myCalendar1);
                        AlertDialog.from_.setText(from_date2);
                    }
                };
                DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(), R.style.DialogTheme, date, mYear, mMonth, mDay);

                datePickerDialog.show();
            }
        });
        AlertDialog.to.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Utils.hideSoftKeyboard(getActivity());
                DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        myCalendar2.set(Calendar.YEAR, year);
                        myCalendar2.set(Calendar.MONTH, month);
                        myCalendar2.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        // As with the from picker, updateToDate refreshes to_date2 before it is
                        // shown in the dialog.
                        to_date = updateToDate(myCalendar2);
                        AlertDialog.to_.setText(to_date2);
                    }
                };
                DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(), R.style.DialogTheme, date, mYear1, mMonth2, mDay3);
                datePickerDialog.show();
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
                // Only a null date is rejected here; the dates already set by onCreateView or a
                // picker are sent as they are.
                if (from_date != null && to_date != null ) {
                    dialog.dismiss();
                    loader.show();
                    getlist(getContext());
                }
                else {
                    Toast.makeText(getContext(), "Select valid date range.", Toast.LENGTH_SHORT).show();
                }
            }
        });
        AlertDialog.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
            }
        });
        // These two tabs only switch which one is highlighted; neither click changes the request
        // or the records shown.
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

    /**
     * Used when the fragment sits in a pager: becoming visible rebuilds the list from the cached
     * response, covering replies that arrived while the page was hidden.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser)
    {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser)
        {
            if(model != null)
            {
                if(model.getMOBILEAPPLICATION().getRecord() != null){
                    runAdapter(model.getMOBILEAPPLICATION().getRecord());
                }
            }

        }

    }

    /**
     * Builds a fresh adapter for every call instead of updating an existing one; returns quietly
     * when the view has been destroyed.
     */
    public void runAdapter(List<get_profitreportres_dto.Record> results) {
        if (rv == null) {
            return;
        }
        profit_insurance_Adapter adapter = new profit_insurance_Adapter(getContext(), results);
        rv.setAdapter(adapter);
    }

    // from_date2 is the text shown in the dialog; from_date is the request format
    private String updateFromDate(Calendar myCalendar) {
        SimpleDateFormat sdf1;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            sdf1 = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
        }
        else{
            sdf1 =  new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        }
        // From Android N onward the dialog shows the day, a three-letter English month and the
        // year; older devices show the all-numeric request form.
        from_date2 = sdf1.format(myCalendar.getTime());
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM", Locale.US);
        SimpleDateFormat sdf2 = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
         // Assigns the static field directly as well as returning it, so callers that ignore the
         // return value still update the request date.
         from_date = sdf2.format(myCalendar.getTime());
        return from_date;
    }

    // to_date2 is the text shown in the dialog; to_date is the request format
    private String updateToDate(Calendar myCalendar) {
        SimpleDateFormat sdf1;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            sdf1 = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
        }
        else{
            sdf1 =  new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        }
        // Same display rule as updateFromDate: abbreviated month name from Android N onward,
        // numeric form otherwise.
        to_date2 = sdf1.format(myCalendar.getTime());
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM", Locale.US);
        SimpleDateFormat sdf2 = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        to_date = sdf2.format(myCalendar.getTime());
        return to_date;
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Applies the replacement font to every view in this fragment's tree once the host
        // activity exists.
        ReplaceFont.replaceFonts((ViewGroup) this.getView());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The static rv is cleared only if it still refers to this fragment's list, so a newer
        // instance that already replaced it keeps its reference.
        if (rv == view.findViewById(R.id.rv)) {
            rv = null;
        }
        if (dialog != null) {
            dialog.dismiss();
            // The dialog's static views are cleared only when they still belong to this fragment's
            // dialog, identified by comparing the Apply button.
            if (AlertDialog.apply == dialog.findViewById(R.id.transferBtn)) {
                AlertDialog.close = null;
                AlertDialog.from = null;
                AlertDialog.to = null;
                AlertDialog.from_ = null;
                AlertDialog.to_ = null;
                AlertDialog.apply = null;
            }
        }
    }

    public void getlist(Context context) {
        HashMap<String, String> headers = new HashMap<String, String>();
        // The auth key from preferences is sent as the Authentication header on every report
        // request.
        headers.put("Authentication", auth_key);

        GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        // The report type is fixed to "Insurance"; the dates are whatever the static fields hold
        // when this runs.
        get_profitreport_dto.MOBILEAPPLICATION mobileApplication = new get_profitreport_dto.MOBILEAPPLICATION(userId, from_date, to_date,"Insurance", token);
        Call<get_profitreportres_dto> call = service.getresprofit(headers, new get_profitreport_dto(mobileApplication));
        call.enqueue(new Callback<get_profitreportres_dto>() {
            @Override
            public void onResponse(Call<get_profitreportres_dto> call, Response<get_profitreportres_dto> response) {
                model = response.body();
                // An empty body only hides the loader; the list and totals keep their previous
                // contents.
                if (model == null) {
                    loader.cancel();
                    return;
                }
                String str = model.getMOBILEAPPLICATION().getResponse();
                // Only "Success" and "Fail" are handled; any other response string leaves the
                // loader showing.
                if (str.equals("Success")) {
                    // commit() writes the refreshed balance to preferences synchronously, so other
                    // screens that read currentBalance later get the new value.
                    preferences.edit().putString("currentBalance",model.getMOBILEAPPLICATION().getCurrentBalance()).commit();
                    my_per.setText("₹ "+ model.getMOBILEAPPLICATION().getProfit());
                    down_per.setText("₹ "+ model.getMOBILEAPPLICATION().getDownlineProfit());
                    // If the page is hidden, the records stay in model and setUserVisibleHint
                    // shows them when the page becomes visible.
                    if(isVisible()){
                        runAdapter(model.getMOBILEAPPLICATION().getRecord());
                    }
                    loader.cancel();
                } else if (str.equals("Fail")) {
                    loader.cancel();
                    String msg = model.getMOBILEAPPLICATION().getMessage();
                    // Messages go to the host activity's static layout, so the snackbar appears
                    // there rather than inside this fragment.
                    SnackBar.ShowSnackbar(Profit_report.rl, msg, getActivity());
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

    /**
     * Date-range dialog whose constructor finds its views and stores them in static fields,
     * letting the fragment attach listeners without holding a reference to this class. Each new
     * instance replaces the previous one's views.
     */
    public static class AlertDialog extends Dialog {
        public static RelativeLayout close;
        public static LinearLayout from,to;
        public static TextView from_,to_;
        public static Button apply;

        public AlertDialog(Context context, int themeResId) {

            super(context, themeResId);

            // The content view must be set before the findViewById calls below, or they would
            // return null.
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
}
