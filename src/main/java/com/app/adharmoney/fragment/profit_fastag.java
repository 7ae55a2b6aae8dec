/*
 * Shows a FASTag profit report for a date range. On creation it sets both dates to today and sends
 * the range, with stored user credentials, to the profit report service. It then lists the
 * returned records in a RecyclerView beside the user's own and downline profit totals. A filter
 * button opens a nested date dialog whose two pickers change the range, and its apply button sends
 * the same request again. The request dates and the RecyclerView are static fields shared by every
 * instance, and the last response is cached in model so the list can be rebuilt when the fragment
 * becomes visible again.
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
import com.app.adharmoney.Adapter.profit_fastag_Adapter;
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

public class profit_fastag extends Fragment
{

    /**
     * Request dates in dd-MM-yyyy form, which getlist sends. Being static, they outlive one
     * fragment instance, and an empty value means no range has been set yet.
     */
    public static String from_date = "", to_date = "";
    CustomLoader loader;
    LinearLayoutManager linearLayoutManager;
    SharedPreferences preferences;
    String userId, token, auth_key;

    RelativeLayout myprofit,downline;
    public static  RecyclerView rv;
    /**
     * Holds the latest response body, which may be null, so setUserVisibleHint can rebuild the
     * list without a new request.
     */
    get_profitreportres_dto model;

    FloatingActionButton filter;
    //Dialog
    AlertDialog dialog;
    RelativeLayout close;
    TextView mtv,dtv;
    View view;
    TextView my_per,down_per;
    /**
     * Display forms of the chosen dates, set only by updateFromDate and updateToDate and shown in
     * the dialog labels.
     */
    String from_date2,to_date2;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.profitprepaid, container, false);

        ReplaceFont.ReplaceDefaultFont(this.getContext(),"SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

        // The dialog must be built before the AlertDialog.from, to, apply and close listeners
        // below are set, because its constructor is what fills those static view fields.
        dialog = new AlertDialog(getContext(), R.style.ThemeDialogCustom);
        rv = view.findViewById(R.id.rv);
        close = (RelativeLayout) view.findViewById(R.id.back);
        myprofit =  view.findViewById(R.id.credit);
        downline =  view.findViewById(R.id.debit);
        mtv=view.findViewById(R.id.ctv);
        dtv=view.findViewById(R.id.dtv);
        my_per=view.findViewById(R.id.percent_my);
        down_per=view.findViewById(R.id.percent_down);

        filter=view.findViewById(R.id.fab);

        linearLayoutManager = new LinearLayoutManager(getContext());
        rv.setLayoutManager(linearLayoutManager);

        loader = new CustomLoader(getContext(), android.R.style.Theme_Translucent_NoTitleBar);

        // auth_key goes into the request header and userId and token go into the request body;
        // each is null if it was never stored.
        preferences = getContext().getSharedPreferences("Mypreference",  Context.MODE_PRIVATE);
        auth_key = preferences.getString("authoKey", null);
        userId = preferences.getString("userId", null);
        token = preferences.getString("tokenNumber", null);


        if (Utils.isNetworkConnectedAvail(getContext())) {

            // Both ends default to today, so the first request covers a single day.
            from_date = updateFromDate(Calendar.getInstance());
            to_date = updateToDate(Calendar.getInstance());

            loader.show();
            getlist(getContext());


        } else {

            SnackBar.ShowSnackbar(Profit_report.rl, "No Internet Connection", getActivity());
        }




        Calendar myCalendar1 = Calendar.getInstance();
        Calendar myCalendar2=Calendar.getInstance();

        // The picker start values are read once here from a fresh calendar, so both pickers open
        // at the date the view was created rather than at the last date picked.
        int mYear = myCalendar2.get(Calendar.YEAR);
        int mMonth = myCalendar2.get(Calendar.MONTH);
        int mDay = myCalendar2.get(Calendar.DAY_OF_MONTH);




        int toYear= myCalendar2.get(Calendar.YEAR);
        int tomonth=myCalendar2.get(Calendar.MONTH);
        int toDay = myCalendar2.get(Calendar.DAY_OF_MONTH);





        AlertDialog.from.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                Utils.hideSoftKeyboard(getActivity());

                DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear,
                                          int dayOfMonth)
                    {
                        myCalendar1.set(Calendar.YEAR, year);
                        myCalendar1.set(Calendar.MONTH, monthOfYear);
                        myCalendar1.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                        // updateFromDate also fills from_date2 for the label. For example, day 5
                        // with monthOfYear 2 gives 05-Mar-yyyy on API 24 and up and 05-03-yyyy
                        // below, while from_date is always 05-03-yyyy.
                        from_date = updateFromDate(myCalendar1);

                        AlertDialog.from_.setText(from_date2);
                    }
                };

              DatePickerDialog  datePickerDialog = new DatePickerDialog(getContext(), R.style.DialogTheme, date, mYear, mMonth,
                        mDay);
                datePickerDialog.show();

            }
        });


        AlertDialog.to.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {

                Utils.hideSoftKeyboard(getActivity());

                DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear,
                                          int dayOfMonth)
                    {
                        myCalendar2.set(Calendar.YEAR, year);
                        myCalendar2.set(Calendar.MONTH, monthOfYear);
                        myCalendar2.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                        // As with the from picker, to_date keeps the request format and to_date2
                        // the display format.
                        to_date = updateToDate(myCalendar2);
                        AlertDialog.to_.setText(to_date2);

                    }
                };

                DatePickerDialog  datePickerDialog = new DatePickerDialog(getContext(), R.style.DialogTheme, date, toYear, tomonth,
                        toDay);
                datePickerDialog.show();
            }
        });

        filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                dialog.show();
            }
        });

        AlertDialog.apply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {

                // The check is only that both dates are set. If there was no network at creation
                // and no earlier instance set the static dates, both stay empty until picked.
                if (from_date != null && to_date != null && !from_date.isEmpty() && !to_date.isEmpty())
                {
                    dialog.dismiss();

                    // The loader is shown before the request because getlist cancels it only
                    // inside its callbacks.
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

        // These two tabs only swap which one has the highlighted background; neither changes the
        // request or the list shown.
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
     * getlist fills the list only while the fragment is visible, so when it becomes visible this
     * rebuilds the adapter from the cached model if a response with records has arrived.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (model != null)
            {
                if (model.getMOBILEAPPLICATION().getRecord() != null)
                {
                    runAdapter(model.getMOBILEAPPLICATION().getRecord());
                }
            }
        }
    }


    public void runAdapter(List<get_profitreportres_dto.Record> records)
    {
        // rv is static and set to null in onDestroyView, so this guards against a response that
        // lands after the view is gone.
        if (rv == null)
        {
            return;
        }
        profit_fastag_Adapter ada = new profit_fastag_Adapter(getContext(),records);
        rv.setAdapter(ada);
    }

    /**
     * Formats one calendar two ways: from_date2 for display, with a month abbreviation on API 24
     * and up, and from_date in dd-MM-yyyy for the request, which it also returns.
     */
    private String updateFromDate(Calendar myCalendar) {

        String myFormat = "";

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // >= 24
            myFormat = "dd-MMM-yyyy";
        }
        else
        {
            myFormat = "dd-MM-yyyy";
        }
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);

        from_date2 = sdf.format(myCalendar.getTime());



        String myFormat2 = "dd-MMM";
        SimpleDateFormat sdf2 = new SimpleDateFormat(myFormat2, Locale.US);


        String myFormat3 = "dd-MM-yyyy";
        SimpleDateFormat sdf3 = new SimpleDateFormat(myFormat3, Locale.US);

        from_date = sdf3.format(myCalendar.getTime());



        return from_date;
    }


    /**
     * Mirrors updateFromDate for the end of the range, writing to_date2 and to_date.
     */
    private String updateToDate(Calendar myCalendar) {

        String myFormat = "";

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // >= 24
            myFormat = "dd-MMM-yyyy";
        }
        else
        {
            myFormat = "dd-MM-yyyy";
        }

        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        to_date2 = sdf.format(myCalendar.getTime());



        String myFormat2 = "dd-MMM";
        SimpleDateFormat sdf2 = new SimpleDateFormat(myFormat2, Locale.US);


        String myFormat3 = "dd-MM-yyyy";
        SimpleDateFormat sdf3 = new SimpleDateFormat(myFormat3, Locale.US);

        to_date = sdf3.format(myCalendar.getTime());



        return to_date;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Applies the replaced font across the inflated view tree once the host activity exists.
        ReplaceFont.replaceFonts((ViewGroup) this.getView());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // rv and the dialog views are static, so they are cleared only while they still belong to
        // this instance. An instance created later may have overwritten them and must keep its own
        // references.
        if (view != null && rv == view.findViewById(R.id.rv)) {
            rv = null;
        }
        if (dialog != null) {
            dialog.dismiss();
            // A matching apply button shows that the static fields were last filled by this
            // fragment's own dialog.
            if (AlertDialog.apply == dialog.findViewById(R.id.transferBtn)) {
                AlertDialog.from = null;
                AlertDialog.to = null;
                AlertDialog.from_ = null;
                AlertDialog.to_ = null;
                AlertDialog.close = null;
                AlertDialog.apply = null;
            }
        }
    }


    /**
     * Date range dialog whose constructor inflates dialog_date and publishes its child views into
     * static fields, so each new instance replaces the references held by the one before.
     */
    public static class AlertDialog extends Dialog
    {
        public static LinearLayout from,to;
        public static TextView from_,to_;
        public static RelativeLayout close;
        public static Button apply;
        public AlertDialog(Context context, int themeResId) {
            super(context, themeResId);
            setContentView(R.layout.dialog_date);

            ReplaceFont.ReplaceDefaultFont(this.getContext(),"SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

            close = (RelativeLayout) findViewById(R.id.back);
            from  = (LinearLayout) findViewById(R.id.from);
            to  = (LinearLayout) findViewById(R.id.todate);
            apply = (Button) findViewById(R.id.transferBtn);
            from_ = (TextView) findViewById(R.id.fromdd);
            to_ = (TextView) findViewById(R.id.todd);
        }



    }

    /**
     * Sends the current static dates with the FASTag type and stored credentials, then handles the
     * reply asynchronously on the main thread. The caller shows the loader first, and both
     * callbacks cancel it when the body is null, on Success or Fail, and on network failure.
     */
    public void getlist(Context context)
{


     HashMap<String, String> headers = new HashMap<>();
        headers.put("Authentication", auth_key);

        GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);

        get_profitreport_dto.MOBILEAPPLICATION params = new get_profitreport_dto.MOBILEAPPLICATION(userId, from_date, to_date, "FASTag", token);

        Call<get_profitreportres_dto> call = service.getresprofit(headers, new get_profitreport_dto(params));

        call.enqueue(new Callback<get_profitreportres_dto>() {
            @Override
            public void onResponse(Call<get_profitreportres_dto> call, Response<get_profitreportres_dto> response) {

                // A null body, as Retrofit gives for a non-success status, hides the loader and
                // leaves the current list on screen. It also clears the cached model, so
                // setUserVisibleHint has nothing to rebuild from.
                model = response.body();
                if (model == null)
                {
                    loader.cancel();
                    return;
                }

                if (model.getMOBILEAPPLICATION().getResponse().equals("Success"))
                {

                    // commit writes the balance synchronously, so anything reading currentBalance
                    // afterwards sees the value from this response.
                    preferences.edit().putString("currentBalance",model.getMOBILEAPPLICATION().getCurrentBalance()).commit();

                    my_per.setText("₹ "+model.getMOBILEAPPLICATION().getProfit());
                    down_per.setText("₹ "+model.getMOBILEAPPLICATION().getDownlineProfit());



                    // While the fragment is hidden, the records wait in model until
                    // setUserVisibleHint rebuilds the list.
                    if (isVisible())
                    {

                        runAdapter(model.getMOBILEAPPLICATION().getRecord());

                    }

                    loader.cancel();





                }
                else if (model.getMOBILEAPPLICATION().getResponse().equals("Fail"))
                {
                    // A Fail reply shows the server message in the host activity's snackbar; only
                    // the Success and Fail values are checked.
                    loader.cancel();
                    String message = model.getMOBILEAPPLICATION().getMessage();

                    SnackBar.ShowSnackbar(Profit_report.rl, message, getActivity());
                }

            }



            @Override
            public void onFailure(Call<get_profitreportres_dto> call, Throwable t) {
                // A network failure hides the loader and tells the user.
                loader.cancel();
                SnackBar.ShowSnackbar(Profit_report.rl, "Something went wrong, please try again", getActivity());

            }
        });

    }


}
