/*
 * Loads the "Denomination" profit report for a date range and shows its records in a RecyclerView,
 * along with the user's own profit and downline profit totals. On view creation it reads stored
 * credentials, sets both dates to today and, if a network is available, makes the first request.
 * The filter button opens a date dialog, and that dialog's Apply button repeats the request with
 * the chosen range. The list view, the request dates and the dialog's views are static, so they
 * are shared by every instance, and onDestroyView clears them only while they still belong to this
 * fragment. If a response arrives while the fragment is hidden, the list is built later from the
 * cached model when setUserVisibleHint reports it visible.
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
import com.app.adharmoney.Adapter.profit_denom_Adapter;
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

public class profit_denom extends Fragment {

    View view;
    LinearLayoutManager linearLayoutManager;
    /**
     * Static, so runAdapter and onDestroyView check it against this fragment's own view before
     * using or clearing it.
     */
    public static RecyclerView rv;
    /**
     * These hold the request dates in dd-MM-yyyy form and are shared by all instances. They start
     * empty, and Apply refuses to run while either one is empty.
     */
    public static String from_date="",to_date="";
    AlertDialog dialog;
    RelativeLayout close,myprofit,downline;
    TextView mtv,dtv,my_per,down_per;
    FloatingActionButton filter;
    /**
     * Display text for the dialog, formatted by updateFromDate and updateToDate, kept apart from
     * the request strings.
     */
    String from_date2,to_date2;
    CustomLoader loader;
    String userId,auth_key,token;
    /**
     * Holds the last parsed response body so the list can be rebuilt without a new request.
     */
    get_profitreportres_dto model;
    SharedPreferences preferences;


    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.profitprepaid,container,false);

        ReplaceFont.ReplaceDefaultFont(getContext(),"SERIF","fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

        // The constructor assigns the dialog's static views, so the dialog must be built before
        // the listeners below are attached to AlertDialog.from, to, apply and close.
        dialog = new AlertDialog(getContext(), R.style.ThemeDialogCustom);
        rv = (RecyclerView)view.findViewById(R.id.rv);
        close = (RelativeLayout)view.findViewById(R.id.back);
        myprofit = (RelativeLayout)view.findViewById(R.id.credit);
        downline = (RelativeLayout)view.findViewById(R.id.debit);
        mtv = (TextView)view.findViewById(R.id.ctv);
        dtv = (TextView)view.findViewById(R.id.dtv);
        my_per =(TextView)view.findViewById(R.id.percent_my);
        down_per = (TextView)view.findViewById(R.id.percent_down);
        filter = (FloatingActionButton) view.findViewById(R.id.fab);

        linearLayoutManager = new LinearLayoutManager(getContext());
        rv.setLayoutManager(linearLayoutManager);

        loader = new CustomLoader(getContext(), android.R.style.Theme_Translucent_NoTitleBar);
        // Any missing key yields null, which is passed unchanged into the request header and body.
        preferences = getContext().getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        auth_key = preferences.getString("authoKey", null);
        userId = preferences.getString("userId", null);
        token = preferences.getString("tokenNumber", null);

        // Only this first fetch checks connectivity; Apply calls getlist without checking.
        if (Utils.isNetworkConnectedAvail(getContext())) {

            // Both bounds default to today, so the first request covers a single day.
            from_date = updateFromDate(Calendar.getInstance());
            to_date = updateToDate(Calendar.getInstance());

            loader.show();
            getlist(getContext());
        } else {
            SnackBar.ShowSnackbar(Profit_report.rl, "No Internet Connection", getActivity());
        }


        // The date listeners capture and change these calendars, so a picked date stays in them
        // for later picks.
        final Calendar myCalendar1 = Calendar.getInstance();
        final Calendar myCalendar2 = Calendar.getInstance();

        // These start values are read once from myCalendar2 at view creation, so both pickers open
        // at today's date rather than at the last pick.
        int mYear = myCalendar2.get(Calendar.YEAR);
        int mMonth = myCalendar2.get(Calendar.MONTH);
        int mDay = myCalendar2.get(Calendar.DAY_OF_MONTH);

        int mYear1 = myCalendar2.get(Calendar.YEAR);
        int mMonth2 = myCalendar2.get(Calendar.MONTH);
        int mDay3 = myCalendar2.get(Calendar.DAY_OF_MONTH);

        AlertDialog.from.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.hideSoftKeyboard(getActivity());
                DatePickerDialog.OnDateSetListener dateFrom = new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                        myCalendar1.set(Calendar.YEAR, year);
                        myCalendar1.set(Calendar.MONTH, monthOfYear);
                        myCalendar1.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                        // updateFromDate sets both from_date and from_date2: the first becomes the
                        // request value, the second is the text shown in the dialog field.
                        from_date = updateFromDate(myCalendar1);
                        AlertDialog.from_.setText(from_date2);
                    }
                };

                DatePickerDialog dialog1 = new DatePickerDialog(getContext(), R.style.DialogTheme, dateFrom, mYear, mMonth, mDay);
                dialog1.show();
            }
        });

        AlertDialog.to.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.hideSoftKeyboard(getActivity());
                DatePickerDialog.OnDateSetListener dateTo = new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                        myCalendar2.set(Calendar.YEAR, year);
                        myCalendar2.set(Calendar.MONTH, monthOfYear);
                        myCalendar2.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                        to_date = updateToDate(myCalendar2);
                        AlertDialog.to_.setText(to_date2);
                    }
                };
                DatePickerDialog dialog1 = new DatePickerDialog(getContext(), R.style.DialogTheme, dateTo, mYear1, mMonth2, mDay3);
                dialog1.show();
            }
        });

        filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.show();
            }
        });

        AlertDialog.apply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Guards against empty dates; after a failed or missing fetch at creation,
                // from_date and to_date can still be empty.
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

        // These two handlers only swap the highlight between the two panels; neither changes the
        // request or the list.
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
     * When a paging container marks the fragment visible, this rebuilds the list from the cached
     * model, because onResponse skips the adapter while the fragment is not visible.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser)
    {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser)
        {
            // Does nothing until a response has been received; a null record list also skips the
            // rebuild.
            if (model != null && model.getMOBILEAPPLICATION().getRecord() != null) {

                runAdapter(model.getMOBILEAPPLICATION().getRecord());
            }
        }
    }

    /**
     * Creates a fresh adapter on each call and replaces the previous one. It returns without
     * effect once the view is destroyed and rv is null.
     */
    public void runAdapter(List<get_profitreportres_dto.Record> records){
        if (rv == null) {
            return;
        }
        profit_denom_Adapter adapter = new profit_denom_Adapter(getContext(), records);
        rv.setAdapter(adapter);
    }

    // from_date2 is the text shown in the dialog; the returned value is the one sent in the request
    private String updateFromDate(Calendar myCalendar) {

        // The display format depends on the API level: abbreviated month name on Android N and
        // above, numeric month below that. The request value is always numeric dd-MM-yyyy.
        from_date2 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? new SimpleDateFormat("dd-MMM-yyyy", Locale.US).format(myCalendar.getTime()) : new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(myCalendar.getTime());
        String myFormat = "dd-MMM";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);

        String myFormat1 = "dd-MM-yyyy";
        SimpleDateFormat sdf1 = new SimpleDateFormat(myFormat1, Locale.US);
        from_date = sdf1.format(myCalendar.getTime());
        return from_date;
    }

    /**
     * Same as updateFromDate, but for the end date, writing to_date2 and to_date.
     */
    private String updateToDate(Calendar myCalendar) {
        to_date2 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? new SimpleDateFormat("dd-MMM-yyyy", Locale.US).format(myCalendar.getTime()) : new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(myCalendar.getTime());

        String myFormat = "dd-MMM";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);

        String myFormat1 = "dd-MM-yyyy";
        SimpleDateFormat sdf1 = new SimpleDateFormat(myFormat1, Locale.US);
        to_date = sdf1.format(myCalendar.getTime());
        return to_date;
    }

    /**
     * Dialog that inflates dialog_date and publishes its views through static fields, so the
     * fragment reaches them by class name; each new instance overwrites them.
     */
    public static class AlertDialog extends Dialog {

        public static LinearLayout from,to;
        public static TextView from_,to_;
        public static Button apply;
        public static RelativeLayout close;

        public AlertDialog(final Context context, int themeResId) {
            super(context, themeResId);
            setContentView(R.layout.dialog_date);

            ReplaceFont.ReplaceDefaultFont(getContext(),"SERIF","fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

            close = (RelativeLayout)findViewById(R.id.back);
            from = (LinearLayout)findViewById(R.id.from);
            to = (LinearLayout)findViewById(R.id.todate);
            apply = (Button)findViewById(R.id.transferBtn);
            from_ = (TextView) findViewById(R.id.fromdd);
            to_ = (TextView) findViewById(R.id.todd);
        }

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ReplaceFont.replaceFonts((ViewGroup) getView());

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Identity check, so a newer instance that has already reassigned rv keeps its list.
        if (view != null && rv == view.findViewById(R.id.rv)) {
            rv = null;
        }
        if (dialog != null) {
            dialog.dismiss();
            // The fields are cleared only if apply still refers to this dialog's button, so views
            // assigned by a newer dialog are left intact.
            if (AlertDialog.apply == dialog.findViewById(R.id.transferBtn)) {
                AlertDialog.from = null;
                AlertDialog.to = null;
                AlertDialog.from_ = null;
                AlertDialog.to_ = null;
                AlertDialog.apply = null;
                AlertDialog.close = null;
            }
        }
    }

    /**
     * Sends the report request asynchronously with the auth key as the Authentication header and
     * userId, both dates, the "Denomination" type and the token in the body. Callers show the
     * loader first, and each callback path cancels it.
     */
    public void getlist(final Context context) {

        HashMap<String, String> map = new HashMap<>();
        map.put("Authentication", auth_key);
        GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        get_profitreport_dto.MOBILEAPPLICATION mob = new get_profitreport_dto.MOBILEAPPLICATION(userId,from_date,to_date,"Denomination",token);
        get_profitreport_dto dto = new get_profitreport_dto(mob);
        Call<get_profitreportres_dto> call = service.getresprofit(map,dto);
        call.enqueue(new Callback<get_profitreportres_dto>() {
            @Override
            public void onResponse(Call<get_profitreportres_dto> call, Response<get_profitreportres_dto> response) {

                // body() is null for a non-success HTTP status or an empty body; in that case only
                // the loader is hidden.
                model = response.body();

                if (model == null) {
                    loader.cancel();
                    return;
                }

                // "Success" stores the balance and fills in the totals and list, "Fail" shows the
                // server's message, and any other value only hides the loader.
                if (model.getMOBILEAPPLICATION().getResponse().equals("Success")) {
                    // commit() writes synchronously, so the stored balance is updated before the
                    // UI changes below.
                    preferences.edit().putString("currentBalance", model.getMOBILEAPPLICATION().getCurrentBalance()).commit();
                    my_per.setText("₹ " +model.getMOBILEAPPLICATION().getProfit());
                    down_per.setText("₹ "+model.getMOBILEAPPLICATION().getDownlineProfit());
                    // If the fragment is not visible, the list is left for setUserVisibleHint,
                    // which reads the model stored above.
                    if (isVisible()) {
                        runAdapter(model.getMOBILEAPPLICATION().getRecord());
                    }
                    loader.cancel();
                } else if (model.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                    loader.cancel();
                    String msg = model.getMOBILEAPPLICATION().getMessage();
                    SnackBar.ShowSnackbar(Profit_report.rl, msg, getActivity());
                } else {
                    loader.cancel();
                }
            }

            @Override
            public void onFailure(Call<get_profitreportres_dto> call, Throwable t) {
                // On transport failure, the loader is hidden and a message is shown. The
                // current list is kept.
                loader.cancel();
                SnackBar.ShowSnackbar(Profit_report.rl, "Something went wrong, please try again", getActivity());
            }
        });
    }
}
