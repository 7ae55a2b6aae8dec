/*
 * Shows a prepaid profit report for a chosen date range. On creation it reads credentials from
 * shared preferences, sets the range to today and, when a network is available, calls getlist,
 * whose Retrofit callback fills the two profit totals and passes the record list to runAdapter.
 * The filter button opens the nested AlertDialog_date, whose views sit in static fields; its date
 * pickers rewrite from_date/to_date (the request form) and from_date2/to_date2 (the display form),
 * and Apply runs getlist again with the new range. Because rv, the range strings and the dialog
 * views are static and shared between instances, onDestroyView clears rv and the dialog views only
 * when they still belong to this instance.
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
import com.app.adharmoney.Adapter.profit_prepaid_Adapter;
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

public class profit_prepaid extends Fragment
{
    View view;
    SharedPreferences preferences;
    TextView dtv,mtv,my_per,down_per;
    CustomLoader loader;
    /**
     * Range sent to the server, always formatted dd-MM-yyyy by updateFromDate/updateToDate; being
     * static, a new instance starts from whatever the last one left here until it formats its own
     * values.
     */
    public  static String from_date="",to_date="";
    /**
     * Static so runAdapter can reach the list; onDestroyView nulls it, and runAdapter then returns
     * without doing anything.
     */
    public static RecyclerView rv;
    RelativeLayout close, myprofit,downline;
    AlertDialog_date dialogdate;
    /**
     * from_date2/to_date2 hold the display form of the range; userId, auth_key and token come from
     * preferences and go unchanged into every request.
     */
    String from_date2,to_date2,userId,auth_key,token;
    FloatingActionButton filter;
    /**
     * Last successful or failed response body, kept so setUserVisibleHint can rebuild the list
     * when the page becomes visible again.
     */
    get_profitreportres_dto model;
    LinearLayoutManager linearLayoutManager;
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.profitprepaid, container, false);
        ReplaceFont.ReplaceDefaultFont(getContext(),"SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        // The dialog must be built here, before the listeners below, because its constructor fills
        // the static view fields those listeners are attached to.
        dialogdate=new AlertDialog_date(getContext(),R.style.ThemeDialogCustom);
        rv=(RecyclerView)view.findViewById(R.id.rv);
        close=(RelativeLayout)view.findViewById(R.id.back);
        myprofit=(RelativeLayout)view.findViewById(R.id.credit);
        downline=(RelativeLayout)view.findViewById(R.id.debit);
        mtv=(TextView) view.findViewById(R.id.ctv);
        dtv=(TextView) view.findViewById(R.id.dtv);
        my_per=(TextView)view.findViewById(R.id.percent_my);
        down_per=(TextView)view.findViewById(R.id.percent_down);
        filter=(FloatingActionButton)view.findViewById(R.id.fab);
        linearLayoutManager= new LinearLayoutManager(getContext());
        rv.setLayoutManager(linearLayoutManager);
        loader=new CustomLoader(getContext(),android.R.style.Theme_Translucent_NoTitleBar);
        // Keys that were never stored come back as null and are still passed into the header and
        // request body.
        preferences = getContext().getSharedPreferences("Mypreference",getContext().MODE_PRIVATE);
        auth_key=preferences.getString("authoKey", null);
        userId=preferences.getString("userId",null);
        token=preferences.getString("tokenNumber",null);

        // Today's range and the first fetch happen only when a network is found; otherwise a
        // snackbar is shown on the activity's layout and the range keeps its previous value.
        if(Utils.isNetworkConnectedAvail(getContext()))
        {
            // A calendar on day 7 of the third month gives "07-03-" plus the year for the request
            // and, on API 24 and above, "07-Mar-" plus the year as display text.
            from_date=updateFromDate(Calendar.getInstance());
            to_date=updateToDate(Calendar.getInstance());
            loader.show();
            getlist(getContext());

        }
        else
            {
             SnackBar.ShowSnackbar(Profit_report.rl,"No Internet Connection",getActivity());
        }
        // myCalendar1 receives the picked from date and myCalendar2 the picked to date; both start
        // at the current time.
        final Calendar myCalendar2 = Calendar.getInstance();
        final Calendar myCalendar1 = Calendar.getInstance();
        // These six values are read once, so both pickers always open on the day this view was
        // created rather than on a date picked earlier.
        int mYear2 = myCalendar2.get(Calendar.YEAR);
        int mMonth2 = myCalendar2.get(Calendar.MONTH);
        int mDay2 = myCalendar2.get(Calendar.DAY_OF_MONTH);
        int mYear1 = myCalendar2.get(Calendar.YEAR);
        int mMonth1 = myCalendar2.get(Calendar.MONTH);
        int mDay1 = myCalendar2.get(Calendar.DAY_OF_MONTH);
        // updateFromDate sets from_date and, as a side effect, from_date2, so the display text
        // shown next is already updated.
        final DatePickerDialog.OnDateSetListener date1 = new DatePickerDialog.OnDateSetListener()
        {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth)
            {
                myCalendar1.set(Calendar.YEAR, year);
                myCalendar1.set(Calendar.MONTH, month);
                myCalendar1.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                from_date=updateFromDate(myCalendar1);
                AlertDialog_date.from_.setText(from_date2);
            }
        };

        // Mirror of date1 for the end date, going through updateToDate and to_date2.
        final DatePickerDialog.OnDateSetListener date2 = new DatePickerDialog.OnDateSetListener()
        {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                myCalendar2.set(Calendar.YEAR, year);
                myCalendar2.set(Calendar.MONTH, month);
                myCalendar2.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                to_date=updateToDate(myCalendar2);
                AlertDialog_date.to_.setText(to_date2);
            }
        };
        AlertDialog_date.from.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                Utils.hideSoftKeyboard(getActivity());
                new DatePickerDialog(getContext(), R.style.DialogTheme, date1, mYear2, mMonth2, mDay2).show();
            }
        });
        AlertDialog_date.to.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                Utils.hideSoftKeyboard(getActivity());
                new DatePickerDialog(getContext(), R.style.DialogTheme, date2, mYear1, mMonth1, mDay1).show();
            }
        });
        filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogdate.show();
            }
        });
        // Only null is checked, so an empty string or a from date later than the to date is sent
        // to the server as it is.
        AlertDialog_date.apply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!(from_date==null) && !(to_date==null))
                {
                    dialogdate.dismiss();
                    loader.show();
                    getlist(getContext());
                }
                else
                {
                    Toast.makeText(getContext(), "Select valid date range.", Toast.LENGTH_SHORT).show();
                }
            }
        });
        AlertDialog_date.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogdate.dismiss();
            }
        });
        // These two toggles only swap the highlighted background; they do not refetch or filter
        // the list.
        myprofit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myprofit.setBackground(getResources().getDrawable(R.drawable.bg_profit_layout));
                downline.setBackgroundColor(getResources().getColor(R.color.white));
            }
        });
        downline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                downline.setBackground(getResources().getDrawable(R.drawable.bg_profit_layout));
                myprofit.setBackgroundColor(getResources().getColor(R.color.white));
            }
        });
        return view;
    }

    /**
     * Completes the isVisible check in the callback: a response that arrived while this ViewPager
     * page was hidden is shown once the page becomes visible.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (model != null)
            {
                runAdapter(model.getMOBILEAPPLICATION().getRecord());
            }
        }
    }
    /**
     * A new adapter is built on each call, replacing the whole list rather than updating it.
     */
    public void runAdapter(List<get_profitreportres_dto.Record> record) {
        if (rv == null) {
            return;
        }
        profit_prepaid_Adapter profit_prepaid_adapter = new profit_prepaid_Adapter(getContext(),record);
        rv.setAdapter(profit_prepaid_adapter);
    }
    /**
     * Produces two strings from one calendar: from_date2 for display (dd-MMM-yyyy on API 24 and
     * above, else dd-MM-yyyy) and from_date as dd-MM-yyyy for the request; Locale.US keeps month
     * names and digits in English.
     */
    private String updateFromDate(Calendar myCalendar) {
        String myFormat;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            myFormat = "dd-MMM-yyyy";
        } else {
            myFormat = "dd-MM-yyyy";
        }
        SimpleDateFormat sdf1 = new SimpleDateFormat(myFormat, Locale.US);
        from_date2 = sdf1.format(myCalendar.getTime());
        myFormat = "dd-MMM";
        SimpleDateFormat sdf5 = new SimpleDateFormat(myFormat, Locale.US);

        myFormat = "dd-MM-yyyy";
        SimpleDateFormat sdf2 = new SimpleDateFormat(myFormat, Locale.US);
        from_date = sdf2.format(myCalendar.getTime());
        return from_date;
    }
    /**
     * Same as updateFromDate but writes to_date2 and to_date.
     */
    private String updateToDate(Calendar myCalendar) {
        String myFormat;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            myFormat = "dd-MMM-yyyy";
        } else {
            myFormat = "dd-MM-yyyy";
        }
        SimpleDateFormat sdf1 = new SimpleDateFormat(myFormat, Locale.US);
        to_date2 = sdf1.format(myCalendar.getTime());
        myFormat = "dd-MMM";
        SimpleDateFormat sdf5 = new SimpleDateFormat(myFormat, Locale.US);
        myFormat = "dd-MM-yyyy";
        SimpleDateFormat sdf2 = new SimpleDateFormat(myFormat, Locale.US);
        to_date = sdf2.format(myCalendar.getTime());
        return to_date;
    }
    /**
     * Runs after the view tree exists, so the font replacement reaches every view inflated in
     * onCreateView.
     */
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ReplaceFont.replaceFonts((ViewGroup) getView());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // rv is cleared only if it still points to this instance's list, so a newer instance that
        // already replaced the static is left alone.
        if (rv == view.findViewById(R.id.rv)) {
            rv = null;
        }
        if (dialogdate != null) {
            dialogdate.dismiss();
            // The same ownership test for the dialog: the static views are nulled only if apply is
            // still this dialog's button.
            if (AlertDialog_date.apply == dialogdate.findViewById(R.id.transferBtn)) {
                AlertDialog_date.apply = null;
                AlertDialog_date.from_ = null;
                AlertDialog_date.to_ = null;
                AlertDialog_date.close = null;
                AlertDialog_date.from = null;
                AlertDialog_date.to = null;
            }
        }
    }
    /**
     * Callers show the loader first; every path through the callback that cancels the loader
     * depends on that. The request carries userId, the current static range, the type "Prepaid"
     * and the token, with the auth key in the Authentication header, and runs asynchronously.
     */
    public void getlist(final Context context)
    {
        HashMap<String, String> headerMap = new HashMap<String, String>();
        headerMap.put("Authentication", auth_key);
        GetDataService service=null;
        service=RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        get_profitreport_dto.MOBILEAPPLICATION obj=new get_profitreport_dto.MOBILEAPPLICATION(userId,from_date,to_date,"Prepaid",token);
        get_profitreport_dto req=new get_profitreport_dto(obj);
        Call<get_profitreportres_dto> call=service.getresprofit(headerMap,req);
        call.enqueue(new Callback<get_profitreportres_dto>()
        {
            @Override
            public void onResponse(Call<get_profitreportres_dto> call, Response<get_profitreportres_dto> response)
            {
                // A missing body, for example from an unsuccessful HTTP status, only hides the
                // loader.
                model=response.body();
                if(model==null)
                {
                    loader.cancel();
                    return;
                }
                // On Success the balance is saved synchronously with commit, both totals get a
                // rupee sign, and the list is built only while the fragment is visible.
                if(model.getMOBILEAPPLICATION().getResponse().equals("Success"))
                {
                    preferences.edit().putString("currentBalance",model.getMOBILEAPPLICATION().getCurrentBalance()).commit();
                    my_per.setText("\u20B9 "+model.getMOBILEAPPLICATION().getProfit());
                    down_per.setText("\u20B9 "+ model.getMOBILEAPPLICATION().getDownlineProfit());
                    if(isVisible())
                    {
                        runAdapter(model.getMOBILEAPPLICATION().getRecord());
                    }
                    loader.cancel();
                }
                else  if(model.getMOBILEAPPLICATION().getResponse().equals("Fail"))
                {
                    loader.cancel();
                    String msg=model.getMOBILEAPPLICATION().getMessage();
                    SnackBar.ShowSnackbar(Profit_report.rl,msg,getActivity());
                }
            }
            @Override
            public void onFailure(Call<get_profitreportres_dto> call, Throwable t)
            {
                // Network failures dismiss the loader and show a message.
                loader.cancel();
                SnackBar.ShowSnackbar(Profit_report.rl, "Something went wrong, please try again", getActivity());
            }
        });
    }
    /**
     * The constructor inflates dialog_date and publishes its views through static fields so the
     * fragment can attach listeners; each new instance overwrites them.
     */
    public static class AlertDialog_date extends Dialog {
        public static Button apply;
        public static TextView from_, to_;
        public static  RelativeLayout close;
        public static  LinearLayout from, to;
        public AlertDialog_date(Context context, int theme) {
            super(context, theme);
            setContentView(R.layout.dialog_date);
            ReplaceFont.ReplaceDefaultFont(getContext(),"SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
            close=(RelativeLayout) findViewById(R.id.back);
            from=(LinearLayout) findViewById(R.id.from);
            to=(LinearLayout) findViewById(R.id.todate);
            apply=(Button) findViewById(R.id.transferBtn);
            from_=(TextView) findViewById(R.id.fromdd);
            to_=(TextView) findViewById(R.id.todd);
        }

    }
}
