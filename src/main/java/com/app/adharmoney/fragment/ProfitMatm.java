/*
 * Shows an mATM profit report. On creation it loads today's figures from the server, and a filter
 * dialog lets the user pick a from and to date and reload. The date strings live in static fields
 * that the date helpers both write and return, and getlist reads them when it builds the request.
 * The response fills two profit totals and, if the fragment is visible, the record list.
 * setUserVisibleHint reuses the cached response when a hidden page becomes visible, and
 * onDestroyView releases static view references only when they still belong to this instance.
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
import com.app.adharmoney.Adapter.ProfitMatmAdapter;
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

public class ProfitMatm extends Fragment {

    TextView mtv, dtv, down_per, my_per;
    RelativeLayout myprofit, downline;
    /**
     * Static, so a selected range carries over into the next instance of this fragment; Apply
     * sends a request only when both values are non-empty.
     */
    public static String from_date = "";
    public static String to_date = "";

    /**
     * Dialog display labels, set by the update helpers alongside the request strings.
     */
    String from_date2, to_date2;

    RelativeLayout close;
    /**
     * Static, so it outlives this view; onDestroyView clears it and runAdapter checks it for null.
     */
    public static RecyclerView rv;
    View view;
    /**
     * Date-range dialog whose constructor publishes its views through static fields, so the last
     * dialog constructed owns them; onCreateView must build it before it attaches listeners
     * through AlertDialog.from and AlertDialog.to.
     */
    public static class AlertDialog extends Dialog {

        public static Button apply;
        public static LinearLayout from, to;
        public static TextView from_, to_;
        public static RelativeLayout close;

        public AlertDialog(@NonNull Context context, int style) {
            super(context, style);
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

    AlertDialog dialog;
    FloatingActionButton filter;

    LinearLayoutManager linearLayoutManager;
    /**
     * Last parsed response, kept so setUserVisibleHint can rebuild the list without a new request.
     */
    get_profitreportres_dto model;
    SharedPreferences preferences;
    String userId, token, auth_key;

    CustomLoader loader;
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_profit_b_b_p_s, container, false);
        ReplaceFont.ReplaceDefaultFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        // Built here, before the static dialog fields are read below, because constructing it is
        // what sets those fields.
        dialog = new AlertDialog(getContext(), R.style.ThemeDialogCustom);
        rv = (RecyclerView) view.findViewById(R.id.rv);
        close = (RelativeLayout) view.findViewById(R.id.back);
        myprofit = (RelativeLayout) view.findViewById(R.id.credit);
        downline = (RelativeLayout) view.findViewById(R.id.debit);
        mtv = view.findViewById(R.id.ctv);
        dtv = view.findViewById(R.id.dtv);
        my_per = view.findViewById(R.id.percent_my);
        down_per = view.findViewById(R.id.percent_down);
        filter = view.findViewById(R.id.fab);
        linearLayoutManager = new LinearLayoutManager(getContext());
        rv.setLayoutManager(linearLayoutManager);
        loader=new CustomLoader(getContext(), android.R.style.Theme_Translucent_NoTitleBar);
        preferences = getContext().getSharedPreferences("Mypreference",
                Context.MODE_PRIVATE);
        auth_key = preferences.getString("authoKey", null);
        userId = preferences.getString("userId", null);
        token = preferences.getString("tokenNumber", null);
        // The first load uses today for both ends of the range; when offline, the static dates
        // keep whatever an earlier instance left, which may be empty until the user picks both.
        if (Utils.isNetworkConnectedAvail(getContext())) {
            from_date = updateFromDate(Calendar.getInstance());
            to_date = updateToDate(Calendar.getInstance());
            loader.show();
            getlist(getContext());
        } else {
            SnackBar.ShowSnackbar(Profit_report.rl, "No Internet Connection", getActivity());
        }
        // myCalendar1 holds the chosen start and myCalendar2 the chosen end; the picker start
        // values are read once here, so each picker opens at the day this view was created.
        final Calendar myCalendar1 = Calendar.getInstance();
        final Calendar myCalendar2 = Calendar.getInstance();
        final int mYear = myCalendar2.get(Calendar.YEAR); // current year
        final int mMonth = myCalendar2.get(Calendar.MONTH); // current month
        final int mDay = myCalendar2.get(Calendar.DAY_OF_MONTH); // current day
        final int toYear = myCalendar2.get(Calendar.YEAR); // current year
        final int toMonth = myCalendar2.get(Calendar.MONTH); // current month
        final int toDay = myCalendar2.get(Calendar.DAY_OF_MONTH); // current day
        AlertDialog.from.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.hideSoftKeyboard(getActivity());
                // date picker dialog
                DatePickerDialog.OnDateSetListener datelistener = new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear,
                                          int dayOfMonth) {
                        myCalendar1.set(Calendar.YEAR, year);
                        myCalendar1.set(Calendar.MONTH, monthOfYear);
                        myCalendar1.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        // Updates the static request date and, through the helper, from_date2,
                        // which becomes the dialog label.
                        from_date = updateFromDate(myCalendar1);
                        dialog.from_.setText(from_date2);
                    }
                };

                DatePickerDialog pickerDialog = new DatePickerDialog(getContext(), R.style.DialogTheme,
                        datelistener, mYear, mMonth, mDay);
                pickerDialog.show();
            }
        });
        AlertDialog.to.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.hideSoftKeyboard(getActivity());
                // date picker dialog
                DatePickerDialog.OnDateSetListener datelistener = new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear,
                                          int dayOfMonth) {
                        myCalendar2.set(Calendar.YEAR, year);
                        myCalendar2.set(Calendar.MONTH, monthOfYear);
                        myCalendar2.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        to_date = updateToDate(myCalendar2);
                        dialog.to_.setText(to_date2);
                    }
                };

                DatePickerDialog pickerDialog = new DatePickerDialog(getContext(), R.style.DialogTheme,
                        datelistener, toYear, toMonth, toDay);

                pickerDialog.show();
            }
        });
        filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.show();
            }
        });



        // Checks the range again, then closes the dialog and reloads with the static dates; an
        // empty date shows a toast and leaves the dialog open.
        dialog.apply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!(from_date == null || to_date == null || from_date.isEmpty() || to_date.isEmpty())) {
                    dialog.dismiss();
                    loader.show();
                    getlist(getContext());
                } else {
                    Toast.makeText(getContext(), "Select valid date range.", Toast.LENGTH_SHORT).show();
                }
            }
        });
        dialog.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        // These two handlers only swap which panel carries the highlighted background; neither
        // reloads nor filters the list.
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
     * Under a ViewPager this runs on page changes; getlist fills the list only while the fragment
     * is visible, so becoming visible replays the cached records here.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if(model!=null && model.getMOBILEAPPLICATION().getRecord()!=null) {
                runAdapter(model.getMOBILEAPPLICATION().getRecord());
            }
        }
    }
    /**
     * Returns early once onDestroyView has cleared the static list view, so a late callback cannot
     * touch a destroyed view.
     */
    public  void runAdapter(List<get_profitreportres_dto.Record> list) {
        if (rv == null) {
            return;
        }
        ProfitMatmAdapter adapter = new ProfitMatmAdapter(getContext(), list);
        rv.setAdapter(adapter);
    }
    // from_date2 is the label shown in the dialog; the returned value is what the server gets
    private String updateFromDate(Calendar calendar) {
        SimpleDateFormat sdf;
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.N){
            sdf = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
        }else {
            sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        }
        from_date2 = sdf.format(calendar.getTime());
        sdf = new SimpleDateFormat("dd-MMM", Locale.US);
        from_date = new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(calendar.getTime());
        return from_date;
    }
    /**
     * Mirrors updateFromDate for the end of the range, writing to_date2 and to_date.
     */
    private String updateToDate(Calendar calendar) {
        SimpleDateFormat sdf;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            sdf = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
        } else {
            sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        }
        to_date2 = sdf.format(calendar.getTime());
        sdf = new SimpleDateFormat("dd-MMM", Locale.US);
        to_date = new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(calendar.getTime());

        return to_date;
    }




    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ReplaceFont.replaceFonts((ViewGroup) this.getView());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A newer instance may have replaced the static fields; comparing against this instance's
        // own views clears them only if they are still ours.
        if (rv == view.findViewById(R.id.rv)) {
            rv = null;
        }
        if (dialog != null) {
            dialog.dismiss();
            // Clears the dialog's static views under the same rule, using the Apply button to show
            // that they belong to this dialog.
            if (AlertDialog.apply == dialog.findViewById(R.id.transferBtn)) {
                AlertDialog.apply = null;
                AlertDialog.from = null;
                AlertDialog.to = null;
                AlertDialog.from_ = null;
                AlertDialog.to_ = null;
                AlertDialog.close = null;
            }
        }
    }
    /**
     * Posts userId, the static date range, the fixed service name "mATM" and token, with auth_key
     * in an Authentication header. The reply arrives asynchronously, and the callback cancels the
     * loader that the caller showed.
     */
    public  void getlist(final Context context){
        HashMap<String, String> hashAuthentication = new HashMap<>();
        hashAuthentication.put("Authentication", auth_key);
        GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        get_profitreport_dto.MOBILEAPPLICATION MOBILEAPPLICATION = new get_profitreport_dto.MOBILEAPPLICATION(userId, from_date, to_date, "mATM", token);

        Call<get_profitreportres_dto> call = service.getresprofit(hashAuthentication, new get_profitreport_dto(MOBILEAPPLICATION));
        call.enqueue(new Callback<get_profitreportres_dto>() {
            @Override
            public void onResponse(Call<get_profitreportres_dto> call, Response<get_profitreportres_dto> response) {
                model = response.body();
                // An empty body hides the loader without any message.
                if (model == null) {
                    loader.cancel();
                    return;
                }
                if (model.getMOBILEAPPLICATION().getResponse().equals("Success")) {
                    // commit writes synchronously, storing the balance the server returns with the
                    // report.
                    preferences.edit().putString("currentBalance", model.getMOBILEAPPLICATION().getCurrentBalance()
                    ).commit();
                    my_per.setText("₹ " + model.getMOBILEAPPLICATION().getProfit());
                    down_per.setText("₹ " + model.getMOBILEAPPLICATION().getDownlineProfit());
                    // Skipped while hidden; setUserVisibleHint later shows the records from model.
                    if (isVisible()) {
                        runAdapter(model.getMOBILEAPPLICATION().getRecord());
                    }
                    loader.cancel();
                } else if (model.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                    loader.cancel();
                    String res_msg = model.getMOBILEAPPLICATION().getMessage();
                    SnackBar.ShowSnackbar(Profit_report.rl, res_msg, getActivity());
                }

            }
            @Override
            public void onFailure(Call<get_profitreportres_dto> call, Throwable t) {
                loader.cancel();
                SnackBar.ShowSnackbar(Profit_report.rl, "Something went wrong, please try again", getActivity());
            }
        });
    }
}
