/*
 * Shows the postpaid profit report for the logged-in user. On creation it reads the stored
 * credentials and, if a network is available, requests the report for a range that starts and ends
 * today. A date-range dialog lets the user pick the from and to dates with date pickers, and its
 * apply button sends the request again with that range. The response callback fills the two profit
 * totals and, while the fragment is visible, the record list. The response is also kept in model,
 * so setUserVisibleHint can fill the list later when the page becomes visible. The date strings,
 * the list view and the dialog's views are static, so every instance shares them.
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
import com.app.adharmoney.Adapter.profit_postpaid_Adapter;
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

public class profit_postpaid extends Fragment {
    /**
     * Static, so it holds whichever list view was inflated last; runAdapter sets the adapter on
     * that view.
     */
    public static RecyclerView rv;
    LinearLayoutManager linearLayoutManager;
    SharedPreferences preferences;
    View view;
            RelativeLayout close;
    /**
     * Last response body, kept so the list can be rebuilt when the page becomes visible; it is
     * null until a response with a body arrives.
     */
    get_profitreportres_dto model;
    /**
     * Dates sent with the request, in dd-MM-yyyy form. Being static, a range picked in one
     * instance is the range any instance sends next.
     */
    public static String from_date="",  to_date="";
    String to_date2,from_date2;
    TextView mtv,dtv,my_per,down_per;
    /**
     * Read once in onCreateView; each is null if its preference key was never stored.
     */
    String auth_key,userId,token;
    CustomLoader loader;
    RelativeLayout myprofit,downline;
    /**
     * This is the nested dialog class declared at the bottom of the file, not the platform
     * AlertDialog.
     */
    AlertDialog dialog;
    FloatingActionButton filter;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view =inflater.inflate(R.layout.profitprepaid, container, false);
        ReplaceFont.ReplaceDefaultFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        // The dialog must exist before the listeners below are attached. Its constructor fills the
        // static fields such as AlertDialog.from; before that they are null or still point at an
        // earlier dialog's views.
        dialog = new AlertDialog(getContext(), R.style.ThemeDialogCustom);
        rv=view.findViewById(R.id.rv);
        close=view.findViewById(R.id.back);
        myprofit=view.findViewById(R.id.credit);
        downline=view.findViewById(R.id.debit);
        mtv=view.findViewById(R.id.ctv);
        dtv=view.findViewById(R.id.dtv);
        my_per=view.findViewById(R.id.percent_my);
        down_per=view.findViewById(R.id.percent_down);
        filter=view.findViewById(R.id.fab);
        linearLayoutManager = new LinearLayoutManager(getContext());
        rv.setLayoutManager(linearLayoutManager);

        loader = new CustomLoader(getContext(), android.R.style.Theme_Translucent_NoTitleBar);

         preferences = getContext().getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
         auth_key = preferences.getString("authoKey", null);
                userId = preferences.getString("userId", null);
          token = preferences.getString("tokenNumber", null);


        // The report is only requested when connected; otherwise the dates keep their previous
        // values and only a snackbar is shown.
        if(Utils.isNetworkConnectedAvail(getContext())){

            // Both ends start as today, so the first request covers a single day.
            from_date=updateFromDate(Calendar. getInstance());
            to_date=updateToDate(Calendar. getInstance());
            // The loader is shown before each request, and the request's callbacks are what cancel
            // it.
            loader.show();
            getlist(getContext());

        }else{
            SnackBar.ShowSnackbar(Profit_report.rl,"No Internet Connection",getActivity());
        }


        // myCalendar1 collects the picked from date and myCalendar2 the picked to date.
        final Calendar myCalendar1 = Calendar.getInstance();
        final Calendar myCalendar2 = Calendar.getInstance();
        // These are read once, so both pickers open on the day this view was created, not on the
        // last picked date.
        final int mYear = myCalendar2.get(Calendar.YEAR);
        final int mMonth = myCalendar2.get(Calendar.MONTH);
        final int mDay = myCalendar2.get(Calendar.DAY_OF_MONTH);

        final int mYear1 = myCalendar2.get(Calendar.YEAR);
        final int mMonth2= myCalendar2.get(Calendar.MONTH);
        final int mDay3 = myCalendar2.get(Calendar.DAY_OF_MONTH);
        AlertDialog.from.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.hideSoftKeyboard(getActivity());
                DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear,
                                          int dayOfMonth) {
                        // DatePicker's monthOfYear is zero-based like Calendar.MONTH, so it is
                        // stored as is.
                        myCalendar1.set(Calendar.YEAR, year);
                        myCalendar1.set(Calendar.MONTH, monthOfYear);
                        myCalendar1.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        // updateFromDate sets from_date2 as a side effect, so it has to run before
                        // the next line displays that text.
                        from_date=updateFromDate(myCalendar1);
                        AlertDialog.from_.setText(from_date2);

                    }

                };

                DatePickerDialog picker= new DatePickerDialog(getContext(),R.style.DialogTheme,date, mYear, mMonth, mDay);
                picker.show();
            }
        });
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
                        // Same as the from picker: updateToDate fills to_date2 before it is shown.
                        to_date=updateToDate(myCalendar2);
                         AlertDialog.to_.setText(to_date2);

                    }

                };

                DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(), R.style.DialogTheme, date, mYear1, mMonth2, mDay3);
                datePickerDialog.show();
            }
        });

        filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.show();
            }
        });
        // Apply sends the request with the current static dates, then closes the dialog and shows
        // the loader until the callback cancels it.
        AlertDialog.apply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(from_date!=null&&to_date!=null){
                    dialog.dismiss();
                    loader.show();
                    getlist(getContext());
                }else {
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



        myprofit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the highlight moves between the two tabs; the list and the totals are not
                // reloaded.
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
     * When the page becomes visible, the list is rebuilt from the stored response. This covers a
     * response that arrived while the fragment was hidden, when the callback skipped runAdapter.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser) {

            if (null != model) {
                if(model.getMOBILEAPPLICATION().getRecord()!=null){
                    runAdapter(model.getMOBILEAPPLICATION().getRecord());
                }


            }
        }
    }

    /**
     * A new adapter is built on every call, replacing whatever list rv showed before.
     */
    private void runAdapter(List<get_profitreportres_dto.Record> list) {
        profit_postpaid_Adapter adapter = new profit_postpaid_Adapter(getContext(), list);
        rv.setAdapter(adapter);
    }



    // from_date2 is the text shown in the dialog, from_date is the value sent with the request
    private String updateFromDate(Calendar myCalendar) {
        // For day 5 with month index 2, the display text on API 24 and later is 05-Mar followed by
        // the year. Below that it is 05-03 followed by the year. The request value is 05-03 plus
        // the year in both cases.
        String myFormat = "dd-MMM-yyyy";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
             myFormat = "dd-MMM-yyyy";
        }else {
             myFormat = "dd-MM-yyyy";
        }
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        from_date2=sdf.format(myCalendar.getTime());
        String myFormat2="dd-MMM";
        SimpleDateFormat sdf2 = new SimpleDateFormat(myFormat2, Locale.US);
        String myFormat3="dd-MM-yyyy";
        SimpleDateFormat sdf3 = new SimpleDateFormat(myFormat3, Locale.US);
        // The request value always uses the numeric dd-MM-yyyy pattern, whatever the API level,
        // with Locale.US so the digits do not depend on the device locale.
        from_date=sdf3.format(myCalendar.getTime());
        return from_date;
    }


    // to_date2 is the text shown in the dialog, to_date is the value sent with the request
    private String updateToDate(Calendar myCalendar) {
        String myFormat = "dd-MMM-yyyy";
        SimpleDateFormat sdf = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            myFormat = "dd-MMM-yyyy";
        }else {
            myFormat = "dd-MM-yyyy";
        }
        sdf = new SimpleDateFormat(myFormat, Locale.US);
        // Display text for the dialog; it is month-name form on API 24 and later, numeric
        // otherwise.
        to_date2=sdf.format(myCalendar.getTime());
        String myFormat2="dd-MMM";
        SimpleDateFormat sdf2 = new SimpleDateFormat(myFormat2, Locale.US);
        String myFormat3="dd-MM-yyyy";
        SimpleDateFormat sdf3 = new SimpleDateFormat(myFormat3, Locale.US);
        // The request value is numeric and fixed to Locale.US, matching the from date's form.
        to_date=sdf3.format(myCalendar.getTime());

        return to_date;
    }


    /**
     * The fonts are swapped here because getView() only returns the inflated layout once
     * onCreateView has finished.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ReplaceFont.replaceFonts((ViewGroup) this.getView());
    }






    /**
     * Builds the request body from userId, the static from and to dates, the fixed type "Postpaid"
     * and the token. The auth key travels in the Authentication header. The call is asynchronous,
     * and the results arrive in the callbacks below.
     */
    public void getlist(Context context) {


        HashMap<String, String> head = new HashMap<String, String>();
        head.put("Authentication", auth_key);
        GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);

        get_profitreport_dto.MOBILEAPPLICATION mobileapplication=new get_profitreport_dto.MOBILEAPPLICATION(userId,from_date,to_date,"Postpaid",token);
        get_profitreport_dto dto=new get_profitreport_dto(mobileapplication);

        Call<get_profitreportres_dto> call = service.getresprofit(head,dto);


        call.enqueue(new Callback<get_profitreportres_dto>() {
            @Override
            public void onResponse(Call<get_profitreportres_dto> call, Response<get_profitreportres_dto> response) {
                // Stored before any check, so a body-less response clears the model that
                // setUserVisibleHint would otherwise reuse.
                model=response.body();
                if(model==null){
                    loader.cancel();
                    return;
                }
                // The outcome is read from the response text, not from the HTTP status; only
                // "Success" fills the screen.
                if(model.getMOBILEAPPLICATION().getResponse().equals("Success")){
                                    // commit writes the balance from this response synchronously,
                                    // so other screens reading currentBalance see the new value.
                                    preferences.edit().putString("currentBalance",model.getMOBILEAPPLICATION().getCurrentBalance()).commit();
                                     my_per.setText("₹ "+model.getMOBILEAPPLICATION().getProfit());
                                     down_per.setText("₹ "+model.getMOBILEAPPLICATION().getDownlineProfit());
                                          // The list is only filled while the fragment is visible;
                                          // otherwise setUserVisibleHint fills it from model
                                          // later.
                                          if(isVisible()){
                                              runAdapter(model.getMOBILEAPPLICATION().getRecord());
                                          }
                                            loader.cancel();

                }else if(model.getMOBILEAPPLICATION().getResponse().equals("Fail")){
                    loader.cancel();
                    String msg=model.getMOBILEAPPLICATION().getMessage();
                    SnackBar.ShowSnackbar(Profit_report.rl,msg,getActivity());
                }
            }

            @Override
            public void onFailure(Call<get_profitreportres_dto> call, Throwable t) {
                // On network failure the loader is hidden and a message is shown.
                loader.cancel();
                SnackBar.ShowSnackbar(Profit_report.rl,"Something went wrong, please try again",getActivity());
            }
        });
    }


    /**
     * Date-range dialog whose views are static fields, so the fragment can attach listeners
     * through the class without keeping a reference to the dialog.
     */
    public static class AlertDialog extends Dialog {
        public static RelativeLayout close;
        public static LinearLayout from,to;

        public static Button apply;
        public static TextView from_,to_;
        /**
         * Inflates dialog_date and reassigns every static view field, so each new dialog replaces
         * the views the previous one exposed.
         */
        public AlertDialog(Context context, int themeResId) {
            super(context, themeResId);
            setContentView(R.layout.dialog_date);
            ReplaceFont.ReplaceDefaultFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
            close=findViewById(R.id.back);
            from=findViewById(R.id.from);
            to=findViewById(R.id.todate);
            apply=findViewById(R.id.transferBtn);
            from_=findViewById(R.id.fromdd);
            to_=findViewById(R.id.todd);


        }
    }


}
