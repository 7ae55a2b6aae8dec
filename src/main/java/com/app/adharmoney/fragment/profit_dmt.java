/*
 * Shows the DMT profit report inside a tab: it reads the stored credentials, sets the date range
 * to today for both ends and requests the report through Retrofit with type "DMT". A successful
 * reply fills the two profit totals and a RecyclerView list. A floating filter button opens the
 * nested date dialog, whose pickers rewrite the static from_date and to_date; Apply checks the
 * range and requests again. The list is attached only while the fragment is visible, and
 * setUserVisibleHint rebuilds it later from the cached reply without another request.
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
import com.app.adharmoney.Adapter.profit_dmt_Adapter;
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

public class profit_dmt extends Fragment {
    View view;
    /**
     * Built at the start of onCreateView, because the listeners set up later attach to its static
     * view fields.
     */
    AlertDialog dialog;
    /**
     * Static, so every instance of this fragment shares it and the last onCreateView to run
     * decides which list it points to.
     */
    public static RecyclerView rv;
    LinearLayoutManager linearLayoutManager;
    RelativeLayout close,myprofit,downline;
 TextView mtv,dtv;
 /**
  * Last response body, kept so setUserVisibleHint can rebuild the list; null until the first reply
  * arrives.
  */
 get_profitreportres_dto model;
 TextView my_per,down_per;

 String auth_key,token,userId;
 CustomLoader loader;
 FloatingActionButton filter;
 SharedPreferences preferences;
 /**
  * Display strings for the dialog labels, written as a side effect of updateFromDate and
  * updateToDate.
  */
 String from_date2,to_date2;
    /**
     * Request dates in dd-MM-yyyy form, sent by getlist and checked by Utils.isDateRange; being
     * static, they keep their values across fragment instances.
     */
    public static String from_date = "",to_date = "";


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.profitprepaid, container, false);
        ReplaceFont.ReplaceDefaultFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

        dialog = new AlertDialog(getContext(),R.style.ThemeDialogCustom);
        rv = (RecyclerView)view.findViewById(R.id.rv);
        close = (RelativeLayout)view.findViewById(R.id.back);
        myprofit = (RelativeLayout)view.findViewById(R.id.credit);
        downline = (RelativeLayout)view.findViewById(R.id.debit);
        mtv = (TextView)view.findViewById(R.id.ctv);
        dtv = (TextView)view.findViewById(R.id.dtv);
        my_per = (TextView)view.findViewById(R.id.percent_my);
        down_per = (TextView)view.findViewById(R.id.percent_down);
        filter = (FloatingActionButton)view.findViewById(R.id.fab);
        linearLayoutManager = new LinearLayoutManager(getContext());

        rv.setLayoutManager(linearLayoutManager);
        loader = new CustomLoader(getContext(),android.R.style.Theme_Translucent_NoTitleBar);
        // Any of these may be null if never stored; they are sent to the server as they are.
        preferences = getContext().getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        auth_key = preferences.getString("authoKey", null);
        userId = preferences.getString("userId", null);
        token = preferences.getString("tokenNumber", null);
        // The first load covers a single day, because both ends are set from the same current
        // date.
        if (Utils.isNetworkConnectedAvail(getContext())) {
            from_date = updateFromDate(Calendar.getInstance());
            to_date = updateToDate(Calendar.getInstance());

            loader.show();
            getlist(getContext());
        }else {
            // With no network nothing is fetched, and from_date and to_date keep their current
            // static values, which are empty before any instance set them.
            SnackBar.ShowSnackbar(Profit_report.rl, "No Internet Connection",getActivity());
        }

        // Both pickers open on the date read once here from myCalendar2, not on the date last
        // picked; the calendars only carry the chosen dates into the formatters.
        final Calendar myCalendar1 = Calendar.getInstance();
        final Calendar myCalendar2 = Calendar.getInstance();

        int mYear1 = myCalendar2.get(Calendar.YEAR);
        int mMonth1 = myCalendar2.get(Calendar.MONTH);
        int mDay1 = myCalendar2.get(Calendar.DAY_OF_MONTH);
        int mYear2 = myCalendar2.get(Calendar.YEAR);
        int mMonth2 = myCalendar2.get(Calendar.MONTH);
        int mDay2 = myCalendar2.get(Calendar.DAY_OF_MONTH);

        dialog.from.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.hideSoftKeyboard(getActivity());

                DatePickerDialog.OnDateSetListener date1 = new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear,
                                          int dayOfMonth) {

                        myCalendar1.set(Calendar.YEAR, year);
                        myCalendar1.set(Calendar.MONTH, monthOfYear);
                        myCalendar1.set(Calendar.DATE, dayOfMonth);
                        // updateFromDate has already stored both forms; from_date2 now holds the
                        // label text.
                        from_date = updateFromDate(myCalendar1);

                        // On API 24 and later the label shows a three-letter month; on older
                        // versions it matches the dd-MM-yyyy request form.
                        dialog.from_.setText(from_date2);
                    }
                };
                DatePickerDialog datePickerDialog =  new DatePickerDialog(getContext(),R.style.DialogTheme, date1, mYear1, mMonth1, mDay1);
                datePickerDialog.show();


            }

        });

        dialog.to.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.hideSoftKeyboard(getActivity());

                DatePickerDialog.OnDateSetListener date2 = new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear,
                                          int dayOfMonth) {

                        myCalendar2.set(Calendar.YEAR, year);
                        myCalendar2.set(Calendar.MONTH, monthOfYear);
                        myCalendar2.set(Calendar.DATE, dayOfMonth);
                        // Same two-form update as the from picker, for the end date.
                        to_date = updateToDate(myCalendar2);
                        dialog.to_.setText(to_date2);


                    }
                };
                DatePickerDialog datePickerDialog =  new DatePickerDialog(getContext(),R.style.DialogTheme, date2, mYear2, mMonth2, mDay2);
                datePickerDialog.show();



            }
        });

        // Opening the dialog sends no request; only Apply does.
        filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.show();
            }
        });

        dialog.apply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              // Only a range that Utils.isDateRange accepts closes the dialog and triggers a new
              // request with the static dates; otherwise the dialog stays open with a toast.
              if (Utils.isDateRange(from_date, to_date)){
                  dialog.dismiss();
                  loader.show();
                  getlist(getContext());

              }else {
                  Toast.makeText(getContext(),"Select valid date range.",Toast.LENGTH_SHORT).show();
              }
            }
        });

        dialog.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        // The two tabs only swap their backgrounds; the list and totals stay unchanged.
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
        if (isVisibleToUser)  {
            if (model!=null){
                if (model.getMOBILEAPPLICATION().getRecord()!=null){
                    runAdapter(model.getMOBILEAPPLICATION().getRecord());
                }
            }

        }
    }
    /**
     * Each call creates a new adapter that replaces whatever the list held before.
     */
    public void runAdapter(List<get_profitreportres_dto.Record> records){


        profit_dmt_Adapter adapter = new profit_dmt_Adapter(getContext(),records);
        rv.setAdapter(adapter);
    }


    /**
     * Formats one calendar twice: the label text into from_date2, using dd-MMM-yyyy on API 24 and
     * later and dd-MM-yyyy otherwise, and the request text into the static from_date as
     * dd-MM-yyyy. Locale.US keeps month abbreviations and digits in English.
     */
    private String updateFromDate(Calendar cal) {
        String myFormat = "dd-MMM-yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? myFormat : "dd-MM-yyyy", Locale.US);
        from_date2 = sdf.format(cal.getTime());

        SimpleDateFormat sdf2 = new SimpleDateFormat("dd-MMM", Locale.US);
        SimpleDateFormat sdf3 = new SimpleDateFormat("dd-MM-yyyy",Locale.US);
        from_date = sdf3.format(cal.getTime());
        return from_date;
    }
    /**
     * Mirror of updateFromDate for the end of the range, writing to_date2 and the static to_date.
     */
    private String updateToDate(Calendar cal) {
        String myFormat = "dd-MMM-yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? myFormat : "dd-MM-yyyy", Locale.US);
        to_date2 = sdf.format(cal.getTime());

        SimpleDateFormat sdf2 = new SimpleDateFormat("dd-MMM", Locale.US);
        SimpleDateFormat sdf3 = new SimpleDateFormat("dd-MM-yyyy",Locale.US);
        to_date = sdf3.format(cal.getTime());

        return to_date;
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ReplaceFont.replaceFonts((ViewGroup)(getView()));
    }

    /**
     * Sends the Authentication header with the stored auth key and a body with the user id, the
     * static dates, the fixed type "DMT" and the token. The call is asynchronous and its callbacks
     * run on the main thread, so callers show the loader first and the callbacks hide it.
     */
    public  void getlist(Context context){
        HashMap<String,String> head = new HashMap<>();
        head.put("Authentication",auth_key);
        GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        get_profitreport_dto.MOBILEAPPLICATION mobileapplication = new get_profitreport_dto.MOBILEAPPLICATION(userId,from_date,to_date,"DMT",token);
        service.getresprofit(head, new get_profitreport_dto(mobileapplication)).enqueue(new Callback<get_profitreportres_dto>() {
            @Override
            public void onResponse(Call<get_profitreportres_dto> call, Response<get_profitreportres_dto> response) {
                // Stored before the status check, so a "Fail" reply also replaces the cached
                // model.
                model = response.body();
                // A missing body, such as for a non-2xx HTTP status, only hides the loader without
                // a message.
                if (model == null) {
                    loader.cancel();
                    return;
                }
                if (model.getMOBILEAPPLICATION().getResponse().equals("Success")){
                    // commit writes the balance synchronously, so other screens that read
                    // "currentBalance" see the new value.
                    preferences.edit().putString("currentBalance", model.getMOBILEAPPLICATION().getCurrentBalance()).commit();
                    my_per.setText("₹ "+model.getMOBILEAPPLICATION().getProfit());
                    down_per.setText("₹ "+model.getMOBILEAPPLICATION().getDownlineProfit());

                    // If the page is hidden, setUserVisibleHint attaches the list when it is
                    // shown.
                    if (isVisible()){
                        runAdapter(model.getMOBILEAPPLICATION().getRecord());
                    }

                    loader.cancel();
                }else if (model.getMOBILEAPPLICATION().getResponse().equals("Fail")){
                    loader.cancel();
                    String msg = model.getMOBILEAPPLICATION().getMessage();
                    // The server's message appears in the host activity's snackbar container.
                    SnackBar.ShowSnackbar(Profit_report.rl, msg, getActivity());
                }

            }

            @Override
            public void onFailure(Call<get_profitreportres_dto> call, Throwable t) {
                // A network failure hides the loader and reports the error; the last list and
                // totals stay on screen.
                loader.cancel();
                SnackBar.ShowSnackbar(Profit_report.rl, "Something went wrong, please try again", getActivity());

            }
        });
    }

    /**
     * Date-range dialog inflated from dialog_date. Its views sit in static fields, so each new
     * instance overwrites them, and the fragment attaches all the listeners.
     */
    public static class AlertDialog extends Dialog{
        public static RelativeLayout close;
        public static LinearLayout from,to;
        public static Button apply;
        public static TextView from_,to_;

        public AlertDialog(@NonNull Context context, int themeResId) {
            super(context, themeResId);
            setContentView(R.layout.dialog_date);
            ReplaceFont.ReplaceDefaultFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

            close = (RelativeLayout)findViewById(R.id.back);
            from = (LinearLayout)findViewById(R.id.from);
            to = (LinearLayout)findViewById(R.id.todate);
            apply = (Button)findViewById(R.id.transferBtn);
            from_ = (TextView)findViewById(R.id.fromdd);
            to_ = (TextView)findViewById(R.id.todd);


        }
    }
}
