/*
 * Shows a DTH profit report for a date range, fetched from the server with the stored login values
 * and listed in a RecyclerView. onCreateView binds the views, sets the range to today and, if a
 * network is available, shows the loader and calls getlist at once. A date dialog (the nested
 * AlertDialog) lets the user pick new from and to dates, and Apply runs getlist again. getlist
 * caches the response in model and updates the two profit totals. The record list is bound either
 * straight from the response while the fragment is visible, or later by setUserVisibleHint when
 * the page becomes visible.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.adharmoney.Activity.Profit_report;
import com.app.adharmoney.Adapter.profit_dth_Adapter;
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

/**
 * The request dates live in static from_date and to_date, and the display strings live in the
 * instance fields from_date2 and to_date2; the two updateXDate helpers set both at once.
 */
public class profit_dth extends Fragment {
    View view;
    /**
     * Static, so onDestroyView clears it only when it still points at this fragment's own list.
     */
    public static RecyclerView rv;
    /**
     * Display forms of the chosen dates, written into the dialog's date labels.
     */
    String to_date2,from_date2;
    /**
     * Last parsed server response, kept so setUserVisibleHint can rebuild the list without another
     * request.
     */
    get_profitreportres_dto model;
    RelativeLayout myprofit, downline,close;
    LinearLayoutManager linearLayoutManager;
    TextView dtv, mtv, my_per, down_per;
    FloatingActionButton filter;
    CustomLoader loader;
    public static String from_date = "",to_date = "";
    SharedPreferences preferences;
    String auth_key;
    String userId,token;
    /**
     * Building it rebinds the static AlertDialog view fields, so the listeners set below attach to
     * this dialog's widgets.
     */
    AlertDialog dialog;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.profitprepaid, container, false);
        ReplaceFont.ReplaceDefaultFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        dialog=new com.app.adharmoney.fragment.profit_dth.AlertDialog(getContext(), R.style.ThemeDialogCustom);
        rv = view.findViewById(R.id.rv);
        close=view.findViewById(R.id.back);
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
        // An absent key comes back as null, and that null is then sent as-is in the header or
        // request body.
        preferences = getContext().getSharedPreferences("Mypreference", getContext().MODE_PRIVATE);
        auth_key = preferences.getString("authoKey", null);
        userId = preferences.getString("userId", null);
        token = preferences.getString("tokenNumber", null);
        if (Utils.isNetworkConnectedAvail(getContext())) {
            // Both ends start as the current day, so the first request covers today only.
            from_date =updateFromDate(Calendar.getInstance());
            to_date =updateToDate(Calendar.getInstance());
            loader.show();
            getlist(getContext());
        }
        else {
            SnackBar.ShowSnackbar(Profit_report.rl, "No Internet Connection", getActivity());
        }
        // Each picker writes into its own Calendar, which keeps the from and to selections apart.
        final Calendar myCalendar1 = Calendar.getInstance();
        final Calendar myCalendar2 = Calendar.getInstance();
        // The initial picker dates are captured once here, so every picker opens on the day the
        // view was created, not on the last chosen date.
        final int mYear = myCalendar2.get(Calendar.YEAR);
        final int mMonth = myCalendar2.get(Calendar.MONTH);
        final int mDay = myCalendar2.get(Calendar.DAY_OF_MONTH);
        final int mYear1 = myCalendar2.get(Calendar.YEAR);
        final int mMonth2 = myCalendar2.get(Calendar.MONTH);
        final int mDay3 = myCalendar2.get(Calendar.DAY_OF_MONTH);

        AlertDialog.from.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.hideSoftKeyboard(getActivity());
                final DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {
                        myCalendar1.set(Calendar.YEAR, i);
                        myCalendar1.set(Calendar.MONTH, i1);
                        myCalendar1.set(Calendar.DAY_OF_MONTH, i2);
                        // Besides returning the request form, the call sets from_date2, which the
                        // next line shows.
                        from_date = updateFromDate(myCalendar1);
                        com.app.adharmoney.fragment.profit_dth.AlertDialog.from_.setText(from_date2);

                    }
                };
                new DatePickerDialog(getContext(), R.style.DialogTheme ,date, mYear, mMonth, mDay).show();
            }
        });

        com.app.adharmoney.fragment.profit_dth.AlertDialog.to.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.hideSoftKeyboard(getActivity());
                final DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {
                        myCalendar2.set(Calendar.YEAR, i);
                        myCalendar2.set(Calendar.MONTH, i1);
                        myCalendar2.set(Calendar.DAY_OF_MONTH, i2);
                        to_date = updateToDate(myCalendar2);
                        // to_date2 was just refreshed by updateToDate above, so the label matches
                        // the new to_date.
                        AlertDialog.to_.setText(to_date2);

                    }
                };
                new DatePickerDialog(getContext(), R.style.DialogTheme , date, mYear1, mMonth2, mDay3).show();
            }
        });

        filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.show();
            }
        });

        // Apply reuses getlist with whatever from_date and to_date hold now; if no date was
        // picked, they are still the defaults set at creation.
        AlertDialog.apply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (from_date == null || to_date == null) {
                    Toast.makeText(getContext(), "Select valid date range.", Toast.LENGTH_SHORT).show();
                } else {
                    dialog.dismiss();
                    loader.show();
                    getlist(getContext());

                }
            }
        });

        AlertDialog.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        // These two handlers only swap the highlight background between the tabs; they do not
        // change the list or send a request.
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
     * Pairs with the isVisible() check in onResponse. If the data arrived while this page was
     * hidden, the list is bound here once the page becomes visible.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (model != null) {
                if (model.getMOBILEAPPLICATION().getRecord() != null) {
                    runAdapter(model.getMOBILEAPPLICATION().getRecord());
                }
            }

        }
    }

    private void runAdapter(List<get_profitreportres_dto.Record> recordlist) {
        // The static rv is null after onDestroyView, so a late response or visibility change does
        // nothing instead of touching a destroyed view.
        if (rv == null) {
            return;
        }
        profit_dth_Adapter adapter = new profit_dth_Adapter(getContext(), recordlist);
        rv.setAdapter(adapter);

    }

    /**
     * Produces two forms of the same date. For day 5 of March, API 24 and above give from_date2 as
     * 05-Mar-<year>, older versions give 05-03-<year>, and the returned request form is always
     * 05-03-<year>.
     */
    private String updateFromDate(Calendar myCalendar1) {
        final SimpleDateFormat sdf =Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? new SimpleDateFormat("dd-MMM-yyyy", Locale.US) : new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        from_date2 = (sdf.format(myCalendar1.getTime()));
        final SimpleDateFormat sdfchart =new SimpleDateFormat("dd-MMM",Locale.US);
        final SimpleDateFormat sdf_r =new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        // The assignment also writes the static from_date, so callers that assign the result again
        // store the same value.
        return from_date =  (sdf_r.format(myCalendar1.getTime()));
    }
    /**
     * Mirror of updateFromDate for the end date, setting to_date2 and to_date.
     */
    private String updateToDate(Calendar myCalendar2) {
        final SimpleDateFormat sdf =Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? new SimpleDateFormat("dd-MMM-yyyy", Locale.US) : new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        to_date2 = (sdf.format(myCalendar2.getTime()));
        final SimpleDateFormat sdfchart =new SimpleDateFormat("dd-MMM",Locale.US);
        final SimpleDateFormat sdf_r =new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        return  to_date =  (sdf_r.format(myCalendar2.getTime()));
    }
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after the view exists so the font replacement can walk the inflated view tree.
        ReplaceFont.replaceFonts((ViewGroup) this.getView());
    }

    @Override
    public void onDestroyView() {
        // Cleared only when the static still refers to this view, so a newer fragment instance's
        // list is left alone.
        if (view != null && rv == view.findViewById(R.id.rv)) {
            rv = null;
        }
        if (dialog != null) {
            dialog.dismiss();
            // The static dialog fields are nulled only if they still belong to this fragment's
            // dialog; if another instance built a dialog since, its bindings stay intact.
            if (AlertDialog.apply == dialog.findViewById(R.id.transferBtn)) {
                AlertDialog.to = null;
                AlertDialog.from = null;
                AlertDialog.apply = null;
                AlertDialog.close = null;
                AlertDialog.from_ = null;
                AlertDialog.to_ = null;
            }
        }
        super.onDestroyView();
    }

    /**
     * Sends the user id, both request dates, the fixed report type "DTH" and the token, with the
     * auth key in the Authentication header. The loader must already be showing, because each
     * response path cancels it.
     */
    public void getlist(Context context) {
        HashMap<String, String> header = new HashMap<>();
        header.put("Authentication", auth_key);
        GetDataService Service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        get_profitreport_dto.MOBILEAPPLICATION mobile = new get_profitreport_dto.MOBILEAPPLICATION(userId,
                from_date, to_date, "DTH",token);
        Service.getresprofit(header, new get_profitreport_dto(mobile)).enqueue(new Callback<get_profitreportres_dto>() {
            @Override
            public void onResponse(Call<get_profitreportres_dto> call, Response<get_profitreportres_dto> response) {
                // Stored before any check, so even a Fail response replaces the cached model.
                model = response.body();
                // No body on an unsuccessful HTTP response
                if (model == null) {
                    loader.cancel();
                    return;
                }
                // Only the exact strings "Success" and "Fail" are handled here.
                if (model.getMOBILEAPPLICATION().getResponse().equals("Success")) {
                    // commit() writes the balance synchronously, on the main thread where Retrofit
                    // callbacks run on Android.
                    preferences.edit().putString("currentBalance", model.getMOBILEAPPLICATION().getCurrentBalance()).commit();
                    my_per.setText("₹ " + model.getMOBILEAPPLICATION().getProfit());
                    down_per.setText("₹ " + model.getMOBILEAPPLICATION().getDownlineProfit());
                    // If the fragment is not visible, binding is left to setUserVisibleHint using
                    // the cached model.
                    if (isVisible()) {
                        runAdapter(model.getMOBILEAPPLICATION().getRecord());
                    }
                    loader.cancel();
                } else if (model.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                    loader.cancel();
                    String message = model.getMOBILEAPPLICATION().getMessage();
                    // The snackbar is shown on the host activity's static layout, not on this
                    // fragment's view.
                    SnackBar.ShowSnackbar(Profit_report.rl, message, getActivity());

                }
            }

            // Network or parsing failures end here, with a generic message and the loader
            // dismissed.
            @Override
            public void onFailure(Call<get_profitreportres_dto> call, Throwable t) {
                loader.cancel();
                SnackBar.ShowSnackbar(Profit_report.rl, "Something went wrong, please try again", getActivity());
            }
        });
    }

        /**
         * A date-range dialog whose constructor stores its widgets in static fields. The fragment
         * reaches them through the class, and each new instance overwrites the previous bindings.
         */
        public static class AlertDialog extends Dialog {

            public static LinearLayout to, from;
            public static Button apply;
            public static RelativeLayout close;
            public static TextView from_, to_;

            /**
             * The content view must be set before the findViewById calls, or they would all return
             * null.
             */
            public AlertDialog(@NonNull Context context, int themeResId) {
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
}
