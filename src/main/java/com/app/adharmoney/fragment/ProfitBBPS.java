/*
 * Shows a BBPS profit report for a date range. onCreateView reads the auth key, user id and token
 * from shared preferences, sets today as both ends of the range and calls getlist, which posts
 * them with the BBPS tag and fills the two profit totals and the record list. A filter button
 * opens the nested date dialog; its views are static fields that onCreateView wires to date
 * pickers and to an apply button that reruns getlist. The range lives in the static from_date and
 * to_date, which every instance shares, and the RecyclerView is static too. setUserVisibleHint
 * redraws the list from the last response, and onDestroyView clears only the statics this instance
 * still owns.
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
import com.app.adharmoney.Adapter.ProfitBBPSAdapter;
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

import retrofit2.Callback;
import retrofit2.Response;

public class ProfitBBPS extends Fragment {
    View view;
    /**
     * Static, so other code in the process can reach the list; onDestroyView sets it back to null
     * only while it still points at this fragment's view.
     */
    public static RecyclerView rv;
    LinearLayoutManager linearLayoutManager;
    RelativeLayout close, myprofit, downline;
    /**
     * Last parsed response, kept so setUserVisibleHint can rebuild the list without another
     * request; null until the first body arrives.
     */
    get_profitreportres_dto model;
    TextView mtv, dtv, my_per, down_per;
    CustomLoader loader;
    SharedPreferences preferences;
    FloatingActionButton filter;
    String auth_key, userId, token;
    /**
     * Request range in dd-MM-yyyy form, static and so shared by all instances; empty until
     * onCreateView runs with a connection or a date is picked.
     */
    public static String from_date = "", to_date = "";
    /**
     * Display forms of the range, written by updateFromDate and updateToDate and shown in the
     * dialog's date labels.
     */
    String from_date2, to_date2;
    AlertDialog dialog;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_profit_b_b_p_s, container, false);

        ReplaceFont.ReplaceDefaultFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

        // The dialog must be built here, before the listeners below, because its constructor is
        // what fills the static from, to, apply and close views they attach to.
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
        auth_key = preferences.getString("authoKey", null);
        userId = preferences.getString("userId", null);
        token = preferences.getString("tokenNumber", null);

        // Without a connection the range keeps whatever the statics already held, so the apply
        // check may reject the filter until both dates are picked.
        if (Utils.isNetworkConnectedAvail(getContext())) {

            // Both ends start at today, so the first request covers a single day.
            from_date = updateFromDate(Calendar.getInstance());
            to_date = updateToDate(Calendar.getInstance());
            loader.show();
            getlist(getContext());
        } else {
            SnackBar.ShowSnackbar(Profit_report.rl, "No Internet Connection", getActivity());
        }


        // Holds the picked from-date in its own Calendar, so the from and to picks stay
        // independent.
        final Calendar myCalendar1 = Calendar.getInstance();


        final Calendar myCalendar2 = Calendar.getInstance();
        // The picker start values are read once here, so each picker opens on today's date rather
        // than on the last date picked.
        final int fromYear = myCalendar2.get(Calendar.YEAR);
        final int fromMonth = myCalendar2.get(Calendar.MONTH);
        final int fromDay = myCalendar2.get(Calendar.DAY_OF_MONTH);
        final int toYear = myCalendar2.get(Calendar.YEAR);
        final int toMonth = myCalendar2.get(Calendar.MONTH);
        final int toDay = myCalendar2.get(Calendar.DAY_OF_MONTH);


        AlertDialog.from.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.hideSoftKeyboard(getActivity());
                final DatePickerDialog.OnDateSetListener date2 = new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear,
                                          int dayOfMonth) {
                        myCalendar1.set(Calendar.YEAR, year);
                        myCalendar1.set(Calendar.MONTH, monthOfYear);
                        myCalendar1.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        from_date = updateFromDate(myCalendar1);
                        // updateFromDate has just set from_date2, so the label shows the display
                        // format while from_date keeps the request format.
                        AlertDialog.from_.setText(from_date2);

                    }
                };

                new DatePickerDialog(getContext(), R.style.DialogTheme, date2, fromYear, fromMonth,
                        fromDay).show();


            }
        });


        AlertDialog.to.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.hideSoftKeyboard(getActivity());

                final DatePickerDialog.OnDateSetListener date1 = new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear,
                                          int dayOfMonth) {
                        myCalendar2.set(Calendar.YEAR, year);
                        myCalendar2.set(Calendar.MONTH, monthOfYear);
                        myCalendar2.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        to_date = updateToDate(myCalendar2);
                        // Same as the from side: to_date gets the request format and the label
                        // gets to_date2.
                        AlertDialog.to_.setText(to_date2);

                    }
                };

                new DatePickerDialog(getContext(), R.style.DialogTheme, date1, toYear, toMonth,
                        toDay).show();
            }
        });


        // Only opens the dialog; nothing is requested until apply is pressed.
        filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.show();
            }
        });


        AlertDialog.apply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only missing or empty dates are rejected. No ordering between the two dates is checked here.
                if (from_date != null && !from_date.isEmpty() && to_date != null && !to_date.isEmpty()) {
                    dialog.dismiss();
                    loader.show();
                    getlist(getContext());
                } else {
                    Toast.makeText(getContext(), "Select valid date range.", Toast.LENGTH_SHORT).show();
                }
            }
        });

        AlertDialog.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        // Only swaps the highlight between the two tiles; the totals and the list are not changed
        // here.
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
     * Called as a pager page becomes visible. It rebuilds the adapter from the cached model, which
     * covers a response that arrived while the page was hidden and so skipped runAdapter.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (model != null && model.getMOBILEAPPLICATION().getRecord() != null) {
                runAdapter(model.getMOBILEAPPLICATION().getRecord());
            }
        }
    }


    /**
     * Builds a new adapter on each call instead of updating the old one. It returns early when the
     * view is not yet created or already destroyed, since rv is null then.
     */
    public void runAdapter(List<get_profitreportres_dto.Record> list) {
        if (rv == null) {
            return;
        }
        ProfitBBPSAdapter adapter = new ProfitBBPSAdapter(getContext(), list);
        rv.setAdapter(adapter);
    }

    /**
     * Formats c twice. from_date2 is for display and uses a month name such as Mar on Android N
     * and newer, and the number 03 on older versions. from_date always uses dd-MM-yyyy for the
     * request. The method writes both fields itself and also returns from_date.
     */
    private String updateFromDate(Calendar c) {

        SimpleDateFormat sdf = null;


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            sdf = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
        } else {
            sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        }

        from_date2 = sdf.format(c.getTime());

        SimpleDateFormat demo = new SimpleDateFormat("dd-MMM", Locale.US);

        from_date = new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(c.getTime());
        return from_date;
    }

    /**
     * Mirror of updateFromDate for the end of the range, writing to_date2 for display and to_date
     * for the request.
     */
    private String updateToDate(Calendar c) {

        SimpleDateFormat sdf = null;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            sdf = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
        } else {
            sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        }
        to_date2 = sdf.format(c.getTime());


        SimpleDateFormat demo1 = new SimpleDateFormat("dd-MMM", Locale.US);

        to_date = new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(c.getTime());
        return to_date;
    }


    /**
     * Runs after onCreateView, so getView is the inflated layout and its text views get the
     * replaced font.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        ReplaceFont.replaceFonts((ViewGroup) this.getView());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Compares rv with this fragment's own list view, so a newer instance that has already
        // replaced the static rv keeps its reference.
        if (rv == view.findViewById(R.id.rv)) {
            rv = null;
        }
        if (dialog != null) {
            dialog.dismiss();
            // The static dialog views are cleared only if they still belong to this dialog. A
            // dialog built later by another instance would have replaced them, and its views are
            // left in place.
            if (AlertDialog.apply == dialog.findViewById(R.id.transferBtn)) {
                AlertDialog.close = null;
                AlertDialog.from = null;
                AlertDialog.to = null;
                AlertDialog.apply = null;
                AlertDialog.from_ = null;
                AlertDialog.to_ = null;
            }
        }
    }


    /**
     * Sends the user id, the range, the BBPS tag and the token, with the auth key in the
     * Authentication header, and handles the reply in Retrofit's callback. The caller shows the
     * loader first, and the branches below hide it again.
     */
    public void getlist(Context context) {

        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authentication", auth_key);

        GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        get_profitreport_dto.MOBILEAPPLICATION mobileapplication = new get_profitreport_dto.MOBILEAPPLICATION(userId, from_date, to_date, "BBPS", token);
        get_profitreport_dto dto = new get_profitreport_dto(mobileapplication);

        retrofit2.Call<get_profitreportres_dto> call = service.getresprofit(headers, dto);
        call.enqueue(new Callback<get_profitreportres_dto>() {
            @Override
            public void onResponse(retrofit2.Call<get_profitreportres_dto> call, Response<get_profitreportres_dto> response) {
                // Retrofit gives a null body for a non-success HTTP status, and in that case the
                // only effect is that the loader is hidden.
                model = response.body();
                if (model == null) {
                    loader.cancel();
                    return;
                }

                if (model.getMOBILEAPPLICATION().getResponse().equals("Success")) {

                    // The balance returned with the report is saved under currentBalance in the
                    // same preference file the credentials came from; commit writes it
                    // synchronously.
                    preferences.edit().putString("currentBalance", model.getMOBILEAPPLICATION().getCurrentBalance()).commit();

                    my_per.setText("\u20B9 " + model.getMOBILEAPPLICATION().getProfit());

                    down_per.setText("\u20B9 " + model.getMOBILEAPPLICATION().getDownlineProfit());

                    // The list is built only while the page is visible; otherwise
                    // setUserVisibleHint builds it from model later.
                    if (isVisible()) {
                        runAdapter(model.getMOBILEAPPLICATION().getRecord());
                    }
                    loader.cancel();
                } else if (model.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                    loader.cancel();

                    String message = model.getMOBILEAPPLICATION().getMessage();
                    SnackBar.ShowSnackbar(Profit_report.rl, message, getActivity());
                }
            }

            @Override
            public void onFailure(retrofit2.Call<get_profitreportres_dto> call, Throwable t) {
                // A network failure hides the loader and shows a message.
                loader.cancel();
                // Keeps the range unchanged, so pressing apply again retries the same request.
                SnackBar.ShowSnackbar(Profit_report.rl, "Something went wrong, please try again", getActivity());
            }
        });


    }


    /**
     * Date range dialog whose constructor publishes its views through static fields, so the
     * fragment can attach listeners without holding references to them. Each new dialog overwrites
     * the fields left by the previous one.
     */
    public static class AlertDialog extends Dialog {


        public static RelativeLayout close;
        public static LinearLayout from, to;
        public static Button apply;
        public static TextView from_, to_;


        /**
         * Inflates dialog_date and fills the statics at construction time, before show is ever
         * called.
         */
        public AlertDialog(@NonNull Context context, int theme) {
            super(context, theme);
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
