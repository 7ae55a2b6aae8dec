/*
 * Shows an electricity profit report: on creation it reads stored credentials, sets both dates to
 * today and sends one request whose response fills the two profit totals and a RecyclerView. A
 * filter button opens the nested date dialog, where picking a date rewrites the static from_date
 * or to_date as dd-MM-yyyy and shows a display form of it, and Apply sends the request again.
 * Records are bound to the list right away only while the fragment is visible; otherwise
 * setUserVisibleHint binds them from the cached response once it becomes visible.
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
import com.app.adharmoney.Adapter.profit_electricity_Adapter;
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

public class profit_electricity extends Fragment {
    View view;

    RelativeLayout myprofit,downline;
    TextView mtv,dtv,my_per,down_per;
    /**
     * Static, so every instance of this fragment and any other class referring to it shares one
     * RecyclerView reference, the one from the latest onCreateView.
     */
    public static RecyclerView rv;
    LinearLayoutManager linearLayoutManager;
    AlertDialog dialog;
    FloatingActionButton filter;
    /**
     * Display strings written as a side effect of updateFromDate and updateToDate; the date-set
     * callbacks read them only after calling those methods.
     */
    String from_date2,to_date2;
    /**
     * Static request dates in dd-MM-yyyy, shared by all instances; they start empty and stay empty
     * until a date is set, which the Apply check rejects.
     */
    public static String from_date = "",to_date ="";
    /**
     * Last response body, null until the first reply arrives; setUserVisibleHint rebinds the list
     * from it.
     */
    get_profitreportres_dto model;
    CustomLoader loader;
    RelativeLayout close;
    String auth_key,userId,token;
    SharedPreferences preferences;



    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.profitprepaid, container, false);


        ReplaceFont.ReplaceDefaultFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        // Built once per view creation; its constructor points the dialog's static view fields at
        // this dialog, so the listeners below attach to this instance's widgets.
        dialog = new AlertDialog(getContext(), R.style.ThemeDialogCustom);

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



        preferences = getContext().getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        // Any of these three may be null if never stored; they are sent in the request exactly as
        // read.
        auth_key = preferences.getString("authoKey", null);
        userId = preferences.getString("userId", null);
        token = preferences.getString("tokenNumber", null);

        // Offline, the dates are not reset and no request is sent, so Apply works only if a date
        // was set earlier, possibly by a previous instance since the fields are static.
        if (Utils.isNetworkConnectedAvail(getContext())) {

            // Both ends default to today, so the first load covers a single day; each call also
            // sets the matching display string.
            from_date = updateFromDate(Calendar.getInstance());
            to_date = updateToDate(Calendar.getInstance());

            loader.show();
            getlist(getContext());

        } else {
            SnackBar.ShowSnackbar(Profit_report.rl, "No Internet Connection", getActivity());
        }




        //Date Picker Open
        final Calendar myCalendar1 = Calendar.getInstance();
        final Calendar myCalendar2 = Calendar.getInstance();
        int mYear = myCalendar2.get(Calendar.YEAR);
        int mMonth = myCalendar2.get(Calendar.MONTH);
        int mDay = myCalendar2.get(Calendar.DAY_OF_MONTH);

        int mYear1 = myCalendar2.get(Calendar.YEAR);
        int mMonth1 = myCalendar2.get(Calendar.MONTH);
        int mDay1 = myCalendar2.get(Calendar.DAY_OF_MONTH);

        //From date Picker
        dialog.from.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.hideSoftKeyboard(getActivity());
                final DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {
                        myCalendar1.set(Calendar.YEAR, year);
                        myCalendar1.set(Calendar.MONTH, monthOfYear);
                        myCalendar1.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                        // updateFromDate must run before setText because it is what refreshes
                        // from_date2; the assignment repeats what the method already stored in the
                        // field.
                        from_date = updateFromDate(myCalendar1);
                        dialog.from_.setText(from_date2);
                    }

                };

                final DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(), R.style.DialogTheme, date, mYear, mMonth, mDay);
                datePickerDialog.show();
            }
        });

        //To date Picker

        dialog.to.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Utils.hideSoftKeyboard(getActivity());
                final DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {
                        myCalendar2.set(Calendar.YEAR, year);
                        myCalendar2.set(Calendar.MONTH, monthOfYear);
                        myCalendar2.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                        // Same order as the From picker: the call refreshes to_date2, which the
                        // next line displays.
                        to_date = updateToDate(myCalendar2);

                        dialog.to_.setText(to_date2);
                    }

                };

                final DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(), R.style.DialogTheme, date, mYear1, mMonth1, mDay1);

                datePickerDialog.show();
            }

        });

        filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.show();
            }
        });

        dialog.apply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only null or empty dates are rejected; any two set dates pass, with no
                // comparison between them.
                if (from_date == null || to_date == null || from_date.isEmpty() || to_date.isEmpty()) {
                    Toast.makeText(getContext(), "Select valid date range.", Toast.LENGTH_SHORT).show();

                } else {

                    // The dialog is dismissed before the loader appears, and getlist relies on the
                    // loader already showing.
                    dialog.dismiss();
                    loader.show();
                    getlist(getContext());
                }
            }
        });

        dialog.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });


        //my profit btn open

        myprofit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The two tabs only swap which one carries the highlight background; the list and
                // totals stay the same.
                myprofit.setBackground(getResources().getDrawable(R.drawable.bg_profit_layout));
                downline.setBackgroundColor(getResources().getColor(R.color.white));
            }
        });

        //my downline btn open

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
     * When a pager makes this page visible, the list is rebuilt from the cached response, covering
     * replies that arrived while the page was hidden.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if(isVisibleToUser){
            if(model != null) {
                if(model.getMOBILEAPPLICATION().getRecord() != null){
                    runAdapter(model.getMOBILEAPPLICATION().getRecord());
                }
            }
        }
    }

    /**
     * A new adapter is created on every call, so each rebinding replaces the whole list.
     */
    private void runAdapter(List<get_profitreportres_dto.Record> record) {
        profit_electricity_Adapter adapter = new profit_electricity_Adapter(getContext(),record);
        rv.setAdapter(adapter);
    }

    //From Text Date Change
    private String updateFromDate(Calendar myCalendar) {
        String myFormat;
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            myFormat = "dd-MMM-yyyy";
        } else {
            myFormat = "dd-MM-yyyy";
        }
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);

        from_date2 = sdf.format(myCalendar.getTime());



        sdf = new SimpleDateFormat("dd-MMM", Locale.US);

        sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        from_date = sdf.format(myCalendar.getTime());
        return from_date;

    }

    //To Text Date Change
    private String updateToDate(Calendar myCalendar) {
        String myFormat;
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            myFormat = "dd-MMM-yyyy";
        } else {
            myFormat = "dd-MM-yyyy";
        }
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);

        to_date2 = sdf.format(myCalendar.getTime());



        sdf = new SimpleDateFormat("dd-MMM", Locale.US);

        sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        to_date = sdf.format(myCalendar.getTime());


        return to_date;

    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ReplaceFont.replaceFonts((ViewGroup) this.getView());
    }

    /**
     * Sends the auth key as an Authentication header and a body of userId, the current static
     * dates, the fixed type "Electricity" and the token, then handles the reply asynchronously on
     * the callback. The loader is cancelled on a null body, on Success, on Fail and on network
     * failure.
     */
    public void getlist(Context context)
    {
        HashMap<String, String> map = new HashMap<>();
        map.put("Authentication", auth_key);
        GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        get_profitreport_dto.MOBILEAPPLICATION MobileApplication = new get_profitreport_dto.MOBILEAPPLICATION(userId,from_date,to_date,"Electricity",token);
        Call<get_profitreportres_dto> call = service.getresprofit(map,new get_profitreport_dto(MobileApplication));

        call.enqueue(new Callback<get_profitreportres_dto>() {
            @Override
            public void onResponse(Call<get_profitreportres_dto> call, Response<get_profitreportres_dto> response) {
                // The field is overwritten even with null, so a later setUserVisibleHint finds
                // nothing to rebind.
                model = response.body();
                if (model == null) {
                    loader.cancel();
                    return;
                }

                // The status is matched against the exact strings "Success" and "Fail"; any other
                // value leaves the screen unchanged.
                if(model.getMOBILEAPPLICATION().getResponse().equals("Success"))
                {
                    // commit writes the balance synchronously before the UI is updated.
                    preferences.edit().putString("currentBalance",model.getMOBILEAPPLICATION().getCurrentBalance()).commit();
                    my_per.setText("₹ "+model.getMOBILEAPPLICATION().getProfit());
                    down_per.setText("₹ "+model.getMOBILEAPPLICATION().getDownlineProfit());

                    // While hidden, the records stay only in model, and setUserVisibleHint binds
                    // them when the page is shown.
                    if(isVisible()) {
                        runAdapter(model.getMOBILEAPPLICATION().getRecord());
                    }
                    loader.cancel();
                }
                else if(model.getMOBILEAPPLICATION().getResponse().equals("Fail"))
                {
                    loader.cancel();
                    String msg = model.getMOBILEAPPLICATION().getMessage();
                    // The snackbar is anchored on the host activity's static layout, not on this
                    // fragment's view.
                    SnackBar.ShowSnackbar(Profit_report.rl,msg,getActivity());
                }
            }

            @Override
            public void onFailure(Call<get_profitreportres_dto> call, Throwable t) {
                loader.cancel();
                SnackBar.ShowSnackbar(Profit_report.rl, "Something went wrong, please try again", getActivity());
            }
        });
    }

    /**
     * A date range dialog whose widgets are kept in static fields, so each new instance overwrites
     * them and they always refer to the most recently built dialog.
     */
    public static class AlertDialog extends Dialog {

        public static RelativeLayout close;
        public static LinearLayout from, to;
        public static Button apply;
        public static TextView from_, to_;

        public AlertDialog(Context context, int themeResId) {
            super(context, themeResId);

            // The content view must be set before the lookups below, otherwise findViewById
            // returns null for every field.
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
